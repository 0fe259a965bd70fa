package unnamed;

/**
 * Loads the given pages into the playback queue.
 */
public final class LoadPagesAction {
    public final Object pages;

    public LoadPagesAction(Object pages) {
        this.pages = pages;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LoadPagesAction)) {
            return false;
        }
        LoadPagesAction that = (LoadPagesAction) other;
        return java.util.Objects.equals(pages, that.pages);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(pages);
    }
}
