/*
 * A Runnable that shows one of three recording-gate notices when run. It calls the matching static
 * helper of RadioRecordingDialogCoordinator, passing on the fragment, handler and now-playing
 * dialog lifecycle state it was built with. Being a Runnable, it can be posted to a handler or
 * passed as a callback.
 */
package unnamed;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogCoordinator;

/** A recording gate notice: 0 the preparing toast, 1 the upgrade-to-pro message, 2 the free-limit message. */
public final class DialogNoticeAction implements Runnable {
    public final RadioFragment fragment;
    public final Handler handler;
    public final RadioNowPlayingDialogLifecycleState dialogLifecycleState;
    public final int kind;

    public DialogNoticeAction(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, int kind) {
        this.fragment = fragment;
        this.handler = handler;
        this.dialogLifecycleState = dialogLifecycleState;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds 0 and 1 pick their own notice; any other value, not only 2, shows the free-limit
        // message.
        switch (kind) {
            case 0:
                RadioRecordingDialogCoordinator.invokePreparingToast(fragment, handler, dialogLifecycleState);
                return;
            case 1:
                RadioRecordingDialogCoordinator.invokeProUpgrade(fragment, handler, dialogLifecycleState);
                return;
            default:
                RadioRecordingDialogCoordinator.invokeFreeLimit(fragment, handler, dialogLifecycleState);
        }
    }
}
