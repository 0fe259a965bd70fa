/*
 * A Runnable that does one of two actions, chosen by kind. With kind 0, target is a
 * RecyclerHolder: when it is ready and its recycler view exists, a ScrollRunnable is posted with
 * firstArg and secondArg plus one. Any other kind unwraps target to a PlaybackController, rebuilds
 * its playlist ActionWrapper with firstArg as width and secondArg as height, then calls
 * updatePlaybackState.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;

public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int firstArg;
    public final int secondArg;

    public ActionRunnable2(Object target, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int secondArg = this.secondArg;
        int firstArg = this.firstArg;
        Object target = this.target;
        switch (kind) {
            case 0:
                RecyclerHolder recyclerHolder = (RecyclerHolder) target;
                // For example, a secondArg of 2 passes 3 to the ScrollRunnable.
                int nextSecondArg = secondArg + 1;
                if (recyclerHolder.isReady()) {
                    FocusSafeRecyclerView focusSafeRecyclerView = recyclerHolder.owner.binding.recyclerView;
                    // With no recycler view, the scroll is dropped without any signal.
                    if (focusSafeRecyclerView != null) {
                        focusSafeRecyclerView.post(new ScrollRunnable(firstArg, recyclerHolder, focusSafeRecyclerView, nextSecondArg));
                    }
                }
                break;
            default:
                PlaybackController playbackController = ((ControllerHolder) ((TargetWrapper) target).target).controller;
                ActionWrapper actionWrapper = playbackController.playlist;
                ActionHolder actionHolder = actionWrapper.buildUpon();
                actionHolder.width = firstArg;
                actionHolder.height = secondArg;
                // The playlist field is replaced with a wrapper built from the edited holder
                // before updatePlaybackState runs, so the update sees the new width and height.
                playbackController.playlist = new ActionWrapper(actionHolder);
                playbackController.updatePlaybackState();
                break;
        }
    }
}
