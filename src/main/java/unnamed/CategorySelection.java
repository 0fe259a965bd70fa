package unnamed;

/**
 * Intent: select a radio mood, or none (null).
 */
public final class CategorySelection implements CategoryAction {
    public final DownloadSource mood;

    public CategorySelection(DownloadSource mood) {
        this.mood = mood;
    }
}
