/*
 * Common base for parse-tree nodes: it stores the source line, gives the parse routines shared
 * token checks, and wraps the Main.interpreter calls that subclasses use while parsing and while
 * writing text. expect and expectEither only look at the next token, while consume checks it and
 * then advances the lexer, so callers use expect when the token must stay for a later parse step.
 * Syntax problems go through fail, which builds a prefixed message and passes it to Main.fail.
 * Subclasses supply execute, which appends their text to the interpreter buffer, and evaluate,
 * which computes a PyValue in an Environment.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

public abstract class Node extends Context {
    private static int created = 0;
    private static int counter;

    private static void bump(){
    }
    /**
     * With the seed at 0 the weight is 1, and isSmall tests 0 + 1 < 43297, so by default it
     * returns true; subclasses that override getSeed change both results.
     */
    public int getWeight() {
        return 2*getSeed()+1;
    }

    public int getSeed() {
        return 0;
    }
    public int getHashSeed(){
        return 0;
    }
    public int getMarker() { return 0; }
    public int nextCount() { return 0; }
    public int nextStep() { return 0; }
    public boolean isSmall(){
        if((getSeed() + getWeight()) < 43297) return true;
        return false;
    }

    /**
     * line is declared in Context, not here; ReturnStmt passes it into ReturnSignal, and Program
     * reads it back from the signal.
     */
    Node(int lineNum) {
        line = lineNum;
    }

    // Target of syntax errors in parsing:
    static void fail(String message, int lineNum) {
    	String prefix = StringDecoder.decode(new int[]{3366000,3189600,3204000,3495600,3211200,3268800,3211200,3211200,3265200,3222000,3520800,3276000,3232800,3236400,3250800,3243600});
		// The line number is added only when it is positive, so 0 or a negative value gives a
		// message without a location.
		if (lineNum>0)
			prefix += StringDecoder.decode(new int[]{3484800,3204000,3211200,3610800,3499200,3229200,3243600,3229200,3265200,3517200})+lineNum;
		Main.fail(prefix + StringDecoder.decode(new int[]{3600000,3603600,3607200,3610800,3614400,3618000,3621600,3416400,3628800,3517200})+message);
    }

    // Check that the next token is 'ct':
    public static void expect(Lexer lexer, TokenType ct) {
        // The token is only inspected, not consumed; the message includes both the expected type
        // and the type found.
        if (lexer.peekToken().type != ct)
       		fail(StringDecoder.decode(new int[]{3351600,3171600,3204000,3247200,3258000,3200400,3621600,3261600,3268800,3517200}) + ct + StringDecoder.decode(new int[]{3484800,3250800,3186000,3193200,3499200,3250800,3222000,3204000,3232800,3272400,3520800}) + 
        			  lexer.peekToken().type + StringDecoder.decode(new int[]{3600000,3603600,3607200,3610800,3614400,3618000,3621600,3625200,3628800,3513600}), lexer.getLineNumber());
    }

    // Check that the next token is 'a1t' or 'a2t':
    public static void expectEither(Lexer lexer, TokenType a1t, TokenType a2t) {
        // Passes when either type matches; the message names both choices and the token actually
        // found.
        if (!(lexer.peekToken().type == a1t || lexer.peekToken().type == a2t))
     		fail(StringDecoder.decode(new int[]{3351600,3171600,3204000,3610800,3250800,3261600,3204000,3261600,3268800,3517200}) + a1t + StringDecoder.decode(new int[]{3600000,3603600,3607200,3495600,3614400,3218400,3211200,3625200,3628800,3517200}) + 
    			a2t + StringDecoder.decode(new int[]{3484800,3250800,3186000,3193200,3499200,3250800,3222000,3204000,3232800,3272400,3520800}) + 
      			lexer.peekToken().type + StringDecoder.decode(new int[]{3600000,3603600,3607200,3610800,3614400,3618000,3621600,3625200,3628800,3513600}), lexer.getLineNumber());
   
  }

    // Check that the next token is 'ct', then skip past it:
    public static void consume(Lexer lexer, TokenType ct) {
        expect(lexer, ct);
        lexer.consumeToken();
    }

    // Print 'this' construct:
    abstract void execute();


    // Evaluate 'this' construct:
    abstract PyValue evaluate(Environment curScope) throws ReturnSignal;

    /**
     * The versions taking a message mark parse blocks on the interpreter, while the versions
     * without an argument push and pop the output buffer instead, the same pair Suite calls around
     * indented statements.
     */
    protected static void enter(String msg) {
		Main.interpreter.enterBlock(msg);
	}

	protected static void leave(String msg) {
		Main.interpreter.leaveBlock(msg);
	}

	protected static void leave() {
		Main.interpreter.popBuffer();
	}

	protected static void enter() {
		Main.interpreter.pushBuffer();
	}

	/**
	 * note and trace both append text to the current output buffer, and finish ends the current
	 * output line.
	 */
	protected static void note(String msg) {
		Main.interpreter.appendToBuffer(msg);
	}

	protected static void finish() {
		Main.interpreter.endLine();
	}

	private static void trace(String msg) {
		Main.interpreter.appendToBuffer(msg);
	}

	/**
	 * Hands the message together with this node to the interpreter's logContext.
	 */
	final void log(String msg) {
		Main.interpreter.logContext(msg, this);
	}
}
