/*
 * Runs its PodcastBrowseFunction at most once on cancellation. It does this with an atomic
 * compare-and-swap on a volatile int, at a field offset looked up once when the class loads.
 */
package unnamed;


public final class OnceCompletionHandler extends ErrorSource {
    public static final long INVOKED_OFFSET;
    public final PodcastBrowseFunction handler;
    private volatile int _invoked$volatile;

    static {
        try {
            INVOKED_OFFSET =
                    UnsafeHolder.UNSAFE.objectFieldOffset(
                            OnceCompletionHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable e) {
            // A failed field lookup is rethrown unchecked, which fails class initialization.
            throw sneakyThrow(e);
        }
    }

    public OnceCompletionHandler(PodcastBrowseFunction podcastBrowseFunction) {
        this.handler = podcastBrowseFunction;
        // 0 means the handler has not run; the swap to 1 is one-way.
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean isCompletedInternal() {
        return true;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        // Only the first call runs the handler.
        if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1)) {
            this.handler.invoke(cause);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
