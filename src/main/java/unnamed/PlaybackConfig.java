package unnamed;

import android.net.Uri;

/**
 * The values of PlaybackConfig that StationPlaybackUtils reads.
 */
public class PlaybackConfig {
    public Uri uri;
}
