package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * One artist of an album: its media id and name. Equal when both match, so an album lists each
 * artist once.
 */
public final class QueryPair implements Serializable {
    public final long id;
    public final String name;

    public QueryPair(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueryPair)) {
            return false;
        }
        QueryPair other = (QueryPair) o;
        return this.id == other.id && Objects.equals(this.name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name);
    }

    @Override
    public String toString() {
        return "Artist{id=" + this.id + ", name='" + this.name + "'}";
    }
}
