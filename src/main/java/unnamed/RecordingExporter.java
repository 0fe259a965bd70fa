/*
 * Copies a recording's file into the shared audio store off the main thread. export picks up a
 * context, then hands copyToMediaStore to AsyncTaskRunner with two callbacks: on success it shows
 * messageRes, on failure it logs the error and shows a save-failed message. copyToMediaStore
 * inserts a store row described by the file's extension and title, streams the file's bytes into
 * that row, and can then make the new item the default ringtone.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a recording's file into the media store (DialogClickListener 12: "save to Music" or "set as
 * ringtone"), off the main thread, then shows the given message. intentLauncher opens the
 * write-settings page; pendingRecordingId is the recording that waits for that permission.
 */
public final class RecordingExporter {
    private static final String TAG = "RecordingExporter";
    public final ZeroArgAction contextProvider;
    public final OneArgFunction intentLauncher;
    public String pendingRecordingId;

    public RecordingExporter(ZeroArgAction contextProvider, OneArgFunction intentLauncher) {
        this.contextProvider = contextProvider;
        this.intentLauncher = intentLauncher;
    }

    public final void export(RecordingInfo recording, ExportTarget target, boolean setAsRingtone, int messageRes) {
        Context context = (Context) this.contextProvider.invoke();
        // When the provider gives no context, nothing is exported and no message is shown.
        if (context == null) {
            return;
        }
        // Only the application context is passed to the background work and the toasts.
        Context appContext = context.getApplicationContext();
        AsyncTaskRunner.execute(() -> copyToMediaStore(appContext, recording, target, setAsRingtone),
                uri -> Toast.makeText(appContext, messageRes, Toast.LENGTH_SHORT).show(),
                error -> {
                    AppLog.w(TAG, "recording export failed", (Throwable) error);
                    Toast.makeText(appContext, R.string.recording_cutter_save_failed, Toast.LENGTH_SHORT).show();
                });
    }

    private static Uri copyToMediaStore(Context context, RecordingInfo recording, ExportTarget target, boolean setAsRingtone) throws Exception {
        File file = new File(recording.filePath);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // An empty title falls back to the station name. For example, title "" with station "Jazz
        // FM" and file "a.mp3" gives the display name "Jazz FM.mp3".
        String title = recording.title.isEmpty() ? recording.stationName : recording.title;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, title + (extension.isEmpty() ? "" : "." + extension));
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : "audio/*");
        // The row is flagged as a ringtone for the Ringtone target and as music for every other
        // target.
        values.put(target == ExportTarget.Ringtone ? MediaStore.Audio.AudioColumns.IS_RINGTONE : MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        // RELATIVE_PATH exists only from Android 10 (Q); on earlier versions the store picks the
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, target.folder);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // A null insert becomes an exception, so the failure callback runs instead of the success
        // message.
        if (uri == null) {
            throw new IllegalStateException("media store insert failed");
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // If the copy fails, the half-written row is deleted before the error is rethrown to
            // the failure callback.
            resolver.delete(uri, null, null);
            throw e;
        }
        // The default ringtone is changed only after the whole file has been copied.
        if (setAsRingtone) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
        }
        return uri;
    }
}
