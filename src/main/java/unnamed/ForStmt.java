package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

/**
 * for name in expr: suite. The name is bound to each element of the list in turn, in the scope
 * the statement runs in.
 */
final class ForStmt extends CompoundStmt {

    private Name variable;
    private OrTest range;
    private Suite suite;

    private ForStmt(int n) {
        super(n);
    }

    static ForStmt parseStatement(Lexer lexer) {
        Main.interpreter.enterBlock("for stmt");
        ForStmt s = new ForStmt(lexer.getLineNumber());
        consume(lexer, TokenType.forToken);
        s.variable = Name.parse(lexer);
        consume(lexer, TokenType.inToken);
        s.range = OrTest.parse(lexer);
        consume(lexer, TokenType.colonToken);
        s.suite = Suite.parseSuite(lexer);
        Main.interpreter.leaveBlock("for stmt");
        return s;
    }

    @Override
    final void execute() {
        Main.interpreter.appendToBuffer("for ");
        variable.execute();
        Main.interpreter.appendToBuffer(" in ");
        range.execute();
        Main.interpreter.appendToBuffer(": ");
        suite.execute();
    }

    @Override
    final PyValue evaluate(Environment curScope) throws ReturnSignal {
        PyValue list = range.evaluate(curScope);
        if (!(list instanceof ListValue))
            PyValue.raiseFrom("A for loop needs a list but found " + list.typeName() + "!", this);
        ArrayList<PyValue> elements = ((ListValue) list).elements;
        // Indexed, so the loop sees elements that the suite adds to the list.
        for (int i = 0; i < elements.size(); i++) {
            PyValue element = elements.get(i);
            curScope.define(variable.name, element);
            log("for " + variable.name + " = " + element.describe() + ": ...");
            suite.evaluate(curScope);
        }
        return null;
    }
}
