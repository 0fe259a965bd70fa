package unnamed;

/**
 * A slot at a fixed index.
 */
public abstract class SlotBase {
    public final int index;

    public SlotBase(int index) {
        this.index = index;
    }
}
