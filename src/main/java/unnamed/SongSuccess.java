/*
 * Carries a loaded page as a value made of the request id, the destination and the page's key set
 * provider, which are compared field by field.
 */
package unnamed;

/**
 * The page of a destination was loaded.
 */
public final class SongSuccess {
    public final long requestId;
    public final BrowseTarget target;
    public final KeySetProvider page;

    public SongSuccess(long requestId, BrowseTarget target, KeySetProvider page) {
        this.requestId = requestId;
        this.target = target;
        this.page = page;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SongSuccess)) {
            return false;
        }
        SongSuccess that = (SongSuccess) other;
        return java.util.Objects.equals(requestId, that.requestId) && java.util.Objects.equals(target, that.target) && java.util.Objects.equals(page, that.page);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three fields, so results that are equal also hash alike, and a
        // null target or page adds 0.
        return java.util.Objects.hash(requestId, target, page);
    }
}
