package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function6;

/**
 * The combine step of BrowseViewModel's station pages (CombinedFlow kind 3): the selected entry,
 * the page index, the sort order, the refresh flag and the paging profile make one BrowseRequest.
 * The page index is not part of the request; a new index only makes the combination run again.
 */
public final class RowFilter implements Function6 {

    public RowFilter(Continuation completion) {
    }

    @Override
    public Object invoke(Object entry, Object pageIndex, Object sortOrder, Object refresh, Object profile, Object continuation) {
        return new BrowseRequest((BrowseEntry) entry, (SortMode) sortOrder, ((Boolean) refresh).booleanValue(), (BrowsePagingProfile) profile);
    }
}
