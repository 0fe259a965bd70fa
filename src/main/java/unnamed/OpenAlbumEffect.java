package unnamed;

/**
 * Opens a local library destination, through the host navigator when there is one.
 */
public final class OpenAlbumEffect implements LocalMusicEffect {
    public final BrowseTarget target;

    public OpenAlbumEffect(BrowseTarget target) {
        target.getClass();
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof OpenAlbumEffect && ObjectUtils.areEqual(target, ((OpenAlbumEffect) o).target));
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenAlbumEffect(target=" + target + ")";
    }
}
