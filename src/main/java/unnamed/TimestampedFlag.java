/*
 * Mutable holder pairing a long timestamp with a boolean. The two argument constructors set the
 * same fields in either parameter order, and UNSET is one shared instance whose fields are public.
 */
package unnamed;

public final class TimestampedFlag {
    public static final TimestampedFlag UNSET = new TimestampedFlag(-9223372036854775807L, false);
    public long timestampUs;
    public boolean flag;

    public TimestampedFlag(long timestampUs, boolean flag) {
        this.timestampUs = timestampUs;
        this.flag = flag;
    }

    public TimestampedFlag(boolean flag, long timestampUs) {
        this.flag = flag;
        this.timestampUs = timestampUs;
    }

    public TimestampedFlag() {
    }
}
