/*
 * Immutable value holding a stable id and a UiText title, compared and hashed by both fields.
 */
package unnamed;

public final class HeaderItem implements PlaybackActionSpec {
    public final String stableId;
    public final UiText title;

    @Override
    public final String getStableId() {
        return this.stableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        HeaderItem header = (HeaderItem) obj;
        // Both fields are dereferenced, so a null stableId or title throws NullPointerException
        // here and in hashCode.
        return this.stableId.equals(header.stableId) && this.title.equals(header.title);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * stableId hash + title hash, which matches equals.
        return this.title.hashCode() + (this.stableId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Header(stableId=" + this.stableId + ", title=" + this.title + ")";
    }

    public HeaderItem(String str, UiText headerTitle) {
        this.stableId = str;
        this.title = headerTitle;
    }
}
