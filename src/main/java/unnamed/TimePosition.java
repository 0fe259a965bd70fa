/*
 * Immutable pair of a time in microseconds and a position, with value equality on both fields;
 * ZERO is a shared instance holding zero for each.
 */
package unnamed;

public final class TimePosition {
    public static final TimePosition ZERO = new TimePosition(0, 0);
    public final long timeUs;
    public final long position;

    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is used rather than instanceof; the class is final, so both give
        // the same result.
        if (obj == null || TimePosition.class != obj.getClass()) {
            return false;
        }
        TimePosition timePosition = (TimePosition) obj;
        if (this.timeUs == timePosition.timeUs && this.position == timePosition.position) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits, so values that differ only above bit 31 hash alike;
        // timeUs 2 and position 5 give 2*31 + 5 = 67.
        return (int) (this.position) + (((int) (this.timeUs)) * 31);
    }

    @Override
    public final String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
