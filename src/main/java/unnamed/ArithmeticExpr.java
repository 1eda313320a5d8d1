/*
 * Parses and evaluates a chain of operands joined by the multiplicative operators *, /, % and //,
 * where each operand may carry a leading + or - sign. The chain is stored in three parallel lists.
 * parse adds one sign slot and one operand per pass and an operator only between operands, so
 * operators always holds one fewer entry than operands. execute replays the nodes in source order,
 * and evaluate folds the values from left to right.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class ArithmeticExpr extends Node {

    /**
     * operators.get(i) joins operand i to operand i+1, which is why evaluate reads it at index
     * i-1.
     */
    private ArrayList<ArithmeticOp> operators = new ArrayList<ArithmeticOp>();
    /**
     * Kept the same length as operands by storing null for unsigned operands, so signs.get(i)
     * always belongs to operands.get(i).
     */
    private ArrayList<UnaryOp> signs = new ArrayList<UnaryOp>();
    private ArrayList<Primary> operands = new ArrayList<Primary>();

    private ArithmeticExpr(int n) {
	super(n);
    }

    static ArithmeticExpr parse(Lexer lexer) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3600000, 3236400, 3258000, 3254400, 3196800, 3618000, 3222000, 3625200, 3628800, 3222000}));
	
	ArithmeticExpr arith = new ArithmeticExpr(lexer.getLineNumber());
	
	// Each pass reads an optional sign, one Primary, then one operator if one follows; any other
	// token ends the chain. For example "-a * b" yields signs [minus, null], operands [a, b] and
	// operators [*].
	do {
	    TokenType is = lexer.peekToken().type;
	    if (is == TokenType.plusToken || is == TokenType.minusToken) {
		// Add the unary + or - operator
		arith.signs.add(UnaryOp.parse(lexer));
	    } else {
		// Insert null when the operand has no sign
		arith.signs.add(null);
	    }
	    
	    arith.operands.add(Primary.parse(lexer));
	    
	    is = lexer.peekToken().type;
	    if (is == TokenType.astToken || is == TokenType.slashToken || is == TokenType.percentToken || is == TokenType.doubleSlashToken) {
		// Add single operator
		arith.operators.add(ArithmeticOp.parse(lexer));
	    } else {
		// No more info, exit
		Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3232800, 3603600, 3258000, 3254400, 3614400, 3200400, 3621600, 3225600, 3628800, 3222000}));
		return arith;
	    }
	    
	    // repeat if there is more data to add
	} while (true);
    }

    @Override
    final void execute() {
	int i, numOperands = this.operands.size();
	for (i = 0; i < numOperands; i++) {
	    if (this.signs.get(i) != null) {
		this.signs.get(i).execute();
	    }
	    
	    this.operands.get(i).execute();
	    
	    // The last operand has no operator after it, and this guard prevents reading past the end
	    // of operators.
	    if (i < this.operators.size()) {
		this.operators.get(i).execute();
	    }
	}
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
	// NOTE: The expression is evaluated left-to-right
	PyValue res = null, another;
	// Every operator here has the same level, so "a * b % c" is computed as (a * b) % c.
	int i, l = this.operands.size();
	TokenType oper;
	for (i = 0; i < l; i++) {
	    another = this.operands.get(i).evaluate(env);
	    
	    // The sign is applied to this operand alone before it is combined, so in "a * -b" only b
	    // is negated.
	    if (this.signs.get(i) != null) {
		// apply the unary sign
		oper = this.signs.get(i).operator;
		
		switch (oper) {
		    case plusToken:
			another = another.positive(this);
			break;
			
		    case minusToken:
			another = another.negate(this);
			break;
		    
		    default:
			Main.error(StringDecoder.decode(new int[]{3337200, 3214800, 3218400, 3247200, 3243600, 3268800, 3232800,
				3510000, 3225600, 3222000, 3272400, 3272400, 3265200, 3214800, 3535200, 3254400,
				3254400, 3297600, 3254400, 3319200, 3254400, 3276000, 3268800, 3474000, 3571200})
				+ this.signs.get(i).operator + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3513600}));
			break;
		}
	    }
	    
	    // The first operand seeds the result and has no operator before it; every later operand is
	    // combined with the running result.
	    if (i == 0) {
		res = another;
		continue;
	    }
	    
	    oper = this.operators.get(i-1).operator;
	    switch (oper) {
		case astToken:
		    res = res.multiply(another, this);
		    break;
		
		case doubleSlashToken:
		    res = res.floorDivide(another, this);
		    break;
		    
		case slashToken:
		    res = res.divide(another, this);
		    break;
		    
		case percentToken:
		    res = res.modulo(another, this);
		    break;
		    
		default:
		    Main.error(StringDecoder.decode(new int[]{3337200, 3214800, 3218400, 3247200, 3243600, 3268800, 3232800,
			    3510000, 3261600, 3283200, 3279600, 3222000, 3243600, 3236400, 3535200, 3254400,
			    3254400, 3297600, 3254400, 3319200, 3254400, 3276000, 3268800, 3474000, 3571200})
			    + this.operators.get(i-1).operator + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3513600}));
		    break;
	    }
	}
	
	return res;
    }
}
