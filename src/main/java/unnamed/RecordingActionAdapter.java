/*
 * Adapts a RadioFragment, Handler and now-playing lifecycle state to the two recording callback
 * interfaces by forwarding each show call to RadioRecordingDialogCoordinator with those three
 * values.
 */
package unnamed;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingStartCoordinator;

public final class RecordingActionAdapter implements RadioRecordingStartCoordinator.RecordingToastAction, RadioRecordingStartCoordinator.RecordingMessageAction {
    public final RadioFragment fragment;
    public final Handler handler;
    public final RadioNowPlayingDialogLifecycleState lifecycleState;

    public RecordingActionAdapter(RadioFragment radioFragment, Handler handler, RadioNowPlayingDialogLifecycleState radioNowPlayingDialogLifecycleState) {
        this.fragment = radioFragment;
        this.handler = handler;
        this.lifecycleState = radioNowPlayingDialogLifecycleState;
    }

    @Override
    public void show(CharSequence charSequence) {
        // The text-only show is routed to the upgrade message path rather than a toast.
        RadioRecordingDialogCoordinator.invokeUpgradeMessageFromText(this.fragment, this.handler, this.lifecycleState, charSequence);
    }

    @Override
    public void show(CharSequence charSequence, int i) {
        // The two-argument show routes to the toast path and passes i through unchanged.
        RadioRecordingDialogCoordinator.invokeToastFromText(this.fragment, this.handler, this.lifecycleState, charSequence, i);
    }
}
