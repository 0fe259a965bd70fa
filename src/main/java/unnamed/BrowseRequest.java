package unnamed;

import java.util.Objects;

/**
 * What the browse list pages: the source, its sort order, whether the list is refreshed, and the
 * paging sizes. Two requests are equal when all four match.
 */
public final class BrowseRequest {
    public final BrowseEntry key;
    public final SortMode sortOrder;
    public final boolean refresh;
    public final BrowsePagingProfile pagingProfile;

    public BrowseRequest(BrowseEntry key, SortMode sortOrder, boolean refresh, BrowsePagingProfile pagingProfile) {
        this.key = key;
        this.sortOrder = sortOrder;
        this.refresh = refresh;
        this.pagingProfile = pagingProfile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowseRequest request)) {
            return false;
        }
        return Objects.equals(key, request.key) && sortOrder == request.sortOrder && refresh == request.refresh
                && Objects.equals(pagingProfile, request.pagingProfile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, sortOrder, refresh, pagingProfile);
    }
}
