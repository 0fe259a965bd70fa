package unnamed;

/**
 * A deferred step of its owner, chosen by kind. Kind 1 (the media-route dialog's end of a volume drag, which
 * nothing builds) stands in ProgressUpdateRunnableLibraryCopies. Kind 5 asks the picked subchannel to
 * connect. Kind 6 refreshes the podcast episode screen's mini player each second while the screen
 * is started. Any other kind runs the owner task.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ProgressUpdateRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((AnimatorAttributes) ((OncePicker) owner).subchannel).requestConnection();
                return;
            case 6: {
                PodcastEpisodeFragment fragment = (PodcastEpisodeFragment) owner;
                fragment.updateMiniPlayer();
                fragment.handler.postDelayed(this, 1000L);
                return;
            }
            default:
                ((Runnable) owner).run();
        }
    }
}
