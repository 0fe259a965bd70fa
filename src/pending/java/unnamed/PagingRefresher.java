package unnamed;

/**
 * Refreshes the radio paging adapter in the view's lifecycle scope (Browse1's default case, through
 * Constructor2). The first commit holds none of its members.
 */
public final class PagingRefresher {
}
