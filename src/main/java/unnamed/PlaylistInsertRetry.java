package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Runs again the playlist member insert that needed write access, once the permission request
 * started by PlaylistSyncUtils.startPermissionRequest came back OK (BaseActivity.onActivityResult).
 * Kind 0 follows the API 30 write request, kind 1 the API 29 recoverable security error; both
 * insert the same rows into the same members URI.
 */
public final class PlaylistInsertRetry implements Runnable {
    public final Context context;
    public final ArrayList<Song2> songs;
    public final Runnable onComplete;
    public final ContentValues[] values;
    public final Uri uri;
    public final int kind;

    public PlaylistInsertRetry(Context context, ArrayList<Song2> songs, Runnable onComplete, ContentValues[] values, Uri uri, int kind) {
        this.context = context;
        this.songs = songs;
        this.onComplete = onComplete;
        this.values = values;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaylistSyncUtils.insertPlaylistMembers(context, songs, onComplete, values, uri);
    }
}
