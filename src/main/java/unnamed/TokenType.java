package unnamed;

/**
 * The kinds of token. Keywords and operators carry their source text; the keywords must stay
 * declared contiguously from andToken to yieldToken, since Token.resolveName looks them up in
 * that range.
 */
public enum TokenType {
    // Names and literals:
    nameToken,
    integerToken,
    floatToken,
    stringToken,

    // Keywords:
    andToken("and"),
    defToken("def"),
    elifToken("elif"),
    elseToken("else"),
    falseToken("False"),
    forToken("for"),
    ifToken("if"),
    inToken("in"),
    noneToken("None"),
    notToken("not"),
    orToken("or"),
    passToken("pass"),
    returnToken("return"),
    trueToken("True"),
    whileToken("while"),
    yieldToken("yield"),

    // Operators:
    astToken("*"),
    doubleEqualToken("=="),
    doubleSlashToken("//"),
    greaterToken(">"),
    greaterEqualToken(">="),
    lessToken("<"),
    lessEqualToken("<="),
    minusToken("-"),
    notEqualToken("!="),
    percentToken("%"),
    plusToken("+"),
    slashToken("/"),

    // Delimiters:
    colonToken(":"),
    commaToken(","),
    equalToken("="),
    leftBraceToken("{"),
    leftBracketToken("["),
    leftParToken("("),
    rightBraceToken("}"),
    rightBracketToken("]"),
    rightParToken(")"),
    semicolonToken(";"),

    // Format tokens:
    indentToken,
    dedentToken,
    newLineToken,
    eofToken;

    String text;

    TokenType() {
        text = null;
    }

    TokenType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text == null ? name() : text;
    }
}
