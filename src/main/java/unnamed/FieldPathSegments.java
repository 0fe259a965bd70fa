/*
 * Represents a field's nested path as a list of segments. child builds a longer path without
 * touching the receiver. Equality and hashing follow the segment list, and toString joins the
 * segments with dots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A field's path inside a document, one segment per nesting level; EMPTY is the document itself.
 */
public final class FieldPathSegments {
    public static final FieldPathSegments EMPTY = new FieldPathSegments(Collections.emptyList());

    public final List<String> segments;

    public FieldPathSegments(List<String> segments) {
        this.segments = segments;
    }

    public FieldPathSegments child(String segment) {
        // Copies the segments so the parent path is left unchanged: a path [a] given child("b")
        // returns [a, b], while the receiver still holds [a].
        ArrayList<String> list = new ArrayList<>(segments);
        list.add(segment);
        return new FieldPathSegments(list);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPathSegments && segments.equals(((FieldPathSegments) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
