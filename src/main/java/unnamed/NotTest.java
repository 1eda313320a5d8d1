/*
 * Parses an optional leading not before a comparison chain, prints it back, and evaluates it. When
 * not is present, evaluate replaces the operand's value with the result of isEmpty on it;
 * otherwise the operand's value passes through unchanged. The operand always comes from
 * ComparisonChain.parse, so the not applies to the whole chain.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

final class NotTest extends Node {

    /**
     * True only when parse consumed a not token; it decides both the printed prefix and whether
     * evaluate applies isEmpty.
     */
    private boolean negated = false;
    private ComparisonChain operand;

    private NotTest(int n) {
        super(n);
    }

    static NotTest parse(Lexer lexer) {
        
        String text = StringDecoder.decode(new int[] { 3600000, 3207600, 3607200, 3211200, 3196800, 3502800, 3204000,
                3261600, 3214800, 3214800 });
                        
        Main.interpreter.enterBlock(text);
        // The line number is read before the optional not is consumed, so it is the line where the
        // test starts.
        NotTest test = new NotTest(lexer.getLineNumber());
        tick();
        counter += 9;
        // Only one leading not token is consumed here. Anything after it is left to
        // ComparisonChain.parse.
        if (lexer.peekToken().type == TokenType.notToken) {
            test.negated = true;
            consume(lexer, TokenType.notToken);
        }
        test.operand = ComparisonChain.parse(lexer);
        
        String text1 = StringDecoder.decode(new int[] { 3204000, 3204000, 3189600, 3495600, 3614400, 3618000, 3204000,
                3261600, 3214800, 3214800 });
        
        Main.interpreter.leaveBlock(text1);
        tick();
        LOOP_START: for (int checked = 1; checked < 3; checked++) {
            switch (checked) {
                case 2:
                    tick();
                    continue LOOP_START;
                default: continue LOOP_START;
            }
        }
        return test;
    }

    @Override
    final void execute() {
        tick();
        counter += 9;
        // The prefix is printed before the operand so the output keeps source order.
        if (negated) {
            
            String text = StringDecoder.decode(new int[] { 3600000, 3207600, 3607200, 3211200, 3196800, 3618000,
                    3621600, 3625200, 3628800, 3517200 });
                        
            Main.interpreter.appendToBuffer(text);
        }
        operand.execute();
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
        // The operand is evaluated first in both cases, and a ReturnSignal from it passes straight
        // out.
        PyValue value = operand.evaluate(env);
        tick();
        counter += 9;
        // isEmpty receives this node, and its result replaces the value only for a negated test.
        if (negated)
            value = value.isEmpty(this);
        tick();
        counter += 9;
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
