package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;

/**
 * A long value with a kind: the radio browse's transient state step that records when a mood
 * selection started (kind 0) or until when the search skeleton holds (kind 1), both handed to the
 * presenter's dispatchTransientResult; or a seek to that many milliseconds, run on a playback
 * service (kind 3).
 */
public final class CountQuery implements OneArgFunction {
    public final long value;
    public final int kind;

    public CountQuery(long value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Kinds 0 and 1 return the transient state with their field set; kind 3 seeks the service's player, if it has one. */
    @Override
    public final Object invoke(Object service) {
        if (kind != 3) {
            // Every other field is kept: bit 4 of mask2 is moodSelectionStartedAtMs, bit 2 searchSkeletonHoldUntilMs.
            return Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) service, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, value, value, null, null, false, 0, -1, kind == 0 ? 251 : 253);
        }
        ExoPlayer player = RadioPlaybackService2.getPlayer((RadioPlaybackService2) service);
        if (player != null) {
            player.seekTo(value);
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "CountQuery(value=" + value + ", kind=" + kind + ")";
    }
}
