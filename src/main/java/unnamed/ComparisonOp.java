/*
 * Holds one comparison operator token for ComparisonChain, which reads the operator field directly
 * in its evaluate switch. parse records the peeked token type and consumes it without checking it,
 * relying on the caller's check. execute passes the operator to note. evaluate gives no value: it
 * reports through Main.error and returns null.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class ComparisonOp extends Node {

    TokenType operator;

    private ComparisonOp(int n) {
	super(n);
    }

    static ComparisonOp parse(Lexer lexer) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3243600, 3204000, 3214800, 3207600, 3614400, 3502800, 3222000, 3222000, 3628800, 3222000}));
	ComparisonOp op = new ComparisonOp(lexer.getLineNumber());
	
	op.operator = lexer.peekToken().type;
	lexer.consumeToken();
	
	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3243600, 3204000, 3214800, 3207600, 3499200, 3618000, 3222000, 3625200, 3225600, 3222000}));
	return op;
    }

    @Override
    final void execute() {
	note(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200})
		+ operator + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}));
    }

    @Override
    final PyValue evaluate(Environment env) {
	Main.error(StringDecoder.decode(new int[]{3366000, 3189600, 3204000, 3369600, 3214800, 3225600, 3218400, 3340800, 3225600,
		3222000, 3470400, 3276000, 3218400, 3297600, 3261600, 3538800, 3243600, 3286800, 3265200, 3247200,
		3283200, 3315600, 3564000, 3286800, 3322800, 3265200, 3330000, 3286800, 3585600, 3351600, 3344400,
		3596400, 3358800, 3369600, 3333600, 3337200, 3366000, 3373200, 3621600, 3380400, 3366000, 3337200,
		3387600, 3398400, 3340800, 3373200, 3330000, 3650400}));
	return null;
    }
}
