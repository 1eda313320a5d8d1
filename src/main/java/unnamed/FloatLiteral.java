/*
 * Turns one float token into a tree node that keeps its double, writes the number back out through
 * the interpreter buffer, and evaluates to a new Num holding that value.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

/**
 * A float literal.
 */
final class FloatLiteral extends PrimaryExpr {

    private double value;

    private FloatLiteral(int n) {
        super(n);
    }

    static FloatLiteral parse(Lexer lexer) {
        Main.interpreter.enterBlock("float literal");
        FloatLiteral lit = new FloatLiteral(lexer.getLineNumber());
        // The value is copied from the peeked token before consume moves past it.
        lit.value = lexer.peekToken().floatValue;
        consume(lexer, TokenType.floatToken);
        Main.interpreter.leaveBlock("float literal");
        return lit;
    }

    @Override
    final void execute() {
        Main.interpreter.appendToBuffer(Double.toString(value));
    }

    @Override
    final PyValue evaluate(Environment env) {
        return new Num(value);
    }
}
