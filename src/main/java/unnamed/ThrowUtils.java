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

    /** Fails with the parts joined as the message. */
    public static void failWithParts(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }
}
