/*
 * Turns a source file into a buffered stream of tokens, one line at a time, for a parser that
 * reads the head with peekToken and drops it with consumeToken. peekToken calls fillTokens until
 * the buffer is nonempty. fillTokens reads one line, compares its leading spaces (after tab
 * expansion) with indentStack to emit indent or dedent tokens, then scans names, numbers, strings
 * and operators, ending each nonblank line with a newline token. At end of input it closes every
 * open indentation level with dedent tokens and adds an eof token. The predicates inspect only the
 * head token, while hasAssignment scans the whole buffer without reading more.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Stack;

import no.lorlalor.ifi.asp.main.Main;

final public class Lexer {

    /**
     * Set to null at end of input or after a read failure; fillTokens treats null as end of input,
     * and getLineNumber then returns 0.
     */
    private LineNumberReader reader = null;
    private String fileName;
    /**
     * FIFO buffer of tokens not yet consumed; index 0 is the head, and hasAssignment scans it in
     * order.
     */
    public ArrayList<Token> tokens = new ArrayList<Token>();
    /**
     * Column widths of the open indentation levels; the bottom entry 0 is pushed by the
     * constructor and is never popped, because pops happen only while the size exceeds 1 or the
     * line is narrower than the top.
     */
    private Stack<Integer> indentStack = new Stack<Integer>();
    private static final int tabWidth = 4;
 
    public Lexer (String fileName) {
        // Open the file fileName for reading ...
        this.fileName = fileName;

        // Base indentation level;
        indentStack.push(0);

        // Preparing the file reader;
        try {
            // LineNumberReader lets getLineNumber report the number of the last line read; if
            // opening fails, reader stays null, so the error is reported without a line part.
            reader = new LineNumberReader(new InputStreamReader(new FileInputStream(fileName),
                                                                StringDecoder.decode(new int[]{3600000, 3603600, 3301200, 3610800, 3312000, 3366000, 3459600, 3625200, 3628800, 3430800})));
        } catch (IOException e) {
            reportError(StringDecoder.decode(new int[]{3358800, 3254400, 3211200, 3214800, 3214800, 3200400, 3506400, 3214800, 3265200, 3283200, 3276000, 3524400}) +
                        fileName + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3513600})) ;
        }
    }


    /**
     * Assembles the message as a fixed prefix, then a line part only when a line is known, then
     * msg, and hands it to Main.fail.
     */
    private void reportError (String msg) {
        // Report an error message at the current line number:
        String message = StringDecoder.decode(new int[]{3366000, 3189600, 3204000, 3495600, 3200400, 3261600, 3272400, 3229200, 3232800, 3268800, 3225600, 3524400, 3279600, 3236400, 3240000, 3254400, 3247200});
        int lineNum = getLineNumber();
        if (lineNum > 0)
            message += StringDecoder.decode(new int[]{3484800, 3204000, 3211200, 3495600, 3225600, 3240000, 3225600, 3261600, 3628800, 3517200}) + lineNum;
        message += StringDecoder.decode(new int[]{3600000, 3603600, 3398400, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}) + msg;
        Main.fail(message);
    }


    /**
     * Loops because a blank or comment-only line adds no tokens; for example, three blank lines
     * before a statement take four fillTokens calls before the head exists.
     */
    public final Token peekToken () {
        // Peek at the next token:
        while (tokens.isEmpty()) {fillTokens();}
        return tokens.get(0);
    }


    /**
     * Does nothing on an empty buffer, so consuming past the end never throws here.
     */
    public final void consumeToken () {
        // Move to the next token
        if (!tokens.isEmpty()) {
            tokens.remove(0);
        }
    }

    private void fillTokens () {
        // Generates zero, one or more tokens and adds them to tokens:

        // The indent stack must be updated
        // according to the amount of whitespace at the beginning of this line.

        String line = null;

        try {
            // readLine returns null at end of file; closing and nulling the reader sends control
            // to the end-of-input branch below.
            line = reader.readLine(); // Read one line from file:
            if (line == null) {
                reader.close();
                reader = null;
            }
            else {
                // The raw line is logged with its number before any of its tokens are produced.
                Main.interpreter.logFormatted(getLineNumber(), line);
            }
        } catch (IOException e) {
            // Nulling the reader here also routes a failed read into the end-of-input branch
            // below.
            reader = null;
            reportError(StringDecoder.decode(new int[]{3294000, 3207600, 3193200, 3207600, 3250800, 3261600, 3243600, 3258000, 3250800, 3268800, 3276000, 3524400, 3380400, 3477600, 3366000, 3538800, 3294000, 3250800, 3254400, 3268800, 3261600, 3556800}));
        }

        // Closes every indentation level still open: a stack of [0, 4, 8] yields two dedent tokens
        // and then the eof token. These use the one-argument constructor, so their level is 0, and
        // they are logged one by one here rather than by the loop at the end of the method.
        if (reader == null) {
            while (indentStack.size() > 1) {
                Token dedentToken = new Token(TokenType.dedentToken);
                tokens.add(dedentToken);
                Main.interpreter.logToken(dedentToken);
                indentStack.pop();
            }
            Token eofToken = new Token(TokenType.eofToken);
            tokens.add(eofToken);
            Main.interpreter.logToken(eofToken);

            return;
        }

        line += StringDecoder.decode(new int[]{3600000, 3488400, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3513600, 3517200});

        int pos = 0;
        char ch;

        // A line holding only whitespace or a comment yields no tokens
        boolean blankline = true;
        // Only the first non-whitespace character decides: a '#' reached before any other
        // character makes the line blank, so "    # note" yields nothing and leaves indentStack
        // unchanged.
        for (char k : line.toCharArray()) {
            if (k == '#') { break; }
            if (!Character.isWhitespace(k)) { blankline = false; break;}
        }

        if (blankline) {
            return;
        }

        // Tabs must be expanded before countIndent, which counts only ' ' characters.
        line = expandTabs(line);

        pos = countIndent(line);


        // A deeper line opens exactly one new level, whatever the depth difference; for example, 8
        // spaces after a stack of [0, 4] pushes 8 and emits one indent token.
        if (pos > indentStack.peek()) {
            indentStack.push(pos);
            tokens.add(new Token(TokenType.indentToken, getLineNumber()));
        }
        else {
            // Pops until the top is not wider than the line; with a stack of [0, 4], a line at
            // column 0 pops once and matches 0, while a line at column 2 pops 4 and then fails the
            // equality check below.
            while (pos < indentStack.peek()) {
                tokens.add(new Token(TokenType.dedentToken, getLineNumber()));
                indentStack.pop();
            }
            if (pos != indentStack.peek()) {
                reportError(StringDecoder.decode(new int[]{3337200, 3207600, 3247200, 3247200, 3218400, 3200400, 3272400, 3207600, 3250800, 3232800, 3240000, 3524400, 3279600, 3236400, 3240000, 3254400, 3247200, 3542400}));
            }
        }

        // Read through the whole line and add tokens to the tokens array.
        while (pos < line.length()) {
            // pos is post-incremented, so in every branch below it already points just past ch.
            ch = line.charAt(pos++);

            if (Character.isWhitespace(ch)) continue;
            // A '#' outside a string ends scanning of the line, but the newline token is still
            // added after the loop.
            if (ch == '#') { pos = line.length(); continue; }

            // NAME TOKENS
            if (isNameStart(ch)) {
                String text = StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400});

                // Appends ch, then looks at the next character and advances only if it continues
                // the name; for "ab1+", text becomes "ab1" and pos is left on '+'.
                do {
                    text += ch;
                    ch = line.charAt(pos);
                    if (isNameStart(ch) || isDigit(ch)) pos++;
                } while ((isNameStart(ch) || isDigit(ch)));

                Token nameToken = new Token(TokenType.nameToken, getLineNumber());
                nameToken.text = text;
                // Turns the name into a keyword token type when its text matches one; otherwise it
                // stays a name token.
                nameToken.resolveName();

                tokens.add(nameToken);

                continue;
            }

            // NUM TOKENS
            if (isDigit(ch)) {
                // Collects the run of digits that begins at ch; a run outside long range makes
                // Long.parseLong below throw NumberFormatException.
                String text = StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400}) + ch;
                while (isDigit(line.charAt(pos))) {
                    if (pos >= line.length()+1) {break;}
                    ch = line.charAt(pos++);
                    text += ch;
                }
                // fjerne nullere foran
                while (text.length() > 1 && text.charAt(0) == '0') {
                    text = text.substring(1);
                    Token zeroToken = new Token(TokenType.integerToken, getLineNumber());
                    zeroToken.integerValue = 0;
                    tokens.add(zeroToken);
                }
                // A '.' directly after the digits makes this a float: "3.14" is parsed with
                // Double.parseDouble, while "3" followed by anything else becomes an integer
                // token.
                if (line.charAt(pos) == '.') {
                    text += '.';
                    ch = line.charAt(pos++);
                    while (isDigit(line.charAt(pos))) text += line.charAt(pos++);
                    if (text.endsWith(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3466800}))) {
                        reportError(StringDecoder.decode(new int[]{3337200, 3214800, 3218400, 3247200, 3243600, 3268800, 3232800, 3510000, 3261600, 3243600, 3236400, 3290400, 3225600, 3531600, 3261600, 3276000, 3240000, 3297600, 3254400, 3319200, 3283200, 3466800, 3564000}) + text +
                                    StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3513600}));
                    }
                    Token floatToken = new Token(TokenType.floatToken, getLineNumber());
                    floatToken.floatValue = Double.parseDouble(text);
                    tokens.add(floatToken);
                }
                else {
                    Token intToken = new Token(TokenType.integerToken, getLineNumber());
                    intToken.integerValue = Long.parseLong(text);
                    tokens.add(intToken);
                }
                continue;
            }

            // STRINGS
            if (ch == '"') {
                String string = StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400});
                do {
                    // Reaching the end of the line before the closing quote is reported as an
                    // error. No escape sequences are handled, and the other quote character may
                    // appear inside the string.
                    if (pos >= line.length()) { reportError(StringDecoder.decode(new int[]{3301200, 3186000, 3196800, 3232800, 3218400, 3247200, 3506400, 3236400, 3250800, 3214800, 3272400, 3229200, 3294000, 3258000, 3535200, 3258000, 3258000, 3243600, 3549600, 3250800, 3308400, 3265200, 3286800, 3304800, 3290400, 3340800, 3276000, 3333600, 3340800, 3585600})); }
                    ch = line.charAt(pos);
                    if (ch != '"') string += line.charAt(pos++);
                } while (ch != '"');

                Token stringToken = new Token(TokenType.stringToken, getLineNumber());
                stringToken.stringValue = string;
                tokens.add(stringToken);
                // Skips the closing quote, which the loop above stops on without consuming.
                pos++;
                continue;
            }
            // Handles single-quoted strings the same way; both kinds produce a stringToken.
            if (ch == '\'' ) {
                String string = StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400});
                do {
                    if (pos >= line.length()) { reportError(StringDecoder.decode(new int[]{3301200, 3186000, 3196800, 3232800, 3218400, 3247200, 3506400, 3236400, 3250800, 3214800, 3272400, 3229200, 3294000, 3258000, 3535200, 3258000, 3258000, 3243600, 3549600, 3250800, 3308400, 3265200, 3286800, 3304800, 3290400, 3340800, 3276000, 3333600, 3340800, 3585600})); }
                    ch = line.charAt(pos);
                    if (ch != '\'') string += line.charAt(pos++);
                } while (ch != '\'');

                Token stringToken = new Token(TokenType.stringToken, getLineNumber());
                stringToken.stringValue = string;
                tokens.add(stringToken);
                pos++;
                continue;
            }


            // OPERATORS



            if (ch == '!') { if (line.charAt(pos) == '=') { tokens.add(new Token(TokenType.notEqualToken, getLineNumber())); pos++; continue;}}
            // In each operator test, a match adds its token and continues. '!' is accepted only as
            // part of "!=", so a lone '!' falls through to the error at the end.
            if (ch == '%') { tokens.add(new Token(TokenType.percentToken, getLineNumber())); continue;}
            if (ch == '(') { tokens.add(new Token(TokenType.leftParToken, getLineNumber())); continue;}
            if (ch == ')') { tokens.add(new Token(TokenType.rightParToken, getLineNumber())); continue;}
            if (ch == '*') { tokens.add(new Token(TokenType.astToken, getLineNumber())); continue;}
            if (ch == '+') { tokens.add(new Token(TokenType.plusToken, getLineNumber())); continue;}
            if (ch == ',') { tokens.add(new Token(TokenType.commaToken, getLineNumber())); continue;}
            if (ch == '-') { tokens.add(new Token(TokenType.minusToken, getLineNumber())); continue;}
            // Two-character operators are tested before their one-character prefixes, so "//"
            // gives doubleSlashToken rather than two slash tokens; "<=", "==" and ">=" follow the
            // same pattern.
            if (ch == '/') {
                if (line.charAt(pos) == '/') {
                    tokens.add(new Token(TokenType.doubleSlashToken, getLineNumber()));
                    pos++;
                    continue;
                }
            }
            if (ch == '/') { tokens.add(new Token(TokenType.slashToken, getLineNumber())); continue;}
            if (ch == ':') { tokens.add(new Token(TokenType.colonToken, getLineNumber())); continue;}
            if (ch == ';') { tokens.add(new Token(TokenType.semicolonToken, getLineNumber())); continue;}
            if (ch == ',') { tokens.add(new Token(TokenType.commaToken, getLineNumber())); continue;}
            if (ch == '<') {
                if (line.charAt(pos) == '=') {
                    tokens.add(new Token(TokenType.lessEqualToken, getLineNumber()));
                    pos++;
                    continue;
                }
            }
            if (ch == '<') { tokens.add(new Token(TokenType.lessToken, getLineNumber())); continue;}
            if (ch == '=') {
                if (line.charAt(pos) == '=') {
                    tokens.add(new Token(TokenType.doubleEqualToken, getLineNumber()));
                    pos++;
                    continue;
                }
            }
            if (ch == '=') { tokens.add(new Token(TokenType.equalToken, getLineNumber())); continue;}
            if (ch == '>') {
                if (line.charAt(pos) == '=') {
                    tokens.add(new Token(TokenType.greaterEqualToken, getLineNumber()));
                    pos++;
                    continue;
                }
            }
            if (ch == '>') { tokens.add(new Token(TokenType.greaterToken, getLineNumber())); continue;}
            if (ch == '[') { tokens.add(new Token(TokenType.leftBracketToken, getLineNumber())); continue;}
            if (ch == ']') { tokens.add(new Token(TokenType.rightBracketToken, getLineNumber())); continue;}
            if (ch == '{') { tokens.add(new Token(TokenType.leftBraceToken, getLineNumber())); continue;}
            if (ch == '}') { tokens.add(new Token(TokenType.rightBraceToken, getLineNumber())); continue;}


            // Any character that no branch above claims ends here as an error naming that
            // character.
            reportError(StringDecoder.decode(new int[]{3337200, 3214800, 3218400, 3247200, 3243600, 3268800, 3232800, 3510000, 3272400, 3258000, 3286800, 3229200, 3294000, 3290400, 3232800, 3290400, 3247200, 3452400, 3549600, 3528000}) + ch +
                        StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3477600, 3621600, 3625200, 3628800, 3513600}));
        }
        // Every nonblank line ends with a newline token, even when a comment cut the scan short.
        tokens.add(new Token(TokenType.newLineToken, getLineNumber()));
        // Logs every token still buffered, which includes any earlier tokens not yet consumed.
        for (Token t : tokens) { Main.interpreter.logToken(t); }
    }

    /**
     * Gives the number of the last line read, or 0 once the reader is gone; reportError uses 0 to
     * leave out the line part.
     */
    public final int getLineNumber () {
        // Return the current line number:
        if (reader != null) {
            return reader.getLineNumber();
        }
        return 0;
    }

    /**
     * Counts leading ' ' characters only: "   x" gives 3, and a line of spaces only gives its full
     * length.
     */
    private static int countIndent(String s) {
        int pos = 0;
        while (pos < s.length() && s.charAt(pos) == ' ') {
            pos++;
        }
        return pos;
    }


    /**
     * Builds the expanded indentation in string and stops at the first character that is neither a
     * tab nor a space, so tabs after that point are kept as they are.
     */
    private static String expandTabs(String line) {
        // Replace tabs by one, two, three, or four spaces as appropriate:
        // Tab size is four.

        String string = StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400});

        for (int pos = 0; pos < line.length(); pos++) {
            char c = line.charAt(pos);
            if (c == '\t') {
                // The do-while always adds at least one column and stops at the next multiple of
                // tabWidth: after one column a tab fills to 4, and at column 4 it fills to 8.
                do string += StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200});
                while (string.length() % tabWidth > 0);
            }
            else if (c == ' ') {
                string += StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200});
            }
            else {
                return string + line.substring(pos);
            }
        }

        return string;
    }

    /**
     * Accepts ASCII letters and '_' only; isDigit likewise accepts only ASCII digits, so other
     * Unicode letters and digits end up in the error path of fillTokens.
     */
    private static boolean isNameStart(char c) {
        if ('A' <= c && c <= 'Z') return true;
        if ('a' <= c && c <= 'z') return true;
        if (c == '_') return true;
        return false;
    }

    private static boolean isDigit(char c) {
        if ('0' <= c && c <= '9') return true;
        return false;
    }
    
    /**
     * These predicates may read more input, because peekToken fills the buffer when it is empty.
     */
    public final boolean atComparison() {
        switch (peekToken().type) {
            case doubleEqualToken:
            case greaterToken:
            case greaterEqualToken:
            case lessToken:
            case lessEqualToken:
            case notEqualToken:
                return true;
        }
        return false;
    }

    /**
     * Tests the same token types as isSignOp; which one applies depends on where the parser calls
     * it.
     */
    public final boolean isAdditiveOp() {
        switch (peekToken().type) {
            case minusToken:
            case plusToken:
                return true;
        }
        return false;
    }
    
    public final boolean isMultiplicativeOp() {
        switch (peekToken().type) {
            case astToken:
            case doubleSlashToken:
            case percentToken:
            case slashToken:
                return true;
        }
        return false;
    }
    
    public final boolean isSignOp() {
        switch (peekToken().type) {
            case minusToken:
            case plusToken:
                return true;
        }
        return false;
    }

    /**
     * Looks only at tokens already buffered: "x = 1" gives true, "a == b" gives false because "=="
     * is a separate token type, and "f(); y = 2" gives false because the semicolon comes first.
     */
    public final boolean hasAssignment() {
        for (Token tk : tokens) {
            if (tk.type == TokenType.equalToken) return true;
            if (tk.type == TokenType.semicolonToken) return false;
        }
        return false;
    }
}
