/*
 * Represents the none literal: parse consumes a single none token, execute appends its printed
 * form, and evaluate returns a NullValue. Its counter methods work on a static counter of its own,
 * separate from the same-named fields in the other node classes.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class NoneLiteral  extends PrimaryExpr
{
    private NoneLiteral(int n) {
        super(n);
    }
    
    static NoneLiteral parse(Lexer lexer) {
        
        String text = StringDecoder.decode(new int[] { 3204000, 3204000, 3211200, 3247200, 3499200, 3229200, 3243600,
                3207600, 3265200, 3222000, 3286800, 3250800 });
                        
        Main.interpreter.enterBlock(text);
        // The line number is read before the none token is consumed.
        NoneLiteral c = new NoneLiteral(lexer.getLineNumber());
        consume(lexer, TokenType.noneToken);
        
        String text1 = StringDecoder.decode(new int[] { 3204000, 3204000, 3211200, 3247200, 3499200, 3229200, 3243600,
                3207600, 3265200, 3222000, 3286800, 3250800 });
        
        Main.interpreter.leaveBlock(text1);
        tick();
        return c;
    }

    @Override
    final void execute() {
        
        String text = StringDecoder.decode(new int[] { 3600000, 3322800, 3607200, 3610800, 3614400, 3618000, 3222000,
                3625200, 3232800, 3268800 });
                
        Main.interpreter.appendToBuffer(text);
    }

    @Override
    final PyValue evaluate(Environment env) {
        tick();
        // A new NullValue is created on each evaluation rather than shared.
        return new NullValue();
    }
    
    private static void tick()
    {
        counter += 1;
    }
    /**
     * Starts at 2840; tick, nextCount and isSmall all raise it.
     */
    private static int counter = 0xB18;
    private static int unusedCount = 0;
    
    @Override
    public final boolean isSmall()
    {
        
        // As in Name, each call advances the class counter by 2; from 2840 it sums 2841 and 5685
        // to 8526, which is under the limit.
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
