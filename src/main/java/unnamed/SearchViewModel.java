package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * The radio browse screen's search workflow (FragmentValueSource's default case builds it; the
 * fragment's searchViewModelLazy): the search result views, the presenter's search decisions, the
 * chrome and message steps, and the mood-search logging (ActionHandler 8 reads its tracker part).
 * The constructor takes its arguments in the order FragmentValueSource passes them; the one
 * object among them is the fragment's search bar controller.
 */
public final class SearchViewModel {
    public final Function0 contextSupplier;
    /** Whether the fragment is added; also how the mood logging reaches the fragment's current mood. */
    public final FragmentSupplier fragmentRef;
    public final Function0 layoutManagerFactory;
    public final SearchBarController searchBar;
    public final Function0 placeholderImage;
    public final Function0 emptyImage;
    public final Function0 progressBar;
    public final Function0 localResultsList;
    public final Function0 errorView;
    public final Function0 headTitle;
    public final Function0 topTitle;
    public final Function0 networkAvailable;
    public final Function0 sessionActiveSupplier;
    public final Function2 tabsVisibleCheck;
    /** applySearchTextChange(query, fromUser): the decision carries the run request. */
    public final Function2 searchRunner;
    public final Function2 submitDecider;
    public final Function2 localSearchRequest;
    public Function1 requestFactory;
    public final Function0 clearRemoteSearchFlags;
    public final Function4 remoteSearchDecider;
    public final Function2 tabSelectionHandler;
    public final Function0 sessionClear;
    public final Function0 pauseSession;
    public final Function0 headerDecision;
    public final Function2 backPressCheck;
    public final Function3 emptyActionDecider;
    public final Function1 skeletonHoldStarter;
    public final Function2 skeletonHideDecider;
    public final Function3 skeletonHideAfterHoldCheck;
    /** Mood-search logging: whether the mood's search results are logged at all. */
    public final Function1 hasFilteredResults;
    /** Mood-search logging: remembers the key of the last logged result count. */
    public final Function1 setLastLoggedKey;
    public final Object arity3;
    public final Function0 closeAction;
    public final Function0 clearRemote;
    public final Function1 headerAction;
    public final Function1 searchModeAction;
    public final Function1 resultsModeAction;
    public final Object searchStateCallback;
    public final Object searchDispatch;
    public final Function0 refreshAction;
    public final Function0 scrollToTop;
    public final Function1 resultsCallback;
    public final Function0 hideMessage;
    public final Function2 showMessageAfterDelay;
    public final Function0 noLocalMatchesText;
    public final Function0 noRemoteMatchesText;
    public final Function0 remoteFailedText;
    /** Mood-search logging: sends an analytics event. */
    public final Function1 analytics;

    public SearchViewModel(Function0 contextSupplier, FragmentSupplier fragmentRef, Function0 layoutManagerFactory, SearchBarController searchBar, Function0 placeholderImage, Function0 emptyImage, Function0 progressBar, Function0 localResultsList, Function0 errorView, Function0 headTitle, Function0 topTitle, Function0 networkAvailable, Function0 sessionActiveSupplier, Object tabsVisibleCheck, Function2 searchRunner, Function2 submitDecider, Function2 localSearchRequest, Function1 requestFactory, Function0 clearRemoteSearchFlags, Function4 remoteSearchDecider, Function2 tabSelectionHandler, Function0 sessionClear, Function0 pauseSession, Function0 headerDecision, Function2 backPressCheck, Function3 emptyActionDecider, Function1 skeletonHoldStarter, Function2 skeletonHideDecider, Function3 skeletonHideAfterHoldCheck, Function1 hasFilteredResults, Function1 setLastLoggedKey, Object arity3, Function0 closeAction, Function0 clearRemote, Function1 headerAction, Function1 searchModeAction, Function1 resultsModeAction, Object searchStateCallback, Object searchDispatch, Function0 refreshAction, Function0 scrollToTop, Function1 resultsCallback, Function0 hideMessage, Function2 showMessageAfterDelay, Function0 noLocalMatchesText, Function0 noRemoteMatchesText, Function0 remoteFailedText, Function1 analytics) {
        this.contextSupplier = contextSupplier;
        this.fragmentRef = fragmentRef;
        this.layoutManagerFactory = layoutManagerFactory;
        this.searchBar = searchBar;
        this.placeholderImage = placeholderImage;
        this.emptyImage = emptyImage;
        this.progressBar = progressBar;
        this.localResultsList = localResultsList;
        this.errorView = errorView;
        this.headTitle = headTitle;
        this.topTitle = topTitle;
        this.networkAvailable = networkAvailable;
        this.sessionActiveSupplier = sessionActiveSupplier;
        this.tabsVisibleCheck = (Function2) tabsVisibleCheck;
        this.searchRunner = searchRunner;
        this.submitDecider = submitDecider;
        this.localSearchRequest = localSearchRequest;
        this.requestFactory = requestFactory;
        this.clearRemoteSearchFlags = clearRemoteSearchFlags;
        this.remoteSearchDecider = remoteSearchDecider;
        this.tabSelectionHandler = tabSelectionHandler;
        this.sessionClear = sessionClear;
        this.pauseSession = pauseSession;
        this.headerDecision = headerDecision;
        this.backPressCheck = backPressCheck;
        this.emptyActionDecider = emptyActionDecider;
        this.skeletonHoldStarter = skeletonHoldStarter;
        this.skeletonHideDecider = skeletonHideDecider;
        this.skeletonHideAfterHoldCheck = skeletonHideAfterHoldCheck;
        this.hasFilteredResults = hasFilteredResults;
        this.setLastLoggedKey = setLastLoggedKey;
        this.arity3 = arity3;
        this.closeAction = closeAction;
        this.clearRemote = clearRemote;
        this.headerAction = headerAction;
        this.searchModeAction = searchModeAction;
        this.resultsModeAction = resultsModeAction;
        this.searchStateCallback = searchStateCallback;
        this.searchDispatch = searchDispatch;
        this.refreshAction = refreshAction;
        this.scrollToTop = scrollToTop;
        this.resultsCallback = resultsCallback;
        this.hideMessage = hideMessage;
        this.showMessageAfterDelay = showMessageAfterDelay;
        this.noLocalMatchesText = noLocalMatchesText;
        this.noRemoteMatchesText = noRemoteMatchesText;
        this.remoteFailedText = remoteFailedText;
        this.analytics = analytics;
    }

    /** The search field; the fragment sets it when its view is made. */
    public final SearchInputController searchInput = new SearchInputController();

    /** The text in the search field now, "" without a field. */
    public final Function0 querySupplier = () -> {
        CharSequence text = this.searchInput.editText != null ? this.searchInput.editText.getText() : null;
        return text != null ? text.toString() : "";
    };

    /**
     * Leaves the search: the search view model is cleared, the mode bar, tabs, keyboard and field
     * go, the header shows as asked, the search and results modes end and the views follow.
     */
    public final void close(boolean showHeader) {
        this.closeAction.invoke();
        SearchBarController searchBarController = this.searchBar;
        Context context = (Context) this.contextSupplier.invoke();
        View modeBarView = searchBarController.modeBar;
        if (modeBarView != null) {
            modeBarView.setVisibility(View.GONE);
        }
        searchBarController.setTabsVisible(false);
        searchBarController.toggleKeyboard(context, false);
        View searchFieldView = searchBarController.searchField;
        if (searchFieldView != null) {
            searchFieldView.clearFocus();
            searchFieldView.setVisibility(View.GONE);
        }
        searchBarController.syncViews();
        this.headerAction.invoke(Boolean.valueOf(showHeader));
        this.searchModeAction.invoke(Boolean.FALSE);
        this.resultsModeAction.invoke(Boolean.FALSE);
        updateViews();
        this.refreshAction.invoke();
    }

    /** The query of the presenter's active search request ("" without one), for a field left empty. */
    public final Function0 lastQuerySupplier = () -> {
        RadioSearchRunRequest request = (RadioSearchRunRequest) this.requestFactory.invoke(Boolean.FALSE);
        return request != null ? request.query : "";
    };

    /** Mood-search logging: the query whose result count is logged. */
    public final Function0 queryText = this.querySupplier;

    /** The tab of the last search run; mood-search logging reads it. */
    public TabKind selectedTab = TabKind.LOCAL;

    /** When the last search run started (elapsedRealtime); 0 before any. */
    public long queryStartedAt;

    /** The key of the last logged mood-search result count. */
    public String lastLoggedKey;

    /**
     * Runs a search request: its tab becomes the selected one and its start time is kept. A local
     * request goes to the presenter's local search decision, a search the radio search view model
     * runs, and the list refreshes; a remote one becomes the presenter's pending remote search
     * and goes to the remote search with the current mood and the request's sort mode.
     */
    public final void submit(RadioSearchRunRequest request) {
        if (request == null) {
            return;
        }
        this.selectedTab = request.tab;
        this.queryStartedAt = SystemClock.elapsedRealtime();
        if (request.tab == TabKind.REMOTE) {
            this.remoteSearchDecider.invoke(request.query, request.forceRemote, null, Boolean.FALSE);
            ((Function5) this.searchDispatch).invoke(request.query, Collections.emptySet(), null,
                    this.fragmentRef.fragment.currentCountry(), request.sortMode);
        } else {
            SourceChange change = (SourceChange) this.localSearchRequest.invoke(request.query, Boolean.TRUE);
            if (change.mode == SourceChangeMode.Search) {
                this.fragmentRef.fragment.getRadioSearchViewModel().searchLocal(change.query);
            }
            this.refreshAction.invoke();
        }
        updateSearchTabUi();
    }

    /** The loading indicator shows while a search loads. */
    public final void setLoading(boolean loading) {
        View progress = (View) this.progressBar.invoke();
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** The search bar's views and tabs follow the search state. */
    public final void updateViews() {
        this.searchBar.syncViews();
        updateSearchTabUi();
    }

    /** After the view is made again, the selected tab is the one of the presenter's active request. */
    public final void restoreResults() {
        RadioSearchRunRequest request = (RadioSearchRunRequest) this.requestFactory.invoke(Boolean.FALSE);
        if (request != null) {
            this.selectedTab = request.tab;
        }
        updateSearchTabUi();
    }

    /** Clears the search session, its remote flags and results, and the mood-search logging state. */
    public final void resetSearch() {
        this.sessionClear.invoke();
        this.clearRemoteSearchFlags.invoke();
        this.clearRemote.invoke();
        this.selectedTab = TabKind.LOCAL;
        this.queryStartedAt = 0L;
        this.lastLoggedKey = null;
        updateViews();
    }

    /** Collapses the search bar, keeping the query: the session pauses, keyboard and tabs go. */
    public final void collapseSearch(boolean animate) {
        this.pauseSession.invoke();
        this.searchBar.toggleKeyboard((Context) this.contextSupplier.invoke(), false);
        this.searchBar.setTabsVisible(false);
        this.searchBar.syncViews();
    }

    /** The tabs show while the search session is active and the validator accepts the query. */
    public final void updateSearchTabUi() {
        this.searchBar.setTabsVisible(((Boolean) this.tabsVisibleCheck.invoke(this.querySupplier.invoke(),
                this.sessionActiveSupplier.invoke())).booleanValue());
    }

    /** Refreshes the list once the restored views are laid out (posted to the results list). */
    public static final void scheduleRefresh(SearchViewModel searchViewModel) {
        View list = (View) searchViewModel.localResultsList.invoke();
        if (list != null) {
            list.post(() -> searchViewModel.refreshAction.invoke());
        }
    }
}
