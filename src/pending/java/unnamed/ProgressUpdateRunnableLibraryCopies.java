package unnamed;

/**
<<<<<<< HEAD
 * ProgressUpdateRunnable's kind 1: a decompiled copy of androidx.mediarouter's controller-dialog step that ends a volume
 * drag (the dialog forgets the route whose slider was touched, so route updates show again). Its only maker is
 * SeekBarChangeHandler's mode 0, the dialog's volume-slider listener copy, which no code builds (the served
 * mediarouter runs its own dialog); it reads the dialog copy's private state, so it stays out of the build, unchanged,
 * and keeps its number.
=======
 * ProgressUpdateRunnable's kinds 1 and 5, decompiled library copies nothing builds. Kind 5 is gRPC's pick-first
 * picker asking its subchannel to connect; its only maker, OncePicker, is built only by the gRPC copy
 * ForwardingStateListener, which nothing builds (the channel helper copy ChannelHelperImpl stays out with it).
 * Kind 1 is a copy of androidx mediarouter's controller dialog step that ends a
 * volume drag (it clears the dialog's private touched-route field, here CastPlaybackController.pendingRoute). Its
 * only maker is SeekBarChangeHandler mode 0, which only the dialog copy CastPlaybackController builds, and the first
 * commit holds no CastPlaybackController; the served mediarouter runs its own. They stay out of the build, unchanged,
 * and keep their numbers.
>>>>>>> part/google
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
<<<<<<< HEAD
            case 1:
                ((CastPlaybackController) ((SeekBarChangeHandler) owner).owner).pendingRoute = null;
                return;
            default:
                return;
=======
            case 5:
                ((AnimatorAttributes) ((OncePicker) owner).subchannel).requestConnection();
                return;
            default:
                ((CastPlaybackController) ((SeekBarChangeHandler) owner).owner).pendingRoute = null;
>>>>>>> part/google
        }
    }
}
