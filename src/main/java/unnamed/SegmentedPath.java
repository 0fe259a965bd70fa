package unnamed;

import java.util.List;

/**
 * The base that CollectionReference and FilePath extend: only the members they use.
 */
public abstract class SegmentedPath {
    /** The path's segments, in order. */
    public final List segments;

    public SegmentedPath(List p0) {
        this.segments = p0;
    }

    public String getSegment(int index) {
        return (String) segments.get(index);
    }

    public String lastSegment() {
        return getSegment(segments.size() - 1);
    }

    public abstract String canonicalString();

    public abstract SegmentedPath createPath(List p0);

    @Override
    public boolean equals(Object other) {
        return other instanceof SegmentedPath && segments.equals(((SegmentedPath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
