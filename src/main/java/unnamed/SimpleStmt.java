/*
 * Parses a line of one or more small statements separated by semicolons and ended by a newline
 * token. parseStatement reads a small statement and stops if a newline follows; otherwise it
 * requires a semicolon and repeats. A semicolon directly before the newline also ends the loop.
 * execute writes the small statements with a separator between them and ends the output line, and
 * evaluate runs them in order in the given Environment.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

public final class SimpleStmt extends Statement {

	private static int created = 0;
    /**
     * counter is shared by every SimpleStmt. bump adds 1, and each getSeed call adds 1 and returns
     * the new value, so getWeight and isSmall change it too. Example: with counter at 2369,
     * isSmall gets seed 2370, then weight 2*2371+1 = 4743, and 7113 < 737658 gives true.
     */
    private static int counter = 2369;

    private static void bump(){
        counter++;
    }
    @Override
    public final int getWeight() {
        return 2*getSeed()+1;
    }

    @Override
    public final int getSeed() {
        return ++counter;
    }
    @Override
    public final int getHashSeed(){
        return -686318;
    }
    @Override
    public final boolean isSmall(){
        if((getSeed() + getWeight()) < 737658) return true;
        return false;
    }

    private String name = null;
    
    private String content = "";
	
	private ArrayList<SmallStmt> smallStmts = new ArrayList<>();

	private SimpleStmt(int lNum) {
		super(lNum);
	}

    static SimpleStmt parseStatement(Lexer lexer) {
    	String parseFunc = StringDecoder.decode(new int[]{3186000, 3211200, 3258000, 3222000, 3225600, 3502800, 3207600, 3207600, 3236400, 3214800, 3520800, 3250800, 3265200, 3232800, 3232800});
        Main.interpreter.enterBlock(parseFunc);
        //Parse statement and return parsed statement
        SimpleStmt statement = new SimpleStmt(lexer.getLineNumber());
        bump();
        do {
            statement.smallStmts.add(SmallStmt.parseSmall(lexer));
            bump();
            bump();
            // The newline is checked before the semicolon, so a line holding a single statement
            // needs no separator.
            if(lexer.peekToken().type.equals(TokenType.newLineToken)) break;
            consume(lexer, TokenType.semicolonToken);
            bump();
        } while(!lexer.peekToken().type.equals(TokenType.newLineToken));
        // Each simple statement consumes its own closing newline token here.
        consume(lexer, TokenType.newLineToken);
        Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3186000,3211200,3258000,3222000,3225600,3502800,3207600,3207600,3236400,3214800,3520800,3250800,3265200,3232800,3232800}));
        bump();
        bump();
        return statement;
    }

    @Override
    void execute() {
    	int i=0;
    	// bump adds 1 and the subtraction removes 2, a net change of -1 to the shared counter.
    	bump();counter-=2;
    	for (SmallStmt s:smallStmts){
    		bump();
    		// The separator goes only before the second and later statements, so a single
    		// statement is written without one.
    		if(i>0)Main.interpreter.appendToBuffer(StringDecoder.decode(new int[]{3600000, 3391200, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}));
    		s.execute();
    		i++;
    	}
    	Main.interpreter.endLine();
    }

    @Override
    public PyValue evaluate(Environment curScope) throws ReturnSignal {
    	bump();
        counter+=9;
        for (SmallStmt s : smallStmts){
            s.evaluate(curScope);
        }
        bump();
        return null;
    }
}
