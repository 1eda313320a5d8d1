package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class ExprStmt extends SmallStmt {

    private OrTest expression;

    private ExprStmt(int n) {
	super(n);
    }

    /**
     * Only an OrTest is parsed here; no other token is consumed.
     */
    static ExprStmt parseSmall(Lexer lexer) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3236400, 3171600, 3204000, 3200400, 3499200, 3204000, 3204000, 3232800, 3628800, 3214800}));
	ExprStmt pst = new ExprStmt(lexer.getLineNumber());
	pst.expression = OrTest.parse(lexer);
	
	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3600000, 3240000, 3175200, 3207600, 3204000, 3502800, 3207600, 3207600, 3236400, 3214800}));
	return pst;
    }

    @Override
    final void execute() {
	this.expression.execute();
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
	// The result is turned into text with describe before logging. A statement yields no value, so
	// null is returned.
	String value = this.expression.evaluate(env).describe();
	log(value);
	return null;
    }
}
