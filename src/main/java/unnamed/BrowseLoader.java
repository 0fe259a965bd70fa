package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The pager of BrowseViewModel.buildState (the paging copy's Pager): its flow gives the paging data
 * of the pages that pagingSourceFactory's sources load with config, the remote mediator store
 * keeping the entry's cached rows.
 */
public final class BrowseLoader {
    public final Function1 pagingSourceFactory;
    public final ColorPair config;
    public final ConnectionManager remoteMediator;
    public final Flow flow;

    public BrowseLoader(Function1 pagingSourceFactory, ColorPair config, ConnectionManager remoteMediator) {
        this.pagingSourceFactory = pagingSourceFactory;
        this.config = config;
        this.remoteMediator = remoteMediator;
        this.flow = new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                // The page fetcher of the paging copy is not in the first commit, and no code of the
                // program collects BrowseViewModel.stationPages.
                throw new UnsupportedOperationException("BrowseLoader.flow: not in the first commit");
            }
        };
    }
}
