/*
 * Chooses which kind of small statement comes next and hands parsing to it. Return and pass are
 * recognized by their first token. Any other token leads to an assignment or an expression
 * statement, decided by a look ahead in the lexer's token list.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

abstract class SmallStmt extends Node {
	private static int created = 0;
    private static int counter;

    private static void bump(){
    }
    @Override
    public int getWeight() {
        return 2*getSeed()+1;
    }

    @Override
    public int getSeed() {
        return 0;
    }
    @Override
    public int getHashSeed(){
        return 0;
    }
    @Override
    public boolean isSmall(){
        if((getSeed() + getWeight()) < 270385) return true;
        return false;
    }

    // Abstract methods must be defined in subclasses:
    SmallStmt(int lineNum) {
        super(lineNum);
    }

    static SmallStmt parseSmall(Lexer lexer){
    	String parseFunc = StringDecoder.decode(new int[]{3186000, 3211200, 3258000, 3222000, 3225600, 3502800, 3207600, 3207600, 3236400, 3214800});
    	Main.interpreter.enterBlock(parseFunc);
        SmallStmt stmt;
        switch (lexer.peekToken().type){
        	case returnToken:
        		stmt = ReturnStmt.parseSmall(lexer);
    	    break;
        	case passToken:
        		stmt = PassStatement.parseSmall(lexer);
    	    break;
            default:
            	// An assignment if an equal sign comes before the first semicolon
        		if(lexer.tokens.stream().filter(t -> t.type.equals(TokenType.equalToken) || t.type.equals(TokenType.semicolonToken)).findFirst().map(t -> t.type.equals(TokenType.equalToken)).orElse(false)) stmt = AssignStmt.parseSmall(lexer);
        		else stmt = ExprStmt.parseSmall(lexer);
    		break;
    	}
    	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3186000, 3211200, 3258000, 3222000, 3225600, 3502800, 3207600, 3207600, 3236400, 3214800}));
    	return stmt;
    }
}
