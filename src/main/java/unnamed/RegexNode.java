package unnamed;

/**
 * A node of a parsed regular expression: its operator, flags, sub-expressions, runes, repeat
 * bounds and capture. ValueHolder compiles it; AudioUtil simplifies repeats in it.
 */
public class RegexNode {
    public int cap;

    public int flags;

    public int op;

    public int[] runes;

    public RegexNode[] subs;

    /** The single sub-expression storage, or null. */
    public RegexNode[] sub0;

    /** Repeat bounds; max -1 is unbounded. */
    public int min;

    public int max;

    /** The capture name, or null. */
    public String name;

    public RegexNode() {
    }

    public RegexNode(int op) {
        this.op = op;
    }
}
