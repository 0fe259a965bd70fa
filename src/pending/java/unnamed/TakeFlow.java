package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence stage over source; kind picks it. Kind 1 gives the items sorted by the comparator in
 * arg (equal items keep their order); kind 2 gives the items up to, not including, the first one
 * that the predicate in arg rejects. Each pass reads source again.
 */
public final class TakeFlow implements IterableSource {
    public final Sequence source;
    public final Object arg;
    public final int kind;

    public TakeFlow(Sequence source, Object arg, int kind) {
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        final Iterator items = source.iterator();
        if (kind == 1) {
            ArrayList sorted = new ArrayList();
            while (items.hasNext()) {
                sorted.add(items.next());
            }
            Collections.sort(sorted, (Comparator) arg);
            return sorted.iterator();
        }
        final Function1 predicate = (Function1) arg;
        return new Iterator() {
            /** -1 before the next item is read, 1 when it waits in next, 0 once the run has ended. */
            private int state = -1;
            private Object next;

            @Override
            public boolean hasNext() {
                if (state == -1) {
                    if (items.hasNext()) {
                        Object item = items.next();
                        if ((Boolean) predicate.invoke(item)) {
                            next = item;
                            state = 1;
                            return true;
                        }
                    }
                    state = 0;
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object item = next;
                next = null;
                state = -1;
                return item;
            }
        };
    }
}
