/*
 * Parses the body of a compound statement, either as an indented block or as one simple statement
 * on the same line. A leading newline token selects the block form: the newline and indent are
 * consumed, statements are read until a dedent appears, and the dedent is then consumed. The
 * indented flag records which form was parsed, and execute uses it to choose between block and
 * inline output. evaluate runs every statement in the same Environment and returns null.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

public final class Suite extends Node {
	private static int created = 0;
    private static int counter;

    private static void bump(){
    }
    @Override
    public final int getWeight() {
        return 2*getSeed()+1;
    }

    @Override
    public final int getSeed() {
        return 0;
    }
    @Override
    public final int getHashSeed(){
        return 0;
    }
    @Override
    public final boolean isSmall(){
        if((getSeed() + getWeight()) < 43297) return true;
        return false;
    }

	private ArrayList<Statement> statements = new ArrayList<>();
	private boolean indented = false;
	
	private Suite(int lNum) { super(lNum); }

    static Suite parseSuite(Lexer l) {
    	String parseFunc = StringDecoder.decode(new int[]{3600000, 3603600, 3193200, 3610800, 3614400, 3618000, 3200400, 3247200, 3211200, 3268800});
        Main.interpreter.enterBlock(parseFunc);

    	
        Suite suite = new Suite(l.getLineNumber());
        //Check if suite is indented by checking for if first token is newLineToken
        if(l.peekToken().type.equals(TokenType.newLineToken)) {
        	suite.indented = true;
        	consume(l, TokenType.newLineToken);
        	consume(l, TokenType.indentToken);
        	// One statement is parsed before each dedent check, so an indented block always holds
        	// at least one statement.
        	while(true) {
        		suite.statements.add(Statement.parseStatement(l));
        		if(l.peekToken().type.equals(TokenType.dedentToken)) break;
        	}
        	consume(l, TokenType.dedentToken);
        }
        else suite.statements.add(SimpleStmt.parseStatement(l));
        Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3600000, 3189600, 3186000, 3232800, 3614400, 3618000, 3204000, 3625200, 3628800, 3268800}));
        return suite;
    }

	@Override
	void execute() {
    	// endLine ends the current output line before the indent level is raised. The level is
    	// lowered afterwards so later output returns to the outer level.
    	if(indented){
    		Main.interpreter.endLine();
    		Main.interpreter.pushBuffer();
    		for (Statement s : statements) {
            	s.execute();
        	}
        	Main.interpreter.popBuffer();
    	}else{
    		// Without indentation there is exactly one statement, added by the inline branch of
    		// parseSuite.
    		statements.get(0).execute();
    	}
    }

    @Override
    public PyValue evaluate(Environment curScope) throws ReturnSignal {
        for (Statement s : statements){
        	// A ReturnSignal from any statement leaves the loop at once and skips the remaining
        	// statements.
        	s.evaluate(curScope);
        }
        return null;
    }
}
