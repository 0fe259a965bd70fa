/*
 * Deletes local songs through the app's ContentResolver and records path exclusions in a private
 * SQLite database. deleteMediaFiles validates the whole batch before deleting anything. It turns a
 * RecoverableSecurityException into a LocalMusicDeleteConsentException carrying the platform's
 * consent IntentSender, so the caller can ask the user and retry. Both operations return
 * Unit.INSTANCE on success and null when their input fails a requirement.
 */
package unnamed;

import kotlin.Unit;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.music.browse3.LocalMusicDeleteConsentException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class LocalMusicDeleteRepository implements DeleteContract {
    public final Context context;
    public final ContentResolver contentResolver;

    /**
     * Stores the application context, not the one passed in, so no activity context is retained by
     * the repository.
     */
    public LocalMusicDeleteRepository(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext;
        this.contentResolver = appContext.getContentResolver();
    }

    @Override
    public final Object deleteMediaFiles(List list) {
        // An empty batch is refused with null before any work is done.
        if (list.isEmpty()) {
            CoroutineErrors.logError("Failed requirement.");
            return null;
        }
        List<Song> uniqueSongs = new ArrayList<>();
        // Keeps a song only when its LocalSongId is new to the set, so the first of any repeated
        // ids wins and list order is kept.
        HashSet<LocalSongId> seen = new HashSet<>();
        for (Song song : (List<Song>) list) {
            if (seen.add(new LocalSongId(song.id))) {
                uniqueSongs.add(song);
            }
        }
        for (Song song : uniqueSongs) {
            // One non-content path aborts the batch with null before any song is deleted.
            if (!PlaybackUtils.objectsEqual(Uri.parse(song.uri).getScheme(), "content")) {
                CoroutineErrors.logError("Failed requirement.");
                return null;
            }
        }
        for (Song song : uniqueSongs) {
            Uri uri = Uri.parse(song.uri);
            // Every path was checked above, so no song is deleted before a rejection.
            if (!PlaybackUtils.objectsEqual(uri.getScheme(), "content")) {
                CoroutineErrors.logError("Failed requirement.");
                return null;
            }
            // Songs deleted earlier in this loop stay deleted if a later delete throws.
            try {
                contentResolver.delete(uri, null, null);
            } catch (RecoverableSecurityException e) {
                RecoverableSecurityException exception = e;
                IntentSender intentSender =
                        Objects.requireNonNull(exception.getUserAction().getActionIntent().getIntentSender());
                throw new LocalMusicDeleteConsentException(intentSender);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object addExclusion(String path) {
        // Blank paths are refused with null.
        if (StringUtils.isBlank(path)) {
            CoroutineErrors.logError("Failed requirement.");
            return null;
        }
        File databaseFile = this.context.getDatabasePath("inclexcl.db");
        File parentDir = databaseFile.getParentFile();
        // Creates the databases directory if it is absent, because openOrCreateDatabase needs the
        // parent directory to exist.
        if (parentDir != null) {
            parentDir.mkdirs();
        }
        SQLiteDatabase database = SQLiteDatabase
                .openOrCreateDatabase(databaseFile, null);
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS inclexcl(_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT NOT NULL, type INTEGER DEFAULT 0)");
            // Looks for a row with this exact path and type 1, limited to one row, so repeated
            // calls for the same path insert it only once.
            Cursor cursor = database.query("inclexcl", new String[] { "_id" }, 
                "path=? AND type=?", new String[] { path, "1" }, null, null, null, "1");
            boolean exists;
            try {
                exists = cursor.moveToFirst();
            } catch (Throwable th) {
                // Closes the cursor while keeping the original throwable, then rethrows it.
                PlayerUtils2.closeFinally(cursor, th);
                throw th;
            }
            cursor.close();
            if (!exists) {
                ContentValues values = new ContentValues();
                values.put("path", path);
                values.put("type", 1);
                database.insertOrThrow("inclexcl", null, values);
            }
        } catch (Throwable th2) {
            // Any failure, including one from insertOrThrow, closes the database and rethrows; the
            // success path closes it below.
            PlayerUtils2.closeFinally(database, th2);
            throw th2;
        }
        database.close();
        return Unit.INSTANCE;
    }
}
