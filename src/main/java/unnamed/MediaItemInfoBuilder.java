package unnamed;

import android.net.Uri;

import java.util.Collections;

/**
 * Builds a MediaItemInfo from an id and a uri: a null id gives "", and a uri gives the item a load
 * location; clipping, live timing and metadata keep their defaults.
 */
public final class MediaItemInfoBuilder {
    public String id;
    public Uri uri;

    public final MediaItemInfo build() {
        MediaItem localConfiguration = uri != null ? new MediaItem(uri, null, null, null, Collections.emptyList(), null, BundleListFactory.of(), -9223372036854775807L) : null;
        return new MediaItemInfo(id != null ? id : "", new DefaultOptions(new OptionsBuilder()), localConfiguration, new PlayerTimingConfig(new PlayerTimingConfigBuilder()), PlaybackParamsDefaults.EMPTY, RequestMetadata.EMPTY);
    }
}
