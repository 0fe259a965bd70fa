/*
 * Builds the radio browse and search screen in code, reads all screen state from the presenter
 * through getState, and hands nearly every behaviour to controllers kept in kotlin.Lazy fields
 * made with LazyThreadSafetyMode.NONE, each built without locking on first use. Several accessors
 * return one lazy instance under different names, so two names can reach the same object. onCreate
 * applies the arguments and, on recreation, the bundle keys that onSaveInstanceState writes;
 * onCreateView builds the chip rows, search bar and list; onViewCreated binds the adapter, scroll
 * listener and observers, then restores a running search; onDestroyView releases them. openSearch,
 * closeSearch and exitSearch switch modes, each rebuilding the chip menu and re-rendering the
 * list.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Radio browse and search screen. State is held by the presenter; the fragment renders it
 * and forwards lifecycle callbacks to the lazily created controllers.
 */
public final class Browse3RadioFragment extends BaseFragment implements ThemeListener {
    /**
     * Set to null in onDestroyView together with the view references; none of the code here
     * assigns it, so any reader has to allow null.
     */
    public Browse3RadioBrowseState browseSurface;
    // View references set in onCreateView
    public FocusSafeRecyclerView recyclerView;
    /**
     * Full-size image that onCreateView adds beneath the content column, created hidden and
     * center-cropped; it is null from onDestroyView until the next onCreateView.
     */
    public ImageView emptyImage;
    /**
     * The list bundle's state view from PlaybackHelper.buildListView, stored at the end of
     * onCreateView and cleared in onDestroyView.
     */
    public ProgressMessageView adapterHolder;
    /**
     * The list bundle's action icon, set and cleared at the same points as adapterHolder.
     */
    public IconImageButton listHolder;
    /**
     * Snackbar of the current search session; clearSearchSession dismisses it and sets it to null,
     * so a second clear finds nothing to dismiss.
     */
    public com.google.android.material.snackbar.Snackbar searchSession;
    /**
     * Cleared together with searchSession by clearSearchSession, which closeSearch, exitSearch and
     * onDestroyView reach through endSearchSession.
     */
    public String pendingQuery;
    public boolean searchVisible;
    /** Set once the saved station selection was restored into the list. */
    public boolean positionRestored;
    /**
     * Each of these final lazies is assigned in the constructor from a supplier object that holds
     * this fragment and a case number; the supplier's case decides what is built, and nothing is
     * built until a getter calls getValue. LazyThreadSafetyMode.NONE does no locking, so the first
     * access must not race with another thread.
     */
    public final kotlin.Lazy browseViewModelLazy;
    public final kotlin.Lazy radioSearchLazy;
    public final kotlin.Lazy stationListLazy;
    /**
     * The presenter; getState, getPresenter and all of its alias names go through this one lazy,
     * so the first state read anywhere builds the presenter.
     */
    public final kotlin.Lazy viewModelLazy;
    public final kotlin.Lazy browseBindingLazy;
    /**
     * One loading controller shared by getLoadingController, getListResetController and
     * scrollGestureController; renderSearchResults drives its begin and finish steps.
     */
    public final kotlin.Lazy loadingControllerLazy;
    public final kotlin.Lazy browseLazy;
    public final kotlin.Lazy resumeHandlerLazy;
    public final kotlin.Lazy localeConfigLazy;
    public final kotlin.Lazy browseCategoriesLazy;
    public final kotlin.Lazy filterViewModelLazy;
    public final kotlin.Lazy headerBindingLazy;
    public final kotlin.Lazy listBindingLazy;
    public final kotlin.Lazy optionStateLazy;
    public final kotlin.Lazy messagePresenterLazy;
    public final kotlin.Lazy rowsCallbacks;
    public final kotlin.Lazy controlsBindingLazy;
    public final kotlin.Lazy searchBindingLazy;
    public final kotlin.Lazy filterStateLazy;
    public final kotlin.Lazy searchBarLazy;
    public final kotlin.Lazy searchViewModelLazy;
    public final kotlin.Lazy personalControllerLazy;
    /**
     * Returned by getEmptyStateHolder and its four alias names; getCompanionController refreshes
     * its rows and renderRecoveryController clears its sub-filter snapshot.
     */
    public final kotlin.Lazy emptyStateLazy;
    /**
     * Read only by shouldShowChips here, to reset a mood or sub-filter whose chip row the
     * preferences turn off.
     */
    public final kotlin.Lazy moodChipLazy;
    public final kotlin.Lazy sourceSelectorLazy;
    public final kotlin.Lazy controlsBinderLazy;
    public final kotlin.Lazy contentLayoutLazy;
    /**
     * The list controller that getBrowseStateHolder and its three alias names return; theme
     * refresh and list rendering both go to it.
     */
    public final kotlin.Lazy browseStateLazy;
    public final kotlin.Lazy sectionBuilderLazy;
    public final kotlin.Lazy pagingBindingLazy;
    public final kotlin.Lazy scrollBindingLazy;
    public final kotlin.Lazy moodPlayLazy;
    /**
     * The results controller with the paging, grid and extra adapters; refreshAdapters,
     * showBrowseResults and renderSearchResults all work through it.
     */
    public final kotlin.Lazy resultsControllerLazy;
    public final kotlin.Lazy selectionBindingLazy;
    /**
     * Its clear(true) empties the shown results before a reload, in retryCurrentBrowseSurface and
     * in refreshController.
     */
    public final kotlin.Lazy cacheControllerLazy;
    public final kotlin.Lazy renderStateLazy;
    /** The source-switch outcome renderer (RadioSourceSwitchBinder). */
    public final kotlin.Lazy rendererLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new RadioRenderer(this));
    /** The paged list's load-state binder (RadioFragmentBiAction 4). */
    public final kotlin.Lazy loadStateBinder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new LoadStateBinder(this));
    /**
     * Field initializers run before the constructor body, but this lambda only captures the
     * fragment; the renderer itself is made on the first getResultsRenderer call.
     */
    public final kotlin.Lazy resultsRendererLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new BrowseResultsRenderer(this));
    public final kotlin.Lazy stationLazy;
    public final kotlin.Lazy stationHolder;
    public final kotlin.Lazy queueBindingLazy;
    public final kotlin.Lazy listFiltererLazy;
    public final kotlin.Lazy localSearchLazy;
    public final kotlin.Lazy viewLifecycleControllerLazy;
    /**
     * The setup controller whose actions onCreate, onResume, onSaveInstanceState and onStop run,
     * each in a fixed order.
     */
    public final kotlin.Lazy browseFactoryLazy;
    /**
     * Holds the scroll listener and the recycler it was added to; onViewCreated sets both and
     * onDestroyView removes the listener and clears both.
     */
    public final kotlin.Lazy recyclerStateLazy;
    public final kotlin.Lazy recordingsMenuLazy;
    public final kotlin.Lazy sortModeControllerLazy;
    public final kotlin.Lazy dialogControllerLazy;
    public final kotlin.Lazy recommendedModeProviderLazy;
    /**
     * Keeper of the list's scroll anchor, reached through scrollAnchorKeeper and its alias names.
     */
    public final kotlin.Lazy scrollAnchorLazy;
    /**
     * The search back handler; openSearch enables its backCallback when one is present.
     */
    public final kotlin.Lazy selectionControllerLazy;
    /** The recordings save-as of the station menu: its result launcher must be registered while the fragment is made. */
    public final kotlin.Lazy menuSettings = kotlin.LazyKt.lazyOf(new RecordingPlaybackModel(this));

    /**
     * Only allocates supplier objects: each lazy runs its supplier on first getValue, so the order
     * of first access, not the order of these assignments, decides when each controller is built.
     */
    public Browse3RadioFragment() {
        this.browseViewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentValueSource(this, 0));
        this.radioSearchLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentValueSource(this, 20));
        this.stationListLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentSupplier(this, 29));
        this.viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 3));
        this.browseBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 8));
        this.loadingControllerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 9));
        this.browseLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 11));
        this.resumeHandlerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 12));
        this.localeConfigLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 13));
        this.browseCategoriesLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 14));
        this.filterViewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentSupplier(this, 3));
        this.headerBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OneArgAction(this, 8));
        this.listBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 10));
        this.optionStateLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 18));
        this.messagePresenterLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 27));
        this.rowsCallbacks = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseFragmentValues(this, 8));
        this.controlsBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseFragmentValues(this, 15));
        this.searchBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseFragmentValues(this, 25));
        this.filterStateLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseLoadingCallback(this, 5));
        this.searchBarLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentValueSource(this, 9));
        this.searchViewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentValueSource(this, 29));
        this.personalControllerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowsePanelSupplier(this, 8));
        this.emptyStateLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowsePanelSupplier(this, 16));
        this.moodChipLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowsePanelSupplier(this, 23));
        this.sourceSelectorLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseFragmentAccessor(this, 1));
        this.controlsBinderLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseFragmentAccessor(this, 12));
        this.contentLayoutLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BrowseFragmentAccessor(this, 23));
        this.browseStateLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentSupplier(this, 2));
        this.sectionBuilderLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentSupplier(this, 9));
        this.pagingBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentSupplier(this, 19));
        this.scrollBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RadioFragmentLambda(this, 9));
        this.moodPlayLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RadioFragmentLambda(this, 18));
        this.resultsControllerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RadioFragmentLambda(this, 28));
        this.selectionBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentLambda(this, 9));
        this.cacheControllerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentLambda(this, 20));
        this.renderStateLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OneArgAction(this, 7));
        this.stationLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentLambda(this, 29));
        this.stationHolder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OneArgAction(this, 15));
        this.queueBindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OneArgAction(this, 23));
        this.listFiltererLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 0));
        this.localSearchLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 4));
        this.viewLifecycleControllerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 5));
        this.browseFactoryLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 6));
        this.recyclerStateLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentCaseSupplier(this, 7));
        // No case builds these four. The recordings chip is the station menu's launcher
        // (RadioFragmentLambda 9 builds it with its thirteen callbacks).
        this.recordingsMenuLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> this.scrollBindingLazy.getValue());
        // The browse view model is fetched when the controller is first made, so building this
        // also builds browseViewModelLazy if it was not built yet.
        this.sortModeControllerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new SortModeController(getBrowseViewModel()));
        this.dialogControllerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new DialogHost(new ValueSupplier2(2), new ValueSupplier2(2)));
        this.recommendedModeProviderLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, RecommendedModeProvider::new);
        // The keeper gets a supplier instead of the list itself, so it reads recyclerView at each
        // use and sees the current view's list, or null after onDestroyView.
        this.scrollAnchorLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new ScrollAnchorKeeper(() -> this.recyclerView));
        // The search's back handler (BackPressedHandler kind 0): back while the search is open closes it.
        this.selectionControllerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new PersonalSourceController(
                this::getState, () -> { runSearch(); return kotlin.Unit.INSTANCE; }, () -> { closeSearch(); return kotlin.Unit.INSTANCE; },
                () -> { openSearch(); return kotlin.Unit.INSTANCE; }, () -> { clearSearchSession(); return kotlin.Unit.INSTANCE; }, null, null, null));
    }

    /** The search's back handler that BrowseFragmentValues 23 registers. */
    public final PersonalSourceController selectionController() {
        // Built on first call from selectionControllerLazy; openSearch reads its backCallback and
        // enables it.
        return (PersonalSourceController) this.selectionControllerLazy.getValue();
    }

    public static void logDebug(String str) {
        // Debug output under the fixed tag "Browse3RadioFragment", the same tag logWarning uses
        // and the same string screenName returns.
        AppLog.d("Browse3RadioFragment", str);
    }

    /** A radio browse analytics event (AnalyticsEvent: its name and parameters). */
    public final void logRadioEvent(AnalyticsEvent event) {
        // Analytics.logEvent takes the event's parameters before its name.
        Analytics.logEvent(event.params, event.name);
    }

    public static void logWarning(String str) {
        AppLog.w("Browse3RadioFragment", str);
    }

    /** The same as logDebug. */
    public static void logMessage(String str) {
        logDebug(str);
    }

    /** The same as logDebug. */
    public static void logRadioMessage(String str) {
        logDebug(str);
    }

    /** Picks the first non-blank title candidate of the item. */
    public static String resolveTitle(BrowseItem browseItem) {
        // The override title is returned when set and not blank; a blank override counts as
        // missing and the search falls through to title.
        String overrideTitle = browseItem.overrideTitle;
        String secondary = null;
        if (overrideTitle != null) {
            if (StringUtils.isBlank(overrideTitle)) {
                overrideTitle = null;
            }
            if (overrideTitle != null) {
                return overrideTitle;
            }
        }
        // The next candidate is title, with a blank value again counted as missing.
        String title = browseItem.title;
        if (StringUtils.isBlank(title)) {
            title = null;
        }
        if (title == null) {
            // altTitle is consulted only when title was missing or blank; its null check comes
            // before the blank check.
            title = browseItem.altTitle;
            if (title == null || StringUtils.isBlank(title)) {
                title = null;
            }
            if (title == null) {
                // secondaryTitle is the last checked candidate; when it too is missing or blank
                // the result is fallbackTitle, returned without any check, so it may itself be
                // blank or null. Example: no override, a title that isBlank reports blank,
                // altTitle null and secondaryTitle "News 24" give "News 24".
                String secondaryTitle = browseItem.secondaryTitle;
                if (secondaryTitle != null && !StringUtils.isBlank(secondaryTitle)) {
                    secondary = secondaryTitle;
                }
                if (secondary == null) {
                    return browseItem.fallbackTitle;
                }
                return secondary;
            }
        }
        return title;
    }

    /**
     * Flattens the selection (source type, category, sort mode, sub-filter, mood, personal source,
     * playlist id, items), the transient results, selection key and remote flag, and the display
     * page and section into one 13-element list, in that fixed order.
     */
    public static List buildSearchArgs(Browse3RadioBrowseState browse3RadioBrowseState) {
        Browse3RadioUiState selectionState = browse3RadioBrowseState.selection;
        CategoryKind e = selectionState.sourceType;
        MusicCategory f = selectionState.category;
        SortMode b = selectionState.sortMode;
        String m = selectionState.subFilter;
        DownloadSource n = selectionState.mood;
        PlaylistSource j = selectionState.personalSource;
        Long k = selectionState.playlistId;
        List l = selectionState.items;
        Browse3RadioTransientUiState b1 = browse3RadioBrowseState.transientState;
        List chartResults = b1.results;
        String u = b1.selectionKey;
        Boolean b2 = b1.remoteEnabled;
        BrowseDisplayState display = browse3RadioBrowseState.display;
        return RadioUtils.listOf(e, f, b, m, n, j, k, l, chartResults, u, b2, display.page, display.section);
    }

    /**
     * This and the other state getters call getState on every call, so they reflect the
     * presenter's latest state and keep no copy.
     */
    public final String getCountry() {
        return getState().selection.country;
    }

    public final String getLabel() {
        return getState().transientState.label;
    }

    public final MessagePresenter getMessagePresenter() {
        return (MessagePresenter) this.messagePresenterLazy.getValue();
    }

    public final RadioStateController getEmptyStateHolder() {
        return (RadioStateController) this.emptyStateLazy.getValue();
    }

    /** The chip counts, sub-filter and mood snapshot controller (emptyStateLazy) under the names its readers use. */
    public final RadioStateController moodController() {
        return getEmptyStateHolder();
    }

    public final RadioStateController getSubFilterRefresher() {
        return getEmptyStateHolder();
    }

    public final RadioStateController subFilterCache() {
        return getEmptyStateHolder();
    }

    public final RadioStateController getCategoryChipController() {
        return getEmptyStateHolder();
    }

    /** The list grid controller (browseStateLazy), also the layout-manager binder and theme controller. */
    public final RadioListController themeController() {
        // The three list names return the same controller as getBrowseStateHolder.
        return getBrowseStateHolder();
    }

    public final RadioListController layoutHolder() {
        return getBrowseStateHolder();
    }

    public final RadioListController radioListController() {
        return getBrowseStateHolder();
    }

    /** The search workflow (searchViewModelLazy) under the names its readers use; its input is the search field controller. */
    public final SearchViewModel searchTabController() {
        // searchTabController and searchViewModelHolder return the instance in
        // searchViewModelLazy; searchInputController returns its searchInput, whose editText
        // onCreateView points at the search field.
        return getSearchViewModel();
    }

    public final SearchViewModel searchViewModelHolder() {
        return getSearchViewModel();
    }

    public final SearchInputController searchInputController() {
        return getSearchViewModel().searchInput;
    }

    /** The results list (resultsControllerLazy), which the layout steps name ListBinder and span layout. */
    public final RadioResultsController pagingAdapterFactory() {
        // Both names return the controller held in resultsControllerLazy.
        return getResultsController();
    }

    public final RadioResultsController resultsSpanLayout() {
        return getResultsController();
    }

    /**
     * A key is returned only for a fixed destination with no target station id. The legacy source
     * key is first parsed as a station; when parseStation gives null, the raw key is wrapped in an
     * ArtistKey. loadFixedDirectory and retryCurrentBrowseSurface act only on the ArtistKey
     * result, so a key that parses as a station is not loaded as a directory.
     */
    public final BrowseEntry getFixedDirectoryKey() {
        if (getState().selection.destination.fixedDestination && getState().selection.destination.targetStationId == null) {
            BrowseEntry station = BitmapUtils.parseStation(getState().selection.destination.legacySourceKey);
            return station == null ? new ArtistKey(getState().selection.destination.legacySourceKey) : station;
        }
        return null;
    }

    public final String getLanguage() {
        return getState().selection.language;
    }

    /** The selected country, under the name the locale lambdas use. */
    public final String queryText() {
        return getCountry();
    }

    /** The selected language, under the name the locale lambdas use. */
    public final String searchHint() {
        return getLanguage();
    }

    public final LocaleConfig getLocaleConfig() {
        return (LocaleConfig) this.localeConfigLazy.getValue();
    }

    public final BrowseResultsRenderer getResultsRenderer() {
        return (BrowseResultsRenderer) this.resultsRendererLazy.getValue();
    }

    public final RadioResultsController getResultsController() {
        return (RadioResultsController) this.resultsControllerLazy.getValue();
    }

    public final PersonalController getPersonalController() {
        return (PersonalController) this.personalControllerLazy.getValue();
    }

    public final StationListViewModel getStationListViewModel() {
        return (StationListViewModel) this.stationListLazy.getValue();
    }

    public final MoodPlayController getMoodPlayController() {
        return (MoodPlayController) this.moodPlayLazy.getValue();
    }

    /**
     * Reads and casts the presenter's state holder value; the first call builds the presenter
     * through viewModelLazy.
     */
    public final Browse3RadioBrowseState getState() {
        return (Browse3RadioBrowseState) getPresenter().stateHolder.state.getValue();
    }

    public final RadioBrowseSearchViewModel getRadioSearchViewModel() {
        return (RadioBrowseSearchViewModel) this.radioSearchLazy.getValue();
    }

    /** The list's scroll anchor keeper, under the three names its readers use. */
    public final ScrollAnchorKeeper scrollAnchorKeeper() {
        // Built on first call; anchorHolder, pendingAnchorController and listScroller return this
        // same keeper.
        return (ScrollAnchorKeeper) this.scrollAnchorLazy.getValue();
    }

    public final ScrollAnchorKeeper anchorHolder() {
        return scrollAnchorKeeper();
    }

    public final ScrollAnchorKeeper pendingAnchorController() {
        return scrollAnchorKeeper();
    }

    public final SortModeController sortModeController() {
        return (SortModeController) this.sortModeControllerLazy.getValue();
    }

    public final Browse3Presenter getPresenter() {
        return (Browse3Presenter) this.viewModelLazy.getValue();
    }

    public final LocalSearchController getLocalSearchController() {
        return (LocalSearchController) this.localSearchLazy.getValue();
    }

    public final ListGestureBinder getLoadingController() {
        return (ListGestureBinder) this.loadingControllerLazy.getValue();
    }

    /** The list's scroll-to-top (ListResetController; the loading controller's class). */
    public final ListGestureBinder getListResetController() {
        // Same lazy and instance as getLoadingController and scrollGestureController.
        return (ListGestureBinder) this.loadingControllerLazy.getValue();
    }

    public final SearchBarController getSearchBarController() {
        return (SearchBarController) this.searchBarLazy.getValue();
    }

    /** The search layout's display mode (the selection's search view mode). */
    public final DisplayMode getEffectiveLayoutMode() {
        return getState().selection.searchViewMode;
    }

    public final SearchViewModel getSearchViewModel() {
        return (SearchViewModel) this.searchViewModelLazy.getValue();
    }

    public final MusicCategory getCategory() {
        return getState().selection.category;
    }

    public final DownloadSource getMood() {
        return getState().selection.mood;
    }

    public final PlaylistSource getPersonalSource() {
        return getState().selection.personalSource;
    }

    public final Long getPlaylistId() {
        return getState().selection.playlistId;
    }

    public final CategoryKind getSourceType() {
        return getState().selection.sourceType;
    }

    public final String getSubFilter() {
        return getState().selection.subFilter;
    }

    public final ResultsViewBinder getCacheController() {
        return (ResultsViewBinder) this.cacheControllerLazy.getValue();
    }

    public final SortMode getSortMode() {
        return getState().selection.sortMode;
    }

    public final BrowseCategories getBrowseCategories() {
        return (BrowseCategories) this.browseCategoriesLazy.getValue();
    }

    public final SourceSelector getSourceSelector() {
        return (SourceSelector) this.sourceSelectorLazy.getValue();
    }

    /** Shows the search field with the current or last query and starts a search when it is long enough. */
    /*
     * The names the fragment's lambda classes read its parts by; each is the getter above.
     */

    public final Browse3Presenter presenter() {
        // presenter, viewModel, presenterHolder and getPresenter all return the single instance
        // held in viewModelLazy.
        return getPresenter();
    }

    public final Browse3Presenter viewModel() {
        return getPresenter();
    }

    public final MessagePresenter messagePresenter() {
        return getMessagePresenter();
    }

    /** The search side's empty-state and message steps: case 25 of BrowseFragmentValues builds them. */
    public final EmptyStateBinder searchCallbacks() {
        return (EmptyStateBinder) this.searchBindingLazy.getValue();
    }

    public final BrowseCategories getCategories() {
        return getBrowseCategories();
    }

    public final BrowseCategories browseCategories() {
        return getBrowseCategories();
    }

    public final PersonalController personalController() {
        return getPersonalController();
    }

    public final FilterViewModel filterViewModel() {
        return getFilterViewModel();
    }

    public final SourceSelector sourceSelector() {
        return getSourceSelector();
    }

    public final MoodPlayController moodPlayController() {
        return getMoodPlayController();
    }

    public final LocaleConfig localeConfig() {
        return getLocaleConfig();
    }

    public final MusicCategory currentCategory() {
        return getCategory();
    }

    public final PlaylistSource currentPersonalSource() {
        return getPersonalSource();
    }

    public final Long playlistId() {
        return getPlaylistId();
    }

    public final Browse3Presenter presenterHolder() {
        return getPresenter();
    }

    public final StoreOwner viewModelFactory() {
        return getStoreOwner();
    }

    public final SearchViewModel searchViewModel() {
        return getSearchViewModel();
    }

    public final BrowseViewModel browseViewModel() {
        return getBrowseViewModel();
    }

    /** Case 18 of FragmentCaseSupplier builds it. */
    public final EmptyStateController emptyStateController() {
        return (EmptyStateController) this.optionStateLazy.getValue();
    }

    /** The station menu's playlist writer. */
    public final PlaylistController playlistController() {
        // Makes a new PlaylistController on every call; requireContext throws
        // IllegalStateException while the fragment is not attached.
        return new PlaylistController(requireContext());
    }

    public final MoodPlayController playController() {
        return getMoodPlayController();
    }

    public final SearchBarController getSearchBar() {
        return getSearchBarController();
    }

    public final boolean isSearchShown() {
        // renderSearchResults returns early when this is false, so it renders the list only while
        // the field is shown.
        return getSearchBarController().isSearchShown();
    }

    /** A browse chip was picked: the search UI gives way to the browse list. */
    public final void hideSearchWorkflowForBrowseChipSelection() {
        // Runs the full closeSearch teardown, which also ends the search session and shows the
        // browse results.
        closeSearch();
    }

    /** The source key state: BrowseCategories resolves the current source key. */
    public final BrowseCategories sourceState() {
        return getBrowseCategories();
    }

    public final BrowseCategories categories() {
        return getBrowseCategories();
    }

    public final BrowseCategories categoriesHolder2() {
        return getBrowseCategories();
    }

    public final CategoryKind currentSearchSource() {
        return getSourceType();
    }

    /** The selected sub-filter id: the section builder marks the sub-filter chip equal to it. */
    public final String currentSearchQuery() {
        return getSubFilter();
    }

    /** The selected mood (DownloadSource), read by the section builder and the search tracker. */
    public final DownloadSource currentCountry() {
        return getMood();
    }

    public final SortMode currentSortMode() {
        return getSortMode();
    }

    public final List currentSourceList() {
        return getItems();
    }

    /** The sub-filters loaded for the source key that currentCountry2 gives. */
    /** The sub-filters loaded for the shown source (the section builder's sub-filter chips). */
    public final List currentPersonalList() {
        return getState().transientState.availableSubFilters;
    }

    /** The source the sub-filters were loaded for. */
    public final String currentCountry2() {
        return getState().transientState.subFilterSourceKey;
    }

    /** The source key of the rows last submitted, compared with the expected personal rows key. */
    public final String currentLanguage() {
        return getState().transientState.submittedPagingSourceKey;
    }

    public final DisplayMode currentViewMode() {
        return getViewMode();
    }

    public final BrowseEntry currentEntry() {
        return getFixedDirectoryKey();
    }

    /** The device country, used when no market country was chosen. */
    public final String getDefaultCountry() {
        return java.util.Locale.getDefault().getCountry();
    }

    /** The device language, used when no market language was chosen. */
    public final String getDefaultLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    public final void openSearch() {
        // The query is resolved in two steps: the search view model's supplied text, trimmed, and
        // when that is blank the presenter's saved search query.
        SearchViewModel searchViewModel = getSearchViewModel();
        SearchBarController searchBarController = searchViewModel.searchBar;
        String query = StringUtils.trim((String) searchViewModel.querySupplier.invoke()).toString();
        if (StringUtils.isBlank(query)) {
            // The search session's own query (the presenter's search state, also the restored one).
            query = StringUtils.trim(getPresenter().getSearchCoordinator().getSearchState().query).toString();
        }
        kotlin.jvm.functions.Function2 biAction = searchViewModel.tabsVisibleCheck;
        // When both sources are blank, the tab visibility check is asked with the field's current
        // text instead of the empty query.
        String checkedQuery = StringUtils.isBlank(query) ? searchBarController.getQueryText() : query;
        Boolean bool = Boolean.TRUE;
        boolean tabsVisible = (Boolean) biAction.invoke(checkedQuery, bool);
        Context context = (Context) searchViewModel.contextSupplier.invoke();
        KeyboardBackEditText searchField = searchBarController.searchField;
        // All view steps need the field that onCreateView assigns; without it they are skipped,
        // while the header, mode, search, menu and back steps below still run.
        if (searchField != null) {
            searchField.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(query)) {
                Editable text = searchField.getText();
                // Text is replaced only when it differs, so reopening with the same query does not
                // fire the DispatchingTextWatcher added in onCreateView.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(text != null ? text.toString() : null, query)) {
                    searchField.setText(query);
                }
            }
            searchBarController.syncViews();
            searchBarController.applyStyle(context);
            searchBarController.setTabsVisible(tabsVisible);
            // Focus, a cursor at the end of the text and the soft keyboard follow, so typing can
            // go on at once; the keyboard step is skipped when no InputMethodManager is available.
            searchField.requestFocus();
            CharSequence text = searchField.getText();
            searchField.setSelection(text != null ? text.length() : 0);
            InputMethodManager inputMethodManager = context.getSystemService(InputMethodManager.class);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(searchField, 1);
            }
        }
        // The header, search mode and results mode are all switched on with TRUE before any search
        // runs.
        searchViewModel.headerAction.invoke(bool);
        searchViewModel.searchModeAction.invoke(bool);
        searchViewModel.resultsModeAction.invoke(bool);
        // A search starts only when the trimmed query has two or more characters: "a" just opens
        // the field, "ab" submits. The runner's own request is used when present, otherwise
        // requestFactory builds one; loading is set false before the submit.
        if (query.length() >= 2) {
            SearchInputState searchRunResult = (SearchInputState) searchViewModel.searchRunner.invoke(query, bool);
            searchViewModel.setLoading(false);
            RadioSearchRunRequest radioSearchRunRequest = searchRunResult.runRequest;
            searchViewModel.submit(radioSearchRunRequest == null
                    ? (RadioSearchRunRequest) searchViewModel.requestFactory.invoke(bool)
                    : radioSearchRunRequest);
        }
        // Views update and the chip menu is rebuilt before the list renders without animation;
        // renderSearchResults checks isSearchShown, so it depends on the field made visible above.
        searchViewModel.updateViews();
        getSectionBuilder().buildMenu();
        renderSearchResults(false);
        // Enabling the back callback makes a back press close the search instead of leaving the
        // screen.
        androidx.activity.OnBackPressedCallback backCallback = selectionController().backCallback;
        if (backCallback != null) {
            backCallback.setEnabled(true);
        }
    }

    /** openSearch under the name the navigation helpers call. */
    public final void runSearch() {
        openSearch();
    }

    /**
     * The search the back press and the genre screen ask about: the presenter's remote search
     * helper, active while a query of two or more characters is searched.
     */
    public final RemoteSearchHandler getSearchController() {
        return getPresenter().remoteSearchHandler();
    }

    /** getSearchController under the name the genre station screen reads. */
    public final RemoteSearchHandler browseState() {
        return getSearchController();
    }

    /** clearSearchWorkflowSession: leaves the search and shows the browse rows again. */
    public final void resetBrowse() {
        // Unlike closeSearch, exitSearch leaves the bar teardown to searchViewModel.close(true)
        // instead of making each view change itself.
        exitSearch();
    }

    public final ListGestureBinder scrollGestureController() {
        return (ListGestureBinder) this.loadingControllerLazy.getValue();
    }

    public final FilterViewModel getFilterViewModel() {
        return (FilterViewModel) this.filterViewModelLazy.getValue();
    }

    /** The chosen country or language changed (also run as onBrowseMarketChanged). */
    @Override
    public final void onMarketChanged() {
        // refreshLocale runs first so the four providers after it work on the newly read market.
        LocaleConfig localeConfig = getLocaleConfig();
        // The market is read again (detected or device country, its language) and handed on.
        localeConfig.refreshLocale();
        // Market: the old market's search closes; source: selectSource(false); category: the
        // personal source clears and the recommended default and selected category are applied
        // again; mood: the browse callbacks turn active again.
        localeConfig.countryProvider.invoke();
        localeConfig.displayProvider.invoke();
        localeConfig.flagProvider.invoke();
        localeConfig.versionProvider.invoke();
    }

    public final RadioFilterState getFilterState() {
        RadioFilterState filterState = (RadioFilterState) this.filterStateLazy.getValue();
        // The same RadioFilterState instance comes back on every call with its current field
        // overwritten, so actions run on it see the state as of this call.
        filterState.current = getState();
        return filterState;
    }

    public final EmptyStateController getOptionState() {
        // Same optionStateLazy instance that emptyStateController returns.
        return (EmptyStateController) this.optionStateLazy.getValue();
    }

    public final String getSelectionKey() {
        return getState().transientState.selectionKey;
    }

    public final String getStatusMessage() {
        return getState().transientState.statusMessage;
    }

    public final RadioListController getBrowseStateHolder() {
        return (RadioListController) this.browseStateLazy.getValue();
    }

    public final DisplayMode getViewMode() {
        return getState().selection.viewMode;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // super restores the view state before the menu is rebuilt and the search restored;
        // onViewCreated, which the lifecycle calls earlier, also ends with restoreSearch, so it
        // can run twice for one view and is guarded by isSearchActive.
        super.onViewStateRestored(savedInstanceState);
        getSectionBuilder().buildMenu();
        restoreSearch();
    }

    public final BrowseViewModel getBrowseViewModel() {
        return (BrowseViewModel) this.browseViewModelLazy.getValue();
    }

    /** Hides the search UI and returns to the browse list. */
    public final void closeSearch() {
        // The session ends first, so the presenter's search session and any snackbar are gone
        // before the views change.
        endSearchSession();
        SearchViewModel searchViewModel = getSearchViewModel();
        searchViewModel.closeAction.invoke();
        SearchBarController searchBarController = searchViewModel.searchBar;
        Context context = (Context) searchViewModel.contextSupplier.invoke();
        View modeBarView = searchBarController.modeBar;
        if (modeBarView != null) {
            // The mode bar is hidden here and hidden again through
            // getSearchBarController() below.
            modeBarView.setVisibility(View.GONE);
        }
        // Tabs go off and the keyboard hides before the field loses focus and is hidden.
        searchBarController.setTabsVisible(false);
        searchBarController.toggleKeyboard(context, false);
        View searchFieldView = searchBarController.searchField;
        if (searchFieldView != null) {
            searchFieldView.clearFocus();
        }
        View hiddenField = searchBarController.searchField;
        if (hiddenField != null) {
            hiddenField.setVisibility(View.GONE);
        }
        searchBarController.syncViews();
        // The header stays on with TRUE while the search and results modes turn off, leaving the
        // browse header visible.
        searchViewModel.headerAction.invoke(Boolean.TRUE);
        kotlin.jvm.functions.Function1 searchModeAction = searchViewModel.searchModeAction;
        Boolean bool = Boolean.FALSE;
        searchModeAction.invoke(bool);
        searchViewModel.resultsModeAction.invoke(bool);
        searchViewModel.updateViews();
        // The refresh and the radio search reset run before the menu is rebuilt and
        // showBrowseResults puts the paging adapter back on the list.
        searchViewModel.refreshAction.invoke();
        getRadioSearchViewModel().reset();
        getSectionBuilder().buildMenu();
        showBrowseResults();
        SearchBarController searchBar = getSearchBarController();
        View barView = searchBar.modeBar;
        if (barView != null) {
            barView.setVisibility(View.GONE);
        }
        // The mode bar's remote part is hidden and its labels reset: with visible set true,
        // titleView is styled with true and remoteView with !visible, that is false.
        MessageBarView modeBar = searchBar.modeBar;
        if (modeBar != null) {
            modeBar.setRemoteVisible(false);
        }
        MessageBarView collapsedBar = searchBar.modeBar;
        if (collapsedBar != null) {
            collapsedBar.visible = true;
            collapsedBar.styleLabel(collapsedBar.titleView, true);
            collapsedBar.styleLabel(collapsedBar.remoteView, !collapsedBar.visible);
        }
    }

    /** Re-binds all list adapters after a theme change. */
    public final void refreshAdapters() {
        // The list controller refreshes its theme first; each results adapter then rebinds its
        // rows in place.
        getBrowseStateHolder().refreshTheme();
        RadioResultsController radioResultsController = getResultsController();
        RadioPagingAdapter radioPagingAdapter = radioResultsController.pagingAdapter;
        // Only non-empty adapters are notified, over their whole range: 40 items give
        // notifyItemRangeChanged(0, 40), which rebinds rows without replacing the data set.
        if (radioPagingAdapter != null && radioPagingAdapter.getItemCount() > 0) {
            radioPagingAdapter.notifyItemRangeChanged(0, radioPagingAdapter.getItemCount());
        }
        GridAdapter gridAdapter = radioResultsController.gridAdapter;
        if (gridAdapter != null) {
            int count = gridAdapter.getItemCount();
            if (count > 0) {
                gridAdapter.notifyItemRangeChanged(0, count);
            }
        }
        RecyclerView.Adapter extraAdapter = radioResultsController.extraAdapter;
        if (extraAdapter != null) {
            // The extra adapter gets notifyDataSetChanged whatever its size.
            extraAdapter.notifyDataSetChanged();
        }
        LocalSearchController localSearchController = getLocalSearchController();
        // The render generation goes up on every call, with or without an active local search, and
        // the posted LocalSearchRunnable receives the new value.
        int generation = ++localSearchController.renderGeneration;
        if (localSearchController.isActive()) {
            // The list is reached through the controller's fragment reference; after onDestroyView
            // it is null and nothing is posted.
            FocusSafeRecyclerView focusSafeRecyclerView = localSearchController.fragmentRef.fragment.recyclerView;
            if (focusSafeRecyclerView != null) {
                focusSafeRecyclerView.post(new LocalSearchRunnable(generation, localSearchController, focusSafeRecyclerView, 0));
                return;
            }
        }
    }

    public final void renderSearchResults(boolean animate) {
        // Nothing happens unless the search field is shown.
        if (!getSearchBarController().isSearchShown()) {
            return;
        }
        SearchBarController searchBarController = getSearchBarController();
        View view = searchBarController.optionsBar;
        // Styling uses the options bar's context, or null before onCreateView has built that bar.
        searchBarController.applyStyle(view != null ? view.getContext() : null);
        if (animate) {
            // With animate, begin and finishAnimated bracket the render; without it only finish
            // runs afterwards.
            getLoadingController().begin();
        }
        // Uses the search layout's display mode, while showBrowseResults uses the selection's view mode.
        getResultsController().applyLayoutMode(getEffectiveLayoutMode());
        // The list controller renders after the results controller has taken the search layout
        // mode.
        getBrowseStateHolder().render();
        if (animate) {
            getLoadingController().finishAnimated();
        } else {
            getLoadingController().finish();
        }
        PlaybackHelper.animateViewPress(this.recyclerView);
    }

    public final void loadFixedDirectory(boolean force) {
        // Only an ArtistKey from getFixedDirectoryKey is loaded; a parsed station or null stops
        // here.
        BrowseEntry station = getFixedDirectoryKey();
        ArtistKey album;
        if (station instanceof ArtistKey) {
            album = (ArtistKey) station;
        } else {
            album = null;
        }
        if (album == null) {
            return;
        }
        Browse3Presenter viewModel = getPresenter();
        KeyedJobScope taskScope = viewModel.getTaskScope();
        FetchFixedDirectory fetchFixedDirectory = new FetchFixedDirectory(viewModel, album, force, null);
        // The fetch runs in the presenter's keyed task scope under
        // PickerOption.FixedDirectoryLoad; force is passed through, and retryCurrentBrowseSurface
        // passes true.
        KeyedJobScope.launch(taskScope, PickerOption.FixedDirectoryLoad, fetchFixedDirectory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is first built here, before the initial layout mode is dispatched to it.
        Browse3Presenter viewModel = getPresenter();
        ExecutorService executorService = PreferenceLayouts.executor;
        Context context = requireContext();
        PreferenceLayout preferenceLayout = PreferenceLayout.GRID_3;
        // The search layout is read from the "music_search" preference with GRID_3; the browse
        // view mode further down reads the "music" preference, so search and browse keep separate
        // layouts.
        DisplayMode initialMode = CommonUtils.toLayoutMode(
                PreferenceLayouts.createLayoutPreference(preferenceLayout, context, "music_search"));
        viewModel.dispatch(new BrowseInitAction(initialMode));
        BrowseSetupController browseFactory = (BrowseSetupController) this.browseFactoryLazy.getValue();
        // Arguments come from the fragment the setup controller references; each key read below
        // allows for a null bundle.
        BaseBundle arguments = browseFactory.fragmentRef.fragment.getArguments();
        ContextProvider2 contextSupplier = browseFactory.contextSupplier;
        String defaultTitle = ((Context) contextSupplier.invoke())
                .getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_browse_root_top500_title);
        String sourceKeyFromParams = arguments != null ? arguments.getString("legacy_source_key") : null;
        String empty = "";
        if (sourceKeyFromParams == null) {
            sourceKeyFromParams = "";
        }
        // A missing or blank "legacy_source_key" becomes "search_music"; with no arguments at all,
        // legacySourceKey is "search_music" and queueSourceType "global".
        String legacySourceKey = StringUtils.isBlank(sourceKeyFromParams) ? "search_music" : sourceKeyFromParams;
        String queueSourceTypeFromParams = arguments != null ? arguments.getString("queue_source_type") : null;
        if (queueSourceTypeFromParams == null) {
            queueSourceTypeFromParams = "";
        }
        String queueSourceType = StringUtils.isBlank(queueSourceTypeFromParams) ? "global" : queueSourceTypeFromParams;
        String queueGenreId = arguments != null ? arguments.getString("queue_genre_id") : null;
        String queueSubgenreId = arguments != null ? arguments.getString("queue_subgenre_id") : null;
        String titleFromParams = arguments != null ? arguments.getString("title") : null;
        if (titleFromParams == null) {
            titleFromParams = "";
        }
        // A missing or blank "title" falls back to the string resource title read above.
        String queueTitle = StringUtils.isBlank(titleFromParams) ? defaultTitle : titleFromParams;
        String subtitle = arguments != null ? arguments.getString("subtitle") : null;
        String emptyMessage = arguments != null ? arguments.getString("empty_message") : null;
        // Without arguments the destination is not fixed.
        boolean fixedDestination = arguments != null && arguments.getBoolean("fixed_destination", false);
        EnumList personalSources = PlaylistSource.entries;
        String initialSourceName;
        PlaylistSource initialSource;
        // The initial personal source is matched by exact enum name; an unknown name, or one that
        // differs only in case, leaves it null.
        if (arguments != null && (initialSourceName = arguments.getString("initial_personal_source")) != null) {
            Iterator iterator = personalSources.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((PlaylistSource) candidate).name(), initialSourceName));
            initialSource = (PlaylistSource) candidate;
        } else {
            initialSource = null;
        }
        String targetStationId = arguments != null ? arguments.getString("target_station_id") : null;
        // -1 when no target index was passed.
        int targetIndex = arguments != null ? arguments.getInt("target_index", -1) : -1;
        RadioNavigationConfigState config = new RadioNavigationConfigState(legacySourceKey, queueSourceType, queueGenreId,
                queueSubgenreId, queueTitle, subtitle, emptyMessage, fixedDestination, initialSource, targetStationId,
                targetIndex);
        // Order matters: the config and initial personal source go first, then prepare, the browse
        // view mode and refresh; fixedStationAction then parses the legacy key out of the state,
        // so it relies on configAction having stored it there.
        browseFactory.configAction.invoke(config);
        browseFactory.personalSourceAction.invoke(initialSource);
        Browse1 resultCallback = browseFactory.viewModeAction;
        ExecutorService executorService2 = PreferenceLayouts.executor;
        Context context2 = (Context) contextSupplier.invoke();
        browseFactory.prepareAction.invoke();
        resultCallback.invoke(CommonUtils.toLayoutMode(
                PreferenceLayouts.createLayoutPreference(preferenceLayout, context2, "music")));
        browseFactory.refreshAction.invoke();
        browseFactory.fixedStationAction.invoke(
                BitmapUtils.parseStation(browseFactory.stateRef.fragment.getState().selection.destination.legacySourceKey));
        // The selection restore runs only when the fragment is recreated with a saved bundle.
        if (savedInstanceState != null) {
            Browse1 selectionAction = browseFactory.selectionAction;
            Browse3RadioUiState selectionState = (Browse3RadioUiState) browseFactory.selectionSupplier.invoke();
            ArrayList categories = RadioGenres.getAllGenres();
            SortMode currentSearchSort = selectionState.searchSortMode;
            DisplayMode currentSearchView = selectionState.searchViewMode;
            DisplayMode currentView = selectionState.viewMode;
            CategoryKind currentSourceType = selectionState.sourceType;
            Object restoredSourceType;
            // Each enum is restored the same way: a missing key defaults to the current name, so
            // valueOf succeeds; a saved name that is no longer a constant throws, is held as a
            // ResultFailure and the current value is kept. Example: a saved "view_mode" absent
            // from DisplayMode leaves currentView in place.
            try {
                String name = savedInstanceState.getString("source_type", currentSourceType.name());
                restoredSourceType = CategoryKind.valueOf(name == null ? "" : name);
            } catch (Throwable error) {
                restoredSourceType = new ResultFailure(error);
            }
            CategoryKind sourceType = (CategoryKind) (!(restoredSourceType instanceof ResultFailure)
                    ? restoredSourceType : currentSourceType);
            Object restoredViewMode;
            try {
                String name = savedInstanceState.getString("view_mode", currentView.name());
                restoredViewMode = DisplayMode.valueOf(name == null ? "" : name);
            } catch (Throwable error) {
                restoredViewMode = new ResultFailure(error);
            }
            DisplayMode viewMode = (DisplayMode) (!(restoredViewMode instanceof ResultFailure)
                    ? restoredViewMode : currentView);
            Object restoredSearchViewMode;
            try {
                String name = savedInstanceState.getString("search_view_mode", currentSearchView.name());
                restoredSearchViewMode = DisplayMode.valueOf(name == null ? "" : name);
            } catch (Throwable error) {
                restoredSearchViewMode = new ResultFailure(error);
            }
            DisplayMode searchViewMode = (DisplayMode) (!(restoredSearchViewMode instanceof ResultFailure)
                    ? restoredSearchViewMode : currentSearchView);
            Object restoredSearchSort;
            try {
                String name = savedInstanceState.getString("search_sort_mode", currentSearchSort.name());
                restoredSearchSort = SortMode.valueOf(name == null ? "" : name);
            } catch (Throwable error) {
                restoredSearchSort = new ResultFailure(error);
            }
            SortMode searchSortMode = (SortMode) (!(restoredSearchSort instanceof ResultFailure)
                    ? restoredSearchSort : currentSearchSort);
            int size = categories.size();
            int index = 0;
            Object found;
            // Finds the category by key in RadioGenres.getAllGenres(). If the "category" key is
            // missing, or names a category that no longer exists, nothing matches and the current
            // category is kept.
            do {
                if (index >= size) {
                    found = null;
                    break;
                }
                found = categories.get(index);
                index++;
            } while (!((MusicCategory) found).id.equals(savedInstanceState.getString("category")));
            MusicCategory restoredCategory = (MusicCategory) found;
            MusicCategory category = restoredCategory == null ? selectionState.category : restoredCategory;
            String personalSourceName = savedInstanceState.getString("personal_source");
            PlaylistSource personalSource;
            if (personalSourceName != null) {
                Iterator iterator = personalSources.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((PlaylistSource) candidate).name(), personalSourceName));
                personalSource = (PlaylistSource) candidate;
            } else {
                personalSource = null;
            }
            // -1 stands for no playlist, matching the -1 that onSaveInstanceState writes for a
            // null id.
            long playlistId = savedInstanceState.getLong("playlist_id", -1L);
            Long restoredPlaylistId = playlistId != -1L ? Long.valueOf(playlistId) : null;
            // Bundle.getString with a default returns it when the key is absent, so country,
            // language and sub-filter keep their current values then.
            String country = savedInstanceState.getString("country", selectionState.country);
            String language = savedInstanceState.getString("language", selectionState.language);
            String filter = savedInstanceState.getString("sub_filter", selectionState.subFilter);
            DownloadSource mood = RadioStations.findByKey(savedInstanceState.getString("mood"));
            Map chipSelections = new LinkedHashMap<>();
            // A per-kind chip selection is restored only for kinds whose category key was saved,
            // with the sub-filter defaulting to "__all__"; the LinkedHashMap keeps
            // CategoryKind.ENTRIES order. Example: a category saved for one kind only gives a
            // one-entry map.
            for (CategoryKind categoryKind : (Iterable<CategoryKind>) CategoryKind.ENTRIES) {
                String chipCategory = savedInstanceState.getString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind, "category"));
                if (chipCategory == null) {
                    continue;
                }
                String chipFilter = savedInstanceState.getString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind, "sub_filter"), "__all__");
                DownloadSource chipMood = RadioStations.findByKey(
                        savedInstanceState.getString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind, "mood")));
                chipSelections.put(categoryKind, new Browse3RadioSourceChipSelection(chipCategory, chipFilter, chipMood));
            }
            // The selection is replaced with a copy of the supplied state carrying the restored
            // fields.
            selectionAction.invoke(Browse3RadioUiState.copy(selectionState, viewMode, null, searchViewMode, searchSortMode,
                    sourceType, category, country, language, savedInstanceState.getBoolean("local_mode", selectionState.localMode),
                    personalSource, restoredPlaylistId, null, filter,
                    mood, chipSelections, null, 34818));
        }
        // start runs before the search is hidden; syncAction then runs only on recreation.
        browseFactory.startAction.invoke();
        browseFactory.searchVisibleAction.invoke(Boolean.FALSE);
        if (savedInstanceState != null) {
            browseFactory.syncAction.invoke();
        }
        if (savedInstanceState != null) {
            Object restoredTab;
            try {
                // The saved tab defaults to "LOCAL", and a name TabKind no longer has also falls
                // back to TabKind.LOCAL.
                String name = savedInstanceState.getString("search_tab", "LOCAL");
                restoredTab = TabKind.valueOf(name == null ? "" : name);
            } catch (Throwable error) {
                restoredTab = new ResultFailure(error);
            }
            TabKind activeTab = (TabKind) (restoredTab instanceof ResultFailure ? TabKind.LOCAL : restoredTab);
            String savedQuery = savedInstanceState.getString("search_query");
            String query = savedQuery != null ? savedQuery : empty;
            boolean sessionActive = savedInstanceState.getBoolean("search_session_active", false);
            RemoteSearchHandler searchCoordinator = getPresenter().getSearchCoordinator();
            String currentQuery = searchCoordinator.getSearchState().query;
            searchCoordinator.getSearchState();
            // The session resumes only when the bundle says it was active and the coordinator's
            // current state has its flag set and a trimmed query of two or more characters; a
            // saved active session with coordinator query "a" restores the query and tab but not
            // the session.
            boolean hasActiveQuery = searchCoordinator.getSearchState().flag
                    && StringUtils.trim(currentQuery).toString().length() >= 2;
            Browse3Presenter presenter = getPresenter();
            boolean resumeSession = hasActiveQuery && sessionActive;
            SearchSavedState sessionState = new SearchSavedState(query, activeTab, resumeSession);
            // RestoreSearch carries the saved query and tab even when the session is not resumed.
            presenter.dispatch(new RestoreSearch(sessionState));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content holder's chip bar and search bar controller receive the views built here.
        ContentLayoutHolder contentLayoutHolder = (ContentLayoutHolder) this.contentLayoutLazy.getValue();
        Context context = inflater.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        // Both sizes are -1, MATCH_PARENT, for the root frame and the content column.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ImageView imageView = new ImageView(context);
        imageView.setContentDescription(null);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background image starts hidden.
        imageView.setVisibility(View.GONE);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ChipBarActions radioControlsBinder = contentLayoutHolder.container;
        ChipScrollView marketRow;
        ChipScrollView moodRow;
        ChipScrollView subCategoryRow;
        ChipScrollView sourceRow;
        ChipScrollView categoryRow;
        // Five chip rows: the market row gets layout argument 1 in portrait, the other four get 2,
        // and all get 0 in landscape.
        radioControlsBinder.controls = new Browse3RadioControls(
                marketRow = BrowseUi.createPaddedLayout(!StationPlaybackUtils.isLandscape(context) ? 1 : 0, context),
                sourceRow = BrowseUi.createPaddedLayout(StationPlaybackUtils.isLandscape(context) ? 0 : 2, context),
                categoryRow = BrowseUi.createPaddedLayout(StationPlaybackUtils.isLandscape(context) ? 0 : 2, context),
                moodRow = BrowseUi.createPaddedLayout(StationPlaybackUtils.isLandscape(context) ? 0 : 2, context),
                subCategoryRow = BrowseUi.createPaddedLayout(StationPlaybackUtils.isLandscape(context) ? 0 : 2, context));
        // Stored visibilities are applied per row type before bind; a row type with no entry keeps
        // the row's own visibility.
        LinkedHashMap controlObjects = radioControlsBinder.visibilities;
        Number count = (Integer) controlObjects.get(ChipRowType.Market);
        if (count != null) {
            marketRow.applyVisibility(count.intValue());
        }
        Number count2 = (Integer) controlObjects.get(ChipRowType.Source);
        if (count2 != null) {
            sourceRow.applyVisibility(count2.intValue());
        }
        Number count3 = (Integer) controlObjects.get(ChipRowType.Category);
        if (count3 != null) {
            categoryRow.applyVisibility(count3.intValue());
        }
        Number count4 = (Integer) controlObjects.get(ChipRowType.Mood);
        if (count4 != null) {
            moodRow.applyVisibility(count4.intValue());
        }
        Number count5 = (Integer) controlObjects.get(ChipRowType.SubCategory);
        if (count5 != null) {
            subCategoryRow.applyVisibility(count5.intValue());
        }
        radioControlsBinder.bind();
        SearchBarController searchBarController = contentLayoutHolder.itemAdapter;
        FunctionReferenceAdapter networkProvider = searchBarController.provider;
        // The text watcher is stored on the controller as well as added to the field.
        KeyboardBackEditText searchField = new KeyboardBackEditText(context, null);
        String string = context.getString(
                frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_station_list_local_search_hint);
        MediaUiUtils.setupSearchField(searchField, string, searchBarController.appContext,
                searchBarController.networkContext, networkProvider, false);
        searchField.addTextChangedListener(searchBarController.textWatcher = new DispatchingTextWatcher(0, searchBarController));
        // Tapping the field shows the keyboard through the controller.
        searchField.setOnClickListener(v -> searchBarController.toggleKeyboard(context, true));
        ViewGroup root = frameLayout;
        MessageBarView modeBar = new MessageBarView(context,
                Objects.requireNonNull(context.getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_search_local_tab)),
                Objects.requireNonNull(context.getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_search_remote_tab)),
                Objects.requireNonNull(context.getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.close_search)),
                searchBarController.tabListener, searchBarController.closeListener, networkProvider);
        // The options row starts hidden and receives the view-mode button, then the sort chip.
        ChipScrollView optionsRow = BrowseUi.createPaddedLayout(!StationPlaybackUtils.isLandscape(context) ? 1 : 0, context);
        optionsRow.setVisibility(View.GONE);
        String gridLabel = context.getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.view_options_grid);
        ImageButton viewModeButton = AppUtils.createIconButton(context,
                frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_view_list_24dp, gridLabel,
                searchBarController.viewModeAction);
        PlaybackHelper.setGridIcon(context, viewModeButton);
        optionsRow.addControl(viewModeButton);
        searchBarController.viewModeButton = viewModeButton;
        SortMode sortMode = (SortMode) searchBarController.sortModeSupplier.invoke();
        // Sort label by ordinal: 0 and 2 keep the popular label, 1 uses the name label; any other
        // ordinal calls Errors.noWhenBranchMatched and onCreateView returns null.
        int ordinal = sortMode.ordinal();
        int sortLabelRes = frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_sort_popular;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
            } else {
                sortLabelRes = frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_sort_name;
            }
        }
        String sortLabel = context.getString(sortLabelRes);
        TextView sortChip = AppUtils.createChip(context, sortLabel, true, false, false, null,
                searchBarController.sortModeAction, 56);
        AppUtils.styleChip(sortChip, true);
        optionsRow.addControl(sortChip);
        // Controller fields are filled once all bar views exist; the same field also becomes the
        // search view model's input editText.
        searchBarController.sortChip = sortChip;
        searchBarController.searchField = searchField;
        getSearchViewModel().searchInput.editText = searchField;
        searchBarController.modeBar = modeBar;
        searchBarController.optionsBar = optionsRow;
        // The list bundle is built with the holder's callback; its container is added last, below
        // the chip rows, search field, mode bar and options row.
        ListViewBundle contentLayoutBundle = PlaybackHelper.buildListView(context, contentLayoutHolder.callback);
        FrameLayout listRoot = contentLayoutBundle.container;
        linearLayout.addView(marketRow, ContentLayoutHolder.createMatchWrapLayoutParams());
        linearLayout.addView(sourceRow, ContentLayoutHolder.createMatchWrapLayoutParams());
        linearLayout.addView(categoryRow, ContentLayoutHolder.createMatchWrapLayoutParams());
        linearLayout.addView(moodRow, ContentLayoutHolder.createMatchWrapLayoutParams());
        linearLayout.addView(subCategoryRow, ContentLayoutHolder.createMatchWrapLayoutParams());
        // The search field is 48 dp tall with an 8 dp bottom margin, converted to pixels for this
        // context.
        LinearLayout.LayoutParams searchFieldParams = new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(context, 48));
        searchFieldParams.bottomMargin = DisplayUtils.dpToPx(context, 8);
        linearLayout.addView(searchField, searchFieldParams);
        linearLayout.addView(modeBar, ContentLayoutHolder.createMatchWrapLayoutParams());
        linearLayout.addView(optionsRow, ContentLayoutHolder.createMatchWrapLayoutParams());
        linearLayout.addView(listRoot);
        // The image is added first, so the content column draws over it.
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(linearLayout);
        FocusSafeRecyclerView focusSafeRecyclerView = contentLayoutBundle.recyclerView;
        ProgressMessageView progressView = contentLayoutBundle.stateView;
        IconImageButton equalizerBars = contentLayoutBundle.actionIcon;
        // The fields are set only once the whole tree is built, and the root is returned.
        emptyImage = imageView;
        recyclerView = focusSafeRecyclerView;
        adapterHolder = progressView;
        listHolder = equalizerBars;
        return root;
    }

    @Override
    public final void onDestroyView() {
        // The search session ends while the views still exist.
        endSearchSession();
        ViewLayoutController value = (ViewLayoutController) this.recyclerStateLazy.getValue();
        RecyclerView.OnScrollListener listener = value.scrollListener;
        // The listener is removed from the recycler onViewCreated recorded, then both references
        // are cleared.
        if (listener != null) {
            RecyclerView attachedRecycler = value.attachedRecycler;
            if (attachedRecycler != null) {
                attachedRecycler.removeOnScrollListener(listener);
            }
            value.scrollListener = null;
            value.attachedRecycler = null;
        }
        // Release steps run in this order: list, observers, chips, controls, search, header,
        // paging.
        value.releaseListAction.invoke();
        value.releaseObserversAction.invoke();
        value.releaseChipsAction.invoke();
        value.releaseControlsAction.invoke();
        value.releaseSearchAction.invoke();
        value.releaseHeaderAction.invoke();
        value.releasePagingAction.invoke();
        // References are cleared before super.onDestroyView; suppliers that read recyclerView
        // later, such as the scroll anchor keeper's, then get null.
        this.browseSurface = null;
        this.recyclerView = null;
        this.emptyImage = null;
        this.adapterHolder = null;
        this.listHolder = null;
        super.onDestroyView();
    }

    public final void endSearchSession() {
        // The search session ends: its feedback hides, its pending remote search is cleared and it closes.
        getPresenter().getSearchCoordinator().endSession(true);
        // Also dismisses the snackbar and drops the pending query.
        clearSearchSession();
    }

    public final ZeroArgAction getEmptyAction() {
        Browse3Presenter viewModel = getPresenter();
        // The retry reference and the fallback reference are both built on every call; the failure
        // check picks which is used.
        String screenId = getBrowseCategories().resolveSourceKey().id;
        ContextProvider2 retryAction = new ContextProvider2(0, this, Browse3RadioFragment.class,
                "retryCurrentBrowseSurface", "retryCurrentBrowseSurface()V", 0, 6);
        FunctionReferenceAdapter fallback = new FunctionReferenceAdapter(0, getBrowseCategories(), BrowseCategories.class,
                "currentEmptyAction", "currentEmptyAction()Lkotlin/jvm/functions/Function0;", 0, 30);
        RemoteBrowseGateway gateway = viewModel.getRemoteGateway();
        // When the gateway reports the current source key failed, the retry action is returned;
        // otherwise the category's currentEmptyAction is invoked and its result returned.
        // getEmptyMessage makes the same check, so the tap-to-retry text goes with the retry
        // action.
        if (gateway.isFailed(screenId)) {
            return retryAction;
        }
        return (ZeroArgAction) fallback.invoke();
    }

    public final void showBrowseResults() {
        RadioResultsController radioResultsController = getResultsController();
        // The list comes from the results controller's supplier; with no list the adapter step is
        // skipped while the layout and render still run.
        RecyclerView rv = (RecyclerView) radioResultsController.recyclerSupplier.invoke();
        if (rv != null) {
            RecyclerView.Adapter adapter = radioResultsController.subscription;
            // The paging adapter with its footer is set back only when the list holds a different one, for example
            // after search results.
            if (adapter != null && rv.getAdapter() != adapter) {
                rv.setAdapter(adapter);
            }
        }
        getResultsController().applyLayoutMode(getViewMode());
        getBrowseStateHolder().render();
        PlaybackHelper.animateViewPress(this.recyclerView);
    }

    public final void exitSearch() {
        // Ends the session, lets the search view model close its own views, rebuilds the menu and
        // shows browse results.
        endSearchSession();
        getSearchViewModel().close(true);
        getSectionBuilder().buildMenu();
        showBrowseResults();
    }

    /** Restores a running search into the search field after the view was recreated. */
    public final void restoreSearch() {
        // Without an active presenter search nothing is restored and the list is not re-rendered.
        if (!getPresenter().isSearchActive()) {
            return;
        }
        SearchViewModel searchViewModel = getSearchViewModel();
        String s = StringUtils.trim((String) searchViewModel.querySupplier.invoke()).toString();
        // A full restore needs a trimmed query of two or more characters and an active session;
        // for example "jazz" with an active session refills the field.
        if (s.length() >= 2 && (Boolean) searchViewModel.sessionActiveSupplier.invoke()) {
            SearchBarController searchBarController = searchViewModel.searchBar;
            Context context = (Context) searchViewModel.contextSupplier.invoke();
            kotlin.jvm.functions.Function2 biAction = searchViewModel.tabsVisibleCheck;
            Boolean bool = Boolean.TRUE;
            boolean tabsVisible = (Boolean) biAction.invoke(s, bool);
            KeyboardBackEditText searchField = searchBarController.searchField;
            if (searchField != null) {
                searchField.setVisibility(View.VISIBLE);
                // Unlike openSearch, the text is set unconditionally and focus and keyboard are
                // dropped, so a restored search does not bring up the keyboard.
                searchField.setText(s);
                CharSequence text = searchField.getText();
                searchField.setSelection(text != null ? text.length() : 0);
                searchField.clearFocus();
                searchBarController.toggleKeyboard(context, false);
                searchBarController.syncViews();
                searchBarController.applyStyle(context);
                searchBarController.setTabsVisible(tabsVisible);
            }
            searchViewModel.headerAction.invoke(bool);
            searchViewModel.searchModeAction.invoke(bool);
            searchViewModel.resultsModeAction.invoke(bool);
            searchViewModel.updateViews();
            // Saved results come back first; a fresh request built with FALSE is submitted after
            // the refresh, and another refresh is then scheduled.
            searchViewModel.restoreResults();
            searchViewModel.refreshAction.invoke();
            searchViewModel.submit((RadioSearchRunRequest) searchViewModel.requestFactory.invoke(Boolean.FALSE));
            SearchViewModel.scheduleRefresh(searchViewModel);
        }
        // Runs even when the query was too short to restore; it does nothing while the field is
        // hidden.
        renderSearchResults(false);
    }

    public final void retryCurrentBrowseSurface() {
        // Three retry paths, checked in order: a personal source, then a fixed directory, then the
        // filtered browse.
        if (getPersonalSource() != null) {
            PersonalController personalController = getPersonalController();
            PlaylistSource source = (PlaylistSource) personalController.currentSource.invoke();
            // With a personal source in the selection but none from the controller, nothing is
            // retried.
            if (source == null) {
                return;
            }
            // Reloads the personal source with its playlist id, EmptyItems, TRUE and the
            // "personal-retry" tag.
            personalController.loadState.invoke(source, personalController.playlistId.invoke(),
                    EmptyItems.INSTANCE, Boolean.TRUE, "personal-retry");
            return;
        }
        if (getFixedDirectoryKey() instanceof ArtistKey) {
            // Cached results are cleared and the message dismissed before the forced load.
            getCacheController().clear(true);
            getMessagePresenter().dismiss();
            loadFixedDirectory(true);
            return;
        }
        RadioFilterState filterState = getFilterState();
        // The filter state is reset, marked loading and reloaded, in that order, on the state
        // getFilterState just stamped.
        filterState.resetAction.invoke();
        filterState.loadingAction.invoke(Boolean.TRUE);
        filterState.reloadAction.invoke();
    }

    public final RadioSectionBuilder getSectionBuilder() {
        return (RadioSectionBuilder) this.sectionBuilderLazy.getValue();
    }

    public final ChipBarActions getControlsBinder() {
        return (ChipBarActions) this.controlsBinderLazy.getValue();
    }

    @Override
    public final void onThemeRefresh(PlaybackEvent plEvent) {
        // The event is not read; any theme refresh rebinds all adapters.
        refreshAdapters();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BrowseSetupController browseFactory = (BrowseSetupController) this.browseFactoryLazy.getValue();
        FragmentCaseSupplier selectionSupplier = browseFactory.selectionSupplier;
        // The selection is captured before refresh and resume so the locale can be compared after
        // them.
        Browse3RadioUiState selectionState = (Browse3RadioUiState) selectionSupplier.invoke();
        browseFactory.refreshAction.invoke();
        browseFactory.resumeAction.invoke();
        Browse3RadioUiState state = (Browse3RadioUiState) selectionSupplier.invoke();
        // Country and language compare ignoring case: "us" to "US" is no change, while "US" to
        // "DE" runs localeChangedAction.
        if (!selectionState.country.equalsIgnoreCase(state.country)
                || !selectionState.language.equalsIgnoreCase(state.language)) {
            browseFactory.localeChangedAction.invoke();
        }
        // shouldShowChips returns true when it dispatched a chip reset; the menu is rebuilt here
        // only when no reset was dispatched.
        if (!shouldShowChips((Browse3RadioBrowseState) getPresenter().stateHolder.state.getValue())) {
            getSectionBuilder().buildMenu();
        }
        ((ReloadController) this.resumeHandlerLazy.getValue()).handleResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        BrowseSetupController factory = (BrowseSetupController) this.browseFactoryLazy.getValue();
        // Syncing first makes the saved selection match the shown one.
        factory.syncAction.invoke();
        Browse3RadioUiState current = (Browse3RadioUiState) factory.selectionSupplier.invoke();
        // These are the keys onCreate reads back; each write here has a matching read there.
        outState.putString("source_type", current.sourceType.name());
        outState.putString("category", current.category.id);
        outState.putString("view_mode", current.viewMode.name());
        outState.putString("search_view_mode", current.searchViewMode.name());
        outState.putString("search_sort_mode", current.searchSortMode.name());
        outState.putString("country", current.country);
        outState.putString("language", current.language);
        outState.putBoolean("local_mode", current.localMode);
        outState.putString("sub_filter", current.subFilter);
        DownloadSource mood = current.mood;
        // mood and personal_source are written only when set, so onCreate reads null for them
        // otherwise.
        if (mood != null) {
            outState.putString("mood", mood.value);
        }
        PlaylistSource personalSource = current.personalSource;
        if (personalSource != null) {
            outState.putString("personal_source", personalSource.name());
        }
        Long playlistId = current.playlistId;
        // A null playlist id is saved as -1, which onCreate maps back to null.
        outState.putLong("playlist_id", playlistId != null ? playlistId.longValue() : -1L);
        // Per-kind chip keys are built with EmojiAndNetworkInitializer.buildSourceKey, the same helper onCreate
        // uses to read them back.
        for (Map.Entry entry : (Set<Map.Entry>) current.chipSelections.entrySet()) {
            CategoryKind categoryKind = (CategoryKind) entry.getKey();
            Browse3RadioSourceChipSelection sourceChipSelection = (Browse3RadioSourceChipSelection) entry.getValue();
            outState.putString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind, "category"), sourceChipSelection.categoryId);
            outState.putString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind, "sub_filter"), sourceChipSelection.selectedSubFilterId);
            DownloadSource chipMood = sourceChipSelection.selectedMood;
            if (chipMood != null) {
                outState.putString(EmojiAndNetworkInitializer.buildSourceKey(categoryKind, "mood"), chipMood.value);
            }
        }
        RemoteSearchHandler searchCoordinator = getPresenter().getSearchCoordinator();
        String query = searchCoordinator.getSearchState().query;
        TabKind tabKind = searchCoordinator.getSearchState().tab;
        boolean sessionActive = searchCoordinator.getSearchState().flag;
        // The query, tab name and session flag are saved for the RestoreSearch that onCreate
        // dispatches.
        outState.putString("search_query", query);
        outState.putString("search_tab", tabKind.name());
        outState.putBoolean("search_session_active", sessionActive);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        ((BrowseSetupController) this.browseFactoryLazy.getValue()).stopAction.invoke();
        // The setup controller's stop step runs before super.onStop.
        super.onStop();
    }

    @Override
    public final String screenName() {
        // The fixed screen name, the same string as the log tag.
        return "Browse3RadioFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewLayoutController recyclerState = (ViewLayoutController) this.recyclerStateLazy.getValue();
        // Only a first creation of a non-fixed destination asks for an initial load; recreation
        // and fixed destinations skip it.
        boolean initialLoad = savedInstanceState == null && !getState().selection.destination.fixedDestination;
        Browse3RadioFragment fragment = recyclerState.presenterRef.fragment;
        // The presenter attaches its view before the adapter is made.
        fragment.getPresenter().attachView();
        DisplayMode viewMode = recyclerState.viewModeRef.fragment.getViewMode();
        // The paging adapter is made for the current view mode.
        RadioPagingAdapter adapter = (RadioPagingAdapter) recyclerState.adapterFactory.invoke(viewMode);
        recyclerState.prepareAction.invoke();
        RecyclerView rv = recyclerState.listRef.fragment.recyclerView;
        if (rv != null) {
            // Item animations are turned off on the list.
            rv.setItemAnimator(null);
            recyclerState.bindAction.invoke();
            // Any listener left from an earlier view is removed before the new one is added, so
            // only one stays attached.
            RecyclerView.OnScrollListener previousListener = recyclerState.scrollListener;
            if (previousListener != null) {
                RecyclerView attachedRecycler = recyclerState.attachedRecycler;
                if (attachedRecycler != null) {
                    attachedRecycler.removeOnScrollListener(previousListener);
                }
                recyclerState.scrollListener = null;
                recyclerState.attachedRecycler = null;
            }
            rv.addOnScrollListener(recyclerState.scrollListener = new BrowseListScrollListener(0, recyclerState));
            recyclerState.attachedRecycler = rv;
            recyclerState.attachAction.invoke();
        }
        // The empty action runs only for an empty adapter while no search is active.
        if (adapter.getItemCount() == 0 && !fragment.getPresenter().isSearchActive()) {
            recyclerState.emptyAction.invoke();
        }
        androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) recyclerState.ownerSupplier.invoke();
        Browse3Presenter presenter = fragment.getPresenter();
        Context context = recyclerState.contextRef.fragment.requireContext();
        // The market-changed action is bound to the owner's lifecycle.
        MusicUtils.bindToLifecycle(owner, context, recyclerState.marketChangedAction);
        LoadingState loadingState = ((LoadingStateHolder) presenter.loadingStateLazy.getValue()).loadingState;
        SearchRunAction searchRunAction = new SearchRunAction(presenter, 0);
        // The loading observer gets the presenter's loading state and a search-run action, and is
        // added to the owner's lifecycle.
        LoadingLifecycleObserver lifecycleBinder = new LoadingLifecycleObserver(loadingState, searchRunAction, 2);
        owner.getLifecycle().addObserver(lifecycleBinder);
        // Observers start before the adapter is handed over and the initial-load flag applied;
        // restoreSearch runs last.
        recyclerState.observeAction.invoke();
        recyclerState.adapterAction.invoke(adapter);
        recyclerState.initialLoadAction.invoke(initialLoad);
        restoreSearch();
    }

    /**
     * Resets a mood or sub-filter selection whose chip row is hidden by the preferences.
     * Returns true when a reset was dispatched.
     */
    public final boolean shouldShowChips(Browse3RadioBrowseState zx) {
        // Both preferences default to true when unset.
        boolean showMoodChips = SettingsManager.getBooleanPref("pref_show_radio_mood_chips", true);
        Browse3RadioUiState selection = zx.selection;
        DownloadSource mood = selection.mood;
        kotlin.Lazy moodChips = this.moodChipLazy;
        // The mood is checked first and at most one reset is dispatched per call: with both rows
        // off and a mood and sub-filter "rock" set, this call clears the mood only and the
        // sub-filter waits for a later call.
        if (!showMoodChips && mood != null) {
            MoodChipController moodChipController = (MoodChipController) moodChips.getValue();
            DownloadSource selectedMood = selection.mood;
            if (selectedMood != null) {
                // Selecting the current mood again clears it.
                moodChipController.handleMoodChipSelection(selectedMood);
                return true;
            }
            CoroutineErrors.reportError("Required value was null.");
            return false;
        }
        boolean showSubcategoryChips = SettingsManager.getBooleanPref("pref_show_radio_subcategory_chips", true);
        CategoryKind sourceType = selection.sourceType;
        String subFilter = selection.subFilter;
        // Top sources are skipped, and "__all__" counts as no sub-filter.
        if (!showSubcategoryChips && sourceType != CategoryKind.TOP && !subFilter.equals("__all__")) {
            ((MoodChipController) moodChips.getValue()).handleSubfilterSelection("__all__");
            return true;
        }
        return false;
    }

    public final StoreOwner getStoreOwner() {
        // The application comes from the fragment's context when attached, otherwise from
        // MusicPlayerApplication.getInstance; with neither, an error is reported and null
        // returned.
        Context context = getContext();
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        Application application;
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            application = null;
        }
        if (application == null) {
            MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
            Context instanceContext;
            if (instance != null) {
                instanceContext = instance.getApplicationContext();
            } else {
                instanceContext = null;
            }
            if (instanceContext instanceof Application) {
                application = (Application) instanceContext;
            } else {
                application = null;
            }
            if (application == null) {
                CoroutineErrors.reportError("Browse3RadioFragment requires an application context");
                return null;
            }
        }
        // PlaybackHelpers.getInstance receives the resolved application.
        return PlaybackHelpers.getInstance(application);
    }

    public final String getEmptyMessage() {
        Browse3Presenter viewModel = getPresenter();
        // The screen id comes from the resolved source key; the same failure check as
        // getEmptyAction picks the tap-to-retry text.
        String screenId = getBrowseCategories().resolveSourceKey().id;
        // The category's own empty message (currentEmptyMessage: BrowseCategories.getSubtitle resolves its spec).
        String idleMessage = getBrowseCategories().getSubtitle();
        // Both messages are resolved before the check.
        String retryMessage = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_browse_tap_to_retry);
        RemoteBrowseGateway gateway = viewModel.getRemoteGateway();
        if (gateway.isFailed(screenId)) {
            return retryMessage;
        }
        return idleMessage;
    }

    public final void clearSearchSession() {
        com.google.android.material.snackbar.Snackbar session = this.searchSession;
        if (session != null) {
            session.dismiss();
        }
        this.searchSession = null;
        this.pendingQuery = null;
    }

    public final List getItems() {
        return getState().selection.items;
    }

    public final List getResults() {
        return getState().transientState.results;
    }

    // Browse1's list-gesture, toggle and adapter-refresh cases read these. No code of the program
    // gives the fragment a station source, scroll controller or paging refresher of these shapes.
    // The toggle (Browse1 11, the view's initial load) requests the initial browse of the current
    // persisted selection, the start references of the view lifecycle controller.
    public final kotlin.Lazy toggleHolder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new ToggleController(
            new ActionInvoker(0, filterViewModel(), FilterViewModel.class, "currentPersistedSelectionDefaults", "currentPersistedSelectionDefaults()Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersistedSelection;", 0, 9),
            new BinaryFunctionReference(2, presenter(), Browse3Presenter.class, "requestInitialBrowseResult", "requestInitialBrowseResult(Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersistedSelection;Z)V", 0, 5)));
    public final kotlin.Lazy refresherHolder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
        throw new UnsupportedOperationException("Browse3RadioFragment.refresherHolder: not in the first commit");
    });

    // medianet: the accessors FragmentValueSource reads.
    /** The list scroller of the search view model's scroll-to-top (the scroll anchor keeper). */
    public final ScrollAnchorKeeper listScroller() {
        return scrollAnchorKeeper();
    }

    /** The rows the results list holds (items; Browse1 2-4 read them); the scroll selection is not kept by any code. */
    public final RadioStationSource stationSource() {
        // The paging adapter is read once, when the source is made; items() then reads that
        // adapter's snapshot on each call and gives an empty list when there was no adapter.
        RadioPagingAdapter adapter = getResultsController().pagingAdapter;
        return new RadioStationSource() {
            @Override
            public Object selection() {
                throw new UnsupportedOperationException("Browse3RadioFragment.stationSource().selection: not in the first commit");
            }

            @Override
            public java.util.List items() {
                return adapter != null ? adapter.snapshot().items : java.util.Collections.emptyList();
            }
        };
    }

    public final RadioScrollController scrollController() {
        throw new UnsupportedOperationException("Browse3RadioFragment.scrollController: not in the first commit");
    }

    // medianet: members for FragmentCaseSupplier
    public SearchBarBinder searchBarBinder;

    /** The search bar's bound views and listeners, cleared with the view (ActionInvoker 21). */
    public final SearchBarBinder searchBarBinder() {
        // Made on first call and kept; there is no locking, and the public field can also be set
        // directly.
        if (searchBarBinder == null) {
            searchBarBinder = new SearchBarBinder();
        }
        return searchBarBinder;
    }

    // medianet: members for FragmentValueSource
    public final ChromeController chromeController = new ChromeController();

    /**
     * The instance made with the fragment, which browseCallbacks also uses.
     */
    public final ChromeController chromeController() {
        return chromeController;
    }

    // util: members for OneArgAction
    /** The source switch's bindings (RadioSourceSwitchBinder's default case builds them), built once. */
    public final kotlin.Lazy sourceSwitchLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RadioSourceSwitchBinder(this, 5));

    public final SourceSwitchBindings sourceSwitchController() {
        return (SourceSwitchBindings) this.sourceSwitchLazy.getValue();
    }

    // medianet: members for BrowseFragmentValues and BrowsePanelSupplier
    /** The results rows (the rows controller of BrowseFragmentValues 8 and 25). */
    public final RadioResultsController rowsController() {
        return getResultsController();
    }

    /** The station selection that BrowsePanelSupplier 21 clears (after a pages update of the rows). */
    private final java.util.Collection selectionTracker = new java.util.LinkedHashSet();

    public final java.util.Collection getSelectionTracker() {
        // The live set is returned, not a copy; the LinkedHashSet keeps insertion order and holds
        // no duplicates.
        return selectionTracker;
    }

    /** The screen's view binding, whose content holds the chip row's scroller (BrowsePanelSupplier 15). */
    public final ScreenBinding getBinding() {
        throw new UnsupportedOperationException("Browse3RadioFragment.getBinding: not in the first commit");
    }

    public static final class ScreenBinding {
        public Content content;
        public Header header;

        /** The header views BrowsePanelSupplier 5 and 26 return. */
        public static final class Header {
            public View chipGroup;
            public View titleView;
        }

        public static final class Content {
            public View chipScroller;
        }
    }

    // The screen's values a played station's queue source is built from (MoodPlayController.playStation).
    public final PlaylistSource getPlaybackState() {
        return currentPersonalSource();
    }

    /**
     * Returns the sub-filter id, through currentSearchQuery.
     */
    public final String getQueueState() {
        return currentSearchQuery();
    }

    /**
     * Returns the source type, through currentSearchSource.
     */
    public final CategoryKind getRecentState() {
        return currentSearchSource();
    }

    /** The selected category; its value is its id. */
    public final MusicCategory getRepeatState() {
        return getCategory();
    }

    public final Long getShuffleState() {
        // Returns the selection's playlist id, or null.
        return playlistId();
    }

    /** FragmentSupplier 10's binder: the search view model's refresh step after a search runs or closes. */
    public interface StationActionBinder {
        void bind();
    }

    /** Renders the list again for the search state (nothing while the search field is hidden). */
    public final StationActionBinder stationActionBinder() {
        // A new binder on each call; bind renders without animation.
        return () -> renderSearchResults(false);
    }

    /** The header views FragmentSupplier 21 and 22 hand to SearchViewModel (headTitle, topTitle). */
    public static final class HeaderViews {
        public android.widget.TextView textViewHead;
        public android.widget.TextView textViewTop;
    }

    public static final class ViewBindings {
        public final HeaderViews header = new HeaderViews();
    }

    public final ViewBindings binding() {
        throw new UnsupportedOperationException("Browse3RadioFragment.binding: not in the first commit");
    }

    /** The network state FragmentSupplier 23 hands to SearchViewModel (networkAvailable). */
    public static final class Connectivity {
        public kotlinx.coroutines.flow.StateFlow network;
    }

    public static final class StateViewModel {
        public final Connectivity connectivity = new Connectivity();
    }

    public final StateViewModel stateViewModel() {
        throw new UnsupportedOperationException("Browse3RadioFragment.stateViewModel: not in the first commit");
    }

    // util: members for OneArgAction (cases 1-12, 18, 23 and 25; the types are what those cases read)
    public interface LoadGate {
        boolean isOpen();
    }

    public final LoadGate loadGate() {
        throw new UnsupportedOperationException("Browse3RadioFragment.loadGate: not in the first commit");
    }

    public static final class BrowseKeyState {
        public kotlinx.coroutines.flow.Flow keyFlow;
    }

    public static final class DisplayState {
        public kotlinx.coroutines.flow.Flow valueFlow;
    }

    public static final class CurrentState {
        public final BrowseKeyState browse = new BrowseKeyState();
        public final DisplayState display = new DisplayState();
        // What BrowseFragmentValues 6, FragmentCaseSupplier 23 and FragmentLambda 10, 16 and 19 read.
        public final Selection selection = new Selection();
        public final Content content = new Content();
        public final ViewState viewState = new ViewState();
        public final ListState listState = new ListState();

        public static final class Selection {
            public int index;
        }

        public static final class Content {
            public View titleView;
        }

        public static final class ViewState {
            public Object loading;
        }

        public static final class ListState {
            public Object count;
            public Object content;
        }
    }

    public final CurrentState currentState() {
        throw new UnsupportedOperationException("Browse3RadioFragment.currentState: not in the first commit");
    }

    public interface SearchSession {
        void clear();

        void start();
    }

    public final SearchSession getSearchSession() {
        throw new UnsupportedOperationException("Browse3RadioFragment.getSearchSession: not in the first commit");
    }

    public interface ErrorStateRetry {
        void cancel();
    }

    public final ErrorStateRetry errorStateRetry() {
        throw new UnsupportedOperationException("Browse3RadioFragment.errorStateRetry: not in the first commit");
    }

    /** OneArgAction 18 asks condition with TRUE and runs onConfirmed when it answers true. */
    public static final class MapStorage {
        public kotlin.jvm.functions.Function1 condition;
        public kotlin.jvm.functions.Function0 onConfirmed;
    }

    public final MapStorage mapStorage() {
        throw new UnsupportedOperationException("Browse3RadioFragment.mapStorage: not in the first commit");
    }

    /** The receiver of PersonalBindings' render-recovery handler (OneArgAction 23). */
    public static final class RenderRecoveryController extends RecoverTarget {
    }

    /** Recovery of the current source runs on this fragment's own view model, presenter and controllers. */
    public final RenderRecoveryController renderRecoveryController() {
        // A new target on each call; one Holder wrapping this fragment fills all six holder slots.
        RenderRecoveryController target = new RenderRecoveryController();
        RecoverTarget.Holder holder = new RecoverTarget.Holder(this);
        target.viewModel = getBrowseViewModel();
        target.primaryHolder = holder;
        target.secondaryHolder = holder;
        target.tertiaryHolder = holder;
        target.resetFragments = holder;
        target.resetCache = holder;
        target.resetPlayback = holder;
        target.presenter = getPresenter();
        target.canLoad = new RadioFragmentLambda(this, 13);
        // canRefresh is true only while the fragment has a view, and isBusy while the search field
        // is shown.
        target.canRefresh = () -> Boolean.valueOf(getView() != null);
        target.isBusy = () -> Boolean.valueOf(isSearchShown());
        // The source key is resolved at each call, not when the target is made.
        target.currentKeyProvider = () -> getBrowseCategories().resolveSourceKey();
        target.clearSnapshotAction = () -> {
            getEmptyStateHolder().clearSubFilterSnapshot();
            return kotlin.Unit.INSTANCE;
        };
        target.logSink = message -> {
            logDebug((String) message);
            return kotlin.Unit.INSTANCE;
        };
        return target;
    }

    public static final class HeaderState {
        public kotlinx.coroutines.flow.Flow flow;
    }

    public final HeaderState headerState() {
        throw new UnsupportedOperationException("Browse3RadioFragment.headerState: not in the first commit");
    }

    /** The "more" search session of OneArgAction 11, scoped to this fragment. */
    public final kotlin.Lazy sessionLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
            () -> new androidx.lifecycle.ViewModelProvider(this).get(BrowseMoreSearchModel.class));

    // kotlin: members for ResultsViewBinder
    /** The results list whose layout mode the cache controller resets (FragmentLambda 20). */
    public final RadioResultsController viewModeHolder2() {
        return getResultsController();
    }

    public final BrowseResultsRenderer resultsHolder() {
        return getResultsRenderer();
    }

    // radio2: members for RadioActionHandler
    /** What recovering the current source resets (RadioActionHandler 24). */
    public interface RefreshController {
        void reset();
    }

    /** The shown results are cleared to the loading skeleton, as retryCurrentBrowseSurface does before its reload. */
    public final RefreshController refreshController() {
        // A new lambda per call; reset clears the results to the loading skeleton.
        return () -> getCacheController().clear(true);
    }

    /** What recovering the current source updates after the reload (RadioActionHandler 24). */
    public interface PlaybackController {
        void update();
    }

    /** The rows are bound again, as a playback event binds them (onThemeRefresh). */
    public final PlaybackController playbackController() {
        // update runs refreshAdapters.
        return this::refreshAdapters;
    }

    // Members that BrowseFragmentValues (0) and RadioFragmentLambda (21-25) read.
    // No code of the program gives the fragment these holders, and none of those cases is run by what the program builds.
    public static final class GridState {
        public Object shownFooterState;
        public GridAdapter gridAdapter;
    }

    public final GridState gridState() {
        throw new UnsupportedOperationException("Browse3RadioFragment.gridState: not in the first commit");
    }

    public interface CompanionController {
        void apply(Object plan);
    }

    /**
     * The current source's companion rows, as SourceSelector refreshes them for a selected source: its sub-filter
     * options, its mood snapshot when the plan (Browse3Presenter.sourceCompanionRefreshPlan) is valid, and the chip counts.
     */
    public final CompanionController getCompanionController() {
        return plan -> {
            // The source key is resolved once per apply. Sub-filter options and chip counts
            // refresh every time; the mood snapshot refreshes only for a valid plan, with its
            // value as the Boolean. Example: an invalid plan refreshes sub-filters and counts
            // only.
            BrowseEntry entry = getBrowseCategories().resolveSourceKey();
            RadioStateController rows = getEmptyStateHolder();
            rows.refreshSubFilterOptions(entry);
            if (((ValidationResult) plan).valid) {
                rows.refreshMoodSnapshot(entry, (Boolean) ((ValidationResult) plan).value);
            }
            rows.refreshCategoryChipCounts();
        };
    }

    public interface LoadController {
        void reload();
    }

    /** The list's rows drawn again for the selection (a new station UI revision; the browse generation stays). */
    public final LoadController getLoadController() {
        // reload asks the presenter to refresh with false.
        return () -> getPresenter().refresh(false);
    }

    public static final class BrowseCallbacks {
        public kotlin.jvm.functions.Function1 onActiveChanged;
    }

    /** The browse chrome's callbacks: a market change shows it again (RadioFragmentLambda 11). */
    public final BrowseCallbacks browseCallbacks() {
        BrowseCallbacks callbacks = new BrowseCallbacks();
        // A new callbacks object per call; the Boolean argument sets the chrome controller's
        // browse chrome visibility.
        callbacks.onActiveChanged = active -> {
            chromeController().setBrowseChromeVisible((Boolean) active);
            return kotlin.Unit.INSTANCE;
        };
        return callbacks;
    }

    /** The check a ranked mood snapshot with stations schedules (RadioStateController.scheduleCheck, RadioFragmentLambda 14). */
    public interface RenderCheck {
        void start();
    }

    /**
     * Posted on the list, so it runs once the snapshot's rows are drawn: the results renderer's
     * recoverCurrentSourceRenderIfBlank (the check a mood chip tap runs) recovers the current source if its list is blank.
     */
    public final RenderCheck searchSession() {
        return () -> {
            // Posting needs the list when start runs; the key is resolved later, when the posted
            // run executes.
            if (recyclerView != null) {
                recyclerView.post(() -> getResultsRenderer().update(getBrowseCategories().resolveSourceKey(), "mood-snapshot"));
            }
        };
    }

    public interface ListController {
        void refresh();
    }

    /** The chip bar, built again (RadioFragmentLambda 15: a chip count result asks to bind the controls). */
    public final ListController listController() {
        // refresh rebuilds the chip menu.
        return () -> getSectionBuilder().buildMenu();
    }

    public static final class ScreenState {
        public final Details details = new Details();

        public static final class Details {
            public Object state;
        }
    }

    public final ScreenState screenState() {
        throw new UnsupportedOperationException("Browse3RadioFragment.screenState: not in the first commit");
    }

    public final View headerView() {
        throw new UnsupportedOperationException("Browse3RadioFragment.headerView: not in the first commit");
    }

    public static final class StationListSection {
    }

    public final kotlin.Lazy stationListSection = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
        throw new UnsupportedOperationException("Browse3RadioFragment.stationListSection: not in the first commit");
    });

    public final View sourceTabs() {
        throw new UnsupportedOperationException("Browse3RadioFragment.sourceTabs: not in the first commit");
    }

    public final Object scrollState() {
        throw new UnsupportedOperationException("Browse3RadioFragment.scrollState: not in the first commit");
    }

    // The browse actions FragmentValueSource 19 runs on the selected item.
    public static final class BrowseActions {
        public kotlin.jvm.functions.Function0 selectedItem;
        public kotlin.jvm.functions.Function0 prepare;
        public kotlin.jvm.functions.Function1 setActive;
        public kotlin.jvm.functions.Function0 onNoStation;
        public kotlin.jvm.functions.Function1 onStation;
    }

    public final BrowseActions browseActions() {
        throw new UnsupportedOperationException("Browse3RadioFragment.browseActions: not in the first commit");
    }

    // The search controller Browse1's category (9) and playlist (10) queries apply.
    public final SearchController searchController() {
        throw new UnsupportedOperationException("Browse3RadioFragment.searchController: not in the first commit");
    }
}
