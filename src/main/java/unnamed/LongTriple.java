package unnamed;

import java.util.Objects;

/**
 * Value holder for three longs, equal when all three match but ordered by primary alone.
 */
public final class LongTriple implements Comparable {
    public final long primary;
    public final long secondary;
    public final long tertiary;

    public LongTriple(long primary, long secondary, long tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final int compareTo(Object obj) {
        // Only primary is compared: (1,2,3) and (1,5,6) compare as 0 yet are not equal, so a
        // sorted set keeps just one of them.
        return Long.compare(this.primary, ((LongTriple) obj).primary);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongTriple)) {
            return false;
        }
        LongTriple longTriple = (LongTriple) obj;
        return this.primary == longTriple.primary && this.secondary == longTriple.secondary && this.tertiary == longTriple.tertiary;
    }

    public final int hashCode() {
        // Objects.hash boxes the three longs into a new array on each call.
        return Objects.hash(this.primary, this.secondary, this.tertiary);
    }
}
