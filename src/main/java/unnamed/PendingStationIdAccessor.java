/*
 * Adapts one RadioRecordingDialogState to both of the start coordinator's pending-station
 * interfaces, so a single object reads and stores the station id. Each call goes through a static
 * helper of RadioRecordingDialogCoordinator with that held state.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingStartCoordinator;

/** Reads and stores the recording dialog's pending station id. */
public final class PendingStationIdAccessor implements RadioRecordingStartCoordinator.PendingStationProvider, RadioRecordingStartCoordinator.PendingStationSetter {
    public final RadioRecordingDialogState dialogState;

    public PendingStationIdAccessor(RadioRecordingDialogState dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public String get() {
        return RadioRecordingDialogCoordinator.invokeReadPendingStationId(dialogState);
    }

    @Override
    public void set(String stationId) {
        // The id is not checked here; it goes to the dialog coordinator unchanged.
        RadioRecordingDialogCoordinator.invokeStorePendingStationId(dialogState, stationId);
    }
}
