package unnamed;

/**
 * The values of StreamCallback that DispatchRunnable2 reads.
 */
public class StreamCallback {
    public Object stream;
}
