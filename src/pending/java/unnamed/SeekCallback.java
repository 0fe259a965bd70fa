package unnamed;

public final class SeekCallback implements SeekListener {

    public final PlaybackController owner;

    public SeekCallback(PlaybackController playbackController) {
        this.owner = playbackController;
    }

    /**
     * The owner's surfaceRenderer must be set when a seek arrives, or a NullPointerException is
     * thrown.
     */
    @Override
	public final void seekTo(long position) {
        SeekTarget target = this.owner.surfaceRenderer;
        target.getClass();
        target.seekTo(position);
    }

    @Override
	public final void clear() {
        SeekTarget target = this.owner.surfaceRenderer;
        target.getClass();
        // A clear is passed on as a seek to -2.
        target.seekTo(-2L);
    }
}
