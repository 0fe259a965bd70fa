/*
 * Runs one command of the recording cutter screen, chosen by the action number fixed at
 * construction, and returns Unit. Each case reads and writes the activity's fields directly: the
 * selection bounds, total duration, playhead, preview flags, saved-clip state and saving flag. It
 * then pushes those changes to the waveform view and labels. Seeking, saving through
 * handleSaveAction and resetting go to activity methods. The save case starts an async cut in
 * TrackListeners.scope and hands its Deferred to a lifecycle-scoped coroutine. Start and end edits
 * clamp the selection against minSelectionMs and the total duration.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlin.Unit;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.privelor.jukebox.cutter.RecordingCutterActivity;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class RecordingCutterAction implements ZeroArgAction {
    /**
     * The activity that every case reads and updates.
     */
    public final RecordingCutterActivity activity;

    /**
     * Chooses the case in invoke: 0 seeks forward, 1 to 8 run the commands below, and any other
     * value seeks backward.
     */
    public final int action;

    public RecordingCutterAction(RecordingCutterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RecordingCutterActivity cutter = this.activity;
        switch (this.action) {
            case 0:
                // Skip forward by one step
                cutter.seekBy(cutter.seekStepMs);
                return Unit.INSTANCE;
            case 1:
                {
                    int stateIndex = RecordingCutterActivity.DEFAULT_STATE_INDEX;
                    // Delegates to the activity with true; case 2 makes the same call with false.
                    cutter.handleSaveAction(true);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int stateIndex = RecordingCutterActivity.DEFAULT_STATE_INDEX;
                    cutter.handleSaveAction(false);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Toggle preview of the saved clip
                    if (cutter.previewingSavedClip) {
                        // If the saved clip is already playing, this press acts as a pause and
                        // stops here; otherwise the clip is loaded as the source and preview
                        // starts below.
                        MediaPlayer player = cutter.mediaPlayer;
                        if (player != null && player.isPlaying()) {
                            cutter.pausePreview();
                            return Unit.INSTANCE;
                        }
                    }

                    // A saved recording takes priority over a saved clip file; a null URL or Uri,
                    // or a deleted file, leaves recordingClip null and the action does nothing.
                    RecordingInfo savedRecording = cutter.savedRecording;
                    ClipSource recordingClip;
                    if (savedRecording != null) {
                        Set items = RecordingManager.countryCodes;
                        String uriString = AppHelpers.getInstance(cutter).resolveRecordingUrl(savedRecording);
                        if (uriString != null) {
                            Uri uri = Uri.parse(uriString);
                            if (uri != null) {
                                recordingClip = new ClipSource(uri, RecordingCutterLauncher.getRecordingTitle(cutter, savedRecording),
                                        savedRecording.durationMs);
                            } else {
                                recordingClip = null;
                            }
                        } else {
                            recordingClip = null;
                        }
                    } else {
                        File clipFile = cutter.savedClipFile;
                        if (clipFile != null) {
                            // A file that no longer exists on disk is treated the same as having
                            // no saved file.
                            if (!clipFile.exists()) {
                                clipFile = null;
                            }
                            if (clipFile != null) {
                                recordingClip = new ClipSource(Objects.requireNonNull(Uri.fromFile(clipFile)),
                                        cutter.savedClipTitle, cutter.savedClipLength);
                            } else {
                                recordingClip = null;
                            }
                        } else {
                            recordingClip = null;
                        }
                    }

                    if (recordingClip != null) {
                        ClipSource clip = recordingClip;
                        Uri clipUri = clip.uri;
                        // Stopping happens before the source fields change, so the startPreview
                        // call further down runs against the new clip.
                        cutter.stopPreview();
                        cutter.sourceUri = clipUri;
                        cutter.sourceTitle = clip.title;
                        long length = clip.length;
                        // The length is floored at 1 ms so the duration and selection are never
                        // zero; e.g. a clip length of 0 gives a selection from 0 to 1.
                        if (length < 1L) {
                            length = 1L;
                        }

                        // Resets the selection to the whole clip and clears the end-point flag and
                        // playhead, so a start must be set again before case 8 will set an end.
                        cutter.totalDurationMs = length;
                        cutter.selectionStartMs = 0L;
                        cutter.selectionEndMs = length;
                        cutter.endPointSet = false;
                        cutter.playheadMs = (Long)null;
                        cutter.fullClipPreview = false;
                        WaveformRangeView waveform = cutter.waveformView;
                        // Each waveform update is skipped when the view is null; the duration is
                        // set first, then the minimum width, then the selection.
                        if (waveform != null) {
                            waveform.setDurationMs(length);
                        }

                        waveform = cutter.waveformView;
                        if (waveform != null) {
                            waveform.setMinSelectionMs(cutter.minSelectionMs());
                        }

                        waveform = cutter.waveformView;
                        if (waveform != null) {
                            waveform.setSelection(cutter.selectionStartMs, cutter.selectionEndMs, false);
                        }

                        cutter.refreshSelection();
                        // Launches FlowOperator2 with the clip Uri on the scope StationUtils
                        // returns for the activity lifecycle, before the preview starts.
                        CoroutineLauncher.launch(StationUtils.getOrCreateScope(cutter.getLifecycle()), null, null,
                                new FlowOperator2(cutter, clipUri, null, 23), 3);
                        cutter.startPreview();
                        MediaPlayer player = cutter.mediaPlayer;
                        // The flag is true only if the player reports playing after startPreview,
                        // so after a failed start the next press loads the clip again instead of
                        // pausing.
                        cutter.previewingSavedClip = player != null && player.isPlaying();
                        cutter.refreshPreviewLabel();
                    }

                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int stateIndex = RecordingCutterActivity.DEFAULT_STATE_INDEX;
                    cutter.stopPreview();
                    cutter.resetSavedClip();
                    cutter.refreshSelection();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Plain play/pause toggle of the current source based on whether the player
                    // reports playing; a null player goes to startPreview.
                    MediaPlayer player = cutter.mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        cutter.pausePreview();
                    } else {
                        cutter.startPreview();
                    }

                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Save the selected range as a clip
                    SongOrigin origin = cutter.sourceType;
                    String title = "";
                    // Local songs are cut into a time-named file under the app's audio-clips
                    // folder; any other origin needs a loaded recording and writes into the
                    // recordings folder through a RecordingClipDraft.
                    if (origin == SongOrigin.LocalSong) {
                        Uri sourceUri = cutter.sourceUri;
                        // With no source Uri the action returns silently, without the
                        // invalid-range toast.
                        if (sourceUri != null) {
                            long selectionLength = cutter.selectionEndMs - cutter.selectionStartMs;
                            // The guard blocks a second save while one is running and rejects
                            // ranges shorter than minSelectionMs; e.g. with a 1000 ms minimum,
                            // 4000 to 4800 is refused with a toast.
                            if (!cutter.saving && selectionLength >= cutter.minSelectionMs()) {
                                EditText titleInput = cutter.titleInput;
                                Editable editable;
                                String typedTitle;
                                if (titleInput != null && (editable = titleInput.getText()) != null) {
                                    typedTitle = editable.toString();
                                } else {
                                    typedTitle = null;
                                }

                                if (typedTitle != null) {
                                    title = typedTitle;
                                }

                                // A missing or blank typed title falls back to defaultTitle built
                                // from the source title.
                                String clipTitle = StringUtils.isBlank(title) ? cutter.defaultTitle(cutter.sourceTitle) : title;
                                File clipsDir = new File(cutter.getFilesDir(), "audio-clips");
                                // The result of mkdirs is ignored; when the folder already exists
                                // it returns false and nothing changes.
                                clipsDir.mkdirs();
                                // The name is built from the clip_ prefix,
                                // System.currentTimeMillis() and the .mp3 suffix through
                                // LogMessageBuilder.
                                File clipFile = new File(clipsDir, LogMessageBuilder.concatLongAndString("clip_", System.currentTimeMillis(), ".mp3"));
                                // The field and setSaving are both set before the cut starts, so
                                // the !saving guard above rejects repeated presses until saving is
                                // cleared.
                                cutter.saving = true;
                                cutter.setSaving(true);
                                cutter.stopPreview();
                                CoroutineScope cutScope = TrackListeners.scope;
                                Context applicationContext = cutter.getApplicationContext();
                                long start = cutter.selectionStartMs;
                                long end = cutter.selectionEndMs;
                                Context appContext = applicationContext.getApplicationContext();
                                long cutLength = end - start;
                                // The length passed to the cut is never negative; e.g. start 5000
                                // and end 12000 give 7000, and an inverted pair gives 0.
                                long clampedLength = cutLength < 0L ? 0L : cutLength;
                                // The cut runs as an async job in TrackListeners.scope, not the
                                // lifecycle scope; LocalClipSaver, launched on the lifecycle
                                // scope, receives its Deferred with the clip file, title and
                                // selection length.
                                Deferred cutResult = BuildersKt.async(TrackListeners.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new AudioCutTask(appContext, sourceUri, clipFile, start, end, clampedLength, clipTitle, null));
                                CoroutineLauncher.launch(StationUtils.getOrCreateScope(cutter.getLifecycle()), null, null,
                                        new LocalClipSaver(cutResult, cutter, clipFile, clipTitle, selectionLength, null), 3);
                            } else {
                                RadioStreamUtils.makeToastFromResource(cutter, R.string.recording_cutter_invalid_range, 0).show();
                            }
                        }
                    } else {
                        RecordingInfo recording = cutter.recording;
                        if (recording != null) {
                            Uri sourceUri = cutter.sourceUri;
                            if (sourceUri != null) {
                                long selectionLength = cutter.selectionEndMs - cutter.selectionStartMs;
                                // Same guard as the local path: no save already running and at
                                // least minSelectionMs selected.
                                if (!cutter.saving && selectionLength >= cutter.minSelectionMs()) {
                                    Set items = RecordingManager.countryCodes;
                                    RecordingManager repository = AppHelpers.getInstance(cutter);
                                    EditText titleInput = cutter.titleInput;
                                    Editable editable;
                                    String typedTitle;
                                    if (titleInput != null && (editable = titleInput.getText()) != null) {
                                        typedTitle = editable.toString();
                                    } else {
                                        typedTitle = null;
                                    }

                                    if (typedTitle != null) {
                                        title = typedTitle;
                                    }

                                    if (StringUtils.isBlank(title)) {
                                        title = cutter.defaultTitle(cutter.sourceTitle);
                                    }

                                    // A random UUID gives the clip id and, below, its file name.
                                    String clipId = UUID.randomUUID().toString();
                                    String extension = "mp3";
                                    // Normalizes the extension through trim, trimStart of '.' and
                                    // toLowerCaseLocale with Locale.US; a blank result keeps
                                    // "mp3".
                                    String trimmed = StringHelpers.trimStart(StringUtils.trim("mp3").toString(), '.');
                                    Locale locale = Locale.US;
                                    String normalized = AppUtils2.toLowerCaseLocale(locale, trimmed, locale);
                                    if (!StringUtils.isBlank(normalized)) {
                                        extension = normalized;
                                    }

                                    // Clips go into a subfolder of recordingsDir named by the
                                    // recording's sourceType, created when missing.
                                    File folder = new File(repository.recordingsDir(), recording.sourceType);
                                    if (!folder.exists()) {
                                        folder.mkdirs();
                                    }

                                    // The file is clipId, a dot and the extension inside that
                                    // folder; the title goes through RecordingManager.orDefault
                                    // with the recording's own title as the second argument.
                                    RecordingClipDraft draft = new RecordingClipDraft(clipId, new File(folder, AppUtils2.concatThree(clipId, ".", extension)), RecordingManager.orDefault(title, recording.title));
                                    cutter.saving = true;
                                    cutter.setSaving(true);
                                    cutter.stopPreview();
                                    CoroutineScope cutScope = TrackListeners.scope;
                                    Context applicationContext = cutter.getApplicationContext();
                                    long start = cutter.selectionStartMs;
                                    long end = cutter.selectionEndMs;
                                    Context appContext = applicationContext.getApplicationContext();
                                    long cutLength = end - start;
                                    long clampedLength = cutLength < 0L ? 0L : cutLength;
                                    // This AudioCutTask takes the draft and the recording instead
                                    // of a bare file and title; RadioGenreCoroutine with mode 6
                                    // receives the Deferred together with the repository.
                                    Deferred cutResult = BuildersKt.async(TrackListeners.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            new AudioCutTask(appContext, sourceUri, draft, start, end, recording, clampedLength, null));
                                    CoroutineLauncher.launch(StationUtils.getOrCreateScope(cutter.getLifecycle()), null, null,
                                            new RadioGenreCoroutine(cutResult, cutter, repository, null, 6), 3);
                                } else {
                                    RadioStreamUtils.makeToastFromResource(cutter, R.string.recording_cutter_invalid_range, 0).show();
                                }
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Use the current playhead as the selection start
                    int stateIndex = RecordingCutterActivity.DEFAULT_STATE_INDEX;
                    // With no playhead position the action does nothing.
                    Long playhead = cutter.getPlayheadPosition();
                    if (playhead != null) {
                        long position = playhead;
                        MediaPlayer player = cutter.mediaPlayer;
                        boolean playing = false;
                        if (player != null && player.isPlaying()) {
                            playing = true;
                        }

                        // fullClipPreview records whether playback was running when the start was
                        // set.
                        cutter.fullClipPreview = playing;
                        // The start may not pass the total minus minSelectionMs, floored at 0;
                        // e.g. total 60000, minimum 1000 and playhead 59800 give maxStart 59000
                        // and a start of 59000.
                        long maxStart = cutter.totalDurationMs - cutter.minSelectionMs();
                        long start = cutter.selectionStartMs = WindowController.coerceInLong(position, 0L, maxStart < 0L ? 0L : maxStart);
                        // If the old end is now too close, it moves to the start plus the minimum,
                        // capped at the total; in the example above an end of 59500 becomes 60000.
                        if (cutter.selectionEndMs - start < cutter.minSelectionMs()) {
                            long currentStart = cutter.selectionStartMs;
                            long minEnd = cutter.minSelectionMs() + currentStart;
                            long total = cutter.totalDurationMs;
                            cutter.selectionEndMs = minEnd > total ? total : minEnd;
                        }

                        // Marks that a start has been chosen, which case 8 requires before it will
                        // set an end.
                        cutter.endPointSet = true;
                        // The saved clip state is reset because the selection changed.
                        cutter.resetSavedClip();
                        cutter.setPlayhead(playhead);
                        WaveformRangeView waveform = cutter.waveformView;
                        if (waveform != null) {
                            waveform.setPlayhead(cutter.playheadMs);
                        }

                        cutter.refreshSelection();
                        // While playback continues, the preview button is given the pause text
                        // after the refresh.
                        if (playing) {
                            TextView previewButton = cutter.previewButton;
                            if (previewButton != null) {
                                previewButton.setText(cutter.getString(R.string.recording_cutter_pause_preview));
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
            case 8:
                // Use the current playhead as the selection end
                if (cutter.endPointSet) {
                    Long playhead = cutter.getPlayheadPosition();
                    if (playhead != null) {
                        long position = playhead;
                        MediaPlayer player = cutter.mediaPlayer;
                        boolean playing;
                        if (player != null && player.isPlaying()) {
                            playing = true;
                        } else {
                            playing = false;
                        }

                        cutter.fullClipPreview = playing;
                        // An end closer than minSelectionMs to the start is refused with a toast
                        // and nothing changes; e.g. with start 10000 and minimum 1000, a playhead
                        // of 10500 is refused, while 25000 becomes the new end.
                        if (position - cutter.selectionStartMs < cutter.minSelectionMs()) {
                            RadioStreamUtils.makeToastFromResource(cutter, R.string.recording_cutter_invalid_range, 0).show();
                        } else {
                            long start = cutter.selectionStartMs;
                            // The end is clamped between the start plus the minimum and the total
                            // duration.
                            cutter.selectionEndMs = WindowController.coerceInLong(position, cutter.minSelectionMs() + start, cutter.totalDurationMs);
                            cutter.resetSavedClip();
                            cutter.setPlayhead(playhead);
                            WaveformRangeView waveform = cutter.waveformView;
                            if (waveform != null) {
                                waveform.setPlayhead(cutter.playheadMs);
                            }

                            cutter.refreshSelection();
                            if (playing) {
                                TextView previewButton = cutter.previewButton;
                                if (previewButton != null) {
                                    previewButton.setText(cutter.getString(R.string.recording_cutter_pause_preview));
                                }
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            default:
                // Skip backward by one step
                cutter.seekBy(-cutter.seekStepMs);
                return Unit.INSTANCE;
        }
    }
}
