/*
 * Represents the pass statement: parseSmall consumes one pass token, execute appends its printed
 * form to the logger buffer, and evaluate writes a log line and returns null. Beyond the counter
 * and marker members that the other node classes also carry, it keeps no state.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class PassStatement  extends SmallStmt
{
    private PassStatement(int n) {
        super(n);
    }

    static PassStatement parseSmall(Lexer lexer) {
        
        String text = StringDecoder.decode(new int[] { 3196800, 3603600, 3258000, 3196800, 3200400, 3502800, 3207600,
                3207600, 3236400, 3214800 });
        Main.interpreter.enterBlock(text);
        // The line number is captured before the pass token is consumed.
        PassStatement e = new PassStatement(lexer.getLineNumber());
        consume(lexer, TokenType.passToken);
        
        String text1 = StringDecoder.decode(new int[] { 3600000, 3200400, 3258000, 3196800, 3200400, 3502800, 3207600,
                3207600, 3236400, 3214800 });
        
        Main.interpreter.leaveBlock(text1);
        tick();
        counter += 9;
        return e;
    }

    @Override
    final void execute() {
        
        String text = StringDecoder.decode(new int[] { 3196800, 3603600, 3258000, 3610800, 3614400, 3618000, 3621600,
                3625200, 3214800, 3218400 });
                
        Main.interpreter.appendToBuffer(text);
    }

    @Override
    final PyValue evaluate(Environment env) {
        // There is no value to produce, so callers get null rather than a PyValue.
        String text1 = StringDecoder.decode(new int[] { 3196800, 3254400, 3607200, 3610800, 3200400, 3618000, 3621600,
                3625200, 3628800, 3218400 });
        log(text1);
        tick();
        counter -= 2;
        return null;
    }
    
    private static void tick()
    {
        counter += 1;
    }
    /**
     * Static counter for this class alone, raised by tick and nextCount and lowered after each
     * parse.
     */
    private static int counter = 0xB18;
    private static int unusedCount = 0;
    
    @Override
    public final boolean isSmall()
    {
        
        // Two counter increments per call, as in the other node classes; from 2840 the sum is 2841
        // + 5685 = 8526, which passes the limit test.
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
