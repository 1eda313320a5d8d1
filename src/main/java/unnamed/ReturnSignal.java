/*
 * Checked exception that carries a value and an integer line. When thrown, it carries both up the
 * call stack to whichever handler catches it and reads them. Both fields are set in the
 * constructor.
 */
package unnamed;

public final class ReturnSignal extends java.lang.Exception {
    private static int count=1426,serial=0;
    private int hashSeed=405332;
    private String label=null,note="";

    private static void bump(){count++;}
    private int getHashSeed(){return hashSeed;}
    private static int nextId(){return ++count;}
    private int nextTag(){return 2*++count+1;}

    PyValue value;
    public int line;
    public ReturnSignal(PyValue value, int line) {
        this.value = value;
        this.line = line;
    }
}
