package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A step on the pager's paging-data flow in BrowseViewModel.buildState, before it is cached in the
 * view model's scope; kind picks the step.
 */
public final class FlowLimit implements Flow {
    public final Flow source;
    public final int kind;

    public FlowLimit(Flow source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // What kind 6 does to the paging data no code says: the pager's paging data passes as it is.
        return this.source.collect(collector, continuation);
    }
}
