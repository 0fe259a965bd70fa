package unnamed;

/**
 * The values of RegexNode that ValueHolder reads.
 */
public class RegexNode {
    public int cap;

    public int flags;

    public Object op;

    public int[] runes;

    public RegexNode[] subs;
}
