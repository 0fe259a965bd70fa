/*
 * Pairs a fixed segment and label with a mutable count that starts at zero and can be changed
 * directly. Equality, hashing and the text form all include the count, so two groups with the same
 * segment and label stop being equal once their counts differ.
 */
package unnamed;

public final class GenreChildGroup {
    public final String segment;
    public final String label;
    public int count;

    public GenreChildGroup(String segment, String label) {
        // No null check is made, but equals and hashCode call methods on segment and label, so
        // both must be non-null.
        this.segment = segment;
        this.label = label;
        this.count = 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GenreChildGroup) && this.segment.equals(((GenreChildGroup) obj).segment) && this.label.equals(((GenreChildGroup) obj).label) && this.count == ((GenreChildGroup) obj).count;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Logger2.hashStep(this.segment.hashCode() * 31, 31, this.label) + this.count;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = LogMessageBuilder.concat("GenreChildGroup(segment=", this.segment, ", label=", this.label, ", count=");
        return StringFormatter.appendIntSuffix(this.count, ")", sb);
    }
}
