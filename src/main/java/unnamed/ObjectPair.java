/*
 * Pairs two values with value equality: two pairs are equal when their members are equal in order,
 * and either member may be null.
 */
package unnamed;

import java.util.Objects;

/**
 * An immutable pair of two values.
 */
public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObjectPair)) {
            return false;
        }
        ObjectPair pair = (ObjectPair) other;
        // Objects.equals makes a null member equal only to null.
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // A null member counts as 0, and order matters, so (a, b) and (b, a) usually hash
        // differently.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
