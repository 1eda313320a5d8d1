/*
 * Holds one lexical token: its type, plus the text, literal value and level that Lexer fills in
 * depending on the type. resolveName changes a name token into a keyword type by matching its text
 * against the text of each enum constant from andToken to yieldToken. describe renders the token
 * for logging, adding its level and value.
 */
package unnamed;

import java.util.EnumSet;

final public class Token {
    public TokenType type;
    public String text;
    public String stringValue;
    public long integerValue;
    public double floatValue;
    /**
     * Holds whatever the two-argument constructor received; Lexer passes the current line number
     * there.
     */
    public int indentLevel;

    Token (TokenType type) {
        // A level of 0 makes describe leave out the level part.
        this(type, 0);
    }

    Token (TokenType type, int level) {
        this.type = type;
        indentLevel = level;
    }

    final void resolveName() {
        if (type != TokenType.nameToken) return;
        // EnumSet.range iterates in declaration order from andToken through yieldToken inclusive,
        // and the first constant whose text matches wins.
        for (TokenType t : EnumSet.range(TokenType.andToken,
                                                TokenType.yieldToken)) {
            if (text.equals(t.text)) {
                type = t;
                return;
            }
        }
    }

    public final String describe() {
        // Return a string describing this Token.  For name tokens, string
        // literals, integer literals and float literals, include the values:
        String ans = type + StringDecoder.decode(new int[]{3484800, 3603600, 3607200, 3193200, 3614400, 3218400, 3236400, 3261600, 3628800, 3236400});

        // Only positive levels are shown, so the end-of-input dedent and eof tokens print without
        // a level.
        if (indentLevel > 0) {
            ans += StringDecoder.decode(new int[]{3484800, 3204000, 3211200, 3495600, 3225600, 3240000, 3225600, 3261600, 3628800, 3517200}) + indentLevel;
        }

        switch (type) {
            case floatToken:
                ans += StringDecoder.decode(new int[]{3600000, 3603600, 3398400, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}) + floatValue;
                break;
            case integerToken:
                ans += StringDecoder.decode(new int[]{3600000, 3603600, 3398400, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}) + integerValue;
                break;
            case nameToken:
                ans += StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3409200, 3621600, 3625200, 3628800, 3517200}) + text ;    
                break;
            case stringToken:
                // The wrapping is chosen by content: a value that contains a double quote gets the
                // first form, and any other value is enclosed in double quotes.
                if (stringValue.indexOf('"') >= 0) {
                    // Contains (at least) one double quote
                    ans += StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3416400, 3513600, 3492000}) + stringValue + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3492000});
                } else {
                    ans += StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3412800, 3625200, 3628800, 3517200}) + '"' + stringValue + '"';
                }
                break;
            default:
                break;
        }
        return ans;
    }


    @Override
    public final String toString() {
        // Returns the enum name only; describe gives the detailed form.
        return type.toString();
    }
}
