package unnamed;

/**
 * A genre of the local library as a browse target, by its id.
 */
public final class GenreRef implements BrowseTarget {
    public final String genreId;

    public GenreRef(String genreId) {
        this.genreId = genreId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GenreRef && genreId.equals(((GenreRef) other).genreId);
    }

    @Override
    public int hashCode() {
        return genreId.hashCode();
    }

    @Override
    public String toString() {
        return "Genre(id=" + genreId + ")";
    }
}
