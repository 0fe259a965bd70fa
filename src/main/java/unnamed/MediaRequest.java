package unnamed;

/**
 * The values of MediaRequest that SessionTask reads.
 */
public class MediaRequest {
    public CharSequence mediaId;
}
