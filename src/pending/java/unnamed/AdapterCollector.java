package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The two collectors RadioFragmentBiAction 4 starts on the radio browse screen's paged adapter:
 * kind 6 feeds LoadStateBinder.bind, kind 7 the fragment's callback 4. The class is not in the
 * first commit and no code of the program says what each collects or hands on.
 */
public final class AdapterCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RadioPagingAdapter adapter;
    public final Object action;
    public final int kind;

    public AdapterCollector(RadioPagingAdapter adapter, Object action, Continuation continuation, int kind) {
        super(2, continuation);
        this.adapter = adapter;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdapterCollector(adapter, action, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdapterCollector) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("AdapterCollector.invokeSuspend (kind " + kind + "): not in the first commit");
    }
}
