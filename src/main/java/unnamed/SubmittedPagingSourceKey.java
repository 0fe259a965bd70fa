/*
 * Wraps a paging source key as a CategoryAction value whose equality, hash and toString depend on
 * that key alone.
 */
package unnamed;

public final class SubmittedPagingSourceKey implements CategoryAction {
    public final String sourceKey;

    public SubmittedPagingSourceKey(String str) {
        // Throws NullPointerException for a null key, which lets hashCode call the key directly.
        str.getClass();
        this.sourceKey = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmittedPagingSourceKey)) {
            return false;
        }
        SubmittedPagingSourceKey submittedPagingSourceKey = (SubmittedPagingSourceKey) obj;
        if (PlaybackUtils.objectsEqual(this.sourceKey, submittedPagingSourceKey.sourceKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.sourceKey.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is "SetSubmittedPagingSource", not the class name.
        return StringFormatter.concat("SetSubmittedPagingSource(sourceKey=", this.sourceKey, ")");
    }
}
