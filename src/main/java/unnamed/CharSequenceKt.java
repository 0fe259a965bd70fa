package unnamed;

import java.util.stream.IntStream;

/**
 * Shared throw helpers of the list, buffer and iterator copies, and code point streams of text.
 */
public final class CharSequenceKt {
    private CharSequenceKt() {
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** An index check failed. */
    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A buffer can't grow past the largest array. */
    public static void onCapacityOverflow() {
        throw new IllegalStateException("Deque is too big.");
    }

    /** The text's code points. */
    public static IntStream codePoints(CharSequence text) {
        return text.codePoints();
    }

    /** The text's code points. */
    public static IntStream codePointsCompat(CharSequence text) {
        return text.codePoints();
    }
}
