package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Browse3Presenter's source selection step (getPaging): the browse state store, the presenter's
 * onIntent, and selectSource, which puts back the chip chosen for a source type (its category,
 * sub-filter and mood), as PlayerReducer's ChipRestored does for the screen state.
 */
public final class ChipSelectionsScope {
    public final SearchStateHolder store;
    public final Function1 dispatch;

    public ChipSelectionsScope(SearchStateHolder store, Function1 dispatch) {
        this.store = store;
        this.dispatch = dispatch;
    }

    /**
     * selection is the chip to put back; null takes the one remembered for sourceType. Its category
     * is looked up by id among the source tabs, then the category chips; with no chip or no such
     * category the selection stays as it is.
     */
    public final void selectSource(CategoryKind sourceType, Browse3RadioSourceChipSelection selection, List sourceTabs, List categoryChips) {
        MutableStateFlow flow = store._state;
        while (true) {
            Browse3RadioBrowseState current = (Browse3RadioBrowseState) flow.getValue();
            Browse3RadioUiState ui = current.uiState;
            Browse3RadioSourceChipSelection chip = selection != null ? selection : (Browse3RadioSourceChipSelection) ui.chipSelections.get(sourceType);
            if (chip == null) {
                return;
            }
            MusicCategory category = findCategory(sourceTabs, chip.categoryId);
            if (category == null) {
                category = findCategory(categoryChips, chip.categoryId);
            }
            if (category == null) {
                return;
            }
            Map selections = new LinkedHashMap(ui.chipSelections);
            selections.put(sourceType, chip);
            Browse3RadioUiState next = Browse3RadioUiState.copy(ui, null, null, null, null, null, category, null, null, false, null, null, null, chip.selectedSubFilterId, chip.selectedMood, selections, null, 36831);
            if (flow.compareAndSet(current, Browse3RadioBrowseState.copy$default(current, next, null, null, null, 14))) {
                return;
            }
        }
    }

    private static MusicCategory findCategory(List categories, String id) {
        if (categories == null) {
            return null;
        }
        for (Object item : categories) {
            if (item instanceof MusicCategory && ((MusicCategory) item).id.equals(id)) {
                return (MusicCategory) item;
            }
        }
        return null;
    }
}
