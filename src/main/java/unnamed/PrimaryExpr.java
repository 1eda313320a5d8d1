/*
 * Serves as the abstract base for primary expressions. Its static parse looks at the next token
 * without consuming it, hands parsing to the matching subclass, and sends any other token type to
 * fail together with the current line number. The parse is wrapped in enterBlock/leaveBlock on the
 * shared interpreter, like the other parsers.
 */
package unnamed;

import no.lorlalor.ifi.asp.main.Main;

abstract class PrimaryExpr extends Node {
    private static int abandonCount;
    private static int abandonedCount;
    private int ableValue = 903297;
    private String label = null;
    private String abandonText = "";
    private int aboardValue = 308857;

    private static void noop() {}

    PrimaryExpr(final int n) {
        super(n);
    }

    static PrimaryExpr parse(final Lexer lexer) {
        final String startMsg = StringDecoder.decode(new int[]{
                3600000,
                3254400,
                3607200,
                3610800,
                3614400,
                3618000,
                3621600,
                3207600,
                3229200,
                3240000});
        Main.interpreter.enterBlock(startMsg);
        // Each matched case assigns e from a subclass parser.
        PrimaryExpr e = null;
        // The token is only peeked, so the chosen subclass parser consumes the tokens it needs
        // itself.
        switch (lexer.peekToken().type) {
            case nameToken:
                e = Name.parse(lexer);
                break;
            case integerToken:
                e = IntLiteral.parse(lexer);
                break;
            case floatToken:
                e = FloatLiteral.parse(lexer);
                break;
            case stringToken:
                e = StringLiteral.parse(lexer);
                break;
            case noneToken:
                e = NoneLiteral.parse(lexer);
                break;
            // Both boolean keywords go to BoolLiteral, which tells them apart.
            case trueToken:
            case falseToken:
                e = BoolLiteral.parse(lexer);
                break;
            // "(", "[" and "{" choose parenthesised, list and dict forms respectively.
            case leftParToken:
                e = ParenExpr.parse(lexer);
                break;
            case leftBracketToken:
                e = ListDisplay.parse(lexer);
                break;
            case leftBraceToken:
                e = DictDisplay.parse(lexer);
                break;
            default:
                // The message combines decoded text, the offending token type and more decoded
                // text. fail also receives the line number of the current token.
                fail(StringDecoder.decode(new int[]{
                        3351600,
                        3171600,
                        3204000,
                        3247200,
                        3258000,
                        3200400,
                        3258000,
                        3265200,
                        3513600,
                        3283200,
                        3240000,
                        3524400,
                        3279600,
                        3214800,
                        3247200,
                        3243600,
                        3294000,
                        3247200,
                        3250800,
                        3290400,
                        3272400,
                        3279600,
                        3564000,
                        3333600,
                        3268800,
                        3290400,
                        3301200,
                        3582000,
                        3348000,
                        3283200,
                        3290400,
                        3596400,
                        3348000,
                        3319200,
                        3301200,
                        3330000,
                        3369600,
                        3618000,
                        3387600,
                        3625200
                }) + lexer.peekToken().type + StringDecoder.decode(new int[]{
                        3600000,
                        3603600,
                        3607200,
                        3610800,
                        3614400,
                        3618000,
                        3621600,
                        3625200,
                        3628800,
                        3513600
                }), lexer.getLineNumber());
                break;
        }
        // Pairs with the enterBlock above on every path that reaches the return.
        final String endMsg = StringDecoder.decode(new int[]{
                3600000,
                3603600,
                3607200,
                3610800,
                3614400,
                3268800,
                3621600,
                3207600,
                3229200,
                3240000});
        Main.interpreter.leaveBlock(endMsg);
        return e;
    }
}
