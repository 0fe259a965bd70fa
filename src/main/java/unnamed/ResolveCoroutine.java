/*
 * Holds two suspend lambdas over a SharedSessionRepository, selected by caseId; each takes a
 * StationState and returns an updated one. create makes a fresh instance that carries the incoming
 * state in value, and invoke runs create followed by invokeSuspend with Unit, so every call works
 * on its own instance. Case 0 only stamps the current time into the state. The other case checks
 * whether cached station data still matches the state. If it does not, it resolves a new session,
 * launches a sampling job and replaces the state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Collections;
import java.util.Objects;

public final class ResolveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    /**
     * 0 selects the timestamp branch. create maps any other value to 1, the cache-matching branch.
     */
    public final int caseId;
    public final SharedSessionRepository repository;

    public ResolveCoroutine(SharedSessionRepository stationRepository2, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.repository = stationRepository2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int caseId = this.caseId;
        SharedSessionRepository stationRepository2 = this.repository;
        switch (caseId) {
            case 0:
                ResolveCoroutine StationRepository2RepositoryResolve = new ResolveCoroutine(stationRepository2, continuation, 0);
                // value carries the state argument until invokeSuspend reads it back.
                StationRepository2RepositoryResolve.value = obj;
                return StationRepository2RepositoryResolve;
            default:
                ResolveCoroutine StationRepository2RepositoryLoadFavorites = new ResolveCoroutine(stationRepository2, continuation, 1);
                StationRepository2RepositoryLoadFavorites.value = obj;
                return StationRepository2RepositoryLoadFavorites;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        StationState favoritesState = (StationState) obj;
        Continuation continuation = (Continuation) obj2;
        switch (caseId) {
            case 0:
                return ((ResolveCoroutine) create(favoritesState, continuation)).invokeSuspend(unit);
            default:
                return ((ResolveCoroutine) create(favoritesState, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean requiresRefresh;
        boolean favoritesMatch;
        int caseId = this.caseId;
        SharedSessionRepository repository2 = this.repository;
        StationState state = (StationState) this.value;
        switch (caseId) {
            case 0:
                // rethrowFailure runs first, so a failed resume result surfaces before any state
                // is touched.
                MediaUtils3.rethrowFailure(obj);
                // The config is only null-checked; its value does not affect the copy.
                repository2.config.getClass();
                return StationState.copy(state, null, System.currentTimeMillis(), null, 5);
            default:
                MediaUtils3.rethrowFailure(obj);
                StationCache stationCache = repository2.cache;
                // The state-change check runs before the cache is inspected, and its result feeds
                // the final decision.
                boolean stateChange = repository2.requiresRefresh(state);
                Map<String, StationInfo> map = state.stationsById;
                // With no station map at all, a refresh is always required.
                if (map == null) {
                    requiresRefresh = true;
                } else {
                    stationCache.getClass();
                    boolean z = stationCache.populated;
                    // Once the cache is populated, the refresh is skipped without matching. The
                    // refresh branch below sets populated, so after one refresh later calls take
                    // this shortcut.
                    if (z) {
                        requiresRefresh = false;
                    } else {

                        // Iterates over a snapshot of the sources, so changes to
                        // stationCache.sources during the loop do not disturb it.
                        ArrayList<ProcessDetails> snapshot = new ArrayList<>(stationCache.sources);
                        ArrayList arrayList = new ArrayList();

                        for (final ProcessDetails processDetails : snapshot) {
                            // Pairs each source with the station stored under its process name and
                            // drops sources that have none. If no pair remains, a refresh is
                            // required.
                            StationInfo station = (StationInfo) map.get(processDetails.processName);
                            ObjectPair pair = station != null ? new ObjectPair(processDetails, station) : null;
                            if (pair != null) {
                                arrayList.add(pair);
                            }
                        }

                        if (arrayList.isEmpty()) {
                            requiresRefresh = true;
                        } else {
                            // A refresh is only skipped once some cached entry still matches its station.
                            Iterator iterator = arrayList.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    requiresRefresh = true;
                                    break;
                                }

                                ObjectPair pair2 = (ObjectPair) iterator.next();
                                ProcessDetails lineup = (ProcessDetails) pair2.first;
                                StationInfo stationInfo = (StationInfo) pair2.second;
                                // For a source that is not the cache's current key, a pid equal to
                                // the station id is enough. For the current key, the station key
                                // must also equal the current query. Example: current key "a",
                                // source "a" with pid 5, station id 5 with key "q", query "q"
                                // gives a match, so no refresh.
                                if (!Objects.equals(stationCache.currentKey(), lineup.processName)) {
                                    favoritesMatch = lineup.pid == stationInfo.id;
                                } else if (lineup.pid != stationInfo.id) {
                                    favoritesMatch = false;
                                } else {
                                    String value = (String) stationCache.currentQuery.getValue();
                                    favoritesMatch = Objects.equals(value, stationInfo.key);
                                }
                                if (favoritesMatch) {
                                    requiresRefresh = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                // hasChanges decides below whether the station map is filtered again.
                boolean favoritesMatchAfterChange = repository2.hasChanges(state);
                Map mapFavorite;
                // On refresh the map is rebuilt by filtering an empty map. Otherwise, if there are
                // changes, the state's map is filtered; if not, the state's map is kept unchanged.
                if (requiresRefresh) {
                    mapFavorite = stationCache.filterBy(Collections.emptyMap());
                } else if (favoritesMatchAfterChange) {
                    mapFavorite = stationCache.filterBy(state.stationsById);
                } else {
                    mapFavorite = map;
                }
                // On refresh the previous session is dropped, so the resolver starts from null.
                SessionInfo favoritesState = requiresRefresh ? null : state.source;
                // Without a state change or refresh, the state is returned as is, or, when there
                // are changes, with its station map replaced through filterBy.
                if (!stateChange && !requiresRefresh) {
                    if (favoritesMatchAfterChange) {
                        state = StationState.copy(state, null, null, stationCache.filterBy(mapFavorite), 3);
                    }
                } else {
                    // Resolves a new session and launches ResolveStationJob in the sampling gate's
                    // config scope. It then marks the cache populated and builds a new state from
                    // the session and map, with a null second field.
                    SessionInfo ku = repository2.resolver.resolve(favoritesState);
                    SamplingGate c2 = repository2.sampling;
                    CoroutineLauncher.launch(LazyUtils.scopeOf(c2.getConfig()), null, null, new ResolveStationJob(c2, ku, null), 3);
                    stationCache.populated = true;
                    state = new StationState(ku, null, mapFavorite);
                }
                return state;
        }
    }
}
