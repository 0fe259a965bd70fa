package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Plays another stream url (variant) of the same station when the one playing fails, or starts the
 * alternate variant in use again.
 */
public final class StreamVariantRecovery {
    private StreamVariantRecovery() {
    }

    /** Prepares the variant at index on the player; false when there is no player or variant. */
    private static boolean playVariant(ExoPlayer player, Station station, StreamSource variants, int index, StationSwitchState switchState,
            CancellationFlag errorState, boolean autoPlay, Function1 onVariant) {
        if (player == null || station == null) {
            return false;
        }
        Uri uri;
        synchronized (variants) {
            if (index < 0 || index >= variants.variants.size()) {
                return false;
            }
            variants.index = index;
            uri = variants.variants.get(index);
        }
        switchState.switching = true;
        switchState.targetStationId = station.getStationIdProperty() == null ? "" : station.getStationIdProperty();
        errorState.cancelled = false;
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.setPlayWhenReady(autoPlay);
        onVariant.invoke(uri);
        AppLog.d("RADIO_CONTEXT", "STREAM_VARIANT_PREPARED index=" + index + " uri=" + PlaybackErrorUtils.redactUri(uri.toString()));
        return true;
    }

    /** Starts the alternate variant in use again, as a user retry does. */
    public static boolean recoverWithAlternate(ExoPlayer player, Station station, StreamSource variants, StationSwitchState switchState,
            CancellationFlag errorState, StreamRequestFactory requests, Function0 onPrepared, boolean autoPlay, Function1 onVariant,
            Function1 onFailed) {
        if (!playVariant(player, station, variants, variants.index, switchState, errorState, autoPlay, onVariant)) {
            onFailed.invoke(variants.getUri());
            return false;
        }
        onPrepared.invoke();
        return true;
    }

    /**
     * Moves on to the next variant after a failure; false when none is left. onSwitch is not run; onUri is told the new
     * variant's uri and onIndex its index.
     */
    public static boolean switchToNext(ExoPlayer player, Station station, StreamSource variants, StationSwitchState switchState,
            CancellationFlag errorState, StreamRequestFactory requests, Runnable onSwitch, boolean autoPlay, IndexListener onIndex,
            UriListener onUri) {
        boolean prepared = playVariant(player, station, variants, variants.index + 1, switchState, errorState, autoPlay, uri -> {
            onUri.onUriSelected((Uri) uri);
            return kotlin.Unit.INSTANCE;
        });
        if (prepared) {
            onIndex.onIndex(variants.index);
        }
        return prepared;
    }
}
