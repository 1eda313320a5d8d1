/*
 * Checks the interpreter's error exits by running it as a child process: usage errors first, then
 * scanner, parser and runtime errors, each expected on standard error with status 1. Messages are
 * compared from their first space on, so these tests do not fix the leading word of each message.
 */
package no.lorlalor.ifi.asp.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ErrorsTest {
    @TempDir
    Path dir;

    /**
     * The exact text every usage error must print, newline included.
     */
    private static final String USAGE = "Usage: java -jar asp.jar [-log{E|P|S|Y}] [-test{expr|parser|scanner}] file\n";

    /** The message from its first space on: the word before it names the product. */
    private static String fromFirstSpace(String stderr) {
        // If there is no space, indexOf gives -1 and the whole string is kept.
        return stderr.substring(stderr.indexOf(' ') + 1);
    }

    /** Runs the source, which must fail with this message and status 1. */
    private ProgramRun fails(String source, String message, String... flags) throws Exception {
        // Standard input is empty for every call.
        ProgramRun r = ProgramRun.run(dir, source, "", flags);
        // The message is given without its newline, which is added here.
        assertEquals(message + "\n", fromFirstSpace(r.stderr));
        assertEquals(1, r.status);
        return r;
    }

    @Test
    void usageErrors() throws Exception {
        // Three bad command lines: no file, two files, and an unknown log letter. These go through
        // ProgramRun.main, so no source file is written.
        for (String[] args : new String[][] {{}, {"a.asp", "b.asp"}, {"-logX", "a.asp"}}) {
            ProgramRun r = ProgramRun.main(dir, "", args);
            assertEquals(USAGE, r.stderr);
            assertEquals(1, r.status);
        }
    }

    @Test
    void scannerErrorIsLoggedWithItsLine() throws Exception {
        ProgramRun r = fails("x = 1\ny = x $ 2\n", "scanner error on line 2: Illegal character: '$'!", "-logS");
        // With -logS the log ends with the scanned source line, numbered, followed by the same
        // error text that went to standard error.
        assertTrue(r.log().endsWith("   2: y = x $ 2\n" + r.stderr), r.log());
    }

    @Test
    void parserError() throws Exception {
        fails("x = (1 + 2\n", "parser error on line 1: Expected ) but found newLineToken!");
    }

    @Test
    void runtimeError() throws Exception {
        ProgramRun r = fails("x = 1\nprint(x)\nprint(y)\n", "runtime error on line 3: Name y not defined!");
        // Output from the earlier print still reaches standard output before the error stops the
        // run.
        assertTrue(r.stdout.endsWith("\n1\n\n"), r.stdout);
    }

    @Test
    void scannerErrors() throws Exception {
        fails("x = \"abc\n", "scanner error on line 1: String literal not terminated!");
        fails("if 1:\n    x = 1\n  y = 2\n", "scanner error on line 3: Indentation error!");
        fails("x = 1.\n", "scanner error on line 1: Illegal float literal: 1.!");
        // A file that cannot be read gives a scanner error with no line number.
        ProgramRun r = ProgramRun.main(dir, "", "missing.asp");
        assertEquals("scanner error: Cannot read missing.asp!\n", fromFirstSpace(r.stderr));
        assertEquals(1, r.status);
    }

    @Test
    void parserErrors() throws Exception {
        fails("x = ]\n", "parser error on line 1: Expected an expression atom but found a ]!");
        fails("x = 1\nwhile x print(x)\n", "parser error on line 2: Expected : but found nameToken!");
        fails("def f(a b):\n    pass\n", "parser error on line 1: Expected ) but found nameToken!");
    }

    @Test
    void arithmeticAndTypeErrors() throws Exception {
        // Each division operator names itself in its by-zero message.
        fails("print(1 // 0)\n", "runtime error on line 1: // by zero!");
        fails("print(1.5 / 0)\n", "runtime error on line 1: / by zero!");
        fails("print(1 % 0)\n", "runtime error on line 1: % by zero!");
        fails("x = \"a\" - 1\n", "runtime error on line 1: '-' undefined for string!");
        fails("x = -\"a\"\n", "runtime error on line 1: Unary '-' undefined for string!");
        fails("x = 1 + \"a\"\n", "runtime error on line 1: Type error for +.");
        fails("x = 1 < None\n", "runtime error on line 1: Type error for <.");
    }

    @Test
    void indexKeyAndCallErrors() throws Exception {
        fails("x = [1, 2]\nx[2] = 0\n", "runtime error on line 2: List index 2 out of range!");
        fails("print([1][3])\n", "runtime error on line 1: List index 3 out of range!");
        fails("print(\"ab\"[2])\n", "runtime error on line 1: String index 2 out of range!");
        fails("print({\"a\": 1}[\"b\"])\n", "runtime error on line 1: Dictionary key 'b' undefined!");
        // A user function and the builtin len word the count error differently; the user one names
        // the function.
        fails("def f(a):\n  return a\nf(1, 2)\n", "runtime error on line 3: Wrong number of parameters calling f!");
        fails("len(1, 2)\n", "runtime error on line 1: Wrong number of parameters to len!");
        fails("x = 1\nreturn x\n", "runtime error on line 2: Return statement outside function!");
        // Standard input is empty, so input has no line to read.
        fails("x = input(\"? \")\n", "runtime error on line 1: No more lines to read");
        fails("for x in 3:\n  pass\n", "runtime error on line 1: A for loop needs a list but found integer!");
    }
}
