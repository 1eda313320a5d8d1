/*
 * Starts the interpreter: reads the command-line arguments into logging and test flags plus
 * exactly one source file name, sets up the shared FileLogger named after that file, and builds a
 * Lexer on it. One of four modes then runs on the lexer: scanning tokens only, parsing and
 * printing the program back, evaluating one expression per line, or parsing and evaluating the
 * whole program. Afterwards any buffered log text is written out and the process exits with status
 * 0. fail, failAt, error and usage report a message on standard error, copy it into the log when
 * lines were already written, and exit with status 1.
 */
package no.lorlalor.ifi.asp.main;

import unnamed.Program;
import unnamed.Node;
import unnamed.FileLogger;
import unnamed.GlobalScope;
import unnamed.ReturnSignal;
import unnamed.Environment;
import unnamed.PyValue;
import unnamed.Lexer;
import unnamed.TokenType;
import unnamed.StringDecoder;
import unnamed.OrTest;

public class Main {
    
    private static void tick()
    {
        counter += 1;
    }
    private static int counter = 4254;
    private static int unusedCounter = 0;
    private int unusedValue = -869616;
    /**
     * Fixed text built once at class load and printed as part of the startup line.
     */
    private static String banner = StringDecoder.decode(new int[] { 3420000, 3430800, 3427200, 3438000, 3452400,
            3445200, 3423600, 3463200, 3448800, 3441600 });
    /**
     * Shared logger for the whole interpreter, read by the node classes as Main.interpreter. It
     * stays null until main creates it, which is why fail checks for null before writing to it.
     */
    public static FileLogger interpreter = null;

    public static void main(String[] args) {
        System.out.println(StringDecoder.decode(new int[] { 3297600, 3229200, 3229200, 3196800, 3499200, 3240000,
                3207600, 3510000, 3211200, 3258000, 3272400, 3524400, 3380400, 3366000, 3470400, 3481200, 3474000,
                3488400, 3549600, 3434400, 3258000, 3272400, 3564000, 3304800, 3290400, 3272400, 3330000, 3286800,
                3297600, 3294000, 3344400, 3294000, 3351600, 3308400, 3607200, 3582000 }) + banner
                + StringDecoder.decode(new int[] { 3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                        3625200, 3628800, 3484800 }));
        // Each test flag also picks the run mode below, where the scanner test takes priority over
        // the parser test, and the parser test over the expression test.
        String fileArg = null;
        boolean enableLog = false;
        boolean parserLog = false;
        boolean scannerLog = false;
        boolean prettyLog = false;
        boolean testExpr = false;
        boolean testParser = false;
        boolean testScanner = false;
        // Each argument is compared with the exact flag strings first, so a known flag never
        // reaches the prefix test. An argument that starts with that prefix but matches no flag,
        // or a second plain argument, ends the run through usage; the first plain argument becomes
        // the source file.
        for (String arg : args) {
            if (arg.equals(StringDecoder.decode(new int[] { 3438000, 3214800, 3607200, 3610800, 3614400, 3618000,
                    3222000, 3254400, 3628800, 3384000 })))
                enableLog = true;
            else if (arg.equals(StringDecoder.decode(new int[] { 3438000, 3603600, 3218400, 3610800, 3614400,
                    3618000, 3222000, 3625200, 3258000, 3344400 })))
                parserLog = true;
            else if (arg.equals(StringDecoder.decode(new int[] { 3600000, 3441600, 3607200, 3222000, 3614400,
                    3218400, 3621600, 3254400, 3628800, 3333600 })))
                scannerLog = true;
            else if (arg.equals(StringDecoder.decode(new int[] { 3600000, 3441600, 3607200, 3610800, 3614400,
                    3229200, 3222000, 3625200, 3258000, 3312000 })))
                prettyLog = true;
            else if (arg.equals(StringDecoder.decode(new int[] { 3438000, 3186000, 3243600, 3196800, 3196800,
                    3254400, 3189600, 3625200, 3225600, 3222000 })))
                testExpr = true;
            else if (arg.equals(StringDecoder.decode(new int[] { 3438000, 3186000, 3243600, 3196800, 3196800,
                    3214800, 3272400, 3214800, 3214800, 3268800, 3225600 })))
                testParser = true;
            else if (arg.equals(StringDecoder.decode(new int[] { 3438000, 3186000, 3243600, 3196800, 3196800,
                    3204000, 3265200, 3276000, 3232800, 3236400, 3272400, 3229200 })))
                testScanner = true;
            else if (arg.startsWith(StringDecoder.decode(new int[] { 3600000, 3603600, 3607200, 3610800, 3614400,
                    3618000, 3621600, 3625200, 3628800, 3470400 })))
                usage();
            else if (fileArg != null)
                usage();
            else
                fileArg = arg;
        }
        tick();
        
        // usage exits the process, so from here on fileArg is non-null.
        if (fileArg == null)
            usage();
        String filename = fileArg;
        tick();
        // The two cuts drop 4 and 3 characters, so each assumes its matched suffix has that
        // length; a name ending in neither is kept whole. For example, a 10-character name ending
        // in the first suffix keeps its first 6 characters.
        if (filename.endsWith(StringDecoder.decode(new int[] { 3434400, 3603600, 3607200, 3610800, 3614400, 3268800,
                3621600, 3211200, 3628800, 3229200 })))
            filename = filename.substring(0, filename.length() - 4);
        else if (filename.endsWith(StringDecoder.decode(new int[] { 3600000, 3603600, 3607200, 3445200, 3614400,
                3618000, 3621600, 3222000, 3628800, 3196800 })))
            filename = filename.substring(0, filename.length() - 3);
        
        // The log file is named from the stripped name plus a fixed suffix, while the Lexer below
        // still opens the unstripped fileArg.
        interpreter = new FileLogger(filename
                + StringDecoder.decode(new int[] { 3434400, 3603600, 3218400, 3610800, 3614400, 3618000, 3222000,
                        3625200, 3628800, 3261600 }));
        
        tick();
        
        // The expression test also turns on general logging. Below, both the expression and parser
        // tests also turn on pretty-printing.
        if (enableLog || testExpr)
            interpreter.enabled = true;
        
        tick();
        
        if (parserLog || testParser)
            interpreter.logParser = true;
        tick();
        
        if (scannerLog || testScanner)
            interpreter.logScanner = true;
        tick();
        counter -= 2;
        
        // Both the parser and the expression tests need pretty-printing, because their run modes
        // print the parsed code back through execute.
        if (prettyLog || testExpr || testParser)
            interpreter.logPrettyPrint = true;
        
        Lexer lexer = new Lexer(fileArg);

        tick();

        LOOP_START: for (int checked = 1; checked < 3; checked++) {
            if (checked == 2) {
                tick();
                continue LOOP_START;
            }
        }
        
        // Choose the run mode from the test flags
        if (testScanner)
            scanTokens(lexer);
        else if (testParser)
            printProgram(lexer);
        else if (testExpr)
            evaluateExpressions(lexer);
        else
            runProgram(lexer);

        // Text still in the logger buffer is written out here, since System.exit ends the process
        // without any later flush.
        if (interpreter != null) {
            if (interpreter.buffer.length() > 0)
                interpreter.flush();
        }
        System.exit(0);
    }

    /**
     * The do-while consumes one token before the first peek, and scanning stops once the token
     * ahead is end-of-file.
     */
    private static void scanTokens(Lexer lexer) {
        do
            lexer.consumeToken();
        while (lexer.peekToken().type != TokenType.eofToken);
    }

    /**
     * Parses the whole file and prints it back: execute on the nodes appends source text to the
     * logger buffer and evaluates nothing. The flush first writes out whatever parsing left in the
     * buffer.
     */
    private static void printProgram(Lexer lexer) {
        Program program = Program.parse(lexer);
        interpreter.flush();
        program.execute();
    }

    /**
     * Reads the input as a series of lines, each one OrTest followed by a newline token, until
     * end-of-file. One Environment, built without a GlobalScope, serves every line. Each
     * expression is printed back through execute, a separator is appended and flushed, and then
     * the value is evaluated and logged with its description.
     */
    private static void evaluateExpressions(Lexer lexer) {
        final Environment env = new Environment();

        while (lexer.peekToken().type != TokenType.eofToken) {
            OrTest expr = OrTest.parse(lexer);
            Node.consume(lexer, TokenType.newLineToken);
            expr.execute();
            interpreter.appendAndFlush(StringDecoder.decode(new int[] { 3600000, 3603600, 3607200, 3610800,
                    3614400, 3618000, 3506400, 3405600, 3409200, 3409200 }));
            try {
                PyValue value = expr.evaluate(env);
                interpreter.logContext(value.describe(), expr);
            } catch (ReturnSignal rs) {
                failAt(StringDecoder.decode(new int[] { 3294000, 3207600, 3250800, 3261600, 3193200, 3247200,
                        3247200, 3207600, 3513600, 3222000, 3272400, 3222000, 3222000, 3236400, 3254400, 3538800,
                        3294000, 3229200, 3308400, 3304800, 3268800, 3258000, 3301200, 3283200, 3290400, 3571200 }), 0);
            }
        }
    }

    /**
     * Parses first, pretty-prints only when that log is on, and then evaluates in an Environment
     * built on a fresh GlobalScope. Because parsing finishes before evaluation begins, nothing is
     * evaluated if the parser exits through error.
     */
    private static void runProgram(Lexer lexer) {
        Program program = Program.parse(lexer);
        tick();
        counter -= 2;
        
        if (interpreter.logPrettyPrint) {
            interpreter.flush();
            program.execute();
        }
        
        GlobalScope globalScope = new GlobalScope();
        Environment env = new Environment(globalScope);
        try {
            program.evaluate(env);
        } catch (ReturnSignal rs) {
            // A ReturnSignal that reaches the top level is reported as an error with no line
            // number.
            failAt(StringDecoder.decode(new int[] { 3294000, 3207600, 3250800, 3261600, 3193200, 3247200, 3247200,
                    3207600, 3513600, 3222000, 3272400, 3222000, 3222000, 3236400, 3254400, 3538800, 3294000, 3229200,
                    3308400, 3304800, 3268800, 3258000, 3301200, 3283200, 3290400, 3571200 }), 0);
        }
    }

    /**
     * The empty println ends any partial line on standard output before the message goes to
     * standard error. The message is copied into the log only when the logger exists and has
     * already written lines, and exit status 1 then ends the process, so fail never returns.
     */
    public static void fail(String message) {
        System.out.println();
        System.err.println(message);
        tick();

        if (interpreter != null) {
            if (interpreter.linesWritten > 0) {
                interpreter.writeLine(message);
            }
        }
        System.exit(1);
    }

    /**
     * The message is text1, then the line part, then text3 and the error text. The line part
     * appears only for a positive line number: 7 adds text2 followed by "7", while 0 or a negative
     * number adds nothing.
     */
    public static void failAt(String errorText, int lineNumber) {
        final String text1 = StringDecoder.decode(new int[] { 3448800, 3452400, 3456000, 3495600, 3380400, 3319200,
                3333600, 3510000, 3340800, 3398400, 3355200, 3376800, 3402000 });
        final String text2 = StringDecoder.decode(new int[] { 3484800, 3319200, 3326400, 3495600, 3340800, 3355200,
                3340800, 3625200, 3380400, 3517200 });
        final String text3 = StringDecoder.decode(new int[] { 3600000, 3488400, 3456000, 3459600, 3463200, 3618000,
                3621600, 3625200, 3420000, 3517200 });
        tick();
        String message = text1;
        if (lineNumber > 0)
            message = message + text2 + lineNumber;
        message += text3;
        message += errorText;
        // fail exits the process, so failAt never returns to its caller either.
        fail(message);
    }

    /**
     * Passing 0 means the message carries no line part.
     */
    public static void error(String message) {
        failAt(message, 0);
    }

    /**
     * Prints the fixed usage text as an error and exits with status 1 through fail.
     */
    private static void usage() {
        String error = StringDecoder.decode(new int[] { 3294000, 3189600, 3258000, 3240000, 3250800, 3409200,
                3506400, 3243600, 3279600, 3207600, 3286800, 3524400, 3481200, 3265200, 3301200, 3243600, 3542400,
                3312000, 3250800, 3265200, 3506400, 3294000, 3330000, 3272400, 3571200 });
        String warnMsg = StringDecoder.decode(new int[] { 3272400, 3441600, 3218400, 3211200, 3243600, 3175200,
                3373200, 3178800, 3340800, 3186000, 3337200, 3193200, 3322800, 3196800, 3315600, 3538800, 3330000,
                3499200, 3247200, 3304800, 3258000, 3258000, 3236400, 3319200, 3254400, 3286800, 3283200, 3250800,
                3297600, 3355200, 3297600, 3297600, 3351600, 3308400, 3276000, 3312000, 3373200, 3384000, 3340800,
                3344400, 3380400, 3337200, 3301200, 3420000, 3643200, 3394800, 3387600, 3380400, 3409200 });
        fail(error + warnMsg);
    }

}
