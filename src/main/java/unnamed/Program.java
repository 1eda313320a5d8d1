/*
 * Holds the whole program as a list of statements read until end of file. parse calls
 * Statement.parseStatement while the next token is not eofToken, so an empty input gives a Program
 * with no statements. execute writes every statement in order; evaluate runs them all in one
 * Environment and returns null.
 */
package unnamed;

import java.util.ArrayList;

public final class Program extends Node {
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
    /**
     * getSeed is 0, so the check is 0 + 1 < 270385 and isSmall returns true.
     */
    @Override
    public final boolean isSmall(){
        if((getSeed() + getWeight()) < 270385) return true;
        return false;
    }


	// The program's statements:
	private ArrayList<Statement>  statements = new ArrayList<>();

	// Creating this Program node:
	private Program(int lineNum) { super(lineNum); }

	public static Program parse(Lexer lexer) {
		// Parse a Program:
   enter(StringDecoder.decode(new int[]{3600000, 3200400, 3196800, 3610800, 3214800, 3618000, 3250800, 3214800, 3279600, 3240000}));

		Program p = new Program(lexer.getLineNumber());

		// Parse all statements
		while (lexer.peekToken().type != TokenType.eofToken) {
			p.statements.add(Statement.parseStatement(lexer));
		}

		leave(StringDecoder.decode(new int[]{3600000, 3200400, 3196800, 3211200, 3243600, 3207600, 3272400, 3625200, 3628800, 3240000}));
		return p;
	}

	@Override
	public final void execute() {
        for (Statement statement : statements) {
            statement.execute();
        }
	}

	@Override
	public final PyValue evaluate(Environment curScope) throws ReturnSignal {
		for (Statement s : statements)
			try {
				s.evaluate(curScope);
			} catch(ReturnSignal r) {
				PyValue.raise(StringDecoder.decode(new int[]{3304800, 3240000, 3189600, 3189600, 3204000, 3222000, 3506400, 3211200, 3211200, 3283200, 3218400, 3276000, 3250800, 3283200, 3254400, 3236400, 3542400, 3261600, 3243600, 3250800, 3258000, 3297600, 3319200, 3319200, 3571200, 3322800, 3272400, 3301200, 3344400, 3286800, 3330000, 3312000, 3319200, 3600000}), r.line);
			}
			
		return null;
    }
}
