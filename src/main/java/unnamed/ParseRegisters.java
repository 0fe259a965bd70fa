package unnamed;

/**
 * The registers that the array decoders write their results to: the last varint as int or long,
 * the last decoded object, and how deep the current message nests.
 */
public class ParseRegisters {
    public int intValue;

    public long longValue;

    public Object objectValue;

    public int depth;
}
