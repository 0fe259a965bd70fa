package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The transformLatest step of a view model's flow (FlowPipeline's transform: collector, value,
 * continuation); kind picks the view model. Kind 0: each BrowseRequest of BrowseViewModel's
 * selection emits the browse source paging data that buildState makes for it (a new request
 * cancels the one before). Kind 5: each RadioSearchRequest of RadioBrowseSearchViewModel's query emits
 * the paging data of the directory's search for it (emitRemoteSearch).
 */
public final class FlowTransform2 implements Function3 {
    public final Continuation completion;
    public final Object receiver;
    public final int kind;

    public FlowTransform2(Continuation completion, Object receiver, int kind) {
        this.completion = completion;
        this.receiver = receiver;
        this.kind = kind;
    }

    /** Returns Unit or COROUTINE_SUSPENDED. */
    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                return FlowKt.emitAll((FlowCollector) collector, ((BrowseViewModel) this.receiver).buildState((BrowseRequest) value),
                        (Continuation) continuation);
            case 5:
                return RadioSearchPagesKt.emitRemoteSearch((FlowCollector) collector, (RadioBrowseSearchViewModel) this.receiver,
                        (RadioSearchRequest) value, (Continuation) continuation);
            default:
                throw new IllegalArgumentException("no flow transform " + this.kind);
        }
    }
}
