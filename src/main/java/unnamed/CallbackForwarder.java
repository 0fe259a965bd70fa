package unnamed;

/**
 * The values of CallbackForwarder that TaskRunnable4 reads.
 */
public class CallbackForwarder {
    public Object call;
}
