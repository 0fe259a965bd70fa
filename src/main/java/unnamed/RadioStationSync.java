package unnamed;

import android.content.Context;
import android.net.Uri;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.SearchStation;
import com.privelor.jukebox.model.Station;
import com.privelor.jukebox.model.StationAddedManually;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * Writes of the radio database (search cache, current station, favourites) run one after another
 * off the main thread, and the rows they write are built from stations here.
 */
public final class RadioStationSync {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private RadioStationSync() {
    }

    /** Runs task with the application context on the database thread; a failure is logged under name. */
    public static void runDatabaseTask(Context context, String name, Function1 task) {
        Context appContext = context.getApplicationContext();
        executor.execute(() -> {
            try {
                task.invoke(appContext);
            } catch (Throwable t) {
                AppLog.w("RadioRoomWrites", "radio database task failed name=" + name, t);
            }
        });
    }

    public static void enqueueTask(Context context, String name, Function1 task) {
        runDatabaseTask(context, name, task);
    }

    public static void submit(Context context, String name, Function1 task) {
        runDatabaseTask(context, name, task);
    }

    /** The trimmed station id, or null when it is blank. */
    public static String normalizeId(String stationId) {
        String id = stationId == null ? "" : stationId.trim();
        return id.isEmpty() ? null : id;
    }

    public static String resolveStationId(String stationId) {
        return normalizeId(stationId);
    }

    /** The search cache row of a search result, or null without a station id. */
    public static RadioSearchEntity toSearchEntity(SearchStation station) {
        String id = normalizeId(station.getStationId());
        if (id == null) {
            return null;
        }
        RadioSearchEntity row = new RadioSearchEntity();
        row.stationId = id;
        row.name = station.name;
        row.brbitrate = station.brbitrate;
        row.ctquerystring = station.ctqueryString;
        row.genre = station.genre;
        row.lc = station.lc;
        row.mt = station.mt;
        row.logo = station.logo;
        row.ml = station.ml;
        row.genre2 = station.genre2;
        row.genre3 = station.genre3;
        row.cst = station.cst;
        Uri uri = (Uri) CollectionUtils.firstOrNull(station.getUriArrayList());
        row.uriString = uri != null ? uri.toString() : null;
        return row;
    }

    /** The favourite row of a station (isManual 1 when the user added it by hand), or null without a station id. */
    public static FavoriteRecord toFavoriteRecord(Station station, boolean manual) {
        String id = normalizeId(station.getStationIdProperty());
        if (id == null) {
            return null;
        }
        FavoriteRecord row = new FavoriteRecord();
        row.stationId = id;
        row.name = station.name;
        row.brbitrate = station.brbitrate;
        row.ctquerystring = station.ctqueryString;
        row.genre = station.genre;
        row.lc = station.lc;
        row.mt = station.mt;
        row.logo = station.logo;
        row.ml = station.ml;
        row.genre2 = station.genre2;
        row.genre3 = station.genre3;
        row.cst = station.cst;
        row.uriString = station.uriString;
        row.isManual = manual ? 1 : 0;
        return row;
    }

    /** The favourite row of a station added by hand, with the url the user typed. */
    public static FavoriteRecord manualToFavoriteRecord(StationAddedManually station, boolean manual) {
        FavoriteRecord row = toFavoriteRecord(station, manual);
        if (row != null) {
            row.urlstation = station.getUrlstationProperty();
        }
        return row;
    }
}
