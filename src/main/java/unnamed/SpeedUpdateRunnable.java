/*
 * Applies a new playback speed when run: it builds a new playlist value from the controller's
 * current one with the speed changed, swaps it in, then refreshes the playback state.
 */
package unnamed;

public final class SpeedUpdateRunnable implements Runnable {
    public final MultiRoleAdapter adapter;
    public final float speed;

    public SpeedUpdateRunnable(MultiRoleAdapter adapter, float speed) {
        this.adapter = adapter;
        this.speed = speed;
    }

    @Override
    public final void run() {
        // The adapter's delegate must be a ControllerHolder, or this cast throws
        // ClassCastException.
        PlaybackController controller = ((ControllerHolder) this.adapter.delegate).controller;
        ActionHolder holder = controller.playlist.buildUpon();
        holder.speed = this.speed;
        controller.playlist = new ActionWrapper(holder);
        controller.updatePlaybackState();
    }
}
