/*
 * A Runnable that holds everything needed to start a radio recording from the now-playing dialog:
 * the fragment, a handler, the station snapshot, the dialog and lifecycle states, and two
 * callbacks. When run, it passes these to the recording coordinator's static start method; any
 * gating is left to that coordinator.
 */
package unnamed;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogState;

/** Starts recording the snapshot's station once the gate lets it (kind 2). */
public final class RecordingStartAction implements Runnable {
    public final RadioFragment fragment;
    public final Handler handler;
    public final RadioNowPlayingSnapshot snapshot;
    public final RadioRecordingDialogState dialogState;
    public final RadioNowPlayingDialogLifecycleState dialogLifecycleState;
    public final Runnable refreshDialog;
    public final Runnable openRecordingsFromFeedback;
    public final int kind;

    /**
     * The snapshot is captured here, so the start uses the station as it was when this action was
     * made, even if playback changes before run. The kind value is stored but not passed on.
     */
    public RecordingStartAction(RadioFragment fragment, Handler handler, RadioNowPlayingSnapshot snapshot, RadioRecordingDialogState dialogState,
            RadioNowPlayingDialogLifecycleState dialogLifecycleState, Runnable refreshDialog, Runnable openRecordingsFromFeedback, int kind) {
        this.fragment = fragment;
        this.handler = handler;
        this.snapshot = snapshot;
        this.dialogState = dialogState;
        this.dialogLifecycleState = dialogLifecycleState;
        this.refreshDialog = refreshDialog;
        this.openRecordingsFromFeedback = openRecordingsFromFeedback;
        this.kind = kind;
    }

    /**
     * Keeps no state between calls; each run forwards the same seven captured arguments, in the
     * coordinator's order, to invokeStartRecording.
     */
    @Override
    public void run() {
        RadioRecordingDialogCoordinator.invokeStartRecording(fragment, handler, snapshot, dialogState, dialogLifecycleState, refreshDialog, openRecordingsFromFeedback);
    }
}
