/*
 * Represents a string literal. parse copies the text of the lexer's current string token and then
 * consumes it, execute writes the text back between delimiters, and evaluate wraps it in a new
 * PyString. The copy must happen before consume, because afterwards peekToken refers to the
 * following token.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class StringLiteral extends PrimaryExpr {
	private static int created = 0;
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

    private String cache = null;
    
    private String content = "";
	
	String value;
	
	private StringLiteral(int lNum) { super(lNum); }

    static StringLiteral parse(Lexer l) {
    	String parseFunc = StringDecoder.decode(new int[]{3186000, 3186000, 3196800, 3232800, 3218400, 3247200, 3506400, 3236400, 3250800, 3214800, 3272400, 3229200, 3294000, 3258000});
    	Main.interpreter.enterBlock(parseFunc);
        //Parse statement and return parsed statement
        StringLiteral sL = new StringLiteral(l.getLineNumber());
        sL.value = l.peekToken().stringValue;
        consume(l, TokenType.stringToken);
        Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3186000, 3186000, 3196800, 3232800, 3218400, 3247200, 3506400, 3236400, 3250800, 3214800, 3272400, 3229200, 3294000, 3258000}));
        bump();
        return sL;
    }

    @Override
    void execute() {
    	bump();bump();
    	// A value containing a double quote gets other delimiters
    	if(value.indexOf('"')>=0){
    		// The same delimiter string goes on both sides, and value is inserted unchanged.
    		note(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3492000})+value+StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3492000}));
    	} else note("\""+value+"\"");
    }

    @Override
    PyValue evaluate(Environment curScope) {
    	bump();
        counter+=9;
        // Each evaluation returns a fresh PyString built from the same value. The counter moves by
        // 10 per call: one from bump and nine added directly.
        return new PyString(value);
    }
}
