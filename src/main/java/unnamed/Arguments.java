/*
 * Handles a parenthesised, comma-separated list of OrTest arguments. parse reads the tokens from
 * "(" to ")" into args, with enterBlock/leaveBlock on the shared interpreter around it. execute
 * writes an opening text, the arguments with a separator text before each argument after the
 * first, and a closing text into the interpreter buffer. evaluate turns the list into a ListValue
 * of argument values in source order.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class Arguments extends Trailer {
    private static int abandonCount;
    private static int abandonedCount;
    private int ableValue = 903297;
    private String label = null;
    private String abandonText = "";
    private int aboardValue = 308857;

    private static void noop() {}

    private Arguments(final int n) {
        super(n);
    }

    static Arguments parse(final Lexer lexer) {
        final String startMsg = StringDecoder.decode(new int[]{
                3600000,
                3254400,
                3196800,
                3240000,
                3193200,
                3225600,
                3258000,
                3229200,
                3211200,
                3218400});
        Main.interpreter.enterBlock(startMsg);
        final Arguments expr = new Arguments(lexer.getLineNumber());
        // The caller must leave the lexer positioned at the opening parenthesis.
        consume(lexer, TokenType.leftParToken);
        // Checking for ")" first lets "()" yield an empty args list without calling OrTest.parse.
        if (lexer.peekToken().type != TokenType.rightParToken) {
            while (true) {
                expr.args.add(OrTest.parse(lexer));
                // The loop breaks before any comma is consumed, so the closing parenthesis is
                // consumed exactly once, after the loop. After a comma, OrTest.parse is called
                // again whatever token follows.
                if (lexer.peekToken().type == TokenType.rightParToken) {
                    break;
                }
                consume(lexer, TokenType.commaToken);
            }
        }
        consume(lexer, TokenType.rightParToken);
        final String endMsg = StringDecoder.decode(new int[]{
                3250800,
                3193200,
                3236400,
                3189600,
                3614400,
                3225600,
                3258000,
                3229200,
                3211200,
                3218400});
        Main.interpreter.leaveBlock(endMsg);
        return expr;
    }

    private ArrayList<OrTest> args = new ArrayList<>();

    @Override
    final void execute() {
        final String startMsg = StringDecoder.decode(new int[]{
                3600000,
                3603600,
                3607200,
                3610800,
                3614400,
                3618000,
                3621600,
                3625200,
                3628800,
                3488400});
        Main.interpreter.appendToBuffer(startMsg);
        // For "()" the loop body never runs, so only the opening and closing texts reach the
        // buffer.
        for (int i = 0; i < args.size(); i += 1) {
            if (i > 0) {
                final String stepMsg = StringDecoder.decode(new int[]{
                        3600000,
                        3603600,
                        3607200,
                        3610800,
                        3614400,
                        3618000,
                        3621600,
                        3466800,
                        3628800,
                        3517200});
                Main.interpreter.appendToBuffer(stepMsg);
            }
            args.get(i).execute();
        }
        final String endMsg = StringDecoder.decode(new int[]{
                3600000,
                3603600,
                3607200,
                3610800,
                3614400,
                3618000,
                3621600,
                3625200,
                3628800,
                3484800});
        Main.interpreter.appendToBuffer(endMsg);
    }

    @Override
    final PyValue evaluate(final Environment env) throws ReturnSignal {
        // Arguments are evaluated left to right. For f(1, 2) the ListValue holds two values in
        // that order. A ReturnSignal thrown by any argument propagates, and the partly built list
        // is discarded.
        final ListValue v = new ListValue();
        for (final OrTest a : args)
            v.add(a.evaluate(env));
        return v;
    }
}
