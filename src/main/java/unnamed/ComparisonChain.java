/*
 * Parses and evaluates a chain of Expr terms joined by the six comparison operators, stored as
 * parallel lists with one fewer operator than terms. evaluate compares each adjacent pair in turn,
 * so "a < b < c" means a < b and b < c. It stops at the first pair whose result tests false and
 * returns that result.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class ComparisonChain extends Node {

    private ArrayList<Expr> terms = new ArrayList<Expr>();
    private ArrayList<ComparisonOp> operators = new ArrayList<ComparisonOp>();

    private ComparisonChain(int n) {
	super(n);
    }

    static ComparisonChain parse(Lexer lexer) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3243600, 3204000, 3214800, 3207600, 3265200, 3207600, 3243600, 3211200, 3229200, 3236400}));
	ComparisonChain cc = new ComparisonChain(lexer.getLineNumber());
	
	cc.terms.add(Expr.parseExpr(lexer));
	
	TokenType is = lexer.peekToken().type;
	// Each pass adds an operator and the term that follows it, which keeps terms.size() equal to
	// operators.size() + 1.
	while (is == TokenType.doubleEqualToken || is == TokenType.lessToken || is == TokenType.lessEqualToken || is == TokenType.greaterToken || is == TokenType.greaterEqualToken || is == TokenType.notEqualToken) {
	    cc.operators.add(ComparisonOp.parse(lexer));
	    cc.terms.add(Expr.parseExpr(lexer));
	    
	    is = lexer.peekToken().type;
	}
	
	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3243600, 3204000, 3214800, 3207600, 3265200, 3207600, 3243600, 3211200, 3229200, 3236400}));
	return cc;
    }

    @Override
    final void execute() {
	int i, l = this.terms.size();
	for (i = 0; i < l; i++) {
	    this.terms.get(i).execute();
	    
	    if (i < this.operators.size()) {
		this.operators.get(i).execute();
	    }
	}
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
	// With a single term the loop never runs, and that term's own value is returned unchanged.
	PyValue first = this.terms.get(0).evaluate(env);
	PyValue res = first, second;
	TokenType oper;
	int i, l = this.terms.size();
	for (i = 1; i < l; i++) {
	    second = this.terms.get(i).evaluate(env);
	    oper = this.operators.get(i-1).operator;
	    
	    switch (oper) {
		case doubleEqualToken:
		    // Each comparison uses only the current adjacent pair, and res is overwritten with the
		    // newest result each time.
		    res = first.equalTo(second, this);
		    break;
		    
		case lessToken:
		    res = first.lessThan(second, this);
		    break;
		    
		case lessEqualToken:
		    res = first.lessOrEqual(second, this);
		    break;
		    
		case greaterToken:
		    res = first.greaterThan(second, this);
		    break;
		
		case greaterEqualToken:
		    res = first.greaterOrEqual(second, this);
		    break;
		    
		case notEqualToken:
		    res = first.notEqualTo(second, this);
		    break;
		    
		default:
		    Main.error(StringDecoder.decode(new int[]{3337200, 3214800, 3218400, 3247200, 3243600, 3268800, 3232800, 3510000,
			    3272400, 3232800, 3243600, 3236400, 3294000, 3236400, 3272400, 3240000, 3258000, 3265200,
			    3549600, 3268800, 3268800, 3312000, 3268800, 3333600, 3268800, 3290400, 3283200, 3488400,
			    3585600})
			    + oper + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3513600}));
		    break;
	    }
	    
	    // Ends the chain at the first false comparison. For "1 < 3 < 2", 1 < 3 is true, then 3 < 2
	    // is false, so false is returned.
	    if (res.asBoolean(StringDecoder.decode(new int[]{3243600, 3204000, 3214800, 3207600, 3265200, 3207600, 3243600, 3211200, 3229200,
		    3236400, 3520800, 3240000, 3240000, 3283200, 3240000, 3304800, 3261600, 3301200}), this) == false) {
		break;
	    }
	    
	    // The right term becomes the left side of the next comparison, so each term is evaluated
	    // only once.
	    first = second;
	}
	
	return res;
    }
}
