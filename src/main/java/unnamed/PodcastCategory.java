/*
 * Immutable value pair of id and label. Two categories are equal only when both strings are equal,
 * and hashCode mixes them as id.hashCode() * 31 + label.hashCode(). A null id or label makes
 * equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class PodcastCategory {
    public final String id;
    public final String label;

    public PodcastCategory(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PodcastCategory)) {
            return false;
        }
        PodcastCategory that = (PodcastCategory) other;
        return id.equals(that.id) && label.equals(that.label);
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode();
        return result * 31 + label.hashCode();
    }

    @Override
    public final String toString() {
        return "PodcastCategory(id=" + id + ", label=" + label + ")";
    }
}
