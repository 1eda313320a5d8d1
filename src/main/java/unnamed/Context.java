package unnamed;

/**
 * Anything that has a source line: the nodes of the tree, and what errors and traces report.
 */
public abstract class Context {
    public int line;
}
