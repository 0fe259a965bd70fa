package unnamed;

import java.util.Objects;

/**
 * A fixed directory's load, as the radio browse screen gets it (FixedDirectoryLoaded; the
 * fragment's handleFixedDirectoryLoadResult, RadioActionHandler 16): the directory, the error when
 * the load failed, and the rows loaded. Equality covers all three fields.
 */
public final class FixedDirectoryResult {
    public final ArtistKey source;
    public final Throwable error;
    public final int rows;

    public FixedDirectoryResult(ArtistKey source, Throwable error, int rows) {
        source.getClass();
        this.source = source;
        this.error = error;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FixedDirectoryResult)) return false;
        FixedDirectoryResult other = (FixedDirectoryResult) obj;
        return source.equals(other.source) && Objects.equals(error, other.error) && rows == other.rows;
    }

    @Override
    public final int hashCode() {
        return (source.hashCode() * 31 + (error == null ? 0 : error.hashCode())) * 31 + rows;
    }

    @Override
    public final String toString() {
        return "FixedDirectoryResult(source=" + source + ", error=" + error + ", rows=" + rows + ")";
    }
}
