/*
 * Parses a function definition into a name, an ordered parameter list and a body suite, prints it
 * back in source form, and on evaluation binds the name to a FunctionValue. FunctionValue.call
 * later reads parameters and body, so the parameter order is the order in which arguments bind.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

/**
 * def name(parameters): body. Evaluating it binds the name to a FunctionValue that keeps the
 * scope of the definition; FunctionValue reads parameters and body.
 */
final class Function extends CompoundStmt {

    private Name name;
    ArrayList<Name> parameters = new ArrayList<Name>();
    Suite body;

    private Function(int n) {
        super(n);
    }

    static Function parseStatement(Lexer lexer) {
        Main.interpreter.enterBlock("def stmt");
        Function f = new Function(lexer.getLineNumber());
        consume(lexer, TokenType.defToken);
        f.name = Name.parse(lexer);
        consume(lexer, TokenType.leftParToken);
        // An immediate ")" leaves the parameter list empty, as in def f().
        if (lexer.peekToken().type != TokenType.rightParToken) {
            while (true) {
                f.parameters.add(Name.parse(lexer));
                // The list ends at the first name not followed by a comma, so for "def f(a b)"
                // parsing stops after a and the ")" check below meets b.
                if (lexer.peekToken().type != TokenType.commaToken)
                    break;
                consume(lexer, TokenType.commaToken);
            }
        }
        consume(lexer, TokenType.rightParToken);
        consume(lexer, TokenType.colonToken);
        f.body = Suite.parseSuite(lexer);
        Main.interpreter.leaveBlock("def stmt");
        return f;
    }

    @Override
    final void execute() {
        Main.interpreter.appendToBuffer("def ");
        name.execute();
        Main.interpreter.appendToBuffer("(");
        for (int i = 0; i < parameters.size(); i++) {
            if (i > 0)
                Main.interpreter.appendToBuffer(", ");
            parameters.get(i).execute();
        }
        Main.interpreter.appendToBuffer("): ");
        body.execute();
    }

    @Override
    final PyValue evaluate(Environment curScope) {
        // Captures the current scope, so the body runs in a child of this scope when called; the
        // statement itself yields null.
        curScope.define(name.name, new FunctionValue(name.name, curScope, this));
        return null;
    }
}
