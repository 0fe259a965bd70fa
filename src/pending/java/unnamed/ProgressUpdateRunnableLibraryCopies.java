package unnamed;

/**
 * ProgressUpdateRunnable's kind 1: a decompiled copy of androidx.mediarouter's controller-dialog step that ends a volume
 * drag (the dialog forgets the route whose slider was touched, so route updates show again). Its only maker is
 * SeekBarChangeHandler's mode 0, the dialog's volume-slider listener copy, which no code builds (the served
 * mediarouter runs its own dialog); it reads the dialog copy's private state, so it stays out of the build, unchanged,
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
            case 1:
                ((CastPlaybackController) ((SeekBarChangeHandler) owner).owner).pendingRoute = null;
                return;
            default:
                return;
        }
    }
}
