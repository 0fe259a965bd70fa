/*
 * Keeps a volatile released flag; once the flag is set, checkNotReleased passes "Already released"
 * to CoroutineErrors.fail.
 */
package unnamed;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) {
            CoroutineErrors.fail("Already released");
        }
    }
}
