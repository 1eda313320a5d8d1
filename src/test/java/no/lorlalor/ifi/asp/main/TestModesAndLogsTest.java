/*
 * Runs small programs through ProgramRun with the interpreter's test and log flags and checks the
 * log text each mode writes. The scanner, parser and expression test modes each get one program
 * and an exact or partial match on the log. The last test turns on all four log flags together and
 * compares stdout with an unflagged run of the same source. Each test writes into the shared JUnit
 * temporary directory.
 */
package no.lorlalor.ifi.asp.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TestModesAndLogsTest {
    /**
     * JUnit injects this directory, which every ProgramRun.run call here receives as its first
     * argument.
     */
    @TempDir
    Path dir;

    @Test
    void testScannerLogsLinesAndTokens() throws Exception {
        ProgramRun r = ProgramRun.run(dir, "x = 7 // 2\nif x:\n  s = \"a\"\n", "", "-testscanner");
        assertEquals(0, r.status);
        assertEquals("   1: x = 7 // 2\n"
                + "Scanner: nameToken token on line 1: x\nScanner: = token on line 1\n"
                + "Scanner: integerToken token on line 1: 7\nScanner: // token on line 1\n"
                + "Scanner: integerToken token on line 1: 2\nScanner: newLineToken token on line 1\n"
                + "   2: if x:\n"
                + "Scanner: if token on line 2\nScanner: nameToken token on line 2: x\n"
                + "Scanner: : token on line 2\nScanner: newLineToken token on line 2\n"
                + "   3:   s = \"a\"\n"
                + "Scanner: indentToken token on line 3\nScanner: nameToken token on line 3: s\n"
                + "Scanner: = token on line 3\nScanner: stringToken token on line 3: \"a\"\n"
                + "Scanner: newLineToken token on line 3\n"
                + "Scanner: dedentToken token\nScanner: eofToken token\n", r.log());
    }

    @Test
    void testParserLogsTheTraceAndPrettyPrintsTheProgram() throws Exception {
        // The source exercises while, print with a list and a dict, if/elif/else, for over range,
        // and a def with a return.
        String source = "x = 1 + 2 * 3\nwhile x < 5:\n    x = -x\n"
                + "print(x, [1, \"a\"], {\"k\":None}, not True)\n"
                + "if (x): pass\nelif x >= 2.5:\n    y = x[0]\nelse: y = 0\n"
                + "for k in range(1, 4): print(k)\ndef f(a, b):\n    return a - b\n";
        ProgramRun r = ProgramRun.run(dir, source, "", "-testparser");
        assertEquals(0, r.status);
        // In parser test mode nothing is printed even though the program calls print.
        assertEquals("", r.output());
        String log = r.log();
        assertTrue(log.startsWith("<program>\n   1: x = 1 + 2 * 3\n  <stmt>\n    <small stmt list>\n"), log);
        assertTrue(log.contains("\n      <while stmt>\n"), log);
        // The pretty print re-indents bodies to two spaces and writes "colon, space, newline"
        // before an indented block, while one-line bodies such as "if (x): pass" keep their form.
        assertTrue(log.contains("\n</program>\nx = 1 + 2 * 3\nwhile x < 5: \n  x = -x\n"
                + "print(x, [1, \"a\"], {\"k\":None}, not True)\n"
                + "if (x): pass\nelif x >= 2.5: \n  y = x[0]\nelse: y = 0\n"
                + "for k in range(1, 4): print(k)\ndef f(a, b): \n  return a - b\n"), log);
    }

    @Test
    void testExprLogsEachExpressionAndItsValue() throws Exception {
        ProgramRun r = ProgramRun.run(dir, "1 + 2 * 3\n\"ab\" * 2\nnot 1 < 2\n", "", "-testexpr");
        assertEquals(0, r.status);
        // String values are traced in single quotes ('abab'), and "not 1 < 2" yields False, so
        // "not" applies to the whole comparison.
        assertEquals("1 + 2 * 3 ==>\nTrace line 1: 7\n\"ab\" * 2 ==>\nTrace line 2: 'abab'\n"
                + "not 1 < 2 ==>\nTrace line 3: False\n", r.log());
    }

    @Test
    void runLogsTraceParserScannerAndPrettyPrint() throws Exception {
        String source = "def f(x):\n    return 2 * x\nm = [[1, 2], [3, 4]]\nm[1][0] = f(5)\n"
                + "while False: pass\nprint(m)\n";
        // This unflagged run is the reference used to show that the log flags leave stdout
        // unchanged.
        ProgramRun plain = ProgramRun.run(dir, source, "");
        ProgramRun r = ProgramRun.run(dir, source, "", "-logE", "-logP", "-logS", "-logY");
        assertEquals(0, r.status);
        assertEquals("[[1, 2], [10, 4]]\n", r.output());
        assertEquals(plain.stdout, r.stdout);
        String log = r.log();
        assertTrue(log.contains("   1: def f(x):\nScanner: def token on line 1\n"), log);
        assertTrue(log.contains("\n  <stmt>\n    <compound stmt>\n      <def stmt>\n"), log);
        assertTrue(log.contains("\n</program>\ndef f(x): \n  return 2 * x\n"), log);
        assertTrue(log.endsWith("Trace line 3: m = [[1, 2], [3, 4]]\n"
                + "Trace line 4: Call function f with params [5]\nTrace line 2: return 10\n"
                + "Trace line 4: m[1][0] = 10\nTrace line 5: while False:\n"
                + "Trace line 6: Call function print with params [[[1, 2], [10, 4]]]\nTrace line 6: None\n"), log);
    }
}
