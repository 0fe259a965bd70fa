package unnamed;

/**
 * ProgressUpdateRunnable's kinds 1 and 5, decompiled library copies nothing builds. Kind 5 is gRPC's pick-first
 * picker asking its subchannel to connect; its only maker, OncePicker, is built only by the gRPC copy
 * ForwardingStateListener, which nothing builds (the channel helper copy ChannelHelperImpl stays out with it).
 * Kind 1 is a copy of androidx mediarouter's controller dialog step that ends a
 * volume drag (it clears the dialog's private touched-route field, here CastPlaybackController.pendingRoute). Its
 * only maker is SeekBarChangeHandler mode 0, which only the dialog copy CastPlaybackController builds, and the first
 * commit holds no CastPlaybackController; the served mediarouter runs its own. They stay out of the build, unchanged,
 * and keep their numbers.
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
            case 5:
                ((AnimatorAttributes) ((OncePicker) owner).subchannel).requestConnection();
                return;
            default:
                ((CastPlaybackController) ((SeekBarChangeHandler) owner).owner).pendingRoute = null;
        }
    }
}
