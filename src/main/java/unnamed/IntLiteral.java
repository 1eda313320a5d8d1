/*
 * Turns one integer token into a tree node holding a long, writes it back out as decimal text, and
 * evaluates to a new IntValue of that number.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

/**
 * An integer literal.
 */
final class IntLiteral extends PrimaryExpr {

    private long value;

    private IntLiteral(int n) {
        super(n);
    }

    static IntLiteral parse(Lexer lexer) {
        Main.interpreter.enterBlock("integer literal");
        IntLiteral lit = new IntLiteral(lexer.getLineNumber());
        // The value is copied from the peeked token before consume moves past it.
        lit.value = lexer.peekToken().integerValue;
        consume(lexer, TokenType.integerToken);
        Main.interpreter.leaveBlock("integer literal");
        return lit;
    }

    @Override
    final void execute() {
        Main.interpreter.appendToBuffer(Long.toString(value));
    }

    @Override
    final PyValue evaluate(Environment env) {
        return new IntValue(value);
    }
}
