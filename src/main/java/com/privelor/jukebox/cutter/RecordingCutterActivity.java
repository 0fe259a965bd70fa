/*
 * onCreate reads the intent into the source fields, with a selection spanning the whole source,
 * then builds the layout in code. Each button hands an action number and this activity to a
 * RecordingCutterAction. Waveform drags write the selection fields or seek the playhead. One
 * MediaPlayer is created lazily on the first preview. A main-thread ticker posted every 200 ms
 * mirrors its position onto the waveform and pauses at the selection end. onPause pauses it and
 * onDestroy releases it. The saved-clip fields (file, title, length or savedRecording) are what
 * handleSaveAction exports, and any new selection clears them.
 */
package com.privelor.jukebox.cutter;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import unnamed.AppActivity;
import unnamed.AppHelpers;
import unnamed.RecordingCutterAction;
import unnamed.RecordingInfo;
import unnamed.RecordingManager;
import unnamed.SongOrigin;
import unnamed.WaveformRangeView;

/**
 * Cuts a recording or a local song: the user marks a range on the waveform (from the playhead or
 * by dragging), previews it, and saves it as a clip, which can then be played, saved to Music or
 * set as the ringtone. Extras: "recording_id", or "source_mode"="local_song" with "source_uri",
 * "source_title" and "source_duration_ms"; "open_as_saved_clip" opens the source as an already
 * saved clip.
 */
public class RecordingCutterActivity extends AppActivity {
    private static final String TAG = "RecordingCutter";
    /**
     * The state index callers pass through unchanged.
     */
    public static final int DEFAULT_STATE_INDEX = 0;
    private static final long MIN_SELECTION_MS = 1000L;
    /**
     * tickPlayhead reposts itself with this delay, so the waveform and the end-of-selection check
     * update about five times a second.
     */
    private static final long PLAYHEAD_TICK_MS = 200L;
    /**
     * Bound to the main looper, so the ticker runs on the UI thread where the player and the views
     * are touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable kept in a field, so removeCallbacks in pausePreview and stopPreview cancels the
     * exact callback that was posted.
     */
    private final Runnable playheadTicker = this::tickPlayhead;
    public final long seekStepMs = 5000L;
    public SongOrigin sourceType = SongOrigin.Recording;
    public RecordingInfo recording;
    public RecordingInfo savedRecording;
    public Uri sourceUri;
    public String sourceTitle = "";
    /**
     * Starts at 1, and readSource keeps it at least 1, so clamping and minSelectionMs never see a
     * zero-length source.
     */
    public long totalDurationMs = 1L;
    public long selectionStartMs;
    /**
     * readSource sets this to totalDurationMs, so a fresh cutter selects the whole source.
     */
    public long selectionEndMs = 1L;
    public boolean endPointSet;
    /**
     * Null means no known position; startPreview then starts at the selection start, and seekBy
     * steps from it.
     */
    public Long playheadMs;
    /**
     * When set, preview starts at the playhead (or 0), and tickPlayhead does not stop at the
     * selection end.
     */
    public boolean fullClipPreview;
    /**
     * Also lifts the stop at the selection end; stopPreview and resetSavedClip clear it.
     */
    public boolean previewingSavedClip;
    public boolean saving;
    /**
     * A saved clip held as a file, with its title and length in the next two fields.
     */
    public File savedClipFile;
    public String savedClipTitle;
    public long savedClipLength;
    public MediaPlayer mediaPlayer;
    public WaveformRangeView waveformView;
    public EditText titleInput;
    public TextView previewButton;
    private TextView selectionLabel;
    private ProgressDialog savingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readSource may already have called finish. The steps below still run, and none of them
        // touches sourceUri.
        readSource(getIntent());
        // The views must exist before the two refresh calls, which skip their work while the views
        // are null.
        buildViews();
        refreshSelection();
        refreshPreviewLabel();
    }

    private void readSource(Intent intent) {
        // Any other or missing source_mode is treated as a lookup by recording id.
        if ("local_song".equals(intent.getStringExtra("source_mode"))) {
            sourceType = SongOrigin.LocalSong;
            String uri = intent.getStringExtra("source_uri");
            sourceUri = uri == null ? null : Uri.parse(uri);
            sourceTitle = intent.getStringExtra("source_title") == null ? "" : intent.getStringExtra("source_title");
            // A missing or non-positive duration becomes 1 ms; for example, 0 or -5 gives 1.
            totalDurationMs = Math.max(1L, intent.getLongExtra("source_duration_ms", 1L));
        } else {
            String recordingId = intent.getStringExtra("recording_id");
            RecordingManager repository = AppHelpers.getInstance(this);
            // Scans the recordings in order and stops at the first matching id. An unknown or null
            // id leaves recording null.
            for (Object item : repository.getRecordings()) {
                if (((RecordingInfo) item).id.equals(recordingId)) {
                    recording = (RecordingInfo) item;
                    break;
                }
            }
            // Without a match, sourceUri stays null and the check at the end closes the activity.
            if (recording != null) {
                String uri = repository.resolveRecordingUrl(recording);
                sourceUri = uri == null ? null : Uri.parse(uri);
                sourceTitle = unnamed.RecordingCutterLauncher.getRecordingTitle(this, recording);
                totalDurationMs = Math.max(1L, recording.durationMs);
            }
        }
        // Set after both branches, so the first selection always spans the whole source.
        selectionEndMs = totalDurationMs;
        // Only a file: URI can become a saved clip file. A content URI from a local song leaves
        // the clip unsaved.
        if (intent.getBooleanExtra("open_as_saved_clip", false)) {
            if (recording != null) {
                savedRecording = recording;
            } else if (sourceUri != null && "file".equals(sourceUri.getScheme())) {
                savedClipFile = new File(sourceUri.getPath());
                savedClipTitle = sourceTitle;
                savedClipLength = totalDurationMs;
            }
        }
        // With no playable source there is nothing to cut, so the activity closes with the
        // save-failed message.
        if (sourceUri == null) {
            Toast.makeText(this, R.string.recording_cutter_save_failed, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void buildViews() {
        // 16 dp in pixels; for example, density 2.0 gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleInput = new EditText(this);
        titleInput.setSingleLine(true);
        // The hint shows defaultTitle of the source; for example, "Song" shows "Song (clip)".
        titleInput.setHint(defaultTitle(sourceTitle));
        root.addView(titleInput);
        waveformView = new WaveformRangeView(this);
        waveformView.setDurationMs(totalDurationMs);
        waveformView.setMinSelectionMs(minSelectionMs());
        // The selection is pushed before the listener is attached, so this first call cannot be
        // reported back to the activity.
        waveformView.setSelection(selectionStartMs, selectionEndMs, false);
        // A drag replaces the selection, marks the end point as set and drops any saved clip.
        waveformView.setSelectionListener((start, end) -> {
            selectionStartMs = (Long) start;
            selectionEndMs = (Long) end;
            endPointSet = true;
            resetSavedClip();
            refreshSelection();
            // The listener is a Kotlin function type, so the lambda must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        // Dragging the playhead seeks, clamped to the source, and leaves the selection alone.
        waveformView.setPlayheadDragListener(position -> {
            seekTo((Long) position);
            return kotlin.Unit.INSTANCE;
        });
        // Width -1 is MATCH_PARENT; the height is 120 dp in pixels.
        root.addView(waveformView, new LinearLayout.LayoutParams(-1, (int) (120 * getResources().getDisplayMetrics().density)));
        selectionLabel = new TextView(this);
        root.addView(selectionLabel);
        LinearLayout seekRow = row(root);
        // Each button's number is passed, with this activity, to RecordingCutterAction, and that
        // object runs on every tap.
        addButton(seekRow, "\u00AB", 9);
        addButton(seekRow, getString(R.string.recording_cutter_set_start), 7);
        // Kept so refreshPreviewLabel can swap its text between play and pause.
        previewButton = addButton(seekRow, getString(R.string.recording_cutter_play_preview), 5);
        addButton(seekRow, getString(R.string.recording_cutter_set_end), 8);
        addButton(seekRow, "\u00BB", 0);
        LinearLayout saveRow = row(root);
        addButton(saveRow, getString(R.string.recording_cutter_save), 6);
        addButton(saveRow, getString(R.string.recording_cutter_play_clip), 3);
        addButton(saveRow, getString(R.string.recording_cutter_reset), 4);
        LinearLayout exportRow = row(root);
        addButton(exportRow, getString(R.string.recording_cutter_save_to_music), 2);
        addButton(exportRow, getString(R.string.ringtone_menu), 1);
        setContentView(root);
    }

    private LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(this);
        parent.addView(row);
        return row;
    }

    /**
     * Buttons share a row equally: width 0 with weight 1, and height -2 (WRAP_CONTENT).
     */
    private TextView addButton(LinearLayout row, String text, int action) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        RecordingCutterAction command = new RecordingCutterAction(this, action);
        button.setOnClickListener(view -> command.invoke());
        row.addView(button, new LinearLayout.LayoutParams(0, -2, 1f));
        return button;
    }

    @Override
    protected void onPause() {
        // Pausing rather than releasing keeps the player and its position for when the user comes
        // back.
        pausePreview();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releasing the player also cancels the ticker. The dialog is dismissed so it is not left
        // on a destroyed window.
        stopPreview();
        dismissSavingDialog();
        super.onDestroy();
    }

    /**
     * The shortest range that can be saved; never longer than the whole source.
     */
    public long minSelectionMs() {
        // For example, a 600 ms source gives 600 and a 10 s source gives 1000.
        return Math.min(MIN_SELECTION_MS, totalDurationMs);
    }

    /**
     * "<source> (clip)", or "Clip" without a source title.
     */
    public String defaultTitle(String source) {
        // Whitespace is trimmed first; for example, "  Song " gives "Song (clip)" and "   " gives
        // "Clip".
        return source == null || source.trim().isEmpty() ? "Clip" : source.trim() + " (clip)";
    }

    /**
     * The player's position while it has one, else the last known playhead.
     */
    public Long getPlayheadPosition() {
        if (mediaPlayer != null) {
            try {
                return (long) mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException ignored) {
                // Not prepared yet; fall back to the stored playhead.
            }
        }
        // May still be null when nothing has set the playhead.
        return playheadMs;
    }

    public void setPlayhead(Long position) {
        playheadMs = position;
    }

    public void seekBy(long deltaMs) {
        Long position = getPlayheadPosition();
        // With no known position, this steps from the selection start. For example, start 3000 and
        // delta 5000 seek to 8000, and seekTo clamps the sum.
        seekTo((position == null ? selectionStartMs : position) + deltaMs);
    }

    /**
     * Moves the playhead within the source, and the player with it.
     */
    public void seekTo(long positionMs) {
        // For example, -2000 becomes 0, and for a 60000 ms source 65000 becomes 60000.
        long clamped = Math.max(0L, Math.min(totalDurationMs, positionMs));
        playheadMs = clamped;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) clamped);
        }
        if (waveformView != null) {
            waveformView.setPlayhead(playheadMs);
        }
    }

    /**
     * Plays the selection (or the whole clip when fullClipPreview is set) from the playhead.
     */
    public void startPreview() {
        try {
            if (mediaPlayer == null) {
                // Created once and then reused. MediaPlayer.create returns null when the source
                // cannot be opened. The return below then skips the label refresh too.
                mediaPlayer = MediaPlayer.create(this, sourceUri);
                if (mediaPlayer == null) {
                    return;
                }
                // At the end of the source the playhead is forgotten, so the next preview starts
                // from the selection start again.
                mediaPlayer.setOnCompletionListener(player -> {
                    playheadMs = null;
                    pausePreview();
                });
            }
            // A playhead inside [start, end) is resumed from, and anything else falls back to the
            // start. For example, selection 2000..8000 with playhead 9000 starts at 2000.
            long start = playheadMs != null && playheadMs >= selectionStartMs && playheadMs < selectionEndMs ? playheadMs : selectionStartMs;
            // A full-clip preview ignores the selection and starts at the playhead, or at 0 when
            // none is known.
            mediaPlayer.seekTo((int) (fullClipPreview ? (playheadMs == null ? 0L : playheadMs) : start));
            mediaPlayer.start();
            // Starts the ticker at once; each run reposts itself while playing.
            handler.post(playheadTicker);
        } catch (RuntimeException e) {
            AppLog.w(TAG, "preview failed", e);
            stopPreview();
        }
        refreshPreviewLabel();
    }

    public void pausePreview() {
        // Cancelling first keeps a queued tick from running after the pause.
        handler.removeCallbacks(playheadTicker);
        // isPlaying guards the call, so a paused or finished player is not paused again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        refreshPreviewLabel();
    }

    public void stopPreview() {
        handler.removeCallbacks(playheadTicker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulled so the next startPreview builds a new player.
            mediaPlayer = null;
        }
        previewingSavedClip = false;
        refreshPreviewLabel();
    }

    /**
     * Follows playback on the waveform and stops at the end of the selection.
     */
    private void tickPlayhead() {
        // A stopped or released player ends the chain, since nothing reposts the ticker.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        long position = mediaPlayer.getCurrentPosition();
        playheadMs = position;
        if (waveformView != null) {
            waveformView.setPlayhead(playheadMs);
        }
        // Only a selection preview stops at the selection end; full-clip and saved-clip previews
        // play on until completion.
        if (!fullClipPreview && !previewingSavedClip && position >= selectionEndMs) {
            pausePreview();
            return;
        }
        handler.postDelayed(playheadTicker, PLAYHEAD_TICK_MS);
    }

    public void refreshPreviewLabel() {
        if (previewButton != null) {
            boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
            previewButton.setText(playing ? R.string.recording_cutter_pause_preview : R.string.recording_cutter_play_preview);
        }
    }

    public void refreshSelection() {
        if (waveformView != null) {
            waveformView.setSelection(selectionStartMs, selectionEndMs, false);
        }
        if (selectionLabel != null) {
            // Shown as start – end (length); for example, 1500 and 65300 give "0:01.5 – 1:05.3
            // (1:03.8)".
            selectionLabel.setText(format(selectionStartMs) + " \u2013 " + format(selectionEndMs)
                    + "  (" + format(selectionEndMs - selectionStartMs) + ")");
        }
    }

    private static String format(long ms) {
        // Negative values print as 0:00.0. The tenths digit is truncated, so 1999 gives 0:01.9.
        long seconds = Math.max(0L, ms) / 1000L;
        return String.format(Locale.US, "%d:%02d.%d", seconds / 60, seconds % 60, (Math.max(0L, ms) % 1000L) / 100);
    }

    /**
     * Forgets the saved clip, so the next save cuts the new range.
     */
    public void resetSavedClip() {
        savedClipFile = null;
        savedClipTitle = null;
        savedClipLength = 0L;
        savedRecording = null;
        previewingSavedClip = false;
    }

    public void setSaving(boolean value) {
        saving = value;
        if (value) {
            // Created once and reused, and it cannot be cancelled, so it stays up until
            // setSaving(false) dismisses it.
            if (savingDialog == null) {
                savingDialog = new ProgressDialog(this);
                savingDialog.setCancelable(false);
                savingDialog.setMessage(getString(R.string.recording_cutter_saving_continues));
            }
            savingDialog.show();
        } else {
            dismissSavingDialog();
        }
    }

    public void dismissSavingDialog() {
        // The isShowing check keeps dismiss from running on a dialog that is not shown.
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    /**
     * After a clip is saved: true sets it as the ringtone, false copies it into the Music folder.
     * Setting the ringtone needs the write-settings permission, which is asked for first.
     */
    public void handleSaveAction(boolean asRingtone) {
        // A clip file comes first. Otherwise the path of the saved recording's resolved URL is
        // used.
        File clip = savedClipFile;
        if (clip == null && savedRecording != null) {
            String uri = AppHelpers.getInstance(this).resolveRecordingUrl(savedRecording);
            clip = uri == null ? null : new File(Uri.parse(uri).getPath());
        }
        // No clip, or a path that no longer exists on disk, ends here with the invalid-range
        // message.
        if (clip == null || !clip.exists()) {
            Toast.makeText(this, R.string.recording_cutter_invalid_range, Toast.LENGTH_SHORT).show();
            return;
        }
        // Without the permission, the user is sent to this app's write-settings screen and has to
        // tap again after granting it.
        if (asRingtone && !Settings.System.canWrite(this)) {
            Toast.makeText(this, R.string.recording_cutter_write_settings_needed, Toast.LENGTH_LONG).show();
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        // The saved clip's own title wins; otherwise the source's default clip name is used.
        Uri musicUri = copyToMusic(clip, savedClipTitle != null ? savedClipTitle : defaultTitle(sourceTitle), asRingtone);
        if (musicUri == null) {
            Toast.makeText(this, R.string.recording_cutter_save_failed, Toast.LENGTH_SHORT).show();
        } else if (asRingtone) {
            // Reached only after a successful copy, so the new media store entry becomes the
            // default ringtone.
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, musicUri);
            Toast.makeText(this, R.string.recording_cutter_ringtone_set, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.recording_cutter_saved_to_music, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts the clip into the media store (Music, or Ringtones for a ringtone) and copies its
     * bytes. Returns null when either step fails.
     */
    private Uri copyToMusic(File clip, String title, boolean asRingtone) {
        ContentValues values = new ContentValues();
        // The name always gets .mp3 and the type audio/mpeg, whatever format the clip really has.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(asRingtone ? MediaStore.Audio.AudioColumns.IS_RINGTONE : MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        // RELATIVE_PATH exists only from Android 10 (Q); older versions leave the folder to the
        // media store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, asRingtone ? "Ringtones/" : "Music/");
        }
        Uri uri = null;
        try {
            // Inserting first creates the row and the URI that the bytes are written into.
            uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            // Copies in 8 KB chunks. try-with-resources closes both streams before the URI is
            // returned or the error is handled.
            try (InputStream in = new FileInputStream(clip); OutputStream out = getContentResolver().openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return uri;
        } catch (Exception e) {
            AppLog.w(TAG, "clip export failed", e);
            // A failed copy deletes the row it inserted, so no empty entry is left in the media
            // store.
            if (uri != null) {
                getContentResolver().delete(uri, null, null);
            }
            return null;
        }
    }
}
