/*
 * Iterable adapter that chooses how to iterate its stored source by a kind code, letting arrays,
 * iterables, generator functions, ready iterators and strings share one type.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorProvider implements IterableSource {
    public final int kind;
    public final Object source;

    @Override
    public final Iterator iterator() {
        // Kinds: 0 an array, 1 an Iterable, 2 a Function0 generator that ends at its first null, 3
        // a single-use Iterator handed back as is on every call, any other value the characters of
        // a String; a source of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return CodeUtils.asImmutableList((Object[]) source);
            case 1:
                return ((Iterable) source).iterator();
            case 2:
                return kotlin.sequences.SequencesKt.generateSequence((kotlin.jvm.functions.Function0) source).iterator();
            case 3:
                return (Iterator) source;
            default:
                return kotlin.text.StringsKt.iterator((String) source);
        }
    }

    public IteratorProvider(DispatchLambda dispatchLambda) {
        this.kind = 2;
        this.source = dispatchLambda;
    }

    public IteratorProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }
}
