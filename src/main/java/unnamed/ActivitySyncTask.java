package unnamed;

import android.app.Activity;

import java.util.concurrent.Callable;

/**
 * A background job over an activity (kind 7, PlaylistSyncUtils.logSyncStart): copies the local
 * playlists to the device's playlists; ActionConsumer 2 shows the PlaylistSyncResult.
 */
public final class ActivitySyncTask implements Callable {
    public final int kind;
    public final Activity activity;

    public ActivitySyncTask(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object call() {
        return PlaylistSyncUtils.syncPlaylistsToDevice(activity);
    }
}
