/*
 * Parses a bracketed, comma-separated list of OrTest expressions, prints it back through the
 * shared logger, and evaluates it to a ListValue. parse builds the node between enterBlock and
 * leaveBlock calls so the parser log nests. execute appends the opening text, the items with
 * separators and the closing text, and evaluate evaluates the items in source order.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class ListDisplay  extends PrimaryExpr
{

    private static int counter;
    private static int unusedCount = 0;
    /**
     * Item expressions in source order; empty for [].
     */
    private ArrayList<OrTest> items = new ArrayList<OrTest>();
    
    private ListDisplay(int n) {
        super(n);
    }

    static ListDisplay parse(Lexer lexer) {
        
        String text = StringDecoder.decode(new int[] { 3211200, 3225600, 3193200, 3193200, 3499200, 3258000, 3243600,
                3211200, 3225600, 3243600, 3286800, 3204000 });
                        
        Main.interpreter.enterBlock(text);
                
        // The node takes the line number before the opening bracket is consumed, so it records the
        // line of "[".
        ListDisplay list = new ListDisplay(lexer.getLineNumber());
        consume(lexer, TokenType.leftBracketToken);
        // When the next token is the closing bracket the loop is skipped, giving an empty list.
        // Otherwise each item must be followed by a comma or by the closing bracket: for "[a, b]"
        // the loop parses a, consumes the comma, parses b and stops at "]".
        if (lexer.peekToken().type != TokenType.rightBracketToken)
            for (;;) {
                list.items.add(OrTest.parse(lexer));
                if (lexer.peekToken().type != TokenType.rightBracketToken)
                    consume(lexer, TokenType.commaToken);
                else
                    break;
            }
        consume(lexer, TokenType.rightBracketToken);
        
        String text1 = StringDecoder.decode(new int[] { 3211200, 3225600, 3193200, 3193200, 3499200, 3258000, 3243600,
                3211200, 3225600, 3243600, 3286800, 3204000 });
        
        Main.interpreter.leaveBlock(text1);

        return list;
    }

    @Override
    final void execute() {
        
        String text = StringDecoder.decode(new int[] { 3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3304800 });
                
        Main.interpreter.appendToBuffer(text);
        for (int i = 0; i < items.size(); i++) {
            // The separator goes before every item but the first, so n items get n - 1 separators.
            if (i > 0) {
                
                String text1 = StringDecoder.decode(new int[] { 3600000, 3603600, 3448800, 3610800, 3614400, 3618000,
                        3621600, 3625200, 3628800, 3517200 });
                
                Main.interpreter.appendToBuffer(text1);
            }
            items.get(i).execute();
        }
        
        String text1 = StringDecoder.decode(new int[] { 3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3297600 });
        
        Main.interpreter.appendToBuffer(text1);
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
        ListValue list = new ListValue();
        // Items are evaluated left to right, and a ReturnSignal from any item leaves the method
        // before a list is returned.
        for (OrTest e : items) {
            PyValue value = e.evaluate(env);
            list.add(value);
        }
        return list;
    }
    
    private static void tick()
    {
    }
    @Override
    public final int nextCount()
    {
        return 0;
    }
    
    @Override
    public final boolean isSmall()
    {
        
        // nextCount is fixed at 0, so getSeed gives 1 and this test compares 1 with the limit,
        // returning true.
        if (nextCount() + getSeed() < 0x79741) {
            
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
        return 0;
    }
  
    
}
