/*
 * Coordinates switching the podcast browse screen between sources: personal sources, a global
 * recommended list, local language lists and category stations. Each entry point reads the current
 * SearchViewState through playerHolder. It rewrites the shared state flow with compare-and-set
 * retry loops, cancels and relaunches the coroutine runner's jobs, and then fires
 * PersonalBindingConfig callbacks so the UI can follow. switchSource calls resetSearch and
 * currentSource first. selectPersonalSource either refreshes through refreshPersonal or rebuilds
 * through applyStateUpdate.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class PodcastSourceController {
   public final BrowseViewModel scope;
   public final BrowseViewModel2 viewModel;
   public final PersonalSourceController views;
   /**
    * Invoking it yields the current SearchViewState. Every method reads state through it rather
    * than caching, so each read sees the latest value.
    */
   public final BrowseDelegateFactory playerHolder;
   /**
    * Along with pendingCount, invoked for a Number. switchSource keeps the search only when both
    * counts are zero or less.
    */
   public final ZeroArgAction downloadCount;
   public final ZeroArgAction pendingCount;
   public final PersonalBindingConfig callbacks;

   public PodcastSourceController(BrowseViewModel scope, BrowseViewModel2 viewModel, PersonalSourceController views, BrowseDelegateFactory playerHolder, ZeroArgAction downloadCount, ZeroArgAction pendingCount, PersonalBindingConfig callbacks) {
      this.scope = scope;
      this.viewModel = viewModel;
      this.views = views;
      this.playerHolder = playerHolder;
      this.downloadCount = downloadCount;
      this.pendingCount = pendingCount;
      this.callbacks = callbacks;
   }

   /**
    * Loads a personal source. It resets search and cancels any source load, then publishes an
    * empty item event, dispatches the source and empties the record's item list. It then applies
    * the source with the chosen items and fires the load-start, load-end, refresh and
    * state-updated callbacks in that order.
    */
   public final void applyStateUpdate(PodcastSource source, Long sourceId, String reason, List seedItems) {
      // Read before any state is reset below, so the fallback still sees the items that were
      // selected beforehand.
      Collection storedItems = (java.util.List) ((SearchViewState) this.playerHolder.invoke()).record.selectedPodcast;
      Collection seed = (Collection) seedItems;
      // Falls back to the items already shown when no seed items are given
      List items = (List) (!seed.isEmpty() ? seed : storedItems);
      PersonalBindingConfig callbacks = this.callbacks;
      String locale = (String) callbacks.localeProvider.invoke();
      BrowseViewModel2 viewModel = this.viewModel;
      BrowseViewModel2.resetSearchState(viewModel, null, 3);
      CoroutineRunner runner = viewModel.getRunner();
      Job sourceJob = runner.sourceLoadJob;
      if (sourceJob != null) {
         sourceJob.cancel(null);
      }

      // Cleared after cancelling, so later calls find no running source load to cancel.
      runner.sourceLoadJob = null;
      // Tells the result sink there are no source items before the new source is dispatched.
      runner.resultSink.invoke(new SourceItemsEvent(null, false));
      viewModel.dispatch(new SourceAction(source, sourceId));
      MutableStateFlow flow = (MutableStateFlow) viewModel.stateStore.flow;
      Object expected;
      SearchViewState current;
      // Retries until the emptied list state is stored atomically
      do {
         expected = flow.getValue();
         current = (SearchViewState) expected;
      } while (!flow.compareAndSet(expected, StateReducers.reduceStationState(current, new RecordChanged(PodcastRecord.copy(current.record, null, null, false, null, null, null, null, null, null, EmptyList.INSTANCE, null, 1535)))));

      // Both flags are true here, while refreshPersonal makes the same call with both false.
      viewModel.applySource(source, sourceId, reason, items, true, true, locale);
      callbacks.onLoadStart.invoke();
      callbacks.onLoadEnd.invoke();
      callbacks.onRefresh.invoke();
      callbacks.onStateUpdated.invoke();
   }

   /**
    * Returns early when neither a record source nor a pending selection exists. Otherwise it
    * clears the search UI state, dispatches a null source, empties the record's items and cancels
    * the search job. It then tells the UI to hide loading and end the load.
    */
   public final void resetSearch() {
      SearchViewState state = (SearchViewState) this.playerHolder.invoke();
      if (state.record.source == null && state.searchState.pendingSelection == null) {
         return;
      }

      BrowseViewModel2 viewModel = this.viewModel;
      StateStore stateStore = viewModel.stateStore;
      BrowseViewModel2.resetSearchState(viewModel, null, 3);
      MutableStateFlow flow = (MutableStateFlow) stateStore.flow;
      Object expected;
      SearchViewState current;
      StateUpdateLambda searchUpdate;
      // Optimistic update: read the value, build the new state from it, and retry if another
      // writer changed the flow in between, so no concurrent update is lost.
      do {
         expected = flow.getValue();
         current = (SearchViewState) expected;
         searchUpdate = new StateUpdateLambda(SearchUiState.copy(current.searchState, null, null, null, false, false, null, 0L, 0L, null, null, 0L, 0L, null, 4095));
      } while (!flow.compareAndSet(expected, StateReducers.reduceStationState(current, searchUpdate)));

      // Dispatched between the two state writes, so the source is dropped before the record's
      // items are emptied.
      viewModel.dispatch(new SourceAction(null, null));
      MutableStateFlow listFlow = (MutableStateFlow) stateStore.flow;
      Object expectedList;
      SearchViewState currentList;
      do {
         expectedList = listFlow.getValue();
         currentList = (SearchViewState) expectedList;
      } while (!listFlow.compareAndSet(expectedList, StateReducers.reduceStationState(currentList, new RecordChanged(PodcastRecord.copy(currentList.record, null, null, false, null, null, null, null, null, null, EmptyList.INSTANCE, null, 1535)))));

      CoroutineRunner runner = viewModel.getRunner();
      Job searchJob = runner.searchJob;
      if (searchJob != null) {
         searchJob.cancel(null);
      }

      // Nulled after cancelling so the runner no longer refers to the cancelled search.
      runner.searchJob = null;
      runner.resultSink.invoke(new SearchResultsEvent(null, false));
      PersonalBindingConfig callbacks = this.callbacks;
      callbacks.hideLoading.invoke();
      callbacks.onLoadEnd.invoke();
   }

   /**
    * Maps the record's scope and category to a browse entry. GLOBAL with "recommended" gives
    * PodcastGlobal, and GLOBAL with any other category gives a station fixed to US and en. Any
    * other scope uses the record's own country and language. For example, GLOBAL with category
    * "news" yields EpisodeStation("news", "US", "en"). categoryId must be non-null, since equals
    * is called on it.
    */
   public final BrowseEntry currentSource() {
      PodcastRecord listState = ((SearchViewState) this.playerHolder.invoke()).record;
      Scope sourceMode = listState.scope;
      String category = listState.categoryId;
      String country = listState.country;
      String language = listState.language;
      if (sourceMode == Scope.GLOBAL) {
         if (category.equals("recommended")) {
            return new PodcastGlobal();
         }

         return new EpisodeStation(category, "US", "en");
      }

      if (category.equals("recommended")) {
         return new LocalLanguageSource(country, language);
      }

      return new EpisodeStation(category, country, language);
   }

   /**
    * Does nothing without a current source. Otherwise it reapplies that source with its stored
    * playlist id and items under a fixed refresh reason, without the reset and callbacks that
    * applyStateUpdate performs.
    */
   public final void refreshPersonal() {
      PodcastRecord listState = ((SearchViewState) this.playerHolder.invoke()).record;
      PodcastSource source = listState.source;
      if (source == null) {
         return;
      }

      Long sourceId = listState.playlistId;
      String locale = (String) this.callbacks.localeProvider.invoke();
      List items = (List) listState.selectedPodcast;
      this.viewModel.applySource(source, sourceId, "refresh_selected_personal_source", items, false, false, locale);
   }

   /**
    * Resets search, computes the target source and decides whether to clear the query. It then
    * writes the new source key and selection key into state and starts loading when the key
    * changed. Finally it restarts the item load, fires the UI callbacks and logs the final state.
    */
   public final void switchSource() {
      this.resetSearch();
      PersonalBindingConfig callbacks = this.callbacks;
      callbacks.onSwitchStart.invoke();
      BrowseEntry source = this.currentSource();
      SearchViewState current0 = (SearchViewState) this.playerHolder.invoke();
      String previousKey = current0.searchState.sourceKey;
      String newKey = source.id;
      // Objects.equals also handles a null previous key, which never matches a non-null new key.
      boolean sameSource = Objects.equals(previousKey, newKey);
      BrowseViewModel2 viewModel = this.viewModel;
      // Stays true unless the same source is reselected while every search indicator checked below
      // is idle.
      boolean clearSearch = true;
      if (sameSource) {
         PersonalSourceController views = this.views;
         AppCompatEditText searchInput = views.searchInput;
         Editable text;
         boolean hasInput;
         // Counts as input only when the field exists and holds non-empty text.
         if (searchInput != null && (text = searchInput.getText()) != null && !StringUtils.isEmpty(text)) {
            hasInput = true;
         } else {
            hasInput = false;
         }

         View overlayView = views.overlayView;
         // A shown overlay forces a clear.
         boolean overlayVisible = overlayView != null && overlayView.getVisibility() == View.VISIBLE;
         int downloads = ((Number) this.downloadCount.invoke()).intValue();
         int pending = ((Number) this.pendingCount.invoke()).intValue();
         SearchController controller = viewModel.getSearch();
         PodcastBrowseSearchState flowConfig = controller.getDisplayConfig();
         SearchUiState queryConfig = controller.getQueryConfig();
         // Nothing to clear when the search is idle on the same source
         if (StringUtils.isEmpty(queryConfig.query) && StringUtils.isEmpty(flowConfig.query) && flowConfig.localReady && !controller.hasActiveSearch() && !hasInput && !overlayVisible && flowConfig.primaryFilter == null && flowConfig.secondaryFilter == null
               && StringUtils.isEmpty(queryConfig.submittedQuery) && downloads <= 0 && pending <= 0) {
            clearSearch = false;
         }
      }

      if (clearSearch) {
         String lastQuery = ((SearchViewState) this.playerHolder.invoke()).searchState.query;
         String lastFlow = ((SearchViewState) this.playerHolder.invoke()).browseState.query;
         AppLog.d("PodcastBrowseSourceSelection",
               "clearing search state for source switch source=" + previousKey + "->" + newKey + " query=" + lastQuery
               + " flow='" + lastFlow + "'");
      }

      // Keeps the record's current key when the source is none of the three types checked below.
      String selectionKey = ((SearchViewState) this.playerHolder.invoke()).record.localizedName.key;
      if (source instanceof PodcastGlobal) {
         selectionKey = "podcast_global_english";
      } else if (source instanceof LocalLanguageSource) {
         LocalLanguageSource station = (LocalLanguageSource) source;
         // Builds "podcast_local_only:" followed by the normalized country and language, separated
         // by colons.
         selectionKey = "podcast_local_only:" + StationUtils.normalizeCountry(station.country) + ":" + StationUtils.normalizeLanguage(station.language);
      } else if (source instanceof EpisodeStation) {
         SourceKeyFactory keys = SourceKeyFactory.FACTORY;
         EpisodeStation station = (EpisodeStation) source;
         selectionKey = SourceKeyFactory.categoryKey(station.category, station.country, station.language);
      }

      // Read before state changes; used later to decide whether onSearchClear fires.
      int resultCount = ((Number) callbacks.resultCountProvider.invoke()).intValue();
      boolean wasPending = viewModel.isPending();
      if (clearSearch) {
         viewModel.clearQuery();
         SearchController controller = viewModel.getSearch();
         controller.eventSink.invoke(new QueryAction(controller.queryState("")));
      }

      MutableStateFlow flow = (MutableStateFlow) viewModel.stateStore.flow;
      Object expected;
      SearchViewState current;
      StateUpdateLambda searchUpdate;
      do {
         expected = flow.getValue();
         current = (SearchViewState) expected;
         // Stores newKey as the search state's source key inside the retry loop, so a concurrent
         // write cannot drop it.
         searchUpdate = new StateUpdateLambda(SearchUiState.copy(current.searchState, newKey, null, null, false, false, null, 0L, 0L, null, null, 0L, 0L, null, 8190));
      } while (!flow.compareAndSet(expected, StateReducers.reduceStationState(current, searchUpdate)));

      // Applied to the latest record inside the retry loop, so the selection key lands on whatever
      // record is current.
      OneArgFunction selectionUpdate = new RadioDbQuery(selectionKey, 2);
      MutableStateFlow listFlow = (MutableStateFlow) viewModel.stateStore.flow;
      Object expectedList;
      SearchViewState currentList;
      do {
         expectedList = listFlow.getValue();
         currentList = (SearchViewState) expectedList;
      } while (!listFlow.compareAndSet(expectedList, StateReducers.reduceStationState(currentList, new RecordChanged((PodcastRecord) selectionUpdate.invoke(currentList.record)))));

      // Only a changed key restarts the timed load, so reselecting the same source skips the
      // timeout and cache jobs.
      if (!Objects.equals(previousKey, newKey)) {
         Set tags = PodcastCategories.RECOMMENDED_TAGS;
         // English sources get a shorter load timeout
         long timeout = "en".equalsIgnoreCase(source instanceof LocalLanguageSource ? ((LocalLanguageSource) source).language : source instanceof EpisodeStation ? ((EpisodeStation) source).language : "en") ? 10000L
               : 35000L;
         long startedAt = SystemClock.elapsedRealtime();
         CoroutineRunner runner = viewModel.getRunner();
         // Cancelled before the start event, so older request jobs cannot report against the new
         // key.
         runner.cancelRequestJobs();
         runner.resultSink.invoke(new SourceLoadStart(newKey, startedAt, timeout));
         PlaylistActionCoroutine timeoutTask = new PlaylistActionCoroutine(timeout, runner, newKey, null, 1);
         runner.timeoutJob = CoroutineLauncher.launch(runner.cacheStore, null, null, timeoutTask, 3);
         CoroutineRunner cacheRunner = viewModel.getRunner();
         Job pendingCacheJob = cacheRunner.pendingCacheJob;
         // Cancels the previous cache job, so at most one job launched here is kept in that field.
         if (pendingCacheJob != null) {
            pendingCacheJob.cancel(null);
         }

         cacheRunner.pendingCacheJob = CoroutineLauncher.launch(cacheRunner.cacheStore, null, null, new SourceCoroutine(source, cacheRunner, null), 3);
      }

      // Fires only on a first selection, meaning no previous key, no results and nothing pending.
      if (previousKey == null && resultCount == 0 && !wasPending) {
         callbacks.onSearchClear.invoke();
      }

      this.scope.setSelectedGenre(source);
      CoroutineRunner runner = viewModel.getRunner();
      Job sourceJob = runner.sourceLoadJob;
      // The item load restarts on every call, even when the source key is unchanged.
      if (sourceJob != null) {
         sourceJob.cancel(null);
      }

      // Publishes an empty item list tagged with newKey before the load launches, so the UI clears
      // old items at once.
      runner.resultSink.invoke(new SourceItemsEvent(new SourceItems(EmptyList.INSTANCE, newKey, false), false));
      runner.sourceLoadJob = CoroutineLauncher.launch(runner.cacheStore, null, null, new SourceCoroutine(runner, newKey, source, null), 3);
      callbacks.onStateUpdated.invoke();
      callbacks.updateHeader.invoke();
      // onSourceSwitched fires only when a previous key existed and differs; the first selection
      // skips it.
      if (previousKey != null && !previousKey.equals(newKey)) {
         callbacks.onSourceSwitched.invoke();
      }

      callbacks.onSourceSettled.invoke();
      // Re-read after all updates, so the log shows the state as it stands after the switch.
      SearchViewState finalState = (SearchViewState) this.playerHolder.invoke();
      PodcastRecord listState = finalState.record;
      DisplayMode layoutMode = listState.viewMode;
      Scope sourceMode = listState.scope;
      String category = listState.categoryId;
      String country = listState.country;
      String language = listState.language;
      String query = finalState.searchState.query;
      PodcastBrowseSearchState displayState = finalState.browseState;
      String flowQuery = displayState.query;
      boolean localReady = displayState.localReady;
      StringBuilder builder = new StringBuilder("select source=");
      builder.append(newKey);
      builder.append(" mode=");
      builder.append(layoutMode);
      builder.append(" sourceMode=");
      builder.append(sourceMode);
      builder.append(" category=");
      builder.append(category);
      builder.append(" country=");
      Logger2.appendAll(builder, country, " language=", language, " query=");
      Logger2.appendAll(builder, query, " flow='", flowQuery, "' localReady=");
      AppLog.d("PodcastBrowseSourceSelection", builder.append(localReady).toString());
   }

   /**
    * Reselecting the same source instance, compared by identity, with a source key already set
    * only refreshes. Otherwise the source is applied with no playlist id and an empty seed list,
    * so applyStateUpdate falls back to the stored items.
    */
   public final void selectPersonalSource(PodcastSource source) {
      SearchViewState state = (SearchViewState) this.playerHolder.invoke();
      if (state.record.source == source && state.searchState.sourceKey != null) {
         this.refreshPersonal();
         return;
      }

      this.applyStateUpdate(source, null, "select_personal_source", EmptyList.INSTANCE);
      // Notified after the state update, with a null second argument.
      this.callbacks.onSourceSelected.invoke(source, null);
   }
}
