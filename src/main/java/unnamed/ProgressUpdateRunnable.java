package unnamed;

/**
 * A deferred step of its owner, chosen by kind. Kinds 1 (the end of a volume drag in the copied
 * media route controller dialog) and 5 (a copied gRPC picker asking its subchannel to connect), which
 * nothing builds, stand in ProgressUpdateRunnableLibraryCopies. Kind 6 refreshes the podcast episode screen's mini player each second while the screen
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
