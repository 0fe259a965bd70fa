/*
 * Drives the podcast search UI. It reads the query from the search field, sends actions to the
 * view model's search controller and starts local or remote searches through the lazily created
 * PodcastSearchHandler. It keeps the field, tab bar, clear button and result count in step through
 * the callbacks in viewActions. openSearch may run performSearch, and performSearch falls back to
 * submitSearch for queries shorter than two characters. Each view in views is null-checked before
 * use, and refreshVisibility and updateNoResultsMessage do nothing unless isAttached returns true.
 */
package unnamed;

import kotlin.Lazy;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Collection;
import java.util.Set;

public final class PodcastSearchController {
   /**
    * Provides the search controller, query state, result and listed counts, and the lazy search
    * handler.
    */
   public final BrowseViewModel2 viewModel;
   /**
    * Holds the search field, tab bar and clear button; any of them may be null.
    */
   public final PersonalSourceController views;
   /**
    * Both invoking it and its fragment's getBrowseState yield the SearchViewState holding the
    * browse query and lastQuery.
    */
   public final PodcastBrowseInvoker queryProvider;
   /**
    * Returns a Pair whose first and second strings are passed to every search launch.
    */
   public final PodcastBrowseInvoker podcastProvider;
   /**
    * Maps a query to the Set of podcasts passed along with each search.
    */
   public final PodcastBrowseFunction resultsProvider;
   /**
    * Bundles the UI callbacks: context, attachment check, scroll, message, result count, search
    * mode and toolbar hooks.
    */
   public final SearchPresentationConfig viewActions;

   public PodcastSearchController(BrowseViewModel2 viewModel2, PersonalSourceController views, PodcastBrowseInvoker queryProvider, PodcastBrowseInvoker podcastProvider, PodcastBrowseFunction resultsProvider, SearchPresentationConfig viewActions) {
      super();
      this.viewModel = viewModel2;
      this.views = views;
      this.queryProvider = queryProvider;
      this.podcastProvider = podcastProvider;
      this.resultsProvider = resultsProvider;
      this.viewActions = viewActions;
   }

   /**
    * Resets the search to empty. close true also collapses the panel, leaves search mode and runs
    * the closed and toolbar callbacks; close false keeps the panel expanded in search mode.
    */
   public final void clearSearch(boolean close) {
      BrowseViewModel2 viewModel = this.viewModel;
      // ensureReady is called before the search controller is reached, as in submitSearch and
      // performSearch.
      viewModel.ensureReady();
      viewModel.getSearch().eventSink.invoke(ClearSearchAction.INSTANCE);
      Context ctx = (Context)this.viewActions.contextProvider.invoke();
      TextView field = this.views.searchInput;
      if (field != null) {
         // The field is blanked after ClearSearchAction is dispatched.
         field.setText("");
      }

      View chipBar = this.views.tabBar;
      if (chipBar != null) {
         chipBar.setVisibility(View.GONE);
      }

      View clearButton = this.views.clearButton;
      if (clearButton != null) {
         clearButton.setEnabled(false);
      }

      boolean expand = !close;
      // setExpanded gets !close, and so does setSearchMode below.
      this.views.setExpanded(ctx, expand);
      this.viewActions.resetScroll.invoke();
      this.viewActions.setResultCount.invoke(0);
      this.viewActions.clearResults.invoke();
      // Visibility is recomputed with the field blank, but it may still show the tab bar if the
      // browse query or lastQuery has two or more characters.
      this.refreshVisibility();
      this.viewActions.setSearchMode.invoke(expand);
      if (close) {
         this.viewActions.onSearchClosed.invoke();
         this.viewActions.updateToolbar.invoke();
      }

   }

   /**
    * Submits the field text, an empty string when the field or its text is null, then collapses
    * and closes search.
    */
   public final void submitSearch() {
      AppCompatEditText field = this.views.searchInput;
      Editable text;
      String current;
      if (field != null && (text = field.getText()) != null) {
         current = text.toString();
      } else {
         current = null;
      }

      String query = current == null ? "" : current;
      BrowseViewModel2 viewModel = this.viewModel;
      viewModel.ensureReady();
      SearchController search = viewModel.getSearch();
      // resolveQuery maps the raw text to the query carried by SubmitQueryAction.
      search.eventSink.invoke(new SubmitQueryAction(search.resolveQuery(query)));
      this.viewActions.setResultCount.invoke(0);
      this.viewActions.clearResults.invoke();
      View chipBar = this.views.tabBar;
      if (chipBar != null) {
         chipBar.setVisibility(View.GONE);
      }

      this.refreshVisibility();
      Context ctx = (Context)this.viewActions.contextProvider.invoke();
      // refreshVisibility can show the tab bar again when the browse query is long enough, so it
      // is hidden a second time afterward.
      View chipBarAfterRefresh = this.views.tabBar;
      if (chipBarAfterRefresh != null) {
         chipBarAfterRefresh.setVisibility(View.GONE);
      }

      View clearButton = this.views.clearButton;
      if (clearButton != null) {
         clearButton.setEnabled(false);
      }

      this.views.setExpanded(ctx, false);
      this.viewActions.setSearchMode.invoke(Boolean.FALSE);
      this.viewActions.onSearchClosed.invoke();
      this.viewActions.updateToolbar.invoke();
   }

   /**
    * Applies a tab switch only while the search has a query. Otherwise both flags stay false, and
    * only the refresh, count update and posted task run.
    */
   public final void onSourceChanged(TabKind newSource) {
      BrowseViewModel2 viewModel2 = this.viewModel;
      SearchController provider = viewModel2.getSearch();
      boolean querySubmitted;
      boolean sourceChanged;
      if (provider.hasQuery()) {
         // Selecting the tab already shown dispatches nothing and leaves sourceChanged false.
         if (provider.getDisplayConfig().tab == newSource) {
            sourceChanged = false;
         } else {
            provider.eventSink.invoke(new SelectSourceAction(newSource));
            sourceChanged = true;
         }

         // Saved chosen with a query typed on Online (whose typing dropped the local results) searches the saved
         // shows, as performSearch does.
         PodcastBrowseSearchState shown = provider.getDisplayConfig();
         if (sourceChanged && newSource == TabKind.LOCAL && shown.localResults == null) {
            kotlin.Pair market = (kotlin.Pair)this.podcastProvider.invoke();
            PodcastSearchHandler handler = (PodcastSearchHandler)viewModel2.searchHandler.getValue();
            kotlinx.coroutines.Job job = handler.activeJob;
            if (job != null) {
               // The previous job is cancelled before the new local search is assigned to
               // activeJob.
               job.cancel(null);
            }

            // The local search reuses the shown query with the current market pair and the podcast
            // set for that query.
            handler.activeJob = CoroutineLauncher.launch(handler.scope, handler.coroutineContext, null, new LocalSearchTask(handler, shown.query, (String)market.getFirst(), (String)market.getSecond(), (Set)this.resultsProvider.invoke(shown.query), null), 2);
         }

         // Only the REMOTE tab can set querySubmitted, from submitIfChanged on the query config's
         // query and the shown remote results.
         querySubmitted = newSource == TabKind.REMOTE && SearchController.submitIfChanged(provider, provider.getQueryConfig().query, provider.getDisplayConfig().remoteResults);
      } else {
         sourceChanged = false;
         querySubmitted = false;
      }

      StateChange result = new StateChange(sourceChanged, querySubmitted);
      if (result.sourceChanged) {
         this.viewActions.post.invoke(this.viewActions.refreshRunnable);
      }

      if (result.querySubmitted) {
         // The query is re-read from the fragment's browse state after the remote submit.
         String q = this.queryProvider.fragment.getBrowseState().browseState.query;
         // The market the search runs in: its country and language.
         kotlin.Pair pair = (kotlin.Pair)this.podcastProvider.invoke();
         String title = (String)pair.getFirst();
         String subtitle = (String)pair.getSecond();
         Set podcasts = (Set)this.resultsProvider.invoke(q);
         String trimmed = StringUtils.trim(q).toString();
         QueryState queryState = viewModel2.getQueryState();
         // The remote search starts only for a trimmed query of two or more characters that also
         // equals both the typed and the submitted query; for example, " rock " becomes "rock" and
         // must match both.
         if (trimmed.length() >= 2 && queryState.typedQuery.equals(trimmed) && queryState.submittedQuery.equals(trimmed)) {
            ((PodcastSearchHandler)viewModel2.searchHandler.getValue()).launchSearch(trimmed, title, podcasts, subtitle);
         }

         // Scroll reset and message hiding happen only when a query was submitted.
         this.viewActions.resetScroll.invoke();
         this.viewActions.hideMessage.invoke();
      }

      this.refreshVisibility();
      this.updateResultCount();
      // Posts a ThunkDispatcher bound to this as the last step, after visibility and count are
      // refreshed.
      this.viewActions.post.invoke(new ThunkDispatcher(28, this));
   }

   /**
    * Opens the search field only when both the field and the tab bar exist; otherwise nothing
    * happens.
    */
   public final void openSearch() {
      if (this.views.searchInput != null && this.views.tabBar != null) {
         this.viewActions.onSearchOpening.invoke();
         SearchViewState viewState = this.queryProvider.fragment.getBrowseState();
         String base = viewState.browseState.query;
         // The browse query wins; if it is blank, lastQuery is used, and either is trimmed. For
         // example, query "" with lastQuery " news " gives "news".
         String query = StringUtils.trim(StringUtils.isBlank(base) ? viewState.browseState.lastQuery : base).toString();
         String fieldQuery;
         if (StringUtils.isBlank(query)) {
            AppCompatEditText field = this.views.searchInput;
            Editable text;
            String current;
            if (field != null && (text = field.getText()) != null) {
               current = text.toString();
            } else {
               current = null;
            }

            fieldQuery = StringUtils.trim(current == null ? "" : current).toString();
         } else {
            fieldQuery = query;
         }

         this.viewModel.getSearch();
         KeyboardBackEditText keyboardBackEditText = this.views.searchInput;
         if (keyboardBackEditText != null) {
            keyboardBackEditText.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(query)) {
               Editable currentText = keyboardBackEditText.getText();
               // The text is replaced only when it differs from query, so an unchanged field is
               // not rewritten.
               if (!PlaybackUtils.objectsEqual(currentText != null ? currentText.toString() : null, query)) {
                  keyboardBackEditText.setText(query);
               }
            }

            View clearButton = this.views.clearButton;
            if (clearButton != null) {
               clearButton.setEnabled(true);
            }

            TextView field = this.views.searchInput;
            if (field != null) {
               // Shows the close icon as the field's end drawable.
               field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_24dp, 0);
            }

            this.viewActions.setSearchMode.invoke(Boolean.TRUE);
            this.viewActions.updateToolbar.invoke();
            this.refreshVisibility();
            this.viewActions.onSearchFieldShown.invoke();
            // Queries under two characters open the field without searching.
            if (query.length() >= 2) {
               this.performSearch();
            }

            Context ctx = (Context)this.viewActions.contextProvider.invoke();
            KeyboardBackEditText focusField = this.views.searchInput;
            if (focusField != null) {
               focusField.requestFocus();
               CharSequence focusText = focusField.getText();
               // Puts the cursor at the end of the text, or at 0 when the text is null.
               focusField.setSelection(focusText != null ? focusText.length() : 0);
               // The keyboard is requested only if the system returns an InputMethodManager.
               InputMethodManager imm = ctx.getSystemService(InputMethodManager.class);
               if (imm != null) {
                  // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                  imm.showSoftInput(focusField, 1);
               }
            }
         }
      }

   }

   /**
    * Searches with the trimmed field text on the tab in the stored UI state: ordinal 0 starts a
    * local coroutine search, ordinal 1 a remote search, and any other ordinal throws.
    */
   public final void performSearch() {
      AppCompatEditText field = this.views.searchInput;
      Editable text;
      String current;
      if (field != null && (text = field.getText()) != null) {
         current = text.toString();
      } else {
         current = null;
      }

      String query = StringUtils.trim(current == null ? "" : current).toString();
      SearchPresentationConfig cfg = this.viewActions;
      this.views.setExpanded((Context)cfg.contextProvider.invoke(), true);
      // The market the search runs in: its country and language.
      kotlin.Pair pair = (kotlin.Pair)this.podcastProvider.invoke();
      String title = (String)pair.getFirst();
      String subtitle = (String)pair.getSecond();
      Set podcasts = (Set)this.resultsProvider.invoke(query);
      BrowseViewModel2 viewModel2 = this.viewModel;
      Lazy searchHandler = viewModel2.searchHandler;
      StateStore uiState = viewModel2.stateStore;
      viewModel2.ensureReady();
      String trimmed = StringUtils.trim(query).toString();
      SearchController provider = viewModel2.getSearch();
      StationFunctionAdapter dispatcher = provider.eventSink;
      // Under two characters, for example " a " trimmed to "a", the search is cleared and
      // submitSearch collapses the field instead.
      if (trimmed.length() < 2) {
         dispatcher.invoke(ClearSearchAction.INSTANCE);
         this.submitSearch();
         return;
      }

      dispatcher.invoke(new UpdateQueryAction(trimmed));
      // The tab is read from the stored UI state, not from the display config used by
      // onSourceChanged.
      int tabOrdinal = uiState.current().browseState.tab.ordinal();
      if (tabOrdinal != 0) {
         if (tabOrdinal != 1) {
            Assertions.throwNoWhenBranchMatched();
            return;
         }

         // The remote search is launched only when submitIfChanged returns true for this query and
         // the stored remote results.
         if (SearchController.submitIfChanged(viewModel2.getSearch(), trimmed, uiState.current().browseState.remoteResults)) {
            ((PodcastSearchHandler)searchHandler.getValue()).launchSearch(trimmed, title, podcasts, subtitle);
         }
      } else {
         PodcastSearchHandler handler = (PodcastSearchHandler)searchHandler.getValue();
         kotlinx.coroutines.Job job = handler.activeJob;
         if (job != null) {
            // Any earlier search job is cancelled first, so handler.activeJob only ever tracks the
            // latest query.
            job.cancel(null);
         }

         handler.activeJob = CoroutineLauncher.launch(handler.scope, handler.coroutineContext, null, new LocalSearchTask(handler, trimmed, title, subtitle, podcasts, null), 2);
      }

      // These UI steps run for both tabs, whether or not the remote search was launched.
      cfg.onSearchStarted.invoke();
      cfg.setSearchMode.invoke(Boolean.TRUE);
      viewModel2.getSearch();
      View searchView = this.views.searchInput;
      if (searchView != null) {
         searchView.setVisibility(View.VISIBLE);
      }

      View clearButton = this.views.clearButton;
      if (clearButton != null) {
         clearButton.setEnabled(true);
      }

      cfg.onSearchFieldShown.invoke();
      cfg.resetScroll.invoke();
      this.refreshVisibility();
      this.updateResultCount();
      cfg.hideMessage.invoke();
   }

   /**
    * Picks the empty-state message only while a query has no results (no placeholder tiles and no
    * listed show matching it). The local tab shows
    * no-matches for an empty non-null list. The remote tab shows unavailable first, then
    * no-matches when the list is empty. Null lists leave Hide. In every other case None changes
    * nothing.
    */
   public final void updateNoResultsMessage() {
      SearchPresentationConfig cfg = this.viewActions;
      kotlin.jvm.functions.Function2 msgPort = cfg.showMessage;
      // Nothing is shown or hidden while isAttached is false.
      if ((Boolean) cfg.isAttached.invoke()) {
         Context ctx = (Context) cfg.contextProvider.invoke();
         BrowseViewModel2 viewModel2 = this.viewModel;
         int resultCount = viewModel2.getResultCount();
         SearchController provider = viewModel2.getSearch();
         PodcastBrowseSearchState displayState = provider.getDisplayConfig();
         boolean hasQuery = provider.hasQuery();
         TabKind tab = displayState.tab;
         Collection localResults = (Collection) displayState.localResults;
         Collection remoteResults = (Collection) displayState.remoteResults;
         boolean remoteUnavailable = provider.getQueryConfig().unavailable;
         EmptyStateType type;
         if (hasQuery && resultCount <= 0 && viewModel2.listedCount <= 0) {
            int tabOrdinal = tab.ordinal();
            type = EmptyStateType.Hide;
            if (tabOrdinal != 0) {
               if (tabOrdinal != 1) {
                  Assertions.throwNoWhenBranchMatched();
                  return;
               }

               if (remoteResults != null) {
                  if (remoteUnavailable) {
                     type = EmptyStateType.ShowRemoteTemporarilyUnavailable;
                  } else if (remoteResults.isEmpty()) {
                     type = EmptyStateType.ShowRemoteNoMatches;
                  }
               }
            } else if (localResults != null && localResults.isEmpty()) {
               type = EmptyStateType.ShowLocalNoMatches;
            }
         } else {
            type = EmptyStateType.None;
         }

         // Cases are matched by ordinal: 0 does nothing, 1 hides the message, and 2 to 4 show a
         // string whose action is a ReceiverFunction bound to this controller's clearAndHide.
         switch (type.ordinal()) {
            case 0:
               break;
            case 1:
               cfg.hideMessage.invoke();
               break;
            case 2: {
               String message = ctx.getString(R.string.podcast_search_no_local_matches_clear);
               msgPort.invoke(message, new ReceiverFunction(0, this, PodcastSearchController.class, "clearAndHide", "clearAndHide()V", 0, 24));
               break;
            }
            case 3: {
               String message = ctx.getString(R.string.podcast_remote_temporarily_unavailable);
               msgPort.invoke(message, new ReceiverFunction(0, this, PodcastSearchController.class, "clearAndHide", "clearAndHide()V", 0, 25));
               break;
            }
            case 4: {
               String message = ctx.getString(R.string.podcast_search_no_remote_matches_clear);
               msgPort.invoke(message, new ReceiverFunction(0, this, PodcastSearchController.class, "clearAndHide", "clearAndHide()V", 0, 26));
               break;
            }
            default:
               Assertions.throwNoWhenBranchMatched();
         }
      }

   }

   /**
    * Shows the tab bar when alwaysVisible is set or the effective query has at least two
    * characters, then styles the local and remote labels from localSelected.
    */
   public final void refreshVisibility() {
      SearchPresentationConfig cfg = this.viewActions;
      if ((Boolean) cfg.isAttached.invoke()) {
         SearchFieldState fieldState = this.viewModel.getSearchFieldState();
         boolean isVisible;
         if (!fieldState.alwaysVisible) {
            AppCompatEditText field = this.views.searchInput;
            Editable text;
            String current;
            if (field != null && (text = field.getText()) != null) {
               current = text.toString();
            } else {
               current = null;
            }

            String trimmed = StringUtils.trim(current == null ? "" : current).toString();
            if (StringUtils.isBlank(trimmed)) {
               trimmed = StringUtils.trim(((SearchViewState)this.queryProvider.invoke()).browseState.query).toString();
            }

            // The effective query falls back from field text to browse query to lastQuery, each
            // trimmed. For example, field "", query " ", lastQuery "jazz" gives "jazz", length 4,
            // so the bar is visible.
            String effective = StringUtils.isBlank(trimmed)
                    ? StringUtils.trim(((SearchViewState)this.queryProvider.invoke()).browseState.lastQuery).toString()
                    : trimmed;
            isVisible = effective.length() >= 2;
         } else {
            isVisible = true;
         }

         boolean remoteEnabled;
         // remoteEnabled always equals isVisible.
         if (isVisible) {
            PodcastResolverCompanion companion = PodcastStationResolver.Companion;
            remoteEnabled = true;
         } else {
            remoteEnabled = false;
         }

         boolean localSelected = fieldState.localSelected;
         View chipBar = this.views.tabBar;
         if (chipBar != null) {
            chipBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
         }

         // tabBar is the same MessageBarView for visibility, remote visibility and label
         // selection.
         MessageBarView remoteBar = this.views.tabBar;
         if (remoteBar != null) {
            remoteBar.setRemoteVisible(remoteEnabled);
         }

         MessageBarView selectionBar = this.views.tabBar;
         if (selectionBar != null) {
            selectionBar.visible = localSelected;
            selectionBar.styleLabel(selectionBar.titleView, localSelected);
            // The remote label is selected exactly when the local one is not, so one is always
            // selected.
            selectionBar.styleLabel(selectionBar.remoteView, !selectionBar.visible);
         }
      }

   }

   /**
    * Pushes the view model's current result count to the setResultCount callback; it is called
    * after each search and source change.
    */
   public final void updateResultCount() {
      this.viewActions.setResultCount.invoke(this.viewModel.getResultCount());
   }
}
