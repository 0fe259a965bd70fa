package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow mapped from source; kind picks the mapping. Kind 1: RadioBrowseSearchViewModel's
 * resultsFlow, the paging data of each RadioLocalSearchState's rows.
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
        // Each local search state gives the paging data of its rows.
        return this.source.collect((value, cont) -> collector.emit(
                RadioSearchPagesKt.searchPagingData(((RadioLocalSearchState) value).items), cont), continuation);
    }
}
