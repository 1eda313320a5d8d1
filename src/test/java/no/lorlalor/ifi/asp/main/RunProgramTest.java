/*
 * Runs small programs end to end in a child process and compares their output against exact text,
 * with Main's banner line removed. The programs cover input and exit, arithmetic, chained
 * comparisons, short-circuit logic, element assignment, function scope and recursion, and the
 * choice of branches and loop values.
 */
package no.lorlalor.ifi.asp.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunProgramTest {
    @TempDir
    Path dir;

    /**
     * Also requires a clean run: nothing on standard error and status 0.
     */
    private String output(String source) throws Exception {
        ProgramRun r = ProgramRun.run(dir, source, "");
        assertEquals("", r.stderr);
        assertEquals(0, r.status);
        return r.output();
    }

    @Test
    void runsAProgram() throws Exception {
        ProgramRun r = ProgramRun.run(dir, "print(\"Hello\", 6 * 7)\n", "");
        assertEquals(0, r.status);
        // One banner line, then the program's output.
        assertTrue(r.stdout.matches("[^\n]+\nHello 42\n"), r.stdout);
    }

    @Test
    void readsStdinAndExitsWithTheGivenStatus() throws Exception {
        ProgramRun r = ProgramRun.run(dir, "name = input(\"Name? \")\nprint(\"Hello\", name, str(int(\"41\") + 1))\n"
                + "exit(3)\nprint(\"not reached\")\n", "Ada\n");
        // The prompt is printed without a newline, so "Hello" follows it on the same line; exit(3)
        // stops the run before the last print and sets the status.
        assertEquals("Name? Hello Ada 42\n", r.output());
        assertEquals(3, r.status);
    }

    @Test
    void floorDivisionAndModuloFollowTheFloor() throws Exception {
        // Results round toward minus infinity: -7 // 2 is -4, -7 % 3 is 2, and 7 % -3 is -2,
        // taking the sign of the divisor.
        assertEquals("-4 2 3 -2 -4.0 0.5 3.5 1.5 -1\n",
                output("print(-7 // 2, -7 % 3, 7 // 2, 7 % -3, -7.5 // 2, -7 % 2.5, 7 / 2, 3.5 % 2, -(+1))\n"));
    }

    @Test
    void comparisonChainsAndBooleansShortCircuit() throws Exception {
        // f is undefined: a chain or an and/or that reached it would fail.
        assertEquals("True False False True\n5 0 x None\nTrue False\n",
                output("print(1 < 2 <= 2, 1 < 0 < f(), 3 > 2 > 2, \"ab\" < \"b\" != \"c\")\n"
                        + "print(0 or 5, 0 and f(), 1 and \"x\", 1 == 2 or None)\nprint(not \"\", not [1])\n"));
    }

    @Test
    void assignsElementsOfNestedListsAndDicts() throws Exception {
        assertEquals("[[1, 2], [30, 4]] [1, 9] 3\n",
                output("m = [[1, 2], [3, 4]]\nm[1][0] = 30\nd = {\"a\": [1, 2]}\nd[\"a\"][1] = 9\n"
                        + "d[\"b\"] = 3\nprint(m, d[\"a\"], d[\"b\"])\n"));
    }

    @Test
    void functionsHaveTheirOwnScopeAndRecurse() throws Exception {
        // fib(10) is 55; the x assigned inside fib stays local, so the global x is still 10;
        // nothing() returns None.
        assertEquals("55 10 None\n",
                output("x = 10\ndef fib(n):\n    x = n\n    if n < 2:\n        return x\n"
                        + "    return fib(n - 1) + fib(n - 2)\ndef nothing():\n    pass\n"
                        + "print(fib(10), x, nothing())\n"));
    }

    @Test
    void ifElifElseAndForPickTheirBranches() throws Exception {
        // range(1, 4) gives 1, 2 and 3; after the second loop v is still bound to its last
        // element, 3, and t is 6.
        assertEquals("1 one\n2 two\n3 many\n6 3\n",
                output("for k in range(1, 4):\n    if k == 1:\n        print(k, \"one\")\n"
                        + "    elif k == 2: print(k, \"two\")\n    else:\n        print(k, \"many\")\n"
                        + "t = 0\nfor v in [1, 2, 3]: t = t + v\nprint(t, v)\n"));
    }
}
