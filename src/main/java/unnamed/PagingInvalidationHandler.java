package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches a paging source while its values are collected (FlowDispatcher kind 2): collection stops
 * once the source is invalid, and a pending refresh invalidates it.
 */
public final class PagingInvalidationHandler {
    /** The QueryPagingSource being watched. */
    public final Object pagingSource;
    /** Set when a refresh is wanted; read on each collected value. */
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();

    public PagingInvalidationHandler(Object pagingSource) {
        this.pagingSource = pagingSource;
    }
}
