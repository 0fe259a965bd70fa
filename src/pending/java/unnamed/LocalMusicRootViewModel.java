package unnamed;

import java.util.LinkedHashMap;

/**
 * View model for the Local Music root screen that owns the selected root section.
 */
public final class LocalMusicRootViewModel extends BaseViewModel {

    /**
     * Saved-state key. Renaming it loses selections stored under the old name.
     */
    private static final String KEY_ROOT_SECTION_SELECTED = "local_music_selected_root_section";

    public final SavedStateStore savedStateHandle;
    public final ObservableState rootSectionFlow;
    public final RootSectionState rootSectionState;

    public LocalMusicRootViewModel(SavedStateStore savedStateHandle) {
        savedStateHandle.getClass();
        this.savedStateHandle = savedStateHandle;
        LinkedHashMap values = savedStateHandle.values;
        Object rawSection;
        try {
            rawSection = values.get(KEY_ROOT_SECTION_SELECTED);
        } catch (ClassCastException e) {
            // A value of another type was stored under the key; drop it.
            values.remove(KEY_ROOT_SECTION_SELECTED);
            // If the key is also bound to a live entry, construction fails instead of recovering.
            if (savedStateHandle.liveEntries.remove(KEY_ROOT_SECTION_SELECTED) != null) {
                StateErrors.fail();
                throw null;
            }
            savedStateHandle.flowEntries.remove(KEY_ROOT_SECTION_SELECTED);
            rawSection = null;
        }
        String sectionName = (String) rawSection;
        MediaCategory stored;
        // A section name that is absent, or for which valueOf returns null, falls back to SONGS.
        if (sectionName == null || (stored = MediaCategory.valueOf(sectionName)) == null) {
            stored = MediaCategory.SONGS;
        }
        this.rootSectionFlow = StationUtils.wrapNullable(new LocalMusicRootPagerState(stored));
        this.rootSectionState = new RootSectionState(rootSectionFlow);
    }
}
