/*
 * Parses a parenthesised OrTest, prints it with its parentheses, and evaluates to exactly what the
 * inner expression gives.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

/**
 * A whole expression in parentheses.
 */
final class ParenExpr extends PrimaryExpr {

    private OrTest expression;

    private ParenExpr(int n) {
        super(n);
    }

    static ParenExpr parse(Lexer lexer) {
        Main.interpreter.enterBlock("paren expr");
        ParenExpr pe = new ParenExpr(lexer.getLineNumber());
        consume(lexer, TokenType.leftParToken);
        pe.expression = OrTest.parse(lexer);
        consume(lexer, TokenType.rightParToken);
        Main.interpreter.leaveBlock("paren expr");
        return pe;
    }

    @Override
    final void execute() {
        // The parentheses are written back here because the node keeps only the inner expression.
        Main.interpreter.appendToBuffer("(");
        expression.execute();
        Main.interpreter.appendToBuffer(")");
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
        // Grouping matters only while parsing, so the inner value is returned unchanged.
        return expression.evaluate(env);
    }
}
