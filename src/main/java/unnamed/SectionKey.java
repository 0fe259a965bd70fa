/*
 * A browse key that wraps one non-null MediaCategory. Equality uses reference comparison of that
 * category, and the hash code is taken from it.
 */
package unnamed;

public final class SectionKey implements BrowseTarget {
    public final MediaCategory section;

    public SectionKey(MediaCategory mediaCategory) {
        mediaCategory.getClass();
        this.section = mediaCategory;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SectionKey)) {
            return false;
        }
        object = (SectionKey)object;
        // Two keys are equal only when they hold the same category object; equal keys then also
        // share a hash code.
        return this.section == ((SectionKey)object).section;
    }

    public final int hashCode() {
        return this.section.hashCode();
    }

    public final String toString() {
        return "Section(section=" + this.section + ")";
    }
}
