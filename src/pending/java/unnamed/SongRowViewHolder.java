/*
 * A coroutine-context element built on the key passed in; pool is one static IndexedLambda shared
 * by all instances.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SongRowViewHolder extends AbstractCoroutineElement {
    public static final IndexedLambda pool = new IndexedLambda(12);

    public SongRowViewHolder(CoroutineContext.Key coroutineContextKey) {
        super(coroutineContextKey);
    }
}
