package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A favourite radio genre: the path of genre levels (IdentifiedName) from the root to it, and
 * whether opening it shows the leaf's stations rather than its sub-genres.
 */
public final class FavoriteGenre {
    /** The levels from the root ("Genres" or "Favorites", id -1) to the genre. */
    public final ArrayList nodes;
    /** The same levels as nodes. */
    public final List entries;
    public final boolean opensLeaf;
    /** Whether the genre has sub-genres to open: the opposite of opensLeaf. */
    public final boolean hasChildren;

    public FavoriteGenre(ArrayList nodes, boolean opensLeaf) {
        this.nodes = nodes;
        this.entries = nodes;
        this.opensLeaf = opensLeaf;
        this.hasChildren = !opensLeaf;
    }

    /** The levels' ids joined by "/", e.g. "-1/12/40": the favourite's identity. */
    public String pathId() {
        StringBuilder sb = new StringBuilder();
        for (Object node : nodes) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(((IdentifiedName) node).id);
        }
        return sb.toString();
    }

    public String path() {
        return pathId();
    }

    public String key() {
        return pathId();
    }

    /** The levels' names joined by " > ", e.g. "Genres > Rock > Hard Rock". */
    public String displayPath() {
        StringBuilder sb = new StringBuilder();
        for (Object node : nodes) {
            if (sb.length() > 0) {
                sb.append(" > ");
            }
            sb.append(((IdentifiedName) node).name);
        }
        return sb.toString();
    }

    /** The genre's own name: the last level's. */
    public String getName() {
        return nodes.isEmpty() ? "" : ((IdentifiedName) nodes.get(nodes.size() - 1)).name;
    }

    public String label() {
        return getName();
    }

    /** A favourite leads somewhere: its last level is not a root (id -1). */
    public boolean isValid() {
        return !nodes.isEmpty() && ((IdentifiedName) nodes.get(nodes.size() - 1)).id != -1;
    }
}
