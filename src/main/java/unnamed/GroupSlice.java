package unnamed;

/**
 * The values of GroupSlice that MultiKindIterator reads.
 */
public class GroupSlice {
    public int group;

    public Object owner;
}
