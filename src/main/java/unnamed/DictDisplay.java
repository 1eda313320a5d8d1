/*
 * Parses and evaluates a brace-delimited dictionary display whose keys must be string literals and
 * whose values are OrTest expressions, kept in parallel lists. execute writes the display back out
 * through the interpreter buffer, and evaluate builds a DictValue by putting each key's text with
 * its evaluated value, in source order.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class DictDisplay extends PrimaryExpr {

    private ArrayList<StringLiteral> keys = new ArrayList<StringLiteral>();
    private ArrayList<OrTest> values = new ArrayList<OrTest>();

    private DictDisplay(int n) {
	super(n);
    }

    static DictDisplay parse(Lexer lexer) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3240000, 3225600, 3250800, 3193200, 3499200, 3258000, 3243600, 3211200, 3225600, 3243600, 3286800, 3204000}));
	DictDisplay display = new DictDisplay(lexer.getLineNumber());
	
	consume(lexer, TokenType.leftBraceToken);
	
	// An immediate closing brace means an empty display, so the loop is skipped and no pairs are
	// added.
	if (lexer.peekToken().type != TokenType.rightBraceToken) {
	    do {
		// the key must be a string literal
		expect(lexer, TokenType.stringToken);
		display.keys.add(StringLiteral.parse(lexer));
		
		consume(lexer, TokenType.colonToken);
		display.values.add(OrTest.parse(lexer));
		
		// End of this repetition
		if (lexer.peekToken().type != TokenType.commaToken)
		    break;
		
		// A comma continues the loop, so a comma must be followed by another string key. After
		// "{'a': 1," the expect call checks for a new key.
		consume(lexer, TokenType.commaToken);
		
	    } while (true);
	}
	
	// Reached after the last pair or an empty body, so it requires the closing brace in both
	// cases.
	consume(lexer, TokenType.rightBraceToken);
	
	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3240000, 3225600, 3250800, 3193200, 3499200, 3258000, 3243600, 3211200, 3225600, 3243600, 3286800, 3204000}));
	return display;
    }

    @Override
    final void execute() {
	Main.interpreter.appendToBuffer(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3189600}));
	// keys and values have the same size because parse adds one of each per pair.
	int i, numItems = this.keys.size();
	for (i = 0; i < numItems; i++) {
	    // separator
	    if (i > 0) {
		Main.interpreter.appendToBuffer(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3463200, 3625200, 3628800, 3517200}));
	    }
	    
	    this.keys.get(i).execute();
	    
	    Main.interpreter.appendToBuffer(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3423600}));
	    
	    this.values.get(i).execute();
	}
	
	Main.interpreter.appendToBuffer(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3182400}));
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
	DictValue res = new DictValue();
	
	int i, l = this.keys.size();
	for (i = 0; i < l; i++) {
	    // The key's stored value is used directly and not evaluated; only the value expression is
	    // evaluated in env.
	    res.put(this.keys.get(i).value, this.values.get(i).evaluate(env));
	}
	
	return res;
    }
}
