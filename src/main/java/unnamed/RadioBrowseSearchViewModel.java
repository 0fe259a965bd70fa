/*
 * View model for a radio station search over locally cached lists. search loads a library snapshot
 * and logs the size of each list. It merges favorite, recent, per-playlist, browsed, live and
 * catalog stations into one insertion-ordered map through addUniqueStations. It then filters the
 * merged stations in a chain of stages and returns at most 500. searchLocal and reset share
 * searchJob and the loading, results and query state flows, and each cancels the running job
 * before changing state. The private scope used for searchJob is cancelled in onCleared.
 * resultsFlow and searchResults are derived from resultsState and queryState and are shared in
 * viewModelScope.
 */
package unnamed;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import android.app.Application;
import android.content.Context;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import kotlin.sequences.FilteringSequence;

public final class RadioBrowseSearchViewModel extends AppViewModel {
    public final Context appContext;
    public final RadioRepository radioRepository;
    public final ScopedFlow resultsFlow;
    public final ScopedFlow searchResults;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow resultsState;
    public final MutableStateFlow queryState;
    public final ReadOnlyStateFlow loadingFlow;
    public Job searchJob;
    public long lastUpdate;
    public final CoroutineScope scope;

    public RadioBrowseSearchViewModel(Application app) {
        super(app);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = DefaultDispatcherConstants.DEFAULT_DISPATCHER;
        // A private scope on the default dispatcher, separate from the viewModelScope that backs
        // the shared flows. searchLocal launches into it and onCleared cancels it.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher);
        this.appContext = app.getApplicationContext();
        new AppDataSource(Objects.requireNonNull(app.getApplicationContext()), null, 6);
        this.radioRepository = new RadioRepository(Objects.requireNonNull(app.getApplicationContext()));
        MutableStateFlow l = StationUtils.wrapNullable(false);
        this.loadingState = l;
        this.loadingFlow = new ReadOnlyStateFlow(l);
        MutableStateFlow l2 = StationUtils.wrapNullable(new RadioLocalSearchState());
        this.resultsState = l2;
        MutableStateFlow l3 = StationUtils.wrapNullable(null);
        this.queryState = l3;
        this.resultsFlow = SearchKeyUtils.toSharedFlow(new MappedFlow(l2, 1), MediaUtils3.getViewModelScope(this));
        int defaultCapacity = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
        // searchResults is driven by changes to queryState. reset clears that state to null.
        this.searchResults = SearchKeyUtils.toSharedFlow(new FlowPipeline(new FlowTransform2(null, this, 5), l3, EmptyContext.INSTANCE, -2, BufferOverflow.SUSPEND), MediaUtils3.getViewModelScope(this));
    }

    /**
     * Does all its work on the calling thread and returns a new list of at most 500 stations, in
     * the order they were first merged.
     */
    public final List search(String query) {
        long startMs = System.currentTimeMillis();
        Context applicationContext = this.appContext;
        LibrarySnapshot libraryResults = AppHelpers.loadCachedData(2, applicationContext);
        ArrayList favoriteStations = libraryResults.favoriteStations;
        ArrayList recentStations = libraryResults.recentStations;
        ArrayList browsedStations = libraryResults.browsedStations;
        ArrayList liveStations = libraryResults.liveStations;
        ArrayList catalogStations = libraryResults.catalogStations;
        // elapsedMs times only the snapshot load, not the merge and filtering below.
        long elapsedMs = System.currentTimeMillis() - startMs;
        // The log line names the query, the size of each snapshot list and elapsedMs, under the
        // class name as its tag.
        StringBuilder localSearchSummarySb = AppUtils2.newBuilderWithInt(favoriteStations.size(), "radio search local snapshot query=", query, " favorites=", " recent=");
        Logger2.appendCounts(localSearchSummarySb, recentStations.size(), " browsed=", browsedStations.size(), " live=");
        Logger2.appendCounts(localSearchSummarySb, liveStations.size(), " catalog=", catalogStations.size(), " elapsedMs=");
        CommonUtils2.logAppendedLong(localSearchSummarySb, elapsedMs, "RadioBrowseSearchViewModel");
        Object iptvNames;
        // Any Throwable is caught and wrapped here, Errors included, so a failed name load never
        // aborts the search.
        try {
            iptvNames = new FeaturedStationLoader(applicationContext).loadLiveIptvNames();
        } catch (Throwable e) {
            iptvNames = new FailureResult(e);
        }
        // Fall back to an empty set when the IPTV names could not be loaded
        Set ignoredKeys = (Set) (iptvNames instanceof FailureResult ? Collections.emptySet() : iptvNames);
        // The LinkedHashMap keeps first-seen order and putIfAbsent keeps the first station for
        // each key. So a station found in both favorites and catalog stays at its favorites
        // position, as the favorites instance.
        LinkedHashMap contentResults = new LinkedHashMap();
        addUniqueStations(ignoredKeys, this, contentResults, favoriteStations);
        addUniqueStations(ignoredKeys, this, contentResults, recentStations);
        // Playlist lists are merged after recent and before browsed, in the order the map's values
        // iterate.
        for (List list2 : (Collection<List>) libraryResults.playlistStationsById.values()) {
            addUniqueStations(ignoredKeys, this, contentResults, list2);
        }
        addUniqueStations(ignoredKeys, this, contentResults, browsedStations);
        addUniqueStations(ignoredKeys, this, contentResults, liveStations);
        addUniqueStations(ignoredKeys, this, contentResults, catalogStations);
        Collection c = contentResults.values();
        // Each stage wraps the previous one, and toList pulls through the whole chain. The
        // FilteringSequence stages are lazy and test elements only as they are requested.
        IteratorProvider candidateSequence = new IteratorProvider(1, (Iterable) c);
        PodcastEmptyStateBinder podcastEmptyStateBinder = new PodcastEmptyStateBinder(2, query);
        TakeFlow takeWhileQueryIterator = new TakeFlow(candidateSequence, podcastEmptyStateBinder, 2);
        TaskDispatcher3 taskDispatcher3 = new TaskDispatcher3(4, ignoredKeys);
        // Passing true as the second argument keeps the elements the predicate accepts and drops
        // the rest.
        FilteringSequence notIgnoredSequence = new FilteringSequence(takeWhileQueryIterator, true, taskDispatcher3);
        RadioQueryTask radioQueryTask = new RadioQueryTask(8);
        FilteringSequence filteredSequence = new FilteringSequence(notIgnoredSequence, true, radioQueryTask);
        RadioDbQuery podcastQueryFilter = new RadioDbQuery(query, 3);
        FilteringSequence matchingSequence = new FilteringSequence(filteredSequence, true, podcastQueryFilter);
        // The cap is 500. With fewer matches, all of them are returned.
        return CollectionUtilsKt.toList(CollectionUtilsKt.take(matchingSequence, 500));
    }

    // Keys each station by id, then url, then name and query, keeping the first station per key
    public static final void addUniqueStations(Set ignoredKeys, RadioBrowseSearchViewModel viewModel, LinkedHashMap target, List candidates) {
        // Only stations that StationClassifier.isPodcastStation accepts are kept. Of those, a
        // station whose name MediaUtils.containsNormalized finds in ignoredKeys is skipped before
        // any key is built.
        for (Station station : (List<Station>) candidates) {
            if (StationClassifier.isPodcastStation(station)) {
                if (MediaUtils.containsNormalized(station.name, ignoredKeys)) {
                    continue;
                } else {
                    String stableId = station.getStationIdProperty();
                    String dedupKey = null;
                    if (stableId != null) {
                        String trimmedId = StringUtils.trim(stableId).toString();
                        // A blank trimmed id counts as absent, so the url is tried next. For
                        // example, the id "  " trims to "", which is blank, so no id key is made.
                        String normalizedId = trimmedId != null ? StringUtils.isBlank(trimmedId) ? null : trimmedId : null;
                        // The prefixes keep keys from different sources apart. Id "42" becomes
                        // "id:42", while a url of "42" would become "url:42".
                        dedupKey = normalizedId != null ? "id:" + normalizedId : null;
                    }
                    if (dedupKey == null) {
                        String uriString = station.uriString;
                        if (uriString != null) {
                            String trimmedUri = StringUtils.trim(uriString).toString();
                            String normalizedUri = trimmedUri != null ? StringUtils.isBlank(trimmedUri) ? null : trimmedUri : null;
                            dedupKey = normalizedUri != null ? "url:" + normalizedUri : null;
                        }
                    }
                    if (dedupKey == null) {
                        String stationName = "";
                        String stationCtQuery = station.name;
                        if (stationCtQuery != null) {
                            stationName = StringUtils.trim(stationCtQuery).toString();
                        }
                        String normalizedName = stationName;
                        String ctqueryString = "";
                        String ctQuery = station.ctqueryString;
                        if (ctQuery != null) {
                            ctqueryString = StringUtils.trim(ctQuery).toString();
                        }
                        // The ctquery part is trimmed and lowercased in Locale.US. For example,
                        // ctquery " Rock " gives "|rock" after the name. A blank name gives "",
                        // which the next check rejects, so that station is dropped.
                        dedupKey = !StringUtils.isBlank(normalizedName) ? "name:" + AppUtils2.toLowerCaseLocale(Locale.US, normalizedName, Locale.US) + "|" + ctqueryString.toLowerCase(Locale.US) : "";
                    }
                    if (!StringUtils.isBlank(dedupKey)) {
                        // Because putIfAbsent keeps the first station, the order of the caller's
                        // lists decides which duplicate survives.
                        target.putIfAbsent(dedupKey, station);
                    }
                }
            }
        }
    }

    /**
     * Starts the local search for query (PlaybackCoroutine 5, debounced, over the cached library
     * snapshot), cancelling the one before: the results state takes the query and loads.
     */
    public final void searchLocal(String query) {
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        RadioLocalSearchState current = (RadioLocalSearchState) this.resultsState.getValue();
        // The current items, exclusions, mood and sort mode are carried over. Only the query and
        // the loading flag change.
        this.resultsState.setValue(new RadioLocalSearchState(query, current.items, true, current.excludedItemIds, current.selectedMood, current.sortMode));
        this.loadingState.setValue(true);
        PlaybackCoroutine search = new PlaybackCoroutine(query, this, null);
        // The job is stored so that the next searchLocal or reset can cancel it.
        this.searchJob = CoroutineLauncher.launch(this.scope, null, null, (scope, continuation) -> search.run(scope, (kotlin.coroutines.Continuation) continuation), 3);
    }

    /**
     * Cancels any running search and restores the loading, results and query states to the values
     * the constructor set: false, an empty RadioLocalSearchState, and null.
     */
    public final void reset() {
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        this.searchJob = null;
        this.loadingState.setValue(false);
        this.resultsState.setValue(new RadioLocalSearchState());
        this.queryState.setValue(null);
    }

    @Override
    protected void onCleared() {
        // Cancelling the private scope also cancels searchJob, since that job was launched in it.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
        super.onCleared();
    }
}
