package no.lorlalor.ifi.asp.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ErrorsTest {
    @TempDir
    Path dir;

    private static final String USAGE = "Usage: java -jar asp.jar [-log{E|P|S|Y}] [-test{expr|parser|scanner}] file\n";

    /** Runs the source, which must fail with this message and status 1. */
    private AspRun fails(String source, String message, String... flags) throws Exception {
        AspRun r = AspRun.run(dir, source, "", flags);
        assertEquals(message + "\n", r.stderr);
        assertEquals(1, r.status);
        return r;
    }

    @Test
    void usageErrors() throws Exception {
        for (String[] args : new String[][] {{}, {"a.asp", "b.asp"}, {"-logX", "a.asp"}}) {
            AspRun r = AspRun.main(dir, "", args);
            assertEquals(USAGE, r.stderr);
            assertEquals(1, r.status);
        }
    }

    @Test
    void scannerErrorIsLoggedWithItsLine() throws Exception {
        AspRun r = fails("x = 1\ny = x $ 2\n", "Asp scanner error on line 2: Illegal character: '$'!", "-logS");
        assertTrue(r.log().endsWith("   2: y = x $ 2\nAsp scanner error on line 2: Illegal character: '$'!\n"), r.log());
    }

    @Test
    void parserError() throws Exception {
        fails("x = (1 + 2\n", "Asp parser error on line 1: Expected ) but found newLineToken!");
    }

    @Test
    void runtimeError() throws Exception {
        AspRun r = fails("x = 1\nprint(x)\nprint(y)\n", "Asp runtime error on line 3: Name y not defined!");
        assertTrue(r.stdout.endsWith("\n1\n\n"), r.stdout);
    }

    @Test
    void scannerErrors() throws Exception {
        fails("x = \"abc\n", "Asp scanner error on line 1: String literal not terminated!");
        fails("if 1:\n    x = 1\n  y = 2\n", "Asp scanner error on line 3: Indentation error!");
        fails("x = 1.\n", "Asp scanner error on line 1: Illegal float literal: 1.!");
        AspRun r = AspRun.main(dir, "", "missing.asp");
        assertEquals("Asp scanner error: Cannot read missing.asp!\n", r.stderr);
        assertEquals(1, r.status);
    }

    @Test
    void parserErrors() throws Exception {
        fails("x = ]\n", "Asp parser error on line 1: Expected an expression atom but found a ]!");
        fails("x = 1\nwhile x print(x)\n", "Asp parser error on line 2: Expected : but found nameToken!");
        fails("def f(a b):\n    pass\n", "Asp parser error on line 1: Expected ) but found nameToken!");
    }

    @Test
    void arithmeticAndTypeErrors() throws Exception {
        fails("print(1 // 0)\n", "Asp runtime error on line 1: // by zero!");
        fails("print(1.5 / 0)\n", "Asp runtime error on line 1: / by zero!");
        fails("print(1 % 0)\n", "Asp runtime error on line 1: % by zero!");
        fails("x = \"a\" - 1\n", "Asp runtime error on line 1: '-' undefined for string!");
        fails("x = -\"a\"\n", "Asp runtime error on line 1: Unary '-' undefined for string!");
        fails("x = 1 + \"a\"\n", "Asp runtime error on line 1: Type error for +.");
        fails("x = 1 < None\n", "Asp runtime error on line 1: Type error for <.");
    }

    @Test
    void indexKeyAndCallErrors() throws Exception {
        fails("x = [1, 2]\nx[2] = 0\n", "Asp runtime error on line 2: List index 2 out of range!");
        fails("print([1][3])\n", "Asp runtime error on line 1: List index 3 out of range!");
        fails("print(\"ab\"[2])\n", "Asp runtime error on line 1: String index 2 out of range!");
        fails("print({\"a\": 1}[\"b\"])\n", "Asp runtime error on line 1: Dictionary key 'b' undefined!");
        fails("def f(a):\n  return a\nf(1, 2)\n", "Asp runtime error on line 3: Wrong number of parameters calling f!");
        fails("len(1, 2)\n", "Asp runtime error on line 1: Wrong number of parameters to len!");
        fails("x = 1\nreturn x\n", "Asp runtime error on line 2: Return statement outside function!");
        fails("x = input(\"? \")\n", "Asp runtime error on line 1: No more lines to read");
        fails("for x in 3:\n  pass\n", "Asp runtime error on line 1: A for loop needs a list but found integer!");
    }
}
