/*
 * Immutable slot pairing an int tag with a value, its index handed to the SlotBase constructor.
 */
package unnamed;

public final class TaggedSlot extends SlotBase {

    public final Object value;
    public final int tag;

    public TaggedSlot(int tag, int index, Object value) {
        super(index);
        this.value = value;
        this.tag = tag;
    }
}
