package unnamed;

import no.lorlalor.ifi.asp.main.Main;

/**
 * The optional + or - before a factor. ArithmeticExpr reads operator and applies it.
 */
final class UnaryOp extends Node {

    TokenType operator;

    private UnaryOp(int n) {
        super(n);
    }

    /**
     * ArithmeticExpr.parse calls this only after it has peeked + or -.
     */
    static UnaryOp parse(Lexer lexer) {
        Main.interpreter.enterBlock("factor prefix");
        UnaryOp op = new UnaryOp(lexer.getLineNumber());
        op.operator = lexer.peekToken().type;
        lexer.consumeToken();
        Main.interpreter.leaveBlock("factor prefix");
        return op;
    }

    @Override
    final void execute() {
        note(operator.toString());
    }

    @Override
    final PyValue evaluate(Environment env) {
        Main.error("A unary operator is not evaluated on its own!");
        return null;
    }
}
