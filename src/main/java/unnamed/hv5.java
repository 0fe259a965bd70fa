package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The live intersection of two sets: the elements of q that r also contains, in q's order.
 */
public final class hv5 extends AbstractSet {
    public final Set q;
    public final Set r;

    public hv5(Set q, Set r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public Iterator iterator() {
        return new eh2(this);
    }

    @Override
    public int size() {
        int count = 0;
        for (Object element : this.q) {
            if (this.r.contains(element)) {
                count++;
            }
        }
        return count;
    }
}
