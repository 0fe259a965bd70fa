package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Android Auto plays only audio stations and episodes: an unsupported item (a video or recording
 * stream) is skipped to the next playable entry of the queue, or playback pauses when there is none.
 */
public final class AndroidAutoQueueSkipper {
    private AndroidAutoQueueSkipper() {
    }

    /** Whether Android Auto can play the station. */
    public static boolean isSupported(Station station) {
        if (station == null) {
            return false;
        }
        String type = station.mt == null ? "" : station.mt.toLowerCase(java.util.Locale.US);
        return !type.contains("video") && !RadioStationUtils.isRecordingId(station.getStationIdProperty());
    }

    public static boolean skipUnsupportedAutoItem(String classification, boolean skipToNext, String sourceType, List<Station> queue,
            int index, Station station, boolean playWhenReady, boolean playing, Function0 playNext, Function0 pause, Function1 playAt) {
        if (isSupported(station)) {
            return false;
        }
        AppLog.d("RADIO_CONTEXT", "AUTO_UNSUPPORTED_ITEM reason=" + classification + " source=" + sourceType + " index=" + index);
        if (skipToNext) {
            for (int i = index + 1; i < queue.size(); i++) {
                if (isSupported(queue.get(i))) {
                    playAt.invoke(i);
                    return true;
                }
            }
        }
        if (playWhenReady || playing) {
            pause.invoke();
        }
        return false;
    }
}
