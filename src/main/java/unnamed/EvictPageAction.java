package unnamed;

/**
 * Puts the given songs (their ids) at the end of the playback queue.
 */
public final class EvictPageAction {
    public final Object pages;

    public EvictPageAction(Object pages) {
        this.pages = pages;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EvictPageAction)) {
            return false;
        }
        EvictPageAction that = (EvictPageAction) other;
        return java.util.Objects.equals(pages, that.pages);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(pages);
    }
}
