/*
 * Parses an if statement into parallel lists of tests and suites plus an optional else suite, and
 * prints it back with if and elif keywords. On evaluation it runs at most one suite: that of the
 * first true test, or else the else suite if one was parsed.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

/**
 * if test: suite, then any number of elif test: suite, then an optional else: suite.
 * tests.get(i) guards suites.get(i).
 */
final class IfStmt extends CompoundStmt {

    private ArrayList<OrTest> tests = new ArrayList<OrTest>();
    private ArrayList<Suite> suites = new ArrayList<Suite>();
    private Suite elseSuite = null;

    private IfStmt(int n) {
        super(n);
    }

    static IfStmt parseStatement(Lexer lexer) {
        Main.interpreter.enterBlock("if stmt");
        IfStmt s = new IfStmt(lexer.getLineNumber());
        consume(lexer, TokenType.ifToken);
        // At least one test and suite are always parsed; each elif that follows adds another pair.
        while (true) {
            s.tests.add(OrTest.parse(lexer));
            consume(lexer, TokenType.colonToken);
            s.suites.add(Suite.parseSuite(lexer));
            if (lexer.peekToken().type != TokenType.elifToken)
                break;
            consume(lexer, TokenType.elifToken);
        }
        if (lexer.peekToken().type == TokenType.elseToken) {
            consume(lexer, TokenType.elseToken);
            consume(lexer, TokenType.colonToken);
            s.elseSuite = Suite.parseSuite(lexer);
        }
        Main.interpreter.leaveBlock("if stmt");
        return s;
    }

    @Override
    final void execute() {
        for (int i = 0; i < tests.size(); i++) {
            // Index 0 is the if branch; every later pair was parsed from an elif.
            Main.interpreter.appendToBuffer(i == 0 ? "if " : "elif ");
            tests.get(i).execute();
            Main.interpreter.appendToBuffer(": ");
            suites.get(i).execute();
        }
        if (elseSuite != null) {
            Main.interpreter.appendToBuffer("else: ");
            elseSuite.execute();
        }
    }

    @Override
    final PyValue evaluate(Environment curScope) throws ReturnSignal {
        // The first test that is true runs its suite, and the tests after it are not evaluated.
        for (int i = 0; i < tests.size(); i++) {
            // Each test value is converted by asBoolean, which is given this node as context.
            if (tests.get(i).evaluate(curScope).asBoolean("if test", this)) {
                log((i == 0 ? "if" : "elif") + " True: ...");
                suites.get(i).evaluate(curScope);
                return null;
            }
        }
        // This is reached only when no test was true; for k = 3 with tests k == 1 and k == 2, the
        // else suite runs.
        if (elseSuite != null) {
            log("else: ...");
            elseSuite.evaluate(curScope);
        }
        return null;
    }
}
