package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model for the Local Music root screen that owns the selected root section.
 */
public final class LocalMusicRootViewModel extends ViewModel {

    /**
     * Saved-state key. Renaming it loses selections stored under the old name.
     */
    private static final String KEY_ROOT_SECTION_SELECTED = "local_music_selected_root_section";

    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow rootSectionFlow;
    public final StateFlow rootSectionState;

    public LocalMusicRootViewModel(SavedStateHandle savedStateHandle) {
        savedStateHandle.getClass();
        this.savedStateHandle = savedStateHandle;
        Object rawSection;
        try {
            rawSection = (String) savedStateHandle.get(KEY_ROOT_SECTION_SELECTED);
        } catch (ClassCastException e) {
            // A value of another type was stored under the key; drop it.
            savedStateHandle.remove(KEY_ROOT_SECTION_SELECTED);
            rawSection = null;
        }
        String sectionName = (String) rawSection;
        MediaCategory stored;
        // A section name that is absent, or for which valueOf returns null, falls back to SONGS.
        if (sectionName == null || (stored = MediaCategory.valueOf(sectionName)) == null) {
            stored = MediaCategory.SONGS;
        }
        this.rootSectionFlow = StateFlowKt.MutableStateFlow(new LocalMusicRootPagerState(stored));
        this.rootSectionState = FlowKt.asStateFlow(rootSectionFlow);
    }
}
