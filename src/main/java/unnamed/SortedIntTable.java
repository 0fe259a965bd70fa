package unnamed;

/**
 * The values of SortedIntTable that PlayerUtils reads.
 */
public class SortedIntTable {
    public Object[] entries;

    public int[] sortedKeys;
}
