package unnamed;

/**
 * The values of CueOutputQueue that CallbackAdapter reads.
 */
public class CueOutputQueue {
    public long outputStartTimeUs;

    public Object samples;
}
