/*
 * Value type wrapping a genre id string, equal and hashed by that id alone.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class GenreRef implements BrowseTarget {
    public final String id;

    public GenreRef(String id) {
        // Rejects a null id with NullPointerException, which hashCode relies on.
        id.getClass();
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenreRef)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((GenreRef) obj).id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("Genre(id=", GenreId.asString(this.id), ")");
    }
}
