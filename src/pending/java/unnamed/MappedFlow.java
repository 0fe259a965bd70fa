package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow mapped from source; kind picks the mapping. Kind 1: RadioBrowseSearchViewModel's
 * resultsFlow, from its RadioLocalSearchState.
 */
public final class MappedFlow implements Flow {
    public final Flow source;
    public final int kind;

    public MappedFlow(Flow source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // What the search state maps to no code says, and no code of the program collects
        // RadioBrowseSearchViewModel.resultsFlow.
        throw new UnsupportedOperationException("MappedFlow kind " + this.kind + ": not in the first commit");
    }
}
