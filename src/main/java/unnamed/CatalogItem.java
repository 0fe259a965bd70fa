package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A browse catalog entry as StationClassifier.isPodcastItem reads it: ids, stream and artwork URLs,
 * the section and layout it is shown in, and its genres, tags and metadata (all non-null).
 */
public final class CatalogItem {
    public final String appStationId;
    public final String sourceStationId;
    public final String title;
    public final String streamUrl;
    public final String logoUrl;
    public final String iconUrl;
    public final String section;
    public final String layout;
    public final String mediaUri;
    public final String feedUrl;
    public final List genres;
    public final List tags;
    public final Map metadata;

    public CatalogItem(String appStationId, String sourceStationId, String title, String streamUrl, String logoUrl,
            String iconUrl, String section, String layout, String mediaUri, String feedUrl, List genres, List tags,
            Map metadata) {
        this.appStationId = appStationId;
        this.sourceStationId = sourceStationId;
        this.title = title;
        this.streamUrl = streamUrl;
        this.logoUrl = logoUrl;
        this.iconUrl = iconUrl;
        this.section = section;
        this.layout = layout;
        this.mediaUri = mediaUri;
        this.feedUrl = feedUrl;
        this.genres = genres;
        this.tags = tags;
        this.metadata = metadata;
    }
}
