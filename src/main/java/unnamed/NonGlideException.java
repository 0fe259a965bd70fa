/*
 * Runtime exception wrapping a cause with a fixed message about non-Glide code.
 */
package unnamed;

public final class NonGlideException extends RuntimeException {

    public NonGlideException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
