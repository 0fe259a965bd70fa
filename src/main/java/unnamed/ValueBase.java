package unnamed;

/**
 * A holder of one value given by the subclass, tagged with an int.
 */
public abstract class ValueBase {
    public final int tag;

    public ValueBase(int tag) {
        this.tag = tag;
    }

    public abstract Object getValue();
}
