package unnamed;

/**
 * A library include or exclude rule for one artist, by the artist's normalized name ("<unknown>"
 * for songs without an artist).
 */
public final class ArtistFilterKey implements MediaSourceProvider {
    public final String normalizedName;
    public final FilterMode mode;

    public ArtistFilterKey(String normalizedName, FilterMode mode) {
        this.normalizedName = normalizedName;
        this.mode = mode;
    }

    @Override
    public final FilterMode getMediaSource() {
        return this.mode;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ArtistFilterKey && normalizedName.equals(((ArtistFilterKey) obj).normalizedName)
                && mode == ((ArtistFilterKey) obj).mode);
    }

    @Override
    public final int hashCode() {
        return normalizedName.hashCode() * 31 + mode.hashCode();
    }

    @Override
    public final String toString() {
        return "ArtistFilterKey(normalizedName=" + normalizedName + ", mode=" + mode + ")";
    }
}
