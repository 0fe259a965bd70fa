package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {

    public ComparatorBase() {}

    /**
     * Wraps this comparator in a {@link ReverseComparator}.
     *
     * @return the wrapping comparator
     */
    public ComparatorBase wrapReversed() {
        return new ReverseComparator(this);
    }

    /**
     * The int argument is ignored; this builds the same state as the no-argument constructor.
     */
    public ComparatorBase(int ignored) {}
}
