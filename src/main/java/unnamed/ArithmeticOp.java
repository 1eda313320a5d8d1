/*
 * Holds one multiplicative operator token for ArithmeticExpr, which reads the operator field
 * directly when it computes. parse records the peeked token type and consumes it without checking
 * its kind, so the caller must have checked it already. execute passes the operator to note, and
 * evaluate is not used for a value: it reports through Main.error and returns null.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class ArithmeticOp extends Node {

    TokenType operator;

    private ArithmeticOp(int n) {
	super(n);
    }

    static ArithmeticOp parse(Lexer lexer) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3232800, 3254400, 3250800, 3193200, 3214800, 3207600, 3506400, 3225600, 3225600, 3222000}));
	ArithmeticOp op = new ArithmeticOp(lexer.getLineNumber());
	
	// The type is taken from the peeked token before consuming it, because afterwards peekToken
	// shows the next token.
	op.operator = lexer.peekToken().type;
	lexer.consumeToken();
	
	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3232800, 3254400, 3250800, 3193200, 3214800, 3207600, 3506400, 3225600, 3225600, 3222000}));
	return op;
    }

    @Override
    final void execute() {
	note(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200})
		+ operator + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}));
    }

    @Override
    final PyValue evaluate(Environment env) {
	Main.error(StringDecoder.decode(new int[]{3366000, 3189600, 3204000, 3358800, 3265200, 3261600, 3204000, 3225600, 3218400,
		3348000, 3232800, 3229200, 3477600, 3283200, 3225600, 3304800, 3268800, 3546000, 3250800, 3294000,
		3272400, 3254400, 3290400, 3322800, 3571200, 3294000, 3330000, 3272400, 3337200, 3294000, 3592800,
		3358800, 3351600, 3603600, 3366000, 3376800, 3340800, 3344400, 3373200, 3380400, 3628800, 3387600,
		3373200, 3344400, 3394800, 3405600, 3348000, 3380400, 3337200, 3657600}));
	return null;
    }
}
