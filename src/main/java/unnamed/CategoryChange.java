package unnamed;

/**
 * The result of a mood chip tap: the mood before, the mood now (null when toggled off), and
 * whether a mood stays selected.
 */
public final class CategoryChange {
    public final DownloadSource previousMood;
    public final DownloadSource mood;
    public final boolean selected;

    public CategoryChange(DownloadSource previousMood, DownloadSource mood, boolean selected) {
        this.previousMood = previousMood;
        this.mood = mood;
        this.selected = selected;
    }
}
