package unnamed;

import android.database.Cursor;

/**
 * Reading the databases the app kept before: the song override columns and nullable strings.
 */
public final class LegacyDbUtils {
    /** The columns of meta_song_overrides: the file and each tag it overrides. */
    public static final String[] OVERRIDE_COLUMNS = {"file_path", "override_title", "override_artist",
            "override_album", "override_genre", "override_year", "override_track_number"};

    private LegacyDbUtils() {
    }

    /** The row's string in column, or null when the column is missing or its value is null. */
    public static String getStringOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        return cursor.getString(index);
    }
}
