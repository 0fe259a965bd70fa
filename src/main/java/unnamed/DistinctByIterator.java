/*
 * Lazily yields the source elements whose key, produced by keySelector, has not appeared before,
 * so only the first element for each key gets through. seenKeys keeps every distinct key until the
 * iterator is dropped.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class DistinctByIterator extends BaseIterator {
    public final HashSet seenKeys;
    public final Iterator source;
    public final OneArgFunction keySelector;

    public DistinctByIterator(Iterator it, OneArgFunction selector) {
        this.source = it;
        this.keySelector = selector;
        this.seenKeys = new HashSet();
    }

    @Override // unnamed.BaseIterator
    public final void computeNext() {
        while (true) {
            Iterator it = this.source;
            if (it.hasNext()) {
                Object next = it.next();
                // HashSet.add returns false for a key that is already present, so a later
                // duplicate is skipped and the loop pulls the next element. A kept element is
                // stored with state 1; when the source runs out, state 2 is set with no value.
                if (this.seenKeys.add(keySelector.invoke(next))) {
                    this.nextValue = next;
                    this.state = 1;
                    return;
                }
            } else {
                this.state = 2;
                return;
            }
        }
    }
}
