/*
 * A category action that carries one non-null category. Two SelectCategory values are equal when
 * their categories are equal, and the hash code is the category's.
 */
package unnamed;

public final class SelectCategory implements CategoryAction {
    public final MusicCategory category;

    public SelectCategory(MusicCategory category) {
    super();
    // getClass here rejects a null category with NullPointerException at construction.
    category.getClass();
    this.category = category;
  }

  @Override public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof SelectCategory)) {
        return false;
      } else {
        SelectCategory that = (SelectCategory)other;
        if (!PlaybackUtils.objectsEqual(this.category, that.category)) {
          return false;
        } else {
        return true;
        }
      }
    } else {
      return true;
    }
  }

  @Override public final int hashCode() {
    return this.category.hashCode();
  }

    @Override
    public final String toString() {
        return "SelectCategory(category=" + this.category + ")";
    }
}
