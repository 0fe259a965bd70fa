package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The live intersection of two sets: the elements of set1 that set2 also contains, in set1's order.
 */
public final class SetIntersectionView extends AbstractSet {
    public final Set set1;
    public final Set set2;

    public SetIntersectionView(Set set1, Set set2) {
        this.set1 = set1;
        this.set2 = set2;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }

    @Override
    public int size() {
        int count = 0;
        for (Object element : this.set1) {
            if (this.set2.contains(element)) {
                count++;
            }
        }
        return count;
    }
}
