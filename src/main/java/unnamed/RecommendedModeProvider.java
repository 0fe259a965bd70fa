package unnamed;

/**
 * The radio browse screen's default view mode (the fragment's recommendedModeProviderLazy; BrowseSetupController reads
 * it at onCreate through ContextProvider2 4): the default the fragment gives its "music" and "music_search" layout
 * preferences, PreferenceLayout.GRID_3.
 */
public final class RecommendedModeProvider {
    public final DisplayMode recommendedDefaultViewMode() {
        return CommonUtils.toLayoutMode(PreferenceLayout.GRID_3);
    }
}
