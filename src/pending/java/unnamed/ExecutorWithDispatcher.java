package unnamed;

/**
 * The values of ExecutorWithDispatcher that MediaUtils3 reads.
 */
public class ExecutorWithDispatcher {
    public ov0 dispatcher;
}
