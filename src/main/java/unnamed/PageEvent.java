package unnamed;

/**
 * A paging event: pages inserted (PageInsertEvent), dropped (PageDropEvent), load states changed (LoadStatesUpdateEvent), or a static list
 * (StaticListEvent).
 */
public abstract class PageEvent extends SuspendLookup {
}
