/*
 * Value pair of a category id string and a label resource id. equals and hashCode both use both
 * fields, and each one dereferences categoryId, so it must not be null for either to work.
 */
package unnamed;

public final class PodcastCategorySpec {
    public final String categoryId;
    public final int labelRes;

    public PodcastCategorySpec(String categoryId, int labelRes) {
        this.categoryId = categoryId;
        this.labelRes = labelRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PodcastCategorySpec)) return false;
        PodcastCategorySpec that = (PodcastCategorySpec) other;
        return this.categoryId.equals(that.categoryId) && this.labelRes == that.labelRes;
    }

    @Override
    public final int hashCode() {
        // For example, an id whose string hash is 10 with labelRes 5 gives 31*10+5 = 315.
        return 31 * this.categoryId.hashCode() + this.labelRes;
    }

    @Override
    public final String toString() {
        // Renders as PodcastCategorySpec(id=<id>, labelRes=<number>).
        StringBuilder sb = new StringBuilder("PodcastCategorySpec(id=");
        sb.append(this.categoryId);
        sb.append(", labelRes=");
        sb.append(this.labelRes);
        sb.append(")");
        return sb.toString();
    }
}
