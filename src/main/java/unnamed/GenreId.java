package unnamed;

import java.util.Objects;

/**
 * Names a local genre by its name, which may be null for songs without a genre.
 */
public final class GenreId implements Identifier {
    public final String genreName;

    public GenreId(String genreName) {
        this.genreName = genreName;
    }

    /**
     * Text form of a genre id, as it appears in toString output.
     */
    public static String asString(String id) {
        return "GenreId(genreName=" + id + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GenreId && Objects.equals(genreName, ((GenreId) other).genreName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(genreName);
    }

    @Override
    public String toString() {
        return asString(genreName);
    }
}
