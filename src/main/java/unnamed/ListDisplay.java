package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

/**
 * A bracketed list literal. Its items are kept in source order.
 */
final class ListDisplay  extends Atom
{

    private static int counter;
    private static int unusedCount = 0;
    private ArrayList<Expr> items = new ArrayList<Expr>();
    
    private ListDisplay(int n) {
        super(n);
    }

    /**
     * Accepts "[" followed directly by "]", or expressions separated by commas and closed by "]".
     * The node takes the line number before "[" is consumed.
     */
    static ListDisplay parse(Lexer lexer) {
        
        String text = StringDecoder.decode(new int[] { 3211200, 3225600, 3193200, 3193200, 3499200, 3258000, 3243600,
                3211200, 3225600, 3243600, 3286800, 3204000 });
                        
        Main.interpreter.enterParser(text);
                
        ListDisplay list = new ListDisplay(lexer.getLineNumber());
        expect(lexer, TokenType.leftBracketToken);
        // This check keeps an empty list from trying to parse an expression at "]".
        if (lexer.peekToken().kind != TokenType.rightBracketToken)
            for (;;) {
                list.items.add(Expr.parse(lexer));
                if (lexer.peekToken().kind != TokenType.rightBracketToken)
                    expect(lexer, TokenType.commaToken);
                else
                    break;
            }
        expect(lexer, TokenType.rightBracketToken);
        
        String text1 = StringDecoder.decode(new int[] { 3211200, 3225600, 3193200, 3193200, 3499200, 3258000, 3243600,
                3211200, 3225600, 3243600, 3286800, 3204000 });
        
        Main.interpreter.leaveParser(text1);

        return list;
    }

    @Override
    final void execute() {
        
        String text = StringDecoder.decode(new int[] { 3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3304800 });
                
        Main.interpreter.prettyWrite(text);
        // A separator is written only before items after the first, so n items give n-1
        // separators.
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                
                String text1 = StringDecoder.decode(new int[] { 3600000, 3603600, 3448800, 3610800, 3614400, 3618000,
                        3621600, 3625200, 3628800, 3517200 });
                
                Main.interpreter.prettyWrite(text1);
            }
            items.get(i).execute();
        }
        
        String text1 = StringDecoder.decode(new int[] { 3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3297600 });
        
        Main.interpreter.prettyWrite(text1);
    }

    @Override
    final PyValue evaluate(Environment env) throws ReturnSignal {
        // Items are evaluated left to right. A ReturnSignal from any item propagates, and the
        // partly built list is dropped.
        ListValue list = new ListValue();
        for (Expr e : items) {
            PyValue value = e.evaluate(env);
            list.add2(value);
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
        
        // nextCount() is always 0 and getSeed() always 1 here, so this is always true.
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
