package unnamed;

import java.util.List;

/**
 * The base that CollectionReference and FilePath extend: only the members they use.
 */
public abstract class Path2 {
    public Collection segments;

    public Path2(List p0) {
    }

    public abstract String canonicalString();

    public abstract Path2 createPath(List p0);
}
