package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * The radio station lists kept in radio_station_cache.db (table cached_station_lists), one JSON row
 * per cache key; RadioStateAccessor deletes the "favorites" row to invalidate it.
 */
public final class StationListCache {
    private StationListCache() {
    }

    /** Stores stations under key, replacing the row the key had; a failed write is only logged. */
    public static void write(Context context, String key, List<Station> stations) {
        SQLiteDatabase database = null;
        try {
            database = new MusicDatabaseHelper(context.getApplicationContext(), "radio_station_cache.db", null, 1, 5)
                    .getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("cache_key", key);
            values.put("data_json", AppUtils3.stationsToJson(stations));
            values.put("last_updated", System.currentTimeMillis());
            database.insertWithOnConflict("cached_station_lists", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            AppLog.w("RadioStationListCache", "write failed for ".concat(key), e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }
}
