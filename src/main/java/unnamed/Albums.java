/*
 * Wraps a list of albums and gives the distinct set of their keys. Equality, hashing and the
 * string form all come straight from that list.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Albums implements KeySetProvider {
    public final List albums;

    public Albums(List list) {
        this.albums = list;
    }

    /**
     * Walks the list in order and adds each album's key to a LinkedHashSet, so duplicate keys
     * collapse to one while first-seen order is kept; an empty list gives an empty set. Any
     * element that is not an Album makes the cast throw.
     */
    @Override
    public final Set getKeys() {
        Iterable iterable = this.albums;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Album album : (Iterable<Album>) iterable) {
            linkedHashSet.add(album.getKey());
        }
        return linkedHashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Albums)) {
            return false;
        }
        return this.albums.equals(((Albums) obj).albums);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.albums.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Albums(albums=" + this.albums + ')';
    }
}
