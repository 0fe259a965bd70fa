/*
 * Lets the user save a copy of a recording to a document they pick. select stores the recording
 * and opens a document-creation picker for audio, proposing a file name. onActivityResult then
 * copies the file into the chosen document on a new thread. The pending path is also written to
 * the fragment's saved state, so a result that arrives after the fragment is recreated can still
 * find its source file.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Save-as of the recordings list: asks for a target document named after the recording and
 * copies the recording's file into it.
 */
public final class RecordingPlaybackModel implements ActivityResultCallback<Uri> {
    /**
     * Serves both as the saved-state registry key and as the key of the single string inside the
     * saved bundle.
     */
    private static final String STATE_KEY = "recording_save_as_path";
    public final Fragment fragment;
    public final ActivityResultLauncher<String> launcher;
    /** The recording waiting for its target document. */
    public RecordingInfo selected;

    /** Made while the fragment is created: a result launcher can be registered only then. */
    public RecordingPlaybackModel(Fragment fragment) {
        this.fragment = fragment;
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.CreateDocument("audio/*"), this);
        // Called when the fragment saves its state; the bundle holds the path only while a
        // recording awaits its target, otherwise it is empty and the restore step reads null.
        fragment.getSavedStateRegistry().registerSavedStateProvider(STATE_KEY, () -> {
            Bundle state = new Bundle();
            if (selected != null) {
                state.putString(STATE_KEY, String.valueOf(selected.filePath));
            }
            return state;
        });
    }

    public final void select(RecordingInfo recording) {
        Context context = fragment.getContext();
        // Without a context no recording is remembered and no picker opens.
        if (context == null) {
            return;
        }
        selected = recording;
        launcher.launch(MediaUiUtils.resolveFileName(context, recording));
    }

    @Override
    public final void onActivityResult(Uri target) {
        RecordingInfo recording = selected;
        Context context = fragment.getContext();
        // Cleared before anything else, so a later result cannot reuse this recording.
        selected = null;
        // The restored bundle is handed out once and is null on later calls; it is used only when
        // the recording was lost with the recreated fragment.
        Bundle restored = fragment.getSavedStateRegistry().consumeRestoredStateForKey(STATE_KEY);
        String path = recording != null ? String.valueOf(recording.filePath)
                : restored != null ? restored.getString(STATE_KEY) : null;
        // The document-creation contract yields a null Uri when the picker is cancelled, which
        // ends the save quietly.
        if (target == null || path == null || context == null) {
            return;
        }
        // The application context is captured so the copy does not hold the fragment's context
        // while the thread runs.
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try (InputStream in = new FileInputStream(path);
                 OutputStream out = appContext.getContentResolver().openOutputStream(target)) {
                byte[] buffer = new byte[65536];
                int read;
                // Copies in 64 KiB chunks until read returns -1 at end of file; both streams are
                // closed by try-with-resources.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // Any failure, whether opening, reading or writing, shows the toast; it is posted
                // to the main looper because the copy runs off the UI thread.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                        RadioStreamUtils.makeToastFromResource(appContext, R.string.recording_cutter_save_failed, 0).show());
            }
        }, "recording-save-as").start();
    }
}
