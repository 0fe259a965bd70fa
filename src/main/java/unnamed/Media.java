/*
 * Immutable row model for a media item, carrying display text, navigation and playback targets,
 * links, artwork, row actions and layout state. The short constructor fills defaults and uses flag
 * bits to blank optional parts, while copy rebuilds an instance with chosen values replaced.
 * equals and hashCode cover all fifteen fields, so two rows are equal only when every value
 * matches.
 */
package unnamed;

public final class Media implements PlaybackActionSpec {

    /**
     * Returned by getStableId; copy can replace it, and hashCode needs it non-null.
     */
    public final String stableId;

    public final ItemType kind;

    public final Identifier key;

    public final TextSpec title;

    public final TextSpec subtitle;

    public final TextSpec trailing;

    public final BrowseTarget destination;

    public final MediaTarget playbackTarget;

    public final LocalMusicRowLinks links;

    public final Artwork artwork;

    public final LocalMusicRowActionSet actions;

    /**
     * Nullable; the short constructor always leaves it null.
     */
    public final Integer playlistSongIndex;

    public final boolean draggable;

    public final boolean selected;

    public final ViewMode viewMode;

    public Media(String stableId, ItemType kind, Identifier key, TextSpec title, TextSpec subtitle, TextSpec trailing, BrowseTarget destination, MediaTarget playbackTarget, LocalMusicRowLinks links, Artwork artwork, LocalMusicRowActionSet actions, Integer playlistSongIndex, boolean draggable, boolean selected, ViewMode viewMode) {

        // Only links is null-checked here; the other reference fields are stored as given.
        links.getClass();
        this.stableId = stableId;
        this.kind = kind;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.destination = destination;
        this.playbackTarget = playbackTarget;
        this.links = links;
        this.artwork = artwork;
        this.actions = actions;
        this.playlistSongIndex = playlistSongIndex;
        this.draggable = draggable;
        this.selected = selected;
        this.viewMode = viewMode;
    }

    /**
     * Flag bits blank optional parts: 32 clears trailing, 64 clears destination, 256 swaps links
     * for new LocalMusicRowLinks(null, 3), and 512 clears artwork. For example, flags 96 (32 | 64)
     * keep artwork but leave trailing and destination null. The playback target is always a new
     * KeyedItem over key, with playlistSongIndex null, draggable false and viewMode LIST.
     */
    public Media(String stableId, ItemType kind, Identifier key, StaticText title, TextSpec subtitle, StaticText trailing, BrowseTarget destination, LocalMusicRowLinks links, Artwork artwork, LocalMusicRowActionSet actions, boolean selected, int flags) {
        this(stableId, kind, key, title, subtitle, (flags & 32) != 0 ? null : trailing, (flags & 64) != 0 ? null : destination, new KeyedItem(key), (flags & 256) != 0 ? new LocalMusicRowLinks(null, 3) : links, (flags & 512) != 0 ? null : artwork, actions, null, false, selected, ViewMode.LIST);
    }

    @Override
    public String getStableId() {
        return stableId;
    }

    /**
     * Rebuilds media with some values replaced. In mask i, a set bit keeps the existing value and
     * a clear bit takes the argument: bit 1 for stableId, 512 for artwork, 1024 for actions, 2048
     * for playlistSongIndex, 4096 for draggable and 16384 for viewMode. For example, i = 512 |
     * 1024 | 2048 | 4096 | 16384 replaces only stableId with str. Every other field, including
     * selected, always comes from media.
     */
    public static Media copy(Media media, String str, Artwork pq, LocalMusicRowActionSet rowActionSet, Integer num, boolean z3, ViewMode viewMode, int i) {
        if ((i & 1) != 0) {
            str = media.stableId;
        }
        String str2 = str;
        ItemType commitPageId = media.kind;
        Identifier entityId = media.key;
        TextSpec title = media.title;
        TextSpec subtitle = media.subtitle;
        TextSpec trailing = media.trailing;
        BrowseTarget browseTarget = media.destination;
        MediaTarget playbackTarget = media.playbackTarget;
        LocalMusicRowLinks extra = media.links;
        Artwork artworkEntityIdId;
        if ((i & 512) != 0) {
            artworkEntityIdId = media.artwork;
        } else {
            artworkEntityIdId = pq;
        }
        LocalMusicRowActionSet actions = (i & 1024) != 0 ? media.actions : rowActionSet;
        Integer num2 = (i & 2048) != 0 ? media.playlistSongIndex : num;
        boolean z = (i & 4096) != 0 ? media.draggable : z3;
        boolean isMyShow = media.selected;
        ViewMode viewMode2 = (i & 16384) != 0 ? media.viewMode : viewMode;

        // Null-checks the required values, so a null stableId, actions or viewMode taken from the
        // arguments throws NullPointerException before construction.
        str2.getClass();
        commitPageId.getClass();
        entityId.getClass();
        title.getClass();
        playbackTarget.getClass();
        extra.getClass();
        actions.getClass();
        viewMode2.getClass();
        return new Media(str2, commitPageId, entityId, title, subtitle, trailing, browseTarget, playbackTarget, extra, artworkEntityIdId, actions, num2, z, isMyShow, viewMode2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Media)) {
            return false;
        }
        Media item = (Media) other;
        // Reference fields are compared through PlaybackUtils.objectsEqual, while kind and
        // viewMode are compared by reference.
        if (!PlaybackUtils.objectsEqual(this.stableId, item.stableId)) return false;
        if (this.kind != item.kind) return false;
        if (!PlaybackUtils.objectsEqual(this.key, item.key)) return false;
        if (!PlaybackUtils.objectsEqual(this.title, item.title)) return false;
        if (!PlaybackUtils.objectsEqual(this.subtitle, item.subtitle)) return false;
        if (!PlaybackUtils.objectsEqual(this.trailing, item.trailing)) return false;
        if (!PlaybackUtils.objectsEqual(this.destination, item.destination)) return false;
        if (!PlaybackUtils.objectsEqual(this.playbackTarget, item.playbackTarget)) return false;
        if (!PlaybackUtils.objectsEqual(this.links, item.links)) return false;
        if (!PlaybackUtils.objectsEqual(this.artwork, item.artwork)) return false;
        if (!PlaybackUtils.objectsEqual(this.actions, item.actions)) return false;
        if (!PlaybackUtils.objectsEqual(this.playlistSongIndex, item.playlistSongIndex)) return false;
        if (this.draggable != item.draggable) return false;
        if (this.selected != item.selected) return false;
        return this.viewMode == item.viewMode;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, multiplying the running value by 31 at each
        // step. Subtitle, trailing, destination, artwork and playlistSongIndex add 0 when null;
        // every other reference field must be non-null.
        int result = this.stableId.hashCode();
        result = 31 * result + this.kind.hashCode();
        result = 31 * result + this.key.hashCode();
        result = 31 * result + this.title.hashCode();
        int temp = 0;
        result = 31 * result + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = 31 * result + (this.trailing == null ? 0 : this.trailing.hashCode());
        result = 31 * result + (this.destination == null ? 0 : this.destination.hashCode());
        result = 31 * result + this.playbackTarget.hashCode();
        result = 31 * result + this.links.hashCode();
        result = 31 * result + (this.artwork == null ? 0 : this.artwork.hashCode());
        result = 31 * result + this.actions.hashCode();
        result = 31 * result + (this.playlistSongIndex != null ? this.playlistSongIndex.hashCode() : temp);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (this.draggable ? 1231 : 1237);
        result = 31 * result + (this.selected ? 1231 : 1237);
        result = 31 * result + this.viewMode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Media(stableId=");
        sb.append(this.stableId);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", trailing=");
        sb.append(this.trailing);
        sb.append(", destination=");
        sb.append(this.destination);
        sb.append(", playbackTarget=");
        sb.append(this.playbackTarget);
        sb.append(", links=");
        sb.append(this.links);
        sb.append(", artwork=");
        sb.append(this.artwork);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(", playlistSongIndex=");
        sb.append(this.playlistSongIndex);
        sb.append(", draggable=");
        sb.append(this.draggable);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", viewMode=");
        sb.append(this.viewMode);
        sb.append(")");
        return sb.toString();
    }
}
