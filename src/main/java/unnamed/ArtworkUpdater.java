package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Applies artwork found for the playing track of a station (by the now-playing screen's lookup):
 * kept only while that station still plays, and announced once.
 */
public final class ArtworkUpdater {
    private ArtworkUpdater() {
    }

    public static void applyResolvedArtwork(Context context, String stationUrl, String artwork, ArtworkInfo artworkState,
            MetadataState metadataState, Runnable onNotification, Runnable onMetadata) {
        String url = artwork == null ? "" : artwork.trim();
        String key = stationUrl == null ? "" : stationUrl;
        if (TextUtils.equals(url, artworkState.url) && TextUtils.equals(key, artworkState.key)) {
            return;
        }
        artworkState.url = url;
        artworkState.key = key;
        artworkState.bitmap = null;
        metadataState.forceRefresh = true;
        onNotification.run();
        onMetadata.run();
    }
}
