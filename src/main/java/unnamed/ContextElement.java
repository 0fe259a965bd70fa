/*
 * A coroutine context element that carries a StreamSession as its owner. Every instance reports
 * the same static key object. plus, minusKey and get delegate to FontLoader helpers. fold applies
 * the operation once, to the accumulator and this element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ContextElement implements CoroutineContext.Element {
    /**
     * A single shared instance, so all ContextElement objects are identified by the same key.
     */
    public static final DummyMediaDrm key = new DummyMediaDrm(28);
    public final StreamSession owner;
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return FontLoader.combineContexts(this, context);
    }
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return FontLoader.filterOutByKey(this, key);
    }
    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return FontLoader.findByKey(this, contextKey);
    }
    public ContextElement(StreamSession streamSession) {
        this.owner = streamSession;
    }
}
