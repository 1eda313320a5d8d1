/*
 * Base class for the parts that can follow a primary expression, a subscription or an argument
 * list. parse peeks at the next token to pick the subclass and lets that subclass's parse read the
 * trailer, wrapping the work in enterBlock and leaveBlock calls on the shared logger. The
 * counter-based methods here are plain defaults, and since they are not final, subclasses may
 * override them.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

abstract class Trailer  extends Node
{
    Trailer(int n) {
        super(n);
    }

    /**
     * "[" yields a Subscription and "(" an Arguments list. Any other token goes to Main.error, which
     * exits the process, so this never returns null.
     */
    static Trailer parse(Lexer lexer) {
        
        String text = StringDecoder.decode(new int[] { 3196800, 3193200, 3229200, 3218400, 3265200, 3207600, 3186000,
                3510000, 3214800, 3211200, 3268800, 3272400, 3265200, 3214800 });
        Main.interpreter.enterBlock(text);
        // g stays null only in the default branch, which exits through Main.error before the
        // return is reached.
        Trailer g = null;
        // peekToken does not consume, so the chosen subclass parse sees the bracket or parenthesis
        // itself.
        switch (lexer.peekToken().type) {
            case leftBracketToken: 
                g = Subscription.parse(lexer);
                break;
            case leftParToken: 
                g = Arguments.parse(lexer);
                break;
            default:
                Main.error(StringDecoder.decode(new int[] { 3337200, 3214800, 3218400, 3247200, 3243600, 3268800,
                        3232800, 3510000, 3412800, 3229200, 3225600, 3261600, 3250800, 3297600, 3240000, 3218400,
                        3542400, 3247200, 3243600, 3301200, 3304800, 3297600, 3247200, 3459600, 3567600 }));
                break;
        }

        
        String text1 = StringDecoder.decode(new int[] { 3196800, 3193200, 3229200, 3218400, 3265200, 3207600,
                3186000, 3510000, 3214800, 3211200, 3268800, 3272400, 3265200, 3214800 });

        
        Main.interpreter.leaveBlock(text1);
        return g;
    }
    
    private static void tick()
    {
    }
    private static int counter;
    private static int unusedCount = 0;
    
    @Override
    public boolean isSmall()
    {
        
        // With nextCount returning 0, getSeed returns 1 and the test 1 < limit makes this return
        // true, unless a subclass overrides one of these methods.
        if (nextCount() + getSeed() < 0x42031) {
            
            return true;
        }
        return false;
    }
    
    @Override
    public int getSeed() {
        int number = nextCount();
        
        return 2 * number + 1;
    }
    
    @Override
    public int getMarker()
    {
        return 0;
    }
    
    @Override
    public int nextCount()
    {
        return 0;
    }
}
