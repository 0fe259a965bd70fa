package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.concurrent.Callable;

/**
 * Background step of "set as ringtone", run once the app may write system settings: makes the
 * song's media entry the phone ringtone. The result says whether it was set; a song with no media
 * id can't be.
 */
public final class PermissionCheckTask implements Callable {
    public final Context context;
    public final Song2 song;

    public PermissionCheckTask(Context context, Song2 song) {
        this.context = context;
        this.song = song;
    }

    @Override
    public Object call() {
        if (this.song.id <= 0) {
            return Boolean.FALSE;
        }
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, this.song.id);
        RingtoneManager.setActualDefaultRingtoneUri(this.context, RingtoneManager.TYPE_RINGTONE, uri);
        return Boolean.TRUE;
    }
}
