/*
 * A value object for a non-null category id. Equality and the hash depend only on that id, so two
 * instances with the same id are interchangeable as map keys.
 */
package unnamed;

public final class SelectCategoryAction implements SourceResult {
    public final String categoryId;

    public SelectCategoryAction(String categoryId) {
        // Rejecting null here lets equals, hashCode and toString use categoryId without null
        // checks.
        if (categoryId == null) {
            throw new NullPointerException("Null categoryId");
        }
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectCategoryAction)) {
            return false;
        } else {
            SelectCategoryAction that = (SelectCategoryAction)other;
            // Only an exact instance of this class can be equal, and then only when the ids match.
            return this.categoryId.equals(that.categoryId);
        }
    }

    @Override
    public int hashCode() {
        return this.categoryId.hashCode();
    }

    @Override
    public String toString() {
        return MessageFormatter.format("SelectCategory(categoryId=", this.categoryId, ")");
    }
}
