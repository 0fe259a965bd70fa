package unnamed;

/**
 * The values of NonClosingOutputStream that SessionConfigSerializer reads.
 */
public class NonClosingOutputStream {
    public Object target;
}
