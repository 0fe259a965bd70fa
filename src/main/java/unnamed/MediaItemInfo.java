package unnamed;

import android.os.Bundle;

/**
 * A media item: its id, clipping options, where to load it from, live timing, metadata and the
 * request metadata it was asked with.
 */
public final class MediaItemInfo {
    /** The media id ("" when none was given). */
    public final String mediaId;
    /** The same value as {@link #mediaId}. */
    public final String id;
    public final DefaultOptions clippingConfiguration;
    /** Where the item is loaded from, or null when it has no uri. */
    public final MediaItem localConfiguration;
    /** The same value as {@link #localConfiguration}. */
    public final MediaItem item;
    public final PlayerTimingConfig liveConfiguration;
    public final PlaybackParamsDefaults metadata;
    public final RequestMetadata requestMetadata;

    public MediaItemInfo(String mediaId, DefaultOptions clippingConfiguration, MediaItem localConfiguration,
            PlayerTimingConfig liveConfiguration, PlaybackParamsDefaults metadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.id = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.item = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }

    /**
     * The id under key "0" unless empty, and the live timing under key "1" unless it is the
     * default. The load location has no bundle form, so includeLocalConfiguration adds nothing.
     */
    public final Bundle toBundle(boolean includeLocalConfiguration) {
        Bundle bundle = new Bundle();
        if (!"".equals(mediaId)) {
            bundle.putString(Integer.toString(0, 36), mediaId);
        }
        if (!PlayerTimingConfig.defaultInstance.equals(liveConfiguration)) {
            bundle.putBundle(Integer.toString(1, 36), liveConfiguration.toBundle());
        }
        return bundle;
    }
}
