/*
 * Turns a chosen browse item into a play request, reading the current UI state through the
 * injected providers. playStation reports the item id, converts the item to a Station and stops if
 * its URI is null or blank. It then logs a mood-chip analytics event when a mood is selected,
 * builds filters from the playback, queue, recent, repeat, shuffle and filter-selection state, and
 * sends a MoodPlayRequest to requestSink. playFirstMatch only reports the id of the first playlist
 * item the predicate accepts; it sends no request.
 */
package unnamed;

import android.os.Bundle;

import com.privelor.jukebox.model.Station;

import java.util.Iterator;
import java.util.List;

public final class MoodPlayController {
    public final FunctionReferenceAdapter accountProvider;
    public final BrowseFragmentAccessor moodChipProvider;
    public final BrowseFragmentAccessor onReset;
    public final ActionHandler onChipSelected;
    /**
     * Receives the id of the chosen item, or null from playFirstMatch when nothing matches.
     */
    public final Consumer3 onStationSelected;
    public final BrowseFragmentAccessor historyState;
    public final BrowseFragmentAccessor playbackState;
    public final BrowseFragmentAccessor playlistProvider;
    public final ActionHandler analyticsLogger;
    public final FragmentSupplier lastPlayedState;
    public final FragmentSupplier repeatState;
    public final FragmentSupplier favoritesState;
    public final FragmentSupplier queueState;
    /**
     * Receives each finished MoodPlayRequest.
     */
    public final Consumer3 requestSink;
    public final FragmentSupplier recentState;
    public final FunctionReferenceAdapter sourceProvider;
    public final FragmentSupplier shuffleState;
    public final FunctionReferenceAdapter sessionIdProvider;
    public final FunctionReferenceAdapter queryProvider;
    public final FunctionReferenceAdapter searchActiveProvider;
    public final ActionHandler itemPredicate;

    public MoodPlayController(BrowseFragmentAccessor onReset, FunctionReferenceAdapter accountProvider, BrowseFragmentAccessor playlistProvider, FunctionReferenceAdapter searchActiveProvider, ActionHandler itemPredicate, BrowseFragmentAccessor moodChipProvider, BrowseFragmentAccessor playbackState, FragmentSupplier queueState, FragmentSupplier recentState, FragmentSupplier repeatState, FragmentSupplier shuffleState, FragmentSupplier lastPlayedState, FragmentSupplier favoritesState, BrowseFragmentAccessor historyState, FunctionReferenceAdapter sourceProvider, FunctionReferenceAdapter queryProvider, FunctionReferenceAdapter sessionIdProvider, Consumer3 onStationSelected, ActionHandler onChipSelected, ActionHandler analyticsLogger, Consumer3 requestSink) {
        this.onReset = onReset;
        this.accountProvider = accountProvider;
        this.playlistProvider = playlistProvider;
        this.searchActiveProvider = searchActiveProvider;
        this.itemPredicate = itemPredicate;
        this.moodChipProvider = moodChipProvider;
        this.playbackState = playbackState;
        this.queueState = queueState;
        this.recentState = recentState;
        this.repeatState = repeatState;
        this.shuffleState = shuffleState;
        this.lastPlayedState = lastPlayedState;
        this.favoritesState = favoritesState;
        this.historyState = historyState;
        this.sourceProvider = sourceProvider;
        this.queryProvider = queryProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.onStationSelected = onStationSelected;
        this.onChipSelected = onChipSelected;
        this.analyticsLogger = analyticsLogger;
        this.requestSink = requestSink;
    }

    public final void playStation(BrowseItem browseItem) {
        // A null item throws NullPointerException here, before anything is reported.
        browseItem.getClass();
        // The id is reported before the URI check, so it fires even when the station turns out to
        // be unplayable.
        this.onStationSelected.invoke(browseItem.itemId);
        Station station = StationLocaleUtils.toStation(browseItem);
        String uriString = station.uriString;
        if (uriString == null || StringUtils.isBlank(uriString)) {
            return;
        }
        BrowseEntry browseEntry = (BrowseEntry) this.accountProvider.invoke();
        String stationIdProperty = station.getStationIdProperty();
        // A missing station id is sent to analytics as an empty string.
        if (stationIdProperty == null) {
            stationIdProperty = "";
        }
        DownloadSource selectedMood = this.moodChipProvider.fragment.getMood();
        // Analytics runs only when a mood chip is selected. A null sourceKey throws at its
        // getClass check, but only in this branch.
        if (selectedMood != null) {
            String sourceKey = browseEntry.sourceKey;
            boolean booleanValue = ((Boolean) this.searchActiveProvider.invoke()).booleanValue();
            sourceKey.getClass();
            Bundle bundle = new Bundle();
            bundle.putString("mood", selectedMood.value);
            bundle.putString("station_id", stationIdProperty);
            bundle.putString("source_key", sourceKey);
            bundle.putBoolean("search_active", booleanValue);
            this.analyticsLogger.invoke(new AnalyticsEvent("radio_station_play_after_mood_chip", bundle));
        }
        // The nine arguments are positional: playback, queue, account entry, recent, repeat value,
        // shuffle, then the lastPlayed, favorites and history selections. Their order must match
        // buildFilters.
        MoodFilters moodFilters = BaseAdapterItem.buildFilters(this.playbackState.fragment.getPlaybackState(), this.queueState.fragment.getQueueState(), browseEntry, this.recentState.fragment.getRecentState(), this.repeatState.fragment.getRepeatState().value, this.shuffleState.fragment.getShuffleState(), this.lastPlayedState.fragment.getFilterState().current.selection.lastPlayed, this.favoritesState.fragment.getFilterState().current.selection.favorites, this.historyState.fragment.getFilterState().current.selection.history);
        String query;
        // The request carries the item, the current playlist, the three filters, the account's
        // source key, the source, the query and the session id. A null query is sent as an empty
        // string.
        this.requestSink.invoke(new MoodPlayRequest(browseItem, (List) this.playlistProvider.invoke(), moodFilters.primaryFilter, moodFilters.secondaryFilter, moodFilters.tertiaryFilter, browseEntry.sourceKey, (String) this.sourceProvider.invoke(), (query = (String) this.queryProvider.invoke()) == null ? "" : query, (String) this.sessionIdProvider.invoke()));
    }

    public final void playFirstMatch() {
        Object obj;
        // A linear search over the playlist. An empty playlist, or one with no match, reports
        // null.
        Iterator it = ((Iterable) this.playlistProvider.invoke()).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Boolean) this.itemPredicate.invoke((BrowseItem) obj)).booleanValue()) {
                break;
            }
        }
        BrowseItem browseItem = (BrowseItem) obj;
        this.onStationSelected.invoke(browseItem != null ? browseItem.itemId : null);
    }

    /** Plays the first station of the mood's playlist through playStation; nothing when it is empty. */
    public final void launchMoodPlayback() {
        Iterator it = ((Iterable) this.playlistProvider.invoke()).iterator();
        if (it.hasNext()) {
            playStation((BrowseItem) it.next());
        }
    }
}
