/*
 * Iterator over an arithmetic progression from first to last by step, counting down when step is
 * not positive. It hands out boxed or primitive ints and cannot remove.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, IntProgressionSource {
    public boolean hasNextFlag;
    public final int last;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = false;
        // With step 5 and first 1, last 7 the range is non-empty; first 8, last 7 makes it empty.
        // A non-positive step needs first >= last.
        if (step > 0) {
            if (first <= last) {
                hasElements = true;
            }
        } else if (first >= last) {
            hasElements = true;
        }
        this.hasNextFlag = hasElements;
        // An empty progression parks nextValue on last with the flag cleared, so the next call to
        // nextInt reports no such element.
        this.nextValue = hasElements ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.nextValue;
        // Ending relies on nextValue landing exactly on last: first 1, last 7, step 3 gives 1, 4,
        // 7, and reaching 7 clears the flag.
        if (value != this.last) {
            this.nextValue = value + this.step;
        } else {
            if (!this.hasNextFlag) {
                ThrowUtils.noSuchElement();
                return 0;
            }
            this.hasNextFlag = false;
        }
        return value;
    }
}
