package unnamed;

/**
 * The paging source of a query, as PagingInvalidationHandler watches it.
 */
public abstract class QueryPagingSource extends InvalidatablePagingSource {
}
