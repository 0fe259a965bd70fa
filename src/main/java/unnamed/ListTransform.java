/*
 * Base for value transforms that hold a list of elements and compute a new value from whatever
 * prior value they are applied to, with equality defined by concrete class plus list contents.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListTransform implements MutationTransform {
    public final List list;

    public ListTransform(RandomAccessList list) {
        // Stored as an unmodifiable view, so nothing can change the list through this field.
        this.list = Collections.unmodifiableList(list);
    }

    // list transforms have no base value
    @Override // unnamed.MutationTransform
    public final LocalizedLabel computeBaseValue(LocalizedLabel remoteValue) {
        return null;
    }

    @Override // unnamed.MutationTransform
    public final LocalizedLabel applyToRemote(LocalizedLabel remoteValue, LocalizedLabel transformResult) {
        // Both the remote and local paths ignore their second argument and delegate to transform
        // with the prior value.
        return transform(remoteValue);
    }

    @Override // unnamed.MutationTransform
    public final LocalizedLabel applyToLocal(LocalizedLabel previousValue, Timestamp localWriteTime) {
        return transform(previousValue);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ListTransform that = (ListTransform) o;
        return this.list.equals(that.list);
    }

    @Override
    public final int hashCode() {
        // Mixing in the class hash keeps this consistent with equals, which also requires the same
        // concrete class.
        return this.list.hashCode() + (getClass().hashCode() * 31);
    }

    public abstract LocalizedLabel transform(LocalizedLabel element);
}
