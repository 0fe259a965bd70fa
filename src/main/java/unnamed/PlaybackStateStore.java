package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * What the radio service publishes as flows: the latest playback snapshot, and the stream errors
 * it gives up on.
 */
public final class PlaybackStateStore {
    /** The latest snapshot; null until the service first publishes. */
    public final MutableStateFlow<PlaybackStatusEvent> stateFlow = StateFlowKt.MutableStateFlow(null);
    /** Terminal stream errors, for listeners that show them; a slow collector misses old ones. */
    public final MutableSharedFlow<StreamErrorEvent> errors = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    /**
     * The station's state: 0 = idle or paused, 1 = loading, 2 = playing. As
     * RadioStationStore.playbackStateFor, whose 1 is loading or paused, but the service's own
     * station with no playback asked for reads as paused, not loading.
     */
    public static int getStationState(Context context, String stationId) {
        int state = RadioStationStore.playbackStateFor(context, stationId);
        return state == 1 && stationId.equals(RadioServiceState.getActiveStationId()) && !RadioUtils2.isPlaybackRequested() ? 0 : state;
    }
}
