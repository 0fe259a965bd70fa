/*
 * Immutable value describing a detail hero: identity, item kind, title and subtitle texts,
 * optional artwork, an optional subtitle destination and a required playback target. It exposes
 * its stable id through PlaybackActionSpec and defines equality, hashing and text form over all
 * seven fields.
 */
package unnamed;

public final class DetailHeroState implements PlaybackActionSpec {
    public final String stableId;
    public final ItemType kind;
    public final UiText title;
    public final UiText subtitle;
    public final Artwork artwork;
    public final BrowseTarget subtitleDestination;
    public final MediaTarget playbackTarget;

    public DetailHeroState(String stableId, ItemType kind, UiText title, UiText subtitle,
            Artwork artwork, BrowseTarget subtitleDestination, MediaTarget playbackTarget) {
        // Each getClass call throws NullPointerException for a null argument, so only artwork and
        // subtitleDestination may be null.
        stableId.getClass();
        kind.getClass();
        title.getClass();
        subtitle.getClass();
        playbackTarget.getClass();
        this.stableId = stableId;
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.subtitleDestination = subtitleDestination;
        this.playbackTarget = playbackTarget;
    }

    public DetailHeroState(String stableId, ItemType itemType, UiText title, UiText subtitle, Artwork artwork,
            BrowseTarget subtitleDestination, int flags) {
        // Bit 32 of flags drops the subtitle destination: flags 32 gives null, flags 0 keeps the
        // given value. This form always uses PlaybackTargets.INSTANCE as the playback target.
        this(stableId, itemType, title, subtitle, artwork, (flags & 32) != 0 ? null : subtitleDestination, PlaybackTargets.INSTANCE);
    }

    @Override
    public final String getStableId() {
        return this.stableId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DetailHeroState)) return false;
        DetailHeroState that = (DetailHeroState) other;
        if (!PlaybackUtils.objectsEqual(this.stableId, that.stableId)) return false;
        // kind is compared by reference with !=, not through equals.
        if (this.kind != that.kind) return false;
        if (!PlaybackUtils.objectsEqual(this.title, that.title)) return false;
        if (!PlaybackUtils.objectsEqual(this.subtitle, that.subtitle)) return false;
        if (!PlaybackUtils.objectsEqual(this.artwork, that.artwork)) return false;
        if (!PlaybackUtils.objectsEqual(this.subtitleDestination, that.subtitleDestination)) return false;
        if (!PlaybackUtils.objectsEqual(this.playbackTarget, that.playbackTarget)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int h = stableId.hashCode() * 31;
        h = (h + kind.hashCode()) * 31;
        h = (h + title.hashCode()) * 31;
        h = (h + subtitle.hashCode()) * 31;
        // Nullable fields contribute 0, while required ones are hashed directly, which the
        // constructor's null checks allow; each field is folded in with factor 31, so equal states
        // get equal hashes.
        h = (h + (artwork == null ? 0 : artwork.hashCode())) * 31;
        h = (h + (subtitleDestination != null ? subtitleDestination.hashCode() : 0)) * 31;
        h = h + playbackTarget.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "DetailHero(stableId=" + stableId + ", kind=" + kind + ", title=" + title
                + ", subtitle=" + subtitle + ", artwork=" + artwork
                + ", subtitleDestination=" + subtitleDestination
                + ", playbackTarget=" + playbackTarget + ")";
    }
}
