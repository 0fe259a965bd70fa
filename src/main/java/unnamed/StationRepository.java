/*
 * Reads radio stations from the Room database and from RadioPlaylistRepo and turns the stored
 * records into the app's station models. The favourite, manual and search readers run a
 * RadioQueryTask through RoomTransactionRunner, treat a null result as empty and map rows with the
 * static converters at the bottom. The find methods fetch one record by id. Every public reader
 * catches any exception, logs it and returns an empty list or null, so to callers a failed read
 * looks the same as no data.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;
import com.privelor.jukebox.model.CurrentStation;
import com.privelor.jukebox.model.SearchStation;
import com.privelor.jukebox.model.Station;
import com.privelor.jukebox.model.StationAddedManually;

import java.util.ArrayList;
import java.util.List;

public final class StationRepository {

    public final Context context;

    /**
     * Calls getApplicationContext at once, so a null context throws here rather than later.
     */
    public StationRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns Station objects for favourite rows, skipping ids that begin with "recording_" in any
     * letter case. The RadioQueryTask argument chooses the query. Every row must be a
     * FavoriteRecord; otherwise the cast fails, and the caught exception turns the whole result
     * into the empty list.
     */
    public final List getFavoriteStations() {
        try {
            List entities = (List) RoomTransactionRunner.execute(
                    RadioMigrationDatabase.databaseHolder.getInstance(context).favoritesDao().database,
                    true, false, new RadioQueryTask(20));
            Iterable source = (Iterable) (entities != null ? entities : EmptyItems.INSTANCE);
            ArrayList kept = new ArrayList<>();
            for (Object item : source) {
                String stationId = ((FavoriteRecord) item).stationId;
                // Entries whose id marks a recording are left out
                if (!(stationId != null && StringsKt.startsWith(stationId, "recording_", true))) {
                    kept.add(item);
                }
            }
            // kept is a collection, so collectionSizeOrDefault returns its size and the list is
            // sized exactly; the 10 applies only to iterables that are not collections.
            ArrayList stations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(kept, 10));
            for (Object item : kept) {
                stations.add(toStation((FavoriteRecord) item));
            }
            return stations;
        } catch (Exception e) {
            AppLog.w("RadioStationRepository", "room favorites read failed", e);
            return EmptyItems.INSTANCE;
        }
    }

    /**
     * Follows the same steps as getFavoriteStations but with no id filter, converting each
     * FavoriteRecord with toManualStation so that urlstation is carried over.
     */
    public final List getManualStations() {
        try {
            List entities = (List) RoomTransactionRunner.execute(
                    RadioMigrationDatabase.databaseHolder.getInstance(context).favoritesDao().database,
                    true, false, new RadioQueryTask(23));
            Iterable source = (Iterable) (entities != null ? entities : EmptyItems.INSTANCE);
            ArrayList stations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            for (Object item : source) {
                stations.add(toManualStation((FavoriteRecord) item));
            }
            return stations;
        } catch (Exception e) {
            AppLog.w("RadioStationRepository", "room manual stations read failed", e);
            return EmptyItems.INSTANCE;
        }
    }

    /**
     * Reads the stored search rows as RadioSearchEntity and converts each with toSearchStation,
     * which replaces null text fields with empty strings.
     */
    public final List getSearchStations() {
        try {
            List entities = (List) RoomTransactionRunner.execute(
                    RadioMigrationDatabase.databaseHolder.getInstance(context).favoritesDao().database,
                    true, false, new RadioQueryTask(18));
            Iterable source = (Iterable) (entities != null ? entities : EmptyItems.INSTANCE);
            ArrayList stations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            for (Object item : source) {
                stations.add(toSearchStation((RadioSearchEntity) item));
            }
            return stations;
        } catch (Exception e) {
            AppLog.w("RadioStationRepository", "room search stations read failed", e);
            return EmptyItems.INSTANCE;
        }
    }

    /**
     * The played stations (radio_recently_played), newest first, as RadioPlaylistRepo resolves
     * them.
     */
    public final List getRecentStations() {
        try {
            ArrayList stations = new ArrayList<>();
            // Passes false to loadRecentStations, keeps the order it returns and converts each
            // Station to a SearchStation.
            for (Object station : new RadioPlaylistRepo(context).loadRecentStations(false)) {
                SearchStation searchStation = SearchStation.Companion.getStation((Station) station);
                // getStation copies the uri list alone; a favourite's copy holds its stream in uriString.
                String uriString = ((Station) station).uriString;
                // The fallback is added only when the uri list is empty, so a list that is already
                // filled stays unchanged, and a blank uriString adds nothing.
                if (searchStation.uriArrayList.isEmpty() && uriString != null && !StringUtils.isBlank(uriString)) searchStation.uriArrayList.add(android.net.Uri.parse(uriString));
                stations.add(searchStation);
            }
            return stations;
        } catch (Exception e) {
            AppLog.w("RadioStationRepository", "room recent stations read failed", e);
            return EmptyItems.INSTANCE;
        }
    }

    /**
     * Returns a favourite only when the stored record has isManual equal to 0. Blank ids, and ids
     * starting with "recording_" in any case (for example "Recording_7"), return null without
     * touching the database.
     */
    public final Station findFavoriteStation(String stationId) {
        if (StringUtils.isBlank(stationId)) {
            return null;
        }
        if (StringsKt.startsWith(stationId, "recording_", true)) {
            return null;
        }
        try {
            FavoriteRecord entity = RadioMigrationDatabase.databaseHolder.getInstance(context).favoritesDao().getFavorite(stationId);
            // A record with isManual equal to 1 belongs to findManualStation; a record with any
            // other value is returned by neither method.
            if (entity != null && entity.isManual == 0) {
                return toStation(entity);
            }
            return null;
        } catch (Exception e) {
            AppLog.w("RadioStationRepository", "room favorite lookup failed stationId=" + stationId, e);
            return null;
        }
    }

    /**
     * Unlike findFavoriteStation, this does not reject "recording_" ids; it requires isManual to
     * equal 1.
     */
    public final StationAddedManually findManualStation(String stationId) {
        if (StringUtils.isBlank(stationId)) {
            return null;
        }
        try {
            FavoriteRecord entity = RadioMigrationDatabase.databaseHolder.getInstance(context).favoritesDao().getFavorite(stationId);
            if (entity != null && entity.isManual == 1) {
                return toManualStation(entity);
            }
            return null;
        } catch (Exception e) {
            AppLog.w("RadioStationRepository", "room manual lookup failed stationId=" + stationId, e);
            return null;
        }
    }

    public final SearchStation findSearchStation(String stationId) {
        if (StringUtils.isBlank(stationId)) {
            return null;
        }
        try {
            // The id goes into a RadioDbQuery, which runs through the same transaction runner as
            // the list readers. A missing row gives null rather than an empty station.
            RadioSearchEntity entity = (RadioSearchEntity) RoomTransactionRunner.execute(
                    RadioMigrationDatabase.databaseHolder.getInstance(context).favoritesDao().database,
                    true, false, new RadioDbQuery(stationId, 10));
            return entity != null ? toSearchStation(entity) : null;
        } catch (Exception e) {
            AppLog.w("RadioStationRepository", "room search lookup failed stationId=" + stationId, e);
            return null;
        }
    }

    /**
     * Copies every field of the record one to one; unlike toSearchStation, null values stay null.
     */
    public static CurrentStation toCurrentStation(RadioStationRecord record) {
        CurrentStation currentStation = new CurrentStation();
        currentStation.name = record.name;
        currentStation.brbitrate = record.brbitrate;
        currentStation.ctqueryString = record.ctquerystring;
        currentStation.genre = record.genre;
        currentStation.stationId = record.stationid;
        currentStation.lc = record.lc;
        currentStation.mt = record.mt;
        currentStation.logo = record.logo;
        currentStation.ml = record.ml;
        currentStation.genre2 = record.genre2;
        currentStation.genre3 = record.genre3;
        currentStation.cst = record.cst;
        currentStation.uriString = record.uriString;
        return currentStation;
    }

    /**
     * Copies a favourite row into a Station field by field; the id goes through
     * setStationIdProperty rather than a direct field write.
     */
    public static Station toStation(FavoriteRecord entity) {
        Station station = new Station();
        station.setStationIdProperty(entity.stationId);
        station.name = entity.name;
        station.brbitrate = entity.brbitrate;
        station.ctqueryString = entity.ctquerystring;
        station.genre = entity.genre;
        station.lc = entity.lc;
        station.mt = entity.mt;
        station.logo = entity.logo;
        station.ml = entity.ml;
        station.genre2 = entity.genre2;
        station.genre3 = entity.genre3;
        station.cst = entity.cst;
        station.uriString = entity.uriString;
        return station;
    }

    public static StationAddedManually toManualStation(FavoriteRecord entity) {
        StationAddedManually manualStation = new StationAddedManually();
        manualStation.setStationIdProperty(entity.stationId);
        manualStation.name = entity.name;
        manualStation.brbitrate = entity.brbitrate;
        manualStation.ctqueryString = entity.ctquerystring;
        manualStation.genre = entity.genre;
        manualStation.lc = entity.lc;
        manualStation.mt = entity.mt;
        manualStation.logo = entity.logo;
        manualStation.ml = entity.ml;
        manualStation.genre2 = entity.genre2;
        manualStation.genre3 = entity.genre3;
        manualStation.cst = entity.cst;
        manualStation.uriString = entity.uriString;
        String urlStation = entity.urlstation;
        // A missing urlstation becomes the empty string, so setUrlstationProperty never receives
        // null.
        manualStation.setUrlstationProperty(urlStation != null ? urlStation : "");
        return manualStation;
    }

    /**
     * Builds a SearchStation in which name, ctqueryString, logo and cst fall back to "" when null,
     * while genre, lc, mt and the other fields are copied as they are.
     */
    public static SearchStation toSearchStation(RadioSearchEntity entity) {
        SearchStation station = new SearchStation();
        station.stationId = entity.stationId;
        String name = entity.name;
        station.name = name != null ? name : "";
        station.brbitrate = entity.brbitrate;
        String ctqueryString = entity.ctquerystring;
        station.ctqueryString = ctqueryString != null ? ctqueryString : "";
        station.genre = entity.genre;
        station.lc = entity.lc;
        station.mt = entity.mt;
        String logo = entity.logo;
        station.logo = logo != null ? logo : "";
        station.ml = entity.ml;
        station.genre2 = entity.genre2;
        station.genre3 = entity.genre3;
        String cst = entity.cst;
        station.cst = cst != null ? cst : "";
        String uriString = entity.uriString;
        // The uri list is set only for a non-blank uriString. A null, "" or "  " value leaves the
        // list as the constructor made it, while a stream address yields a one-element list.
        if (uriString != null && !StringUtils.isBlank(uriString)) {
            android.net.Uri uri = android.net.Uri.parse(entity.uriString);
            // getClass() dereferences uri, so a null result from parse fails here, inside the
            // caller's try block when reached through findSearchStation or getSearchStations.
            uri.getClass();
            station.uriArrayList = RadioUtils.arrayListOf(new android.net.Uri[]{uri});
        }
        return station;
    }

}
