/*
 * Picks between a compound and a simple statement by the next token: def, if, while and for go to
 * CompoundStmt, and every other token goes to SimpleStmt. Program and Suite call parseStatement
 * for each statement they collect. Like SimpleStmt, it keeps a counter that both bump and getSeed
 * raise.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

abstract class Statement extends Node {
	private static int created = 0;
    private static int counter = 2369;

    private static void bump(){
        counter++;
    }
    @Override
    public int getWeight() {
        return 2*getSeed()+1;
    }

    @Override
    public int getSeed() {
        return ++counter;
    }
    @Override
    public int getHashSeed(){
        return -686318;
    }
    @Override
    public boolean isSmall(){
        if((getSeed() + getWeight()) < 737658) return true;
        return false;
    }

    private String label = null;
    
    private String content = "";

	// Abstract methods must be defined in subclasses:
	Statement(int lineNum) {
		super(lineNum);
	}

    static Statement parseStatement(Lexer lexer){
    	String parseFunc = StringDecoder.decode(new int[]{3600000, 3189600, 3607200, 3193200, 3222000, 3618000, 3621600, 3625200, 3628800, 3214800});
        Main.interpreter.enterBlock(parseFunc);
        //Parse whichever statement comes next
        Statement s;
        switch (lexer.peekToken().type){
            case defToken:
            case ifToken:
            case whileToken:
            case forToken:
                s = CompoundStmt.parseStatement(lexer);
                break;
            default:
                s = SimpleStmt.parseStatement(lexer);
                break;
        }
        Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3186000, 3603600, 3189600, 3610800, 3614400, 3618000, 3621600, 3625200, 3236400, 3214800}));
        bump();
        return s;
    }
}
