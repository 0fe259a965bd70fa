package unnamed;

/**
 * The values of ForwardingMediaListener that TaskRunnable4 reads.
 */
public class ForwardingMediaListener {
    public Object source;
}
