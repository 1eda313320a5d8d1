/*
 * Represents a true or false literal. parse checks the current token and stores only whether it is
 * trueToken. toString chooses one of two fixed strings by that flag, execute appends that text to
 * the interpreter buffer, and evaluate wraps the flag in a new BoolValue.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class BoolLiteral extends PrimaryExpr {

    private boolean value;

    private BoolLiteral(int n) {
	super(n);
    }

    @Override
    public final String toString() {
	if (value) {
	    return StringDecoder.decode(new int[]{3297600, 3603600, 3196800, 3610800, 3614400, 3618000, 3200400, 3625200, 3628800, 3268800});
	}

	return StringDecoder.decode(new int[]{3600000, 3351600, 3607200, 3261600, 3225600, 3618000, 3207600, 3625200, 3628800, 3268800});
    }

    static BoolLiteral parse(Lexer lexer) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3247200, 3204000, 3207600, 3222000, 3250800, 3268800, 3225600, 3510000, 3240000, 3254400, 3218400, 3276000, 3232800, 3297600, 3261600}));
	BoolLiteral bl = new BoolLiteral(lexer.getLineNumber());
	
	TokenType f = TokenType.falseToken, t = TokenType.trueToken;
	// Any token other than falseToken or trueToken is reported through Node.fail with the current
	// line.
	if (lexer.peekToken().type != f && lexer.peekToken().type != t) {
	    Node.fail(StringDecoder.decode(new int[]{3351600, 3171600, 3204000, 3610800, 3250800, 3261600, 3204000, 3261600, 3268800, 3517200})
		    + f + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3495600, 3614400, 3218400, 3211200, 3625200, 3628800, 3517200}) + t + StringDecoder.decode(new int[]{3484800, 3250800, 3186000, 3193200, 3499200, 3250800, 3222000, 3204000, 3232800, 3272400, 3520800})
		    + lexer.peekToken().type + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3513600}), lexer.getLineNumber());
	}
	// Only trueToken sets the flag; every other token leaves it false.
	bl.value = lexer.peekToken().type == TokenType.trueToken;
	// Consumed only after reading its type, so the literal token is removed from the stream
	// exactly once.
	lexer.consumeToken();
	
	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3247200, 3204000, 3207600, 3222000, 3250800, 3268800, 3225600, 3510000, 3240000, 3254400, 3218400, 3276000, 3232800, 3297600, 3261600}));
	return bl;
    }

    @Override
    final void execute() {
	Main.interpreter.appendToBuffer(toString());
    }

    @Override
    final PyValue evaluate(Environment env) {
	return new BoolValue(value);
    }
}
