package unnamed;

/**
 * The values of ExecutorCall that TaskRunnable4 reads.
 */
public class ExecutorCall {
    public Object delegate;
}
