package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * A sequence stage over source; kind picks it. Kind 0 keeps the first item of each key that the
 * selector in arg gives (distinctBy); kind 1 gives the items sorted by the comparator in arg, equal
 * items in their order (sortedWith); kind 2 gives the transform in arg of each item with its
 * position from 0 (mapIndexed). Each pass reads source again.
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
        if (kind == 2) {
            final Function2 transform = (Function2) arg;
            return new Iterator() {
                private int index;

                @Override
                public boolean hasNext() {
                    return items.hasNext();
                }

                @Override
                public Object next() {
                    return transform.invoke(index++, items.next());
                }
            };
        }
        final Function1 selector = (Function1) arg;
        return new Iterator() {
            private final HashSet seen = new HashSet();
            /** -1 before the next item is looked for, 1 when it waits in next, 0 at the end. */
            private int state = -1;
            private Object next;

            @Override
            public boolean hasNext() {
                while (state == -1) {
                    if (!items.hasNext()) {
                        state = 0;
                    } else {
                        Object item = items.next();
                        if (seen.add(selector.invoke(item))) {
                            next = item;
                            state = 1;
                        }
                    }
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
