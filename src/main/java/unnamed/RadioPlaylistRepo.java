/*
 * Manages radio playlists, the recent-play history and a cache of station metadata, all kept in
 * one Room database from RadioMigrationDatabase. Every read and write goes through
 * RoomTransactionRunner.execute on the DAO's database. Writes that change playlists then call
 * PlaylistWriteListeners.notifyContextReady and
 * BackupRestoreAutoBackupManager.recordBackupDataChanged, in that order. Recent-play and cache
 * writes only record the backup change. Stored station ids are turned back into Station objects by
 * resolveStation. It checks several sources in turn, and the podcast resolver is built on first
 * use. Ids starting with "recording_" are never stored as recent plays and never resolved.
 */
package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;
import com.privelor.jukebox.model.SearchStation;
import com.privelor.jukebox.model.Station;
import com.privelor.jukebox.model.StationAddedManually;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RadioPlaylistRepo {
    /**
     * Holds the application context rather than the caller's context, so the repository does not
     * keep a shorter-lived context such as an Activity alive.
     */
    public final Context appContext;
    /**
     * Every use casts this to ListQueryRepository, and its database field is what
     * RoomTransactionRunner.execute runs against.
     */
    public final RadioPlaylistDao recentPlaylistDao;
    /**
     * Every use casts this to RadioCacheDao, in cacheStations and resolveStation.
     */
    public final CacheDaoBase radioCacheDao;
    /**
     * Looks up favourite, manual and search-result stations for resolveStation.
     */
    public final StationRepository manualStationResolver;
    /**
     * Kotlin Lazy holding a PodcastStationResolver. It is created only when a podcast id is first
     * handled, and the same instance is reused after that.
     */
    public final kotlin.Lazy podcastResolverLazy;

    public RadioPlaylistRepo(Context ctx) {
        // getClass() acts as a null check: a null ctx throws NullPointerException before anything
        // is assigned.
        ctx.getClass();
        Context applicationContext = ctx.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        // The lambda reads appContext only when the lazy value is first requested, which is after
        // the constructor has assigned it.
        this.podcastResolverLazy = kotlin.LazyKt.lazy(() -> new PodcastStationResolver(this.appContext));
        // Both DAOs come from the same shared database instance, so playlist, recent and cache
        // tables live in one database.
        RadioMigrationDatabase startingAt = RadioMigrationDatabase.databaseHolder.getInstance(this.appContext);
        this.recentPlaylistDao = startingAt.browse3Dao();
        this.radioCacheDao = startingAt.searchDao();
        this.manualStationResolver = new StationRepository(this.appContext);
    }

    /**
     * Returns all playlists as the raw List produced by the transaction; the element type is
     * whatever that action yields.
     */
    public final List getPlaylists() {
        return (List) RoomTransactionRunner.execute(((ListQueryRepository) this.recentPlaylistDao).database, true, false, new RadioDatabaseAction(11));
    }

    /**
     * Returns the id of the playlist with this trimmed name, creating it if absent. Example: "
     * Rock " becomes "Rock". If a match exists, its id is returned with no write and no
     * notifications. Otherwise a new row stamped with the current time is inserted.
     */
    public final long getOrCreatePlaylistId(String name) {
        CharSequence trimmed = StringUtils.trim(name);
        String str = trimmed.toString();
        // A name that is empty after trimming gives -1 with nothing written, so callers must treat
        // -1 as "no playlist".
        if (str.length() == 0) return -1;
        ListQueryRepository queryRepo = (ListQueryRepository) this.recentPlaylistDao;
        PlaylistItem existingPlaylist = (PlaylistItem) RoomTransactionRunner.execute(queryRepo.database, true, false, new RadioDbQuery(str, 14));
        if (existingPlaylist != null) {
            return existingPlaylist.id;
        } else {
            PlaylistItem playlist = new PlaylistItem();
            playlist.name = str;
            playlist.createdAt = System.currentTimeMillis();
            PlaylistItem playlistItem = playlist;
            // The insert action's result is returned as a Number and converted to the id handed
            // back to the caller.
            long id = ((Number) RoomTransactionRunner.execute(queryRepo.database, false, true, new MultiActionFunction(queryRepo, playlistItem, 22))).longValue();
            Context appContext = this.appContext;
            // Listeners and backup are notified only on this create path, not when an existing
            // playlist is found.
            PlaylistWriteListeners.notifyContextReady(appContext);
            BackupRestoreAutoBackupManager.recordBackupDataChanged(appContext);
            return id;
        }
    }

    /**
     * Unlike getOrCreatePlaylistId, the name is passed on without trimming or a blank check.
     */
    public final void updatePlaylistName(long playlistId, String name) {
        RoomTransactionRunner.execute(((ListQueryRepository) this.recentPlaylistDao).database, false, true, new PlaylistRenameAction(playlistId, name));
        Context appContext = this.appContext;
        PlaylistWriteListeners.notifyContextReady(appContext);
        BackupRestoreAutoBackupManager.recordBackupDataChanged(appContext);
    }

    /**
     * Skips blank ids and "recording_" ids, logging the reason, so neither reaches the recent
     * table.
     */
    public final void recordRecentPlay(long playedAt, String stationId) {
        if (StringUtils.isBlank(stationId)) {
            String message = "package:mine CONTINUE_TRACE | event=room_recent_insert_skip | reason=blank_station_id";
            AppLog.d("RadioPlaylistRepo", message);
            return;
        }
        if (IntParser.startsWith(stationId, "recording_", true)) {
            String message2 = "package:mine CONTINUE_TRACE | event=room_recent_insert_skip | reason=recording stationId=".concat(stationId);
            AppLog.d("RadioPlaylistRepo", message2);
            return;
        }
        RecentStationRecord record = new RecentStationRecord();
        record.stationId = stationId;
        record.playedAt = playedAt;
        RecentStationRecord recentItem = record;
        ListQueryRepository queryRepo = (ListQueryRepository) this.recentPlaylistDao;
        // The new row and the follow-up action run as two separate execute calls, in this order.
        RoomTransactionRunner.execute(queryRepo.database, false, true, new MultiActionFunction(queryRepo, recentItem, 21));
        RoomTransactionRunner.execute(queryRepo.database, false, true, new RadioDatabaseAction(10));
        Context appContext = this.appContext;
        // Only the backup change is recorded here; playlist listeners are not notified for recent
        // plays.
        BackupRestoreAutoBackupManager.recordBackupDataChanged(appContext);
        CommonUtils2.logAppendedLong(new StringBuilder("package:mine CONTINUE_TRACE | event=room_recent_insert | stationId=").append(stationId).append(" | playedAt="), playedAt, "RadioPlaylistRepo");
    }

    /**
     * Resolves every stored recent row into a Station and returns them in row order. Rows that
     * cannot be resolved are counted and logged, not returned. allowNetwork is passed on to the
     * podcast and station lookups. This can rewrite podcast rows in the database as a side effect.
     */
    public final ArrayList loadRecentStations(boolean allowNetwork) {
        List recentItems = ((ListQueryRepository) this.recentPlaylistDao).loadAll();
        ArrayList resolvedStations = new ArrayList();
        ArrayList cacheStations = RadioStationStore.loadRecent(this.appContext);
        Map cacheById = null;
        // An empty UI cache uses the shared empty map, so resolveStation still gets a non-null map
        // and simply finds nothing in it.
        if (cacheStations.isEmpty()) {
            cacheById = EmptyMapHolder.INSTANCE;
        } else {
            cacheById = new LinkedHashMap(cacheStations.size());
            for (Object element : cacheStations) {
                Station station = (Station) element;
                String stationId = station.getStationIdProperty();
                if (stationId != null && !StringUtils.isBlank(stationId)) {
                    // Keeps the first station for a duplicated id. If the UI list holds "abc"
                    // twice, the earlier entry wins.
                    if (!cacheById.containsKey(stationId)) {
                        cacheById.put(stationId, station);
                    }
                }
            }
        }
        int failedCount = 0;
        for (Object recentRowObject : recentItems) {
            RecentStationRecord recentRow = (RecentStationRecord) recentRowObject;
            // Recording rows are counted as failures and skipped, but they stay in the database.
            boolean isRecordingEntry = recentRow.stationId != null && IntParser.startsWith(recentRow.stationId, "recording_", true);
            String rowStationId = recentRow.stationId;
            String stationId = rowStationId;
            if (isRecordingEntry) {
                failedCount++;
                AppLog.d("RadioPlaylistRepo", "package:mine CONTINUE_TRACE | event=room_recent_resolve_skip | reason=recording stationId=" + stationId);
                continue;
            }
            long playedAt = recentRow.playedAt;
            Station resolvedStation = null;
            // A row with a null stationId throws NullPointerException here. The recording check
            // above tolerated null, but this step does not.
            stationId.getClass();
            if (!IntParser.startsWith(stationId, "podcast_", true)) {
                resolvedStation = null;
            } else {
                PodcastStationResolver podcastResolver = (PodcastStationResolver) this.podcastResolverLazy.getValue();
                // If the podcast lookup returns null, the row falls through to resolveStation
                // below. That may try the podcast lookup again when allowNetwork is true.
                resolvedStation = podcastResolver.resolvePodcast(stationId, allowNetwork);
            }
            if (resolvedStation != null) {
                String resolvedStationId = resolvedStation.getStationIdProperty();
                if (resolvedStationId == null) {
                    resolvedStationId = "";
                }
                // A podcast receipt resolved to its show: re-key the recent row to the show id
                if (!StringUtils.isBlank(resolvedStationId) && !resolvedStationId.equalsIgnoreCase(stationId)) {
                    ListQueryRepository queryRepo = (ListQueryRepository) this.recentPlaylistDao;
                    // Deletes the rows under the old id, then inserts one row under the show id
                    // that keeps the original playedAt. Later loads then find the show id
                    // directly.
                    RoomTransactionRunner.execute(queryRepo.database, false, true, new RadioDbQuery(stationId, 13));
                    RecentStationRecord replacementRow = new RecentStationRecord();
                    replacementRow.stationId = resolvedStationId;
                    replacementRow.playedAt = playedAt;
                    RecentStationRecord recordToInsert = replacementRow;
                    RoomTransactionRunner.execute(queryRepo.database, false, true, new MultiActionFunction(queryRepo, recordToInsert, 21));
                    Logger2.logPair("package:mine PODCAST_SHOW_RECEIPT_RESOLVED | oldId=", stationId, " | showId=", resolvedStationId, "RadioPlaylistRepo");
                }
            } else {
                // Non-podcast ids, and podcast ids the resolver could not match, go through the
                // full lookup chain using the UI-cache map.
                resolvedStation = resolveStation(stationId, cacheById, allowNetwork);
            }
            if (resolvedStation != null) {
                resolvedStations.add(resolvedStation);
            } else {
                failedCount++;
                AppLog.d("RadioPlaylistRepo", "package:mine CONTINUE_TRACE | event=room_recent_resolve_failed | stationId=" + recentRow.stationId);
            }
        }
        // rowCount includes recording rows and failures. Example: 5 rows, 1 recording and 1
        // unresolved log stationCount=3 and unresolved=2.
        String summaryMessage = Logger2.formatCounts("package:mine CONTINUE_TRACE | event=room_recent_load | rowCount=", recentItems.size(), " | stationCount=", resolvedStations.size(), " | unresolved=");
        Logger2.logCount(failedCount, "RadioPlaylistRepo", summaryMessage);
        return resolvedStations;
    }

    public final void removeStationsFromPlaylist(long playlistId, ArrayList stationIds) {
        // An empty id list does nothing, including no notifications.
        if (!stationIds.isEmpty()) {
            ListQueryRepository queryRepo = (ListQueryRepository) this.recentPlaylistDao;
            // Null check on the DAO cast; it throws NullPointerException if the field is null.
            queryRepo.getClass();
            StringBuilder queryBuilder = (new StringBuilder("DELETE FROM radio_playlist_item WHERE playlistId = ? AND stationId IN ("));
            int count = stationIds.size();
            int i = 0;
            // Adds one placeholder per id with commas between them. Example: 3 ids give "IN
            // (?,?,?)". An empty list would give "IN ()", which the emptiness check above
            // prevents.
            while (i < count) {
                queryBuilder.append("?");
                if (i < count - 1) queryBuilder.append(",");
                i++;
            }
            String queryString = queryBuilder.append(")").toString();
            // The built SQL runs with playlistId and the id list as its arguments.
            RoomTransactionRunner.execute(queryRepo.database, false, true, new SqlArgAction(1, playlistId, queryString, stationIds));
            Context appContext = this.appContext;
            PlaylistWriteListeners.notifyContextReady(appContext);
            BackupRestoreAutoBackupManager.recordBackupDataChanged(appContext);
        }
    }

    public final void appendPlaylistItems(long playlistId, List stationIds) {
        // Appends ids to the end of a playlist with increasing positions, in a single insert
        // action.
        if (!stationIds.isEmpty()) {
            ListQueryRepository queryRepo = (ListQueryRepository) this.recentPlaylistDao;
            // The playlist-specific query result plus one gives the first new position. Example: 4
            // gives 5. Math.max clamps anything below zero to 0, so -1 would also give 0.
            int nextPosition = ((Number) RoomTransactionRunner.execute(queryRepo.database, true, false, new LongArgAction(playlistId, 4))).intValue() + 1;
            int currentPosition = Math.max(0, nextPosition);
            ArrayList playlistRows = new ArrayList();
            for (String stationId : (List<String>) stationIds) {
                // Blank ids are skipped without using up a position. Example: ["a", " ", "b"]
                // starting at 5 puts a at 5 and b at 6. Duplicate ids are not filtered.
                if (!StringUtils.isBlank(stationId)) {
                    PlaylistEntryRow playlistRow = new PlaylistEntryRow();
                    playlistRow.playlistId = playlistId;
                    playlistRow.stationId = stationId;
                    playlistRow.position = currentPosition;
                    PlaylistEntryRow newRow = playlistRow;
                    playlistRows.add(newRow);
                    currentPosition++;
                }
            }
            // If every id was blank, nothing is written and nobody is notified.
            if (!playlistRows.isEmpty()) {
                RoomTransactionRunner.execute(queryRepo.database, false, true, new MultiActionFunction(queryRepo, playlistRows, 23));
                Context appContext = this.appContext;
                PlaylistWriteListeners.notifyContextReady(appContext);
                BackupRestoreAutoBackupManager.recordBackupDataChanged(appContext);
            }
        }
    }

    public final void savePlaylistOrder(long playlistId, ArrayList stationIds) {
        // Requires a positive playlistId and a non-empty list; otherwise nothing is written or
        // notified.
        if (playlistId > 0 && !stationIds.isEmpty()) {
            int index = 0;
            for (Object stationIdObject : stationIds) {
                // Each id's position is its index in the list, blanks included. Example: ["a", "
                // ", "b"] sets a to 0 and b to 2, leaving a gap at 1.
                int currentIndex = index;
                index++;
                // The index goes negative only after more than Integer.MAX_VALUE elements.
                // throwIndexOverflow handles that case, and throw null keeps this branch from
                // continuing.
                if (currentIndex < 0) {
                    RadioUtils.throwIndexOverflow();
                    throw null;
                }
                String stationId = (String) stationIdObject;
                boolean shouldUpdate = !StringUtils.isBlank(stationId);
                if (shouldUpdate) {
                    ListQueryRepository queryRepo = (ListQueryRepository) this.recentPlaylistDao;
                    // Each position update is a separate execute call, so a failure partway leaves
                    // the earlier positions already written.
                    RoomTransactionRunner.execute(queryRepo.database, false, true, new RadioPlaylistPositionUpdater(currentIndex, playlistId, stationId));
                }
            }
            // Notifies even when every id was blank and no update ran.
            Context appContext = this.appContext;
            PlaylistWriteListeners.notifyContextReady(appContext);
            BackupRestoreAutoBackupManager.recordBackupDataChanged(appContext);
        }
    }

    /**
     * Static, and reads the repository's context and cache DAO through the explicit argument.
     * Stations with a null or blank id are skipped. Each kept station produces both a Room cache
     * row and a SearchStation.
     */
    public static final void cacheStations(RadioPlaylistRepo repository, ArrayList stationList) {
        Context appContext = repository.appContext;
        boolean isEmpty = stationList.isEmpty();
        if (isEmpty) return;
        // One timestamp is shared by every row written in this call.
        long addTime = System.currentTimeMillis();
        ArrayList cachedEntries = new ArrayList();
        ArrayList searchStations = new ArrayList();
        for (Object element : stationList) {
            Station station = (Station) element;
            String stationId = station.getStationIdProperty();
            boolean shouldInclude = stationId != null && !StringUtils.isBlank(stationId);
            if (shouldInclude) {
                String stationIdCopy = stationId;
                CachedPlaylistEntry cachedEntry = new CachedPlaylistEntry();
                cachedEntry.stationId = stationIdCopy;
                // Tags the cache rows with the fixed source key "playlist_add".
                cachedEntry.sourceKey = "playlist_add";
                cachedEntry.lastUpdatedAt = addTime;
                cachedEntry.name = station.name;
                cachedEntry.brbitrate = station.brbitrate;
                cachedEntry.ctquerystring = station.ctqueryString;
                cachedEntry.genre = station.genre;
                cachedEntry.lc = station.lc;
                cachedEntry.mt = station.mt;
                cachedEntry.logo = station.logo;
                cachedEntry.ml = station.ml;
                cachedEntry.voteCount = station.voteCount;
                cachedEntry.clickCount = station.clickCount;
                cachedEntry.clickTrend = station.clickTrend;
                cachedEntry.genre2 = station.genre2;
                cachedEntry.genre3 = station.genre3;
                cachedEntry.cst = station.cst;
                cachedEntry.uriString = station.uriString;
                CachedPlaylistEntry entryRow = cachedEntry;
                cachedEntries.add(entryRow);
                SearchStation searchStation = SearchStation.Companion.getStation(station);
                searchStations.add(searchStation);
            }
        }
        for (Object searchStationObject : (Iterable) searchStations) {
            SearchStation searchStation = (SearchStation) searchStationObject;
            try {
                // Each search-station save is submitted on its own. A failure is logged and the
                // loop moves on to the remaining stations.
                RadioStationSync.submit(appContext, "save_search", new TaskDispatcher3(8, searchStation));
            } catch (Throwable t) {
                String failTag = "RadioPlaylistRepo";
                String failMessage = "PLAYLIST_SEARCH_CACHE_SAVE_FAIL stationId=" + searchStation.stationId;
                AppLog.w(failTag, failMessage, t);
            }
        }
        boolean hasCached = !cachedEntries.isEmpty();
        if (hasCached) {
            try {
                RadioCacheDao cacheDao = (RadioCacheDao) repository.radioCacheDao;
                // All cache rows are inserted in one action. The backup change is recorded only if
                // that insert does not throw; a throw is logged and swallowed.
                RoomTransactionRunner.execute(cacheDao.database, false, true, new MultiActionFunction(cacheDao, cachedEntries, 24));
                BackupRestoreAutoBackupManager.recordBackupDataChanged(appContext);
            } catch (Throwable t) {
                String failTag = "RadioPlaylistRepo";
                String failMessage = "PLAYLIST_ROOM_CACHE_SAVE_FAIL count=" + cachedEntries.size();
                AppLog.w(failTag, failMessage, t);
            }
        }
        // The logged count is the number of stations kept. searchStations and cachedEntries always
        // grow together, so it covers both.
        String doneMessage = "PLAYLIST_CACHE_SAVE_DONE count=" + searchStations.size() + " sourceKey=playlist_add";
        AppLog.d("RadioPlaylistRepo", doneMessage);
    }

    public final ArrayList getPlaylistStations(long playlistId) {
        // Passes a null map, so the UI-cache step is skipped, and allows network lookups. Stations
        // that cannot be resolved are silently left out of the result.
        List playlistRows = ((ListQueryRepository) this.recentPlaylistDao).loadById(playlistId);
        ArrayList resolvedStations = new ArrayList();
        for (Object rowObject : playlistRows) {
            PlaylistEntryRow row = (PlaylistEntryRow) rowObject;
            Station station = resolveStation(row.stationId, null, true);
            if (station != null) resolvedStations.add(station);
        }
        return resolvedStations;
    }

    // Tries the UI cache, podcast lookup, favourites, manual stations, then search results merged with the Room cache
    public final Station resolveStation(String stationId, Map cacheById, boolean allowNetwork) {
        // Blank and recording ids give null before any store is consulted.
        if (StringUtils.isBlank(stationId)) return null;
        if (IntParser.startsWith(stationId, "recording_", true)) return null;

        // The map is null when called from getPlaylistStations. A hit here returns at once,
        // without touching the database or the network.
        if (cacheById != null) {
            Station cachedStation = (Station) cacheById.get(stationId);
            if (cachedStation != null) {
                String foundMessage = "package:mine RADIO_PLAYLIST_RESOLVE | source=ui_recent | stationId=" + stationId;
                AppLog.d("RadioPlaylistRepo", foundMessage);
                return cachedStation;
            }
        }
        // The podcast lookup runs only when network use is allowed. Otherwise podcast ids continue
        // to the local stores below.
        if (IntParser.startsWith(stationId, "podcast_", true) && allowNetwork) {
            PodcastStationResolver podcastResolver = (PodcastStationResolver) this.podcastResolverLazy.getValue();
            PodcastStationResolver.Companion.getClass();
            Station podcastStation = podcastResolver.resolvePodcast(stationId, true);
            if (podcastStation != null) {
                String podcastMessage = "package:mine RADIO_PLAYLIST_RESOLVE | source=podcast_lookup | stationId=" + stationId;
                AppLog.d("RadioPlaylistRepo", podcastMessage);
                return podcastStation;
            }
        }
        StationRepository manualResolver = this.manualStationResolver;

        Station favoriteEntity = manualResolver.findFavoriteStation(stationId);
        if (favoriteEntity != null) {
            // A favourite is returned only if it has a valid uri or a non-empty uriString.
            // Otherwise the search continues rather than returning it.
            if (favoriteEntity.hasValidUri() || (favoriteEntity.uriString != null && favoriteEntity.uriString.length() != 0)) {
                return favoriteEntity;
            }
        }
        StationAddedManually manualStation = manualResolver.findManualStation(stationId);
        // Manual stations are returned without any uri check.
        if (manualStation != null) {
            AppLog.d("RadioPlaylistRepo", "package:mine RADIO_PLAYLIST_RESOLVE | source=manual | stationId=" + stationId);
            return manualStation;
        }
        SearchStation searchStation = manualResolver.findSearchStation(stationId);
        Station station = null;
        if (searchStation != null) {
            Station searchConverted = SearchStation.Companion.getStation(searchStation);
            station = searchConverted;
        }
        RadioCacheDao cacheDao = (RadioCacheDao) this.radioCacheDao;
        // The cache row is fetched even when a search result was found, so the two can be merged
        // below.
        CachedPlaylistEntry cachedEntry = (CachedPlaylistEntry) RoomTransactionRunner.execute(cacheDao.database, true, false, new RadioDbQuery(stationId, 15));

        if (station != null || cachedEntry != null) {
            Station baseStation = station;
            if (baseStation == null) baseStation = new Station();

            // Text fields from the cache replace the search values only when non-blank. The three
            // counts are always copied, even when zero. Example: a search name "A" with a cache
            // name " " keeps "A", but a cache voteCount of 0 replaces the search's 12.
            if (cachedEntry != null) {
                Station metaStation = baseStation;
                metaStation.setStationId(cachedEntry.stationId);
                if (cachedEntry.name != null && !StringUtils.isBlank(cachedEntry.name)) {
                    metaStation.name = cachedEntry.name;
                }
                if (cachedEntry.brbitrate != null && !StringUtils.isBlank(cachedEntry.brbitrate)) {
                    metaStation.brbitrate = cachedEntry.brbitrate;
                }
                if (cachedEntry.ctquerystring != null && !StringUtils.isBlank(cachedEntry.ctquerystring)) {
                    metaStation.ctqueryString = cachedEntry.ctquerystring;
                }
                if (cachedEntry.genre != null && !StringUtils.isBlank(cachedEntry.genre)) {
                    metaStation.genre = cachedEntry.genre;
                }
                if (cachedEntry.lc != null && !StringUtils.isBlank(cachedEntry.lc)) {
                    metaStation.lc = cachedEntry.lc;
                }
                if (cachedEntry.mt != null && !StringUtils.isBlank(cachedEntry.mt)) {
                    metaStation.mt = cachedEntry.mt;
                }
                if (cachedEntry.logo != null && !StringUtils.isBlank(cachedEntry.logo)) {
                    metaStation.logo = cachedEntry.logo;
                }
                if (cachedEntry.ml != null && !StringUtils.isBlank(cachedEntry.ml)) {
                    metaStation.ml = cachedEntry.ml;
                }
                metaStation.voteCount = cachedEntry.voteCount;
                metaStation.clickCount = cachedEntry.clickCount;
                metaStation.clickTrend = cachedEntry.clickTrend;
                if (cachedEntry.genre2 != null && !StringUtils.isBlank(cachedEntry.genre2)) {
                    metaStation.genre2 = cachedEntry.genre2;
                }
                if (cachedEntry.genre3 != null && !StringUtils.isBlank(cachedEntry.genre3)) {
                    metaStation.genre3 = cachedEntry.genre3;
                }
                if (cachedEntry.cst != null && !StringUtils.isBlank(cachedEntry.cst)) {
                    metaStation.cst = cachedEntry.cst;
                }
                // uriString is copied when it is non-empty, even if it is only whitespace.
                if (cachedEntry.uriString != null && cachedEntry.uriString.length() != 0) {
                    metaStation.uriString = cachedEntry.uriString;
                }
            }
            if (baseStation.hasValidUri() || (baseStation.uriString != null && baseStation.uriString.length() != 0)) {
                String source = "cache_merge";
                // The source label is "cache_merge" whenever a cache row took part. Search-only
                // results log their uri state as well.
                if (cachedEntry == null) {
                    source = "search";
                    StringBuilder sourceBuilder = new StringBuilder();
                    sourceBuilder.append(source).append(" | stationId=").append(stationId);
                    boolean hasUri = baseStation.hasValidUri();
                    sourceBuilder.append(" | hasUri=").append(hasUri);
                    boolean uriEmpty = baseStation.uriString == null || baseStation.uriString.length() == 0;
                    sourceBuilder.append(" | uriStringEmpty=").append(uriEmpty);
                    source = sourceBuilder.toString();
                }
                String resolveMessage = "package:mine RADIO_PLAYLIST_RESOLVE | source=" + source;
                AppLog.d("RadioPlaylistRepo", resolveMessage);
                return baseStation;
            }
            // Reached only when the merged station has no usable uri. This builds a station from
            // the cache row alone, dropping the search data, and may return it with no uri.
            if (cachedEntry != null) {
                Station cachedStation = new Station();
                cachedStation.setStationId(cachedEntry.stationId);
                cachedStation.name = cachedEntry.name;
                cachedStation.brbitrate = cachedEntry.brbitrate;
                cachedStation.ctqueryString = cachedEntry.ctquerystring;
                cachedStation.genre = cachedEntry.genre;
                cachedStation.lc = cachedEntry.lc;
                cachedStation.mt = cachedEntry.mt;
                cachedStation.logo = cachedEntry.logo;
                cachedStation.ml = cachedEntry.ml;
                cachedStation.voteCount = cachedEntry.voteCount;
                cachedStation.clickCount = cachedEntry.clickCount;
                cachedStation.clickTrend = cachedEntry.clickTrend;
                cachedStation.genre2 = cachedEntry.genre2;
                cachedStation.genre3 = cachedEntry.genre3;
                cachedStation.cst = cachedEntry.cst;
                if (cachedEntry.uriString != null && cachedEntry.uriString.length() != 0) {
                    cachedStation.uriString = cachedEntry.uriString;
                }
                return cachedStation;
            }
            AppLog.d("RadioPlaylistRepo", "package:mine RADIO_PLAYLIST_RESOLVE | source=unresolved | stationId=" + stationId);
            // Only a search result with no uri and no cache row gets here. It is returned if it
            // carries an id, otherwise null.
            if (baseStation.getStationIdProperty() != null) {
                return baseStation;
            }
            return null;
        } else {
            return null;
        }
    }

    public final PodcastReceipt resolvePodcastReceipt(String showId) {
        Station show = null;
        // Ids without the "podcast_" prefix, and shows the resolver cannot find, give null rather
        // than a receipt.
        boolean shouldResolvePodcast = IntParser.startsWith(showId, "podcast_", true);
        if (shouldResolvePodcast) {
            PodcastStationResolver podcastResolver = (PodcastStationResolver) this.podcastResolverLazy.getValue();
            PodcastStationResolver.Companion.getClass();
            show = podcastResolver.resolvePodcast(showId, true);
            if (show != null) {
                List episodes;
                try {
                    // If fetching episodes throws, the failure is logged and treated as an empty
                    // list. The caller then gets the show with a null episode instead of an
                    // exception.
                    episodes = PodcastStationResolver.fetchEpisodes((PodcastStationResolver) this.podcastResolverLazy.getValue(), show, false, 4);
                } catch (Throwable failure) {
                    String warnTag = "RadioPlaylistRepo";
                    String warnMessage = "package:mine PODCAST_RECEIPT_RESOLVE_FAILED | stationId=" + showId;
                    AppLog.w(warnTag, warnMessage, failure);
                    episodes = EmptyList.INSTANCE;
                }
                if (episodes.isEmpty()) {
                    String emptyMessage = "package:mine PODCAST_RECEIPT_RESOLVE_EMPTY | stationId=" + showId + " | showId=" + show.getStationIdProperty();
                    AppLog.d("RadioPlaylistRepo", emptyMessage);
                    return new PodcastReceipt(show, null);
                }
                ((PodcastStationResolver) this.podcastResolverLazy.getValue()).storeEpisodes(episodes, show);
                // These calls only reference the companion objects and produce no value used here.
                // The episodes are already stored above, before any selection.
                RadioPlaybackService.Companion.getClass();
                RadioPlaybackService2.Companion.getClass();
                Context appContext = this.appContext;
                String lastEpisodeId = RadioStationUtils.getLastEpisodeSnapshot(appContext, show);
                // Prefer the last played episode, then one already started, then the first
                Station selectedEpisode = null;
                for (Object episodeObject : (Iterable) episodes) {
                    Station episode = (Station) episodeObject;
                    // A blank snapshot id skips this pass entirely. Matching uses
                    // IntParser.idEquals on each episode's id, in list order.
                    boolean matchesLastPlayed = !StringUtils.isBlank(lastEpisodeId) && IntParser.idEquals(episode.getStationIdProperty(), lastEpisodeId);
                    if (matchesLastPlayed) {
                        selectedEpisode = episode;
                        break;
                    }
                }
                if (selectedEpisode == null) {
                    for (Object episodeObject : (Iterable) episodes) {
                        Station episode = (Station) episodeObject;
                        RadioPlaybackService.Companion.getClass();
                        RadioPlaybackService2.Companion.getClass();
                        Context episodeContext = appContext;
                        // An episode counts as started when hasPlayedOverFiveSeconds is true.
                        // Example: for [e1, e2, e3] with no snapshot and only e2 past five
                        // seconds, e2 is chosen.
                        boolean hasStarted = RadioStationUtils.hasPlayedOverFiveSeconds(episodeContext, episode);
                        if (hasStarted) {
                            selectedEpisode = episode;
                            break;
                        }
                    }
                    if (selectedEpisode == null) {
                        // Falls back to the first fetched episode. The list is non-empty here, so
                        // this is never null.
                        selectedEpisode = (Station) CollectionUtils.firstOrNull(episodes);
                    }
                }
                return new PodcastReceipt(show, selectedEpisode);
            }
            return null;
        }
        return null;
    }
}
