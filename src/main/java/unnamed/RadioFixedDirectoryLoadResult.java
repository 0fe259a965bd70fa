package unnamed;

import java.util.Objects;

/**
 * The end of a fixed directory's load (FixedDirectoryLoaded; the fragment's
 * handleFixedDirectoryLoadResult, RadioActionHandler 16): the directory's key, the rows it loaded,
 * and the failure when the load failed. Equality covers all three fields.
 */
public final class RadioFixedDirectoryLoadResult {
    public final ArtistKey source;
    public final int rows;
    public final Throwable error;

    public RadioFixedDirectoryLoadResult(ArtistKey source, int rows, Throwable error) {
        source.getClass();
        this.source = source;
        this.rows = rows;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RadioFixedDirectoryLoadResult)) return false;
        RadioFixedDirectoryLoadResult other = (RadioFixedDirectoryLoadResult) obj;
        return source.equals(other.source) && rows == other.rows && Objects.equals(error, other.error);
    }

    @Override
    public final int hashCode() {
        return (source.hashCode() * 31 + rows) * 31 + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "RadioFixedDirectoryLoadResult(source=" + source + ", rows=" + rows + ", error=" + error + ")";
    }
}
