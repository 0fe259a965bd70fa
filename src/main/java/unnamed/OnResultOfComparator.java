/*
 * Orders objects by comparing the keys a Transformation derives from them with another
 * ComparatorBase. Two instances are equal, and hash alike, when both their key function and their
 * comparator are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class OnResultOfComparator extends ComparatorBase implements Serializable {
    public final Transformation keyFunction;
    public final ComparatorBase comparator;

    public OnResultOfComparator(Transformation transformation, ComparatorBase comparator) {
        super(0);
        this.keyFunction = transformation;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // keyFunction runs on both arguments on every call, and its results are not cached.
        return this.comparator.compare(
                this.keyFunction.apply(obj),
                this.keyFunction.apply(obj2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OnResultOfComparator)) {
            return false;
        }
        OnResultOfComparator other = (OnResultOfComparator) obj;
        return this.keyFunction.equals(other.keyFunction)
                && this.comparator.equals(other.comparator);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two methods consistent.
        return Arrays.hashCode(
                new Object[] { this.keyFunction, this.comparator });
    }

    @Override
    public final String toString() {
        // Renders as the comparator's text followed by .onResultOf(key function).
        return this.comparator + ".onResultOf(" + this.keyFunction + ")";
    }
}
