package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The two collectors RadioFragmentBiAction 4 starts on the radio browse screen's paged adapter:
 * kind 6 hands each of the adapter's load states, with its item count, to the bound
 * LoadStateBinder.bind; kind 7 hands the adapter to the screen's pages-updated callback each time
 * its pages change (FragmentCallback 4).
 */
public final class AdapterCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RadioPagingAdapter adapter;
    public final Object action;
    public final int kind;
    public int label;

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
        MediaUtils3.rethrowFailure(result);
        if (label == 0) {
            label = 1;
            RadioPagingAdapter adapter = this.adapter;
            Flow flow;
            FlowCollector collector;
            if (kind == 6) {
                // uiDispatcher: the load states, on the main context.
                flow = adapter.uiDispatcher;
                collector = (value, continuation) -> {
                    ((Function2) action).invoke(value, adapter.getItemCount());
                    return Unit.INSTANCE;
                };
            } else {
                // loadState: emits each time the presented pages changed.
                flow = adapter.loadState;
                collector = (value, continuation) -> {
                    ((FragmentCallback) action).onPagesUpdated(adapter);
                    return Unit.INSTANCE;
                };
            }
            // The collection ends only when the scope is cancelled.
            if (flow.collect(collector, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
