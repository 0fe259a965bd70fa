/*
 * Callback that receives a selected index and, depending on mode, applies either a sort mode or a
 * podcast language option from the item list. A sort pick dispatches new sort actions to the
 * browse view model and rewrites the search state through a compare-and-set on its state flow. It
 * then asks the host to re-sort and the controls to save and redraw. A language pick moves the
 * controller to a global or local market, stores the language in LocaleUtils and applies it on a
 * background executor.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

// Applies the item picked at the given index:
// mode 0: a sort order
// any other mode: a language option
public final class StationSwitchAction implements OneArgFunction {

    public final PodcastScreenComposer controller;
    public final List items;

    /**
     * items must hold SortMode values when mode is 0 and PodcastLanguageOption values otherwise; a
     * wrong type fails with ClassCastException inside invoke.
     */
    public StationSwitchAction(List items, PodcastScreenComposer controller, int mode) {
        this.mode = mode;
        this.items = items;
        this.controller = controller;
    }

    public final int mode;

    @Override
    public final Object invoke(Object selectedIndexValue) {
        switch (mode) {
            case 0: {
                // The argument must be an Integer; any other object throws ClassCastException.
                int selectedIndex = ((Integer) selectedIndexValue).intValue();
                Unit unit = Unit.INSTANCE;
                SortMode selectedMode = (SortMode) CollectionUtils.getOrNull(selectedIndex, this.items);
                if (selectedMode != null) {
                    BrowseViewModel2 browseViewModel = this.controller.viewModel;
                    // Picking the mode already in effect does nothing: no actions, no state change
                    // and no refresh.
                    if (browseViewModel.currentRecord().sortMode != selectedMode) {
                        browseViewModel.dispatch(new SortModeChanged(selectedMode));
                        // Only NAME sorts ascending; every other mode starts descending.
                        boolean ascending = (selectedMode == SortMode.NAME);
                        browseViewModel.dispatch(new SortAscendingChanged(ascending));

                        // Update the listing options with a compare-and-set retry loop
                        MutableStateFlow state = browseViewModel.stateStore.flow;
                        Object previous;
                        SearchViewState current;
                        // Retries until no other writer has replaced the flow value between
                        // getValue and compareAndSet, so the new state is always built from the
                        // latest value; the reducer may therefore run more than once.
                        do {
                            previous = state.getValue();
                            current = (SearchViewState) previous;
                        } while (!state.compareAndSet(previous,
                                StateReducers.reduceStationState(current,
                                        new StateUpdateLambda(SearchUiState.copy(current.searchState, null, null, null, false, true, null, 0L, 0L,
                                                null, null, 0L, 0L, null, 8175)))));

                        // Refresh the browse list under the new sort
                        PodcastRecord currentPodcast = this.controller.currentRecord();
                        // The sort mode and direction come from the controller's record as read
                        // just above, after the dispatches. The selection is then persisted before
                        // the controls are rebound.
                        this.controller.host.setSortOrder(currentPodcast.sortMode, currentPodcast.sortAscending);
                        PodcastBrowseControlsUi uiCallbacks = this.controller.controls;
                        uiCallbacks.persistSortSelection.invoke();
                        uiCallbacks.bindControls.invoke();
                    }
                }
                return unit;
            }
            default: {
                Scope defaultScope = Scope.GLOBAL;
                int selectedIndex = ((Integer) selectedIndexValue).intValue();

                PodcastLanguageOption selectedOption = (PodcastLanguageOption) CollectionUtils.getOrNull(selectedIndex, this.items);
                if (selectedOption == null) {
                    return Unit.INSTANCE;
                }

                PodcastRecord currentPodcast = this.controller.currentRecord();
                boolean selectionChanged = false;

                // Both branches pass applyMarket a category from normalizeCategory. It combines
                // the category read earlier with the source mode, country and language from a
                // fresh read of the record.
                if (selectedOption.global) {
                    // Global option: global scope with US/en.
                    MarketSelection scope = new MarketSelection(defaultScope, "US", "en");
                    String currentGenre = currentPodcast.categoryId;
                    PodcastRecord current = this.controller.currentRecord();
                    selectionChanged = this.controller.applyMarket(scope, PodcastCategories.normalizeCategory(current.sourceMode, currentGenre, current.country, current.language));
                } else {
                    // Regional language: local scope in that language.
                    if (currentPodcast.sourceMode == defaultScope) {
                        // Leaving the global scope: resolve the market context first.
                        this.controller.controls.resolveInitialMarketContext.invoke();
                    }
                    // The record is read again after resolveInitialMarketContext, so the country
                    // used here reflects whatever that call set.
                    PodcastRecord current = this.controller.currentRecord();
                    MarketSelection scope = new MarketSelection(Scope.LOCAL, current.country, selectedOption.code);
                    String currentGenre = current.categoryId;
                    PodcastRecord current2 = this.controller.currentRecord();
                    selectionChanged = this.controller.applyMarket(scope, PodcastCategories.normalizeCategory(current2.sourceMode, currentGenre, current2.country, current2.language));

                    // Store the chosen language and apply it in the background
                    Context context = (Context) this.controller.controls.context.invoke();
                    String languageTag = LocaleUtils.normalizeLanguage(selectedOption.code);
                    // An empty normalized tag is stored as null.
                    if (languageTag.length() <= 0) {
                        languageTag = null;
                    }
                    // The tag and both flags are set on the calling thread before the background
                    // task is queued.
                    LocaleUtils.podcastLanguageCode = languageTag;
                    LocaleUtils.initialized = true;
                    LocaleUtils.loaded = true;
                    RadioDbQuery onApplied = new RadioDbQuery(languageTag, 4);
                    Context applicationContext = context.getApplicationContext();
                    // The background task gets the application context rather than the screen's
                    // context.
                    LocaleUtils.executor.execute(new DispatchRunnable6(applicationContext, onApplied, 29));
                }

                // selectCurrentSource runs only when applyMarket reported a change. The language
                // is stored either way, and both paths return Unit.
                if (selectionChanged) {
                    this.controller.controls.selectCurrentSource.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
