/*
 * Holds one station-selection event and, when run, delivers the same eight values to every element
 * of listeners in iteration order; running it again delivers them all again.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Tells each radio service listener that a station was selected (or previewed from the UI). A
 * listener that throws is logged under failureTag and the others are still told.
 */
public final class StationPreviewTask implements Runnable {
    public final Iterable listeners;
    public final String stationId;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String sourceType;
    public final String genreId;
    public final String subGenreId;
    public final int index;
    /**
     * Message of the error log entry written under the fixed tag RADIO_CONTEXT when one delivery
     * fails.
     */
    public final String failureTag;

    public StationPreviewTask(Iterable listeners, String stationId, String title, String subtitle, String imageUrl,
            String sourceType, String genreId, String subGenreId, int index, String failureTag) {
        this.listeners = listeners;
        this.stationId = stationId;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.sourceType = sourceType;
        this.genreId = genreId;
        this.subGenreId = subGenreId;
        this.index = index;
        this.failureTag = failureTag;
    }

    @Override
    public final void run() {
        for (Object listener : this.listeners) {
            // The cast sits inside the try, so an element that is not a PlayerStateListener is
            // logged like a failing listener and the loop goes on to the next one.
            try {
                ((PlayerStateListener) listener).onStationSelected(this.stationId, this.title, this.subtitle, this.imageUrl,
                        this.sourceType, this.genreId, this.subGenreId, this.index);
            } catch (Exception e) {
                // Only Exception is caught; an Error ends the loop for the remaining listeners.
                AppLog.e("RADIO_CONTEXT", this.failureTag, e);
            }
        }
    }
}
