/*
 * Abstract AbstractMultimap subtype; each of its constructors calls the superclass constructor
 * with 0.
 */
package unnamed;

public abstract class BaseSlot extends AbstractMultimap {
    public BaseSlot() {
        super(0);
    }

    public BaseSlot(int i) {
        super(0);
    }
}
