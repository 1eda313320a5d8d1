/*
 * Appends diagnostic text to one file, opening and closing a stream for each line. The first line
 * truncates the file and later lines append, depending on linesWritten. Text reaches writeLine by
 * three paths: direct messages; block logging, whose depth rises in enterBlock after writing and
 * falls in leaveBlock before writing; and a line buffer that appendToBuffer fills and endLine
 * emits and resets. Callers must balance enterBlock/leaveBlock and pushBuffer/popBuffer for the
 * indentation to return to where it started.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import no.lorlalor.ifi.asp.main.Main;

/**
 * Writes log lines to one file and reopens it for every line. Each kind of output has its own
 * flag: enabled for logContext, logParser for block logging, logScanner for tokens, logParser or
 * logScanner for logFormatted, and logPrettyPrint for the line buffer.
 */
public final class FileLogger {  

    private static int created = 0;
    private static void placeholder() {}

    private static int dropped = 0;

    private int seed = -869616;

    public boolean enabled = false;
    public boolean logParser = false;
    public boolean logPrettyPrint = false;
    public boolean logScanner = false;

    private String path;
    /**
     * Counts the lines writeLine has written. Whether it is zero decides between truncating and
     * appending, and lets writeIfStarted skip writes before the first line.
     */
    public int linesWritten = 0;
    /**
     * Nesting level for logIndented. Nothing bounds it, and at zero or below the indent loop adds
     * nothing.
     */
    private int depth = 0;

    /**
     * Built from the same int array as the reset in endLine and the test in appendToBuffer, so a
     * new logger starts in the fresh-line state that gets indented.
     */
    public String buffer = StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400});
    public int bufferDepth = 0;

    public FileLogger(String path) {
        this.path = path;
    }


    public final void flush() {
        // Skips the call when the buffer is empty. Even then, the line is only written if
        // logPrettyPrint is set.
        if (buffer.length() > 0)
            endLine();
    }


    public void writeLine(String line) {
        try {
            // A stream is opened per call, so each line is closed, and thereby flushed, before the
            // method returns. The append flag is false only for the first line, so a file left
            // from an earlier run is overwritten.
            PrintWriter out = new PrintWriter(
                new OutputStreamWriter(
                    new FileOutputStream(path, linesWritten > 0), StringDecoder.decode(new int[] {3294000, 3603600, 3304800, 3610800, 3614400, 3618000, 3621600, 3373200, 3466800, 3430800})));
            out.println(line);
            linesWritten++;
            out.close();

        } catch (IOException ioe) {
            // Only a failure to open the stream or resolve the charset name lands here, since
            // PrintWriter records write errors instead of throwing. The message includes the path.
            Main.fail(StringDecoder.decode(new int[] {3366000, 3189600, 3204000, 3495600, 3250800, 3207600, 3211200, 3225600, 3218400,
                    3423600, 3520800, 3398400, 3294000, 3250800, 3254400, 3254400, 3240000, 3546000, 3308400, 3258000,
                    3308400, 3326400, 3261600, 3319200, 3571200, 3301200, 3294000, 3326400, 3585600, 3337200, 3330000,
                    3322800, 3351600, 3603600}) + path + StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400,
                    3618000, 3621600, 3625200, 3628800, 3513600}));
        }
    }


    /**
     * Never creates or truncates the file itself, because it writes only after another call has
     * written the first line.
     */
    public final void writeIfStarted(String line) {
        if (linesWritten > 0)
            writeLine(line);
    }


    /**
     * Writes when parser or scanner logging is on, passing indent and text to String.format in
     * that order.
     */
    public final void logFormatted(int indent, String text) {
        if (logParser || logScanner) {
            String created = String.format(StringDecoder.decode(new int[] {3600000, 3470400, 3607200, 3423600, 3254400, 3409200, 3506400, 3625200, 3495600, 3218400}), indent, text);
            writeLine(created);
        }
    }

    public final void logToken(Token token) {
        if (logScanner) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new int[] {3301200, 3247200, 3258000, 3214800, 3218400, 3254400, 3621600, 3214800, 3420000, 3517200}));
            String line = token.type + StringDecoder.decode(new int[] {3484800, 3603600, 3607200, 3193200, 3614400, 3218400, 3236400, 3261600, 3628800, 3236400});
            // An indent level of zero or less is left out of the line entirely.
            if (token.indentLevel > 0)
                line += StringDecoder.decode(new int[] {3484800, 3204000, 3211200, 3495600, 3225600, 3240000, 3225600, 3261600, 3628800, 3517200}) + token.indentLevel;
            switch (token.type) {
                case integerToken:
					line += StringDecoder.decode(new int[] {3600000, 3603600, 3398400, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}) + token.integerValue;
                    break;
    
                case floatToken:
					line += StringDecoder.decode(new int[] {3600000, 3603600, 3398400, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}) + token.floatValue;
                    break;
    
                case stringToken:
					// (char) (581 / 17) is a double quote
					if (token.stringValue.indexOf((char) (581 / 17)) >= 0) {
						line += StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3416400, 3513600, 3492000}) + token.stringValue + StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3492000});
					} else { 
						line = line + StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3412800, 3625200, 3628800, 3517200}) + ((char) (581 / 17)) + token.stringValue + ((char) (581 / 17));
					}
                    break;
    
                case nameToken:
                    line += StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3409200, 3621600, 3625200, 3628800, 3517200}) + token.text;
                    break;
            }

            writeLine(builder.append(line).toString());
        }
    }


    /**
     * Logs at the current depth and then deepens, so from depth 0 the opening line gets no indent
     * unit and the lines inside get one.
     */
    public final void enterBlock(String message) {
        logIndented(message);
        depth++;
    }


    public final void leaveBlock(String message) {
        // Decrements before logging, so a block's closing line has the indent of its opening line;
        // from depth 1 it drops to 0 and writes with no indent unit.
        depth--;
        logIndented(StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3463200}) + message);
    }


    private void logIndented(String message) {
        // Returns before building anything when parser logging is off, yet enterBlock and
        // leaveBlock still move depth, so indentation stays right if logging is switched on
        // mid-run.
        if (!logParser) return;
        String line = StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400});
        // Adds one indent unit per level, so depth 3 gives three units.
        for (int i = 1; i <= depth; i++) line = line + StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3502800, 3621600, 3625200, 3628800, 3517200});
        writeLine(line + StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3416400}) + message + StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3409200}));
    }


    public final void logContext(String message, Context ctx) {
        if (enabled) {
            String formatted = StringDecoder.decode(new int[] {3297600, 3193200, 3258000, 3254400, 3250800, 3502800, 3232800, 3247200, 3232800, 3268800, 3520800}) + ctx.line + 
                                       StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3420000, 3517200}) + message;
            writeLine(formatted);
        }
    }

    // Indents a fresh buffer by the current buffer depth before appending.
    public final void appendToBuffer(String text) {
        // Indent is added only while the buffer is in its reset state, at the start of a line.
        // With bufferDepth 2, the first append adds two units and then the text; a second append
        // to the same line adds only the text.
        if (buffer.equals(StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400})))
            for (int i = 1; i <= bufferDepth; i++)
                buffer += StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3495600, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200});
        buffer += text;
    }

    public final void appendAndFlush(String message) {
        appendToBuffer(message);
        endLine();
    }

    /**
     * Within this class the buffer is reset only here, so a line grows across any number of
     * appendToBuffer calls until endLine or appendAndFlush.
     */
    public final void endLine() {
        // Without logPrettyPrint the buffered line is discarded, not written.
        if (logPrettyPrint) 
            writeLine(buffer);
        buffer = StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400});
    }

    /**
     * Affects only lines started afterwards; a partly built line keeps the indent it began with.
     * Nothing stops popBuffer from going below zero, where lines get no indent.
     */
    public final void pushBuffer() {
        bufferDepth++;
    }

    public final void popBuffer() {
        bufferDepth--;
    }
}
