package unnamed;

/**
 * ProgressUpdateRunnable's kind 1: a decompiled copy of androidx mediarouter's controller dialog step that ends a
 * volume drag (it clears the dialog's private touched-route field, here CastPlaybackController.pendingRoute). Its
 * only maker is SeekBarChangeHandler mode 0, which only the dialog copy CastPlaybackController builds, and the first
 * commit holds no CastPlaybackController; the served mediarouter runs its own. It stays out of the build, unchanged,
 * and keeps its number.
 */
public final class ProgressUpdateRunnableLibraryCopies implements Runnable {
    public final int kind;
    public final Object owner;

    public ProgressUpdateRunnableLibraryCopies(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((CastPlaybackController) ((SeekBarChangeHandler) owner).owner).pendingRoute = null;
        }
    }
}
