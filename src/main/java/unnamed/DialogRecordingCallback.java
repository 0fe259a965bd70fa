/*
 * Adapts both coordinator callback interfaces onto static helpers of
 * RadioRecordingDialogCoordinator. Each call forwards the four captured values first, then the
 * per-call arguments. The object keeps no mutable state.
 */
package unnamed;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingGateCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingStartCoordinator;

/**
 * The recording dialog's actions that take the recording manager: stopping the station's
 * recording, and the saved feedback. action runs after either (the dialog refresh, or opening the
 * recordings from the feedback).
 */
public final class DialogRecordingCallback implements RadioRecordingGateCoordinator.RecordingManagerAction, RadioRecordingStartCoordinator.RecordingSavedFeedbackAction {
    /**
     * These fields are set once in the constructor and shared by both callbacks, so the stop and
     * feedback paths always use the same fragment, handler, lifecycle state and follow-up action.
     */
    public final RadioFragment fragment;
    public final Handler handler;
    public final RadioNowPlayingDialogLifecycleState dialogLifecycleState;
    public final Runnable action;

    public DialogRecordingCallback(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, Runnable action) {
        this.fragment = fragment;
        this.handler = handler;
        this.dialogLifecycleState = dialogLifecycleState;
        this.action = action;
    }

    @Override
    public void run(RecordingManager manager) {
        // The manager the gate supplies is passed last, after the captured values.
        RadioRecordingDialogCoordinator.invokeStopRecording(fragment, handler, dialogLifecycleState, action, manager);
    }

    @Override
    public void show(CharSequence toastMessage, RecordingManager recordingManager) {
        // The message and manager are forwarded unchanged after the captured values.
        RadioRecordingDialogCoordinator.invokeSavedFeedback(fragment, handler, dialogLifecycleState, action, toastMessage, recordingManager);
    }
}
