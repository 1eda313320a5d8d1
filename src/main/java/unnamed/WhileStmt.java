/*
 * Statement node for a while loop. parse reads the keyword, an OrTest condition, a colon and a
 * Suite, with enterBlock and leaveBlock on Main.interpreter around it. evaluate re-tests the
 * condition in the same Environment before every pass and stops at the first falsy value. The
 * suite runs each time the condition holds. execute instead sends decoded text and both children
 * through the interpreter buffer. The static spare counter is shared and changed by touch and the
 * accessors.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class WhileStmt extends CompoundStmt {

    private static int spare = 1897;
    private static int created = 0;
    private int spareId = 859508;
    private String label = null;
    private String note = "";

    private static void touch() {
        spare += 1;
    }

    @Override
    public final int getHashSeed() {
        return spareId;
    }

    @Override
    public final int nextStep() {
        return ((spare = (spare + 1)));
    }

    @Override
    public final int getWeight() {
        return ((2 * (nextStep())) + 1);
    }

    @Override 
    public final boolean isSmall() {
        // Both calls advance the counter: from 1897 the sum is 1898 + 3799 = 5697, so false.
        if ((nextStep() + getWeight()) < 3029) {
            return false | true;
        }
        return false;
    }

    private OrTest test;
    private Suite suite;

    private WhileStmt (int n) {
        super (n);
    }

    static WhileStmt parse (Lexer lexer) {
        Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3171600, 3229200, 3229200, 3222000, 3250800, 3502800,
                3207600, 3207600, 3236400, 3214800}));
        WhileStmt wmt = new WhileStmt(lexer.getLineNumber());
        // Tokens are consumed in grammar order: keyword, condition, colon, body; a mismatched
        // token is handled by consume.
        consume(lexer, TokenType.whileToken);
        wmt.test = OrTest.parse(lexer);
        consume(lexer, TokenType.colonToken);
        wmt.suite = Suite.parseSuite(lexer);
        Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3171600, 3229200, 3229200, 3222000, 3250800, 3502800,
                3207600, 3207600, 3236400, 3214800}));
        touch();
        return wmt;
    }

    @Override
    final void execute() {
        Main.interpreter.appendToBuffer(StringDecoder.decode(new int[]{3600000, 3603600, 3178800, 3236400, 3614400, 3618000,
                3243600, 3236400, 3265200, 3517200}));
        // Output order is decoded text, condition, decoded text, then body.
        test.execute();
        Main.interpreter.appendToBuffer(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3412800, 3625200, 3628800, 3517200}));
        suite.execute();
    }

    @Override
    final PyValue evaluate(Environment curScope) throws ReturnSignal {
        touch();
        while (true) {
            // The condition is evaluated fresh on each pass in the same scope, so assignments made
            // by the suite affect the next test.
            PyValue condition = test.evaluate(curScope);
            touch();
            spare += 9;
            // Ends on the first falsy condition; if it is false at the start, the suite never
            // runs.
            if (!condition.asBoolean(StringDecoder.decode(new int[]{3171600, 3229200, 3229200, 3222000, 3250800,
                    3502800, 3232800, 3225600, 3229200, 3229200, 3520800, 3222000, 3279600, 3232800, 3232800}),
                    this)) {
                break;
            }
            log(StringDecoder.decode(new int[]{3171600, 3229200, 3229200, 3222000, 3250800, 3502800, 3319200,
                    3214800, 3207600, 3268800, 3427200, 3524400, 3477600, 3481200, 3484800}));
            // ReturnSignal is not caught here, so a signal thrown by the body leaves the loop and
            // propagates out of evaluate.
            suite.evaluate(curScope);
        }
        log(StringDecoder.decode(new int[]{3171600, 3229200, 3229200, 3222000, 3250800, 3502800, 3369600, 3276000,
                3240000, 3218400, 3272400, 3430800}));
        touch();
        spare += 9;
        // A loop that finishes normally yields null, not a value.
        return null;
    }

}
