package unnamed;

import java.util.NoSuchElementException;

/**
 * Throws NoSuchElementException for iterators that ran past their last element. An instance is the
 * cookie jar that stores and sends no cookies.
 */
public final class ThrowUtils {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void fail() {
        throw new NoSuchElementException();
    }
}
