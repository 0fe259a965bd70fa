package unnamed;

/**
 * The values of ParseRegisters that PlaybackHelpers reads.
 */
public class ParseRegisters {
    public int intValue;

    public Object longValue;

    public Object objectValue;
}
