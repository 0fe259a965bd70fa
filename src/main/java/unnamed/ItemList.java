/*
 * A list that iterates, compares and hashes only through its backing ArrayList. Two ItemLists
 * holding equal elements in the same order are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends JsonSerializableBase implements Iterable {
  public final ArrayList items = new ArrayList();

  @Override
  public final boolean equals(Object obj) {
    boolean result = false;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ItemList)) {
      return result;
    }
    return ((ItemList)obj).items.equals(this.items);
  }

  @Override
  public final int hashCode() {
    return this.items.hashCode();
  }

  @Override
  public final Iterator iterator() {
    return this.items.iterator();
  }
}
