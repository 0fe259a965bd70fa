package unnamed;

/**
 * A local playlist id held as a value. The static helpers compare and print the raw long the way
 * the value itself does, so playlist ids can be handled unboxed.
 */
public final class PlaylistIdUtils {
    public final long value;

    public PlaylistIdUtils(long value) {
        this.value = value;
    }

    /** True when both raw ids name the same playlist. */
    public static boolean sameId(long first, long second) {
        return first == second;
    }

    /** The text of a raw id, as toString gives it for the boxed value. */
    public static String format(long id) {
        return "LocalPlaylistId(value=" + id + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlaylistIdUtils && ((PlaylistIdUtils) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
