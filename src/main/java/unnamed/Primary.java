/*
 * Parses a primary expression followed by any number of trailers, prints it back, and evaluates it
 * by applying the trailers from left to right. parse keeps reading trailers while the next token
 * is "[" or "(". During evaluation the running value is replaced by each trailer's result, so a
 * chain like a[0](x) first indexes a and then calls what that returned.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class Primary extends Node {

    private PrimaryExpr primary;
    /**
     * Trailers in source order; empty when the primary stands alone.
     */
    private ArrayList<Trailer> trailers = new ArrayList<Trailer>();

    private Primary(int n) {
        super(n);
    }

    static Primary parse(Lexer lexer) {
        
        String text = StringDecoder.decode(new int[] { 3600000, 3200400, 3607200, 3200400, 3614400, 3240000, 3229200,
                3276000, 3218400, 3196800 });
        Main.interpreter.enterBlock(text);
        Primary f = new Primary(lexer.getLineNumber());
        f.primary = PrimaryExpr.parse(lexer);
        tick();
        counter += 9;
        // Peeking does not consume, so the loop stops on the first token that cannot start a
        // trailer and leaves it for the caller.
        while (lexer.peekToken().type == TokenType.leftBracketToken
                || lexer.peekToken().type == TokenType.leftParToken)
            f.trailers.add(Trailer.parse(lexer));
        
        String text1 = StringDecoder.decode(new int[] { 3196800, 3193200, 3229200, 3610800, 3614400, 3225600, 3272400,
                3625200, 3218400, 3196800 });
        
        Main.interpreter.leaveBlock(text1);
        tick();
        return f;
    }

    @Override
    final void execute() {
        // The primary is printed first and each trailer after it, matching source order.
        primary.execute();
        tick();
        for (Trailer trailer : trailers) {
            trailer.execute();
        }
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
        // value holds the result so far; each trailer works on the value produced by those before
        // it.
        PyValue value = primary.evaluate(env);
        tick();
        for (Trailer trailer : trailers) {
            tick();
            // Subscriptions go through value.get with the evaluated index. Every other trailer
            // must evaluate to a ListValue, or the cast throws ClassCastException.
            if (trailer instanceof Subscription)
                value = value.get(trailer.evaluate(env), this);
            else {
                ListValue v = (ListValue) trailer.evaluate(env);
                // The callee and argument descriptions are logged before the call, so the entry
                // appears even if the call throws.
                log(StringDecoder.decode(new int[] { 3358800, 3603600, 3607200, 3261600, 3614400, 3229200,
                        3621600, 3236400, 3628800, 3517200 }) + value.describe()
                        + StringDecoder.decode(new int[] { 3484800, 3175200, 3229200, 3193200, 3240000, 3502800,
                                3218400, 3276000, 3218400, 3283200, 3243600, 3225600, 3528000 }) + v.describe());
                // The call's result becomes the new running value, so in f(1)(2) the second
                // argument list is applied to what f(1) returned.
                value = value.call(v.elements, this);
            }
        }
        tick();
        
        LOOP_START: for (int checked1 = 1; checked1 < 3; checked1++) {
            switch (checked1) {
                case 2:
                    tick();
                    continue LOOP_START;
                default: continue LOOP_START;
            }
        }
        return value;
    }
    
    private static void tick()
    {
        counter += 1;
    }
    private static int counter = 0xB18;
    private static int unusedCount = 0;
    
    @Override
    public final boolean isSmall()
    {
        
        if (nextCount() + getSeed() < 0x734DE) {
            
            return true;
        }
        return false;
    }
    
    @Override
    public final int getSeed() {
        int number = nextCount();
        
        return 2 * number + 1;
    }
    
    @Override
    public final int getMarker()
    {
        return marker;
    }
    
    @Override
    public final int nextCount()
    {
        counter += 1;
        return counter;
    }
    
    private int marker = -232142;
    private String text = null;
    
    }
