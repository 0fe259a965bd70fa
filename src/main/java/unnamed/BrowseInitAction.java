package unnamed;

/**
 * The radio browse screen's first intent (Browse3RadioFragment.onCreate): the search layout's display mode, read
 * from the "music_search" layout preference, becomes the selection's search view mode.
 */
public final class BrowseInitAction implements CategoryAction {
    public final DisplayMode searchViewMode;

    public BrowseInitAction(DisplayMode searchViewMode) {
        this.searchViewMode = searchViewMode;
    }
}
