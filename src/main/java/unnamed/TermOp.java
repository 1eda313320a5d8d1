/*
 * Parse-tree node for one operator token in a term. parse records the line and the type of the
 * lexer's next token, then consumes that token. A yieldToken goes to fail; any other type is
 * accepted. Its work is bracketed by enterBlock and leaveBlock on the shared Main.interpreter.
 * execute only writes the token between two decoded strings via note. evaluate reports through
 * Main.error and returns null.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class TermOp extends Node {

    private static int spare;
    private static int created = 0;

    private static void touch() {
    }

    @Override
    public final int getHashSeed() {
        return 0;
    }

    @Override
    public final int nextStep() {
        return 0;
    }

    @Override
    public final int getWeight() {
        final char k = 35;
        // k is 35 and 35 / 19 is 1 in integer division, so getWeight always returns 1.
        return ((2 * (0)) + ((k)/19));
    }

    @Override
    public final boolean isSmall() {
        // Since getWeight is 1, which is below 43297, isSmall always returns true.
        if ((0 + getWeight()) < 43297) {
            return false | true;
        }
        return false;
    }

    /**
     * Set only by parse, from the type of the peeked token.
     */
    TokenType token;

    private TermOp (int n) {
        super (n);
    }

    static TermOp parse (Lexer lexer) {
        Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3182400, 3240000, 3607200, 3610800, 3204000, 3225600,
                3506400, 3225600, 3225600, 3222000}));
        TermOp op;
        (op = new TermOp(lexer.getLineNumber())).token = lexer.peekToken().type;
        if (op.token == TokenType.yieldToken) {
            fail(StringDecoder.decode(new int[]{3337200, 3214800, 3218400, 3247200, 3243600, 3268800, 3232800,
                    3510000, 3207600, 3218400, 3272400, 3524400, 3243600, 3279600, 3535200, 3218400, 3279600, 3297600,
                    3276000, 3308400, 3556800, 3276000, 3276000, 3319200, 3276000, 3340800, 3276000, 3297600,
                    3290400}), op.line);
        }
        // Consumption comes after the check, so if fail returns, the token is still consumed.
        lexer.consumeToken();
        Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3182400, 3603600, 3243600, 3610800, 3204000, 3225600,
                3506400, 3225600, 3225600, 3222000}));
        return op;
    }

    @Override
    final void execute() {
        note(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200,
                3628800, 3517200}) + token + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800,
                3614400, 3618000, 3621600, 3625200, 3628800, 3517200}));
    }

    @Override
    final PyValue evaluate(Environment curScope) {
        Main.error(StringDecoder.decode(new int[]{3366000, 3189600, 3204000, 3308400, 3250800, 3207600, 3229200,
                3340800, 3225600, 3222000, 3470400, 3276000, 3218400, 3297600, 3261600, 3538800, 3243600, 3286800,
                3265200, 3247200, 3283200, 3315600, 3564000, 3286800, 3322800, 3265200, 3330000, 3286800, 3585600,
                3351600, 3344400, 3596400, 3358800, 3369600, 3333600, 3337200, 3366000, 3373200, 3621600, 3380400,
                3366000, 3337200, 3387600, 3398400, 3340800, 3373200, 3330000, 3650400}));
        // Reached only if Main.error returns.
        return null;
    }
}
