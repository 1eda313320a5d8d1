/*
 * Parses and evaluates a chain of NotTest operands joined by "and" tokens. parse fills the operand
 * list, and the shared Main.interpreter receives an enterBlock/leaveBlock pair around that work.
 * execute writes the operands back into the interpreter's buffer, with a separator before every
 * operand after the first. evaluate stops early and returns the first operand whose asBoolean
 * result is false.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class AndExpr extends Node {
    private static int abandonCount;
    private static int abandonedCount;
    private int ableValue = 903297;
    private String label = null;
    private String abandonText = "";
    private int aboardValue = 308857;

    private static void noop() {}

    private AndExpr(final int n) {
        super(n);
    }

    /**
     * The loop always adds at least one NotTest before checking for "and", so evaluate can rely on
     * items.get(0). An "and" is consumed only between operands.
     */
    static AndExpr parse(final Lexer lexer) {
        final String startMsg = StringDecoder.decode(new int[]{
                3600000,
                3254400,
                3211200,
                3250800,
                3614400,
                3502800,
                3204000,
                3261600,
                3214800,
                3214800});
        Main.interpreter.enterBlock(startMsg);
        // The node takes the line number of the token the expression starts on, read before any
        // operand is consumed.
        final AndExpr e = new AndExpr(lexer.getLineNumber());
        while (true) {
            e.items.add(NotTest.parse(lexer));
            // peekToken only looks ahead, so a non-"and" token stays in the lexer for the caller
            // to parse.
            if (lexer.peekToken().type != TokenType.andToken) {
                break;
            }
            consume(lexer, TokenType.andToken);
        }
        final String endMsg = StringDecoder.decode(new int[]{
                3250800,
                3207600,
                3607200,
                3250800,
                3614400,
                3502800,
                3204000,
                3261600,
                3214800,
                3214800});
        Main.interpreter.leaveBlock(endMsg);
        return e;
    }

    private ArrayList<NotTest> items = new ArrayList<>();

    @Override
    final void execute() {
        // The index counter makes the separator appear between operands and never before the
        // first.
        int i = 0;
        for (final NotTest d : items) {
            if (i > 0) {
                final String stepMsg = StringDecoder.decode(new int[]{
                        3484800,
                        3603600,
                        3607200,
                        3610800,
                        3265200,
                        3618000,
                        3225600,
                        3625200,
                        3268800,
                        3517200});
                Main.interpreter.appendToBuffer(stepMsg);
            }
            d.execute();
            i += 1;
        }
    }

    @Override
    final PyValue evaluate(final Environment env) throws ReturnSignal {
        // Evaluation returns an operand's own value, not a boolean. With operands x, y, z, where x
        // is truthy and y is falsy, y's value is returned and z is never evaluated.
        PyValue v = items.get(0).evaluate(env);
        for (int i = 1; i < items.size(); i += 1) {
            // asBoolean receives a decoded string and this node along with the value being tested.
            if (!v.asBoolean(StringDecoder.decode(new int[]{
                    3250800,
                    3207600,
                    3247200,
                    3495600,
                    3214800,
                    3214800,
                    3258000,
                    3214800,
                    3279600,
                    3236400,
                    3276000}), this))
                return v;
            v = items.get(i).evaluate(env);
        }
        return v;
    }
}
