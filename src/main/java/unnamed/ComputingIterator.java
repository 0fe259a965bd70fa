/*
 * Lazy read-only iterator: hasNext runs computeNext only when no value is waiting and caches it in
 * nextValue; next then returns that value and clears it.
 */
package unnamed;

public abstract class ComputingIterator extends ReadOnlyIterator {
    public int state = 2;
    public Object nextValue;

    public ComputingIterator() {
        super();
    }

    public abstract Object computeNext();

    @Override
    public final boolean hasNext() {
        CodeUtils.checkStateFlag(this.state != 4);
        int f = AppUtils2.decrement(this.state);
        if (f == 0) {
            return true;
        }
        if (f != 2) {
            // State 4 marks computeNext as running, so the check at the top rejects reentrant
            // calls; computeNext ends iteration by leaving state 3.
            this.state = 4;
            this.nextValue = computeNext();
            if (this.state != 3) {
                this.state = 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = 2;
            Object obj = this.nextValue;
            this.nextValue = null;
            return obj;
        } else {
            ThrowUtils.throwNoSuchElement();
            return null;
        }
    }
}
