/*
 * Abstract base for compound statements, which chooses the concrete parser from the peeked token:
 * def, while, if or for. Each parser is expected to consume its own keyword. Any other token is
 * reported through Main.failAt with the current line, and s stays null.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

abstract class CompoundStmt extends Statement {

    CompoundStmt(int n) {
	super(n);
    }

    static CompoundStmt parseStatement(Lexer lexer) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3243600, 3204000, 3214800, 3207600, 3214800, 3196800, 3225600, 3265200, 3513600, 3218400, 3218400, 3247200, 3225600}));
	CompoundStmt s = null;
	
	switch (lexer.peekToken().type) {
	
	    case defToken:
		s = Function.parseStatement(lexer);
		break;
	
	    case whileToken:
		s = WhileStmt.parse(lexer);
		break;
		
	    case ifToken:
		s = IfStmt.parseStatement(lexer);
		break;
		
	    case forToken:
		s = ForStmt.parseStatement(lexer);
		break;
		
	    default:
		Main.failAt(StringDecoder.decode(new int[]{3319200, 3204000, 3492000, 3254400, 3214800, 3225600, 3218400, 3225600, 3207600,
			3236400, 3276000, 3524400, 3229200, 3229200, 3301200, 3236400, 3294000, 3268800, 3301200,
			3272400, 3254400, 3560400, 3312000, 3283200, 3265200, 3294000, 3333600, 3578400}), lexer.getLineNumber());
		break;
	}
	
	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3243600, 3204000, 3214800, 3207600, 3214800, 3196800, 3225600, 3265200, 3513600, 3218400, 3218400, 3247200, 3225600}));
	return s;
    }
}
