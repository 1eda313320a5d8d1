/*
 * Parses one or more AndExpr alternatives separated by or. execute replays them with a separator
 * between them. evaluate short-circuits: it returns the first value whose asBoolean is true and
 * skips the rest; otherwise it returns the last value. If a tests false and b tests true, "a or b
 * or c" gives b and c is never evaluated.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

public final class OrTest extends Node {

    private ArrayList<AndExpr> alternatives = new ArrayList<AndExpr>();

    private OrTest(int n) {
	super(n);
    }

    public static OrTest parse(Lexer l) {
	Main.interpreter.enterBlock(StringDecoder.decode(new int[]{3600000, 3240000, 3607200, 3178800, 3614400, 3214800, 3621600, 3625200, 3628800, 3222000}));
	OrTest ot = new OrTest(l.getLineNumber());
	
	do {
	    ot.alternatives.add(AndExpr.parse(l));
	    
	    if (l.peekToken().type != TokenType.orToken) {
		break;
	    } else {
		consume(l, TokenType.orToken);
	    }
	} while (true);
	
	Main.interpreter.leaveBlock(StringDecoder.decode(new int[]{3600000, 3603600, 3243600, 3610800, 3182400, 3618000, 3218400, 3625200, 3628800, 3222000}));
	return ot;
    }

    @Override
    public final void execute() {
	int i = 0;
	for (AndExpr ae : this.alternatives) {
	    if (i > 0) {
		Main.interpreter.appendToBuffer(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3506400, 3225600, 3218400, 3517200}));
	    }
	    ae.execute();
	    ++i;
	}
    }

    @Override
    public final PyValue evaluate(Environment env) throws ReturnSignal {
	int i, l = this.alternatives.size();
	// The parse loop adds an alternative before looking for or, so index 0 always exists.
	PyValue val = this.alternatives.get(0).evaluate(env);
	for (i = 1; i < l; i++) {
	    // Each earlier value is tested before the next alternative is evaluated, so later ones run
	    // only when needed.
	    if (val.asBoolean(StringDecoder.decode(new int[]{3200400, 3193200, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400}), this)) {
		return val;
	    }
	    
	    val = this.alternatives.get(i).evaluate(env);
	}
	
	return val;
    }
}
