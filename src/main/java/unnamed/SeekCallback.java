/*
 * Forwards seeks to the owner's surfaceRenderer: seekTo renders the frame at the given position,
 * and clear renders with -2.
 */
package unnamed;

public final class SeekCallback implements SeekListener {

    public final PlaybackController owner;

    public SeekCallback(PlaybackController playbackController) {
        this.owner = playbackController;
    }

    @Override
	public final void seekTo(long position) {
        // The renderer is read from the owner on every call, so a replaced renderer is used; a
        // null one throws NullPointerException.
        FrameGraph target = this.owner.surfaceRenderer;
        target.getClass();
        target.renderOutputFrame(position);
    }

    @Override
	public final void clear() {
        FrameGraph target = this.owner.surfaceRenderer;
        target.getClass();
        target.renderOutputFrame(-2L);
    }
}
