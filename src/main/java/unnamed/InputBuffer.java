package unnamed;

/**
 * A buffer of sample data handed to a decoder, with its flags.
 */
public class InputBuffer {
    /** The buffer flags (4 = end of stream). */
    public int flags;
}
