/*
 * Holds one identifier in an expression: parse reads it from a name token, execute prints it back
 * into the logger buffer, and evaluate looks it up in the Environment. The counter-based methods
 * share one static counter among all instances, and each call to nextCount advances it.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

public final class Name extends PrimaryExpr {
    /**
     * The identifier text, copied from the token at parse time.
     */
    public String name;

    private Name(int n) {
        super(n);
    }

    /**
     * expect() runs before consume(), so the name text can be read from peekToken() before the token
     * is consumed.
     */
    static Name parse(Lexer lexer) {
        
        String text = StringDecoder.decode(new int[] { 3600000, 3603600, 3211200, 3610800, 3614400, 3618000, 3621600,
                3276000, 3236400, 3268800 });
        Main.interpreter.enterBlock(text);
        expect(lexer, TokenType.nameToken);
        // The line number is taken while the name token is still unconsumed, so the node carries
        // the name's own line.
        Name b = new Name(lexer.getLineNumber());
        b.name = lexer.peekToken().text;
        consume(lexer, TokenType.nameToken);
        
        String text1 = StringDecoder.decode(new int[] { 3600000, 3207600, 3607200, 3261600, 3222000, 3618000, 3621600,
                3625200, 3628800, 3268800 });
        
        Main.interpreter.leaveBlock(text1);

        tick();
        counter -= 2;
        return b;
    }

    @Override
    final void execute() {
        
        String exText1 = name;
                
        Main.interpreter.appendToBuffer(exText1);
    }

    @Override
    final PyValue evaluate(Environment env) {
        tick();
        counter += 9;
        return env.lookup(name, this);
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
        
        // isSmall advances counter twice, once directly and once inside getSeed. If counter is
        // 2840 on entry, nextCount gives 2841, getSeed gives 2 * 2842 + 1 = 5685, and the sum 8526
        // is below the limit, so the result is true.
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
    
    /**
     * Each call increments the shared static counter and returns the new value, so successive
     * calls return increasing numbers until the int wraps around.
     */
    @Override
    public final int nextCount()
    {
        counter += 1;
        return counter;
    }
    
    private int marker = -232142;
    private String text = null;
  
}
