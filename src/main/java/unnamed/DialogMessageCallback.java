package unnamed;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingStartCoordinator;

/** Shows the recording start's toasts and upgrade messages over the radio fragment or its open dialog. */
public final class DialogMessageCallback implements RadioRecordingStartCoordinator.RecordingToastAction, RadioRecordingStartCoordinator.RecordingMessageAction {
    public final RadioFragment fragment;
    public final Handler handler;
    public final RadioNowPlayingDialogLifecycleState dialogLifecycleState;

    public DialogMessageCallback(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState) {
        this.fragment = fragment;
        this.handler = handler;
        this.dialogLifecycleState = dialogLifecycleState;
    }

    @Override
    public void show(CharSequence message, int duration) {
        RadioRecordingDialogCoordinator.invokeToastFromText(fragment, handler, dialogLifecycleState, message, duration);
    }

    @Override
    public void show(CharSequence message) {
        RadioRecordingDialogCoordinator.invokeUpgradeMessageFromText(fragment, handler, dialogLifecycleState, message);
    }
}
