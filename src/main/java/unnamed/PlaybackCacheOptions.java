package unnamed;

import androidx.media3.datasource.DefaultHttpDataSource;

/**
 * The network source behind the podcast media cache: plain HTTP that follows redirects between
 * http and https. prewarm marks a pre-cache download rather than playback.
 */
public final class PlaybackCacheOptions implements PlaybackOptions {
    public boolean prewarm;

    @Override
    public final Object createDataSource() {
        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true).createDataSource();
    }
}
