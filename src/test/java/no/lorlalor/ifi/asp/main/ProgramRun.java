package no.lorlalor.ifi.asp.main;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs Main in a child process, as a user runs the jar, on a source file written to a folder.
 */
final class ProgramRun {
    final String stdout;
    final String stderr;
    final int status;
    private final Path log;

    private ProgramRun(String stdout, String stderr, int status, Path log) {
        this.stdout = stdout;
        this.stderr = stderr;
        this.status = status;
        this.log = log;
    }

    /** Writes source to dir/prog.asp and runs it with the flags, stdin given. */
    static ProgramRun run(Path dir, String source, String stdin, String... flags) throws Exception {
        Path file = dir.resolve("prog.asp");
        Files.writeString(file, source);
        List<String> args = new ArrayList<>(List.of(flags));
        args.add(file.toString());
        return main(dir, stdin, args.toArray(new String[0]));
    }

    /** Runs Main with exactly these arguments. */
    static ProgramRun main(Path dir, String stdin, String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(Main.class.getName());
        cmd.addAll(List.of(args));
        Path out = dir.resolve("stdout.txt");
        Path err = dir.resolve("stderr.txt");
        Path in = dir.resolve("stdin.txt");
        Files.writeString(in, stdin);
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectInput(in.toFile())
                .redirectOutput(out.toFile()).redirectError(err.toFile()).start();
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new IOException("Main did not end");
        }
        return new ProgramRun(Files.readString(out, StandardCharsets.UTF_8), Files.readString(err, StandardCharsets.UTF_8),
                p.exitValue(), dir.resolve("prog.log"));
    }

    /** The program's output: stdout less Main's banner line. */
    String output() {
        return stdout.substring(stdout.indexOf('\n') + 1);
    }

    String log() throws IOException {
        return Files.readString(log, StandardCharsets.UTF_8);
    }
}
