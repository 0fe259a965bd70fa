package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A long value with a kind: a search's result count (kind 0) or the time a search step is due
 * (kind 1), sent as events; or a seek to that many milliseconds, run on a playback service
 * (kind 3).
 */
public final class CountQuery implements Function1<Object, Object> {
    public final long value;
    public final int kind;

    public CountQuery(long value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Seeks the service's player, if it has one, to the position. */
    @Override
    public final Object invoke(Object service) {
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
