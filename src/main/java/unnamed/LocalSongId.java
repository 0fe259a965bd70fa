/*
 * A typed wrapper for a long song id. Equality and hashing use only the wrapped value, and the
 * static helpers work on raw longs: sameId compares two values and describe builds the
 * "LocalSongId(value=...)" text that toString returns.
 */
package unnamed;

public final class LocalSongId {

    public final long value;

    public LocalSongId(long value) {
        this.value = value;
    }

    public static boolean sameId(long thisValue, long other) {
        return thisValue == other;
    }

    public static String describe(long value) {

        return LogMessageBuilder.concatLongAndString("LocalSongId(value=", value, ")");
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocalSongId && value == ((LocalSongId)obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
