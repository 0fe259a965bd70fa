package unnamed;

/**
 * The values of CaptionReader that CallbackAdapter reads.
 */
public class CaptionReader {
    public Object outputs;
}
