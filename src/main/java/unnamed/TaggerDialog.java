/*
 * Edits the tags of one song, one album or a group of albums, chosen by the serialized "model"
 * argument. onCreate stores that model in at most one of song, songGroup or albumGroup, and
 * collects the file paths and, on Android R and later, the audio URIs. onCreateDialog builds the
 * form, hides the fields that do not fit the mode, and pre-fills it from a stored override for the
 * first path or else from the model. When onActivityResult receives RESULT_OK for request code
 * 102, the save runs in this order: applyTags writes to MediaStore, commitAlbumOverride uses its
 * SaveResult, then come a rescan, a library reload signal and an artwork refresh. okEnabled holds
 * the positive button's state across the gap before that button exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkRemoteSourceProbe;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.textfield.TextInputLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class TaggerDialog extends BaseDialogFragment {

    private static final String TAG = "TaggerDialog";

    /**
     * The form views are bound in onCreateDialog. Each layout reference comes from getLayout,
     * which returns null when the field's parent is neither a TextInputLayout nor a FrameLayout.
     */
    public TextInputLayout trackNameLayout;
    public EditText trackNameInput;
    public TextInputLayout albumNameLayout;
    public EditText albumInput;
    public EditText artistInput;
    public EditText albumArtistInput;
    public EditText genreInput;
    public EditText yearInput;
    public TextInputLayout trackNumberLayout;
    public EditText trackNumberInput;
    public EditText trackTotalInput;
    public TextInputLayout discNumberLayout;
    public EditText discNumberInput;
    public EditText discTotalInput;
    public TextInputLayout lyricsLayout;
    public EditText lyricsInput;
    public TextInputLayout commentLayout;
    public EditText commentInput;
    /**
     * Set only when the model is an AlbumGroup. In this mode the track fields and the album field
     * are both hidden, and showAlbum and showTrack are both false.
     */
    public AlbumGroup albumGroup;
    /**
     * Holds the model when it is an Album2. Its songIds feed applyTags and artworkUris, and its
     * paths list becomes paths by reference.
     */
    public Album2 songGroup;
    /**
     * Set only for a single-song model. pathForId uses it to resolve the file path when its id
     * matches.
     */
    public Song2 song;
    /**
     * Starts as an empty list, so a song model can append its one path. The album modes replace
     * the list. For an AlbumGroup it holds every album's paths concatenated in order, with no
     * deduplication.
     */
    public List paths = new ArrayList<>();
    public final ArrayList uris = new ArrayList<>();
    /**
     * Both flags stay true only for a Song2 model. commitAlbumOverride requires both, so only song
     * mode ever saves an album override.
     */
    public boolean showAlbum = true;
    public boolean showTrack = true;
    /**
     * Filled in onCreate with one audioUri per song ID, and only on Android R or later. It stays
     * empty on older releases.
     */
    public final ArrayList artworkUris = new ArrayList<>();
    /**
     * onActivityResult ignores every request code except this one.
     */
    private static final int MEDIASTORE_PERMISSION_REQUEST_CODE = 102;

    /**
     * The pre-fill strings. They come wholesale from the first path's override when one exists,
     * otherwise from the model, and are read only when filling the form.
     */
    public String titleText;
    public String artistText;
    public String albumText;
    public String albumArtistText;
    public String genreText;
    public String yearText;
    public String trackNumberText;
    public String lyricsText;

    /**
     * Null until onCreateDialog runs, so every method that touches the buttons checks it first.
     */
    public AppAlertDialog alertDialog;
    /**
     * Remembers the requested enabled state, because the positive button may not exist yet when
     * setOkEnabled is called; onStart re-applies it.
     */
    public boolean okEnabled;
    // progress dialog and its views
    public AppAlertDialog loadingDialog;
    /**
     * Cleared together with loadingDialog by dismissLoading.
     */
    public ProgressBar progressBar;
    public TextView statusText;
    /**
     * A single instance is shared by every TagFieldWatcher created in onCreateDialog.
     */
    public final CallbackAdapter tagChangeHub = new CallbackAdapter(19, this);

    /**
     * Does nothing for a null field. The highlight uses the text color at 32% alpha, and a
     * translucent black shadow, offset 1px downward with radius 4, sits under the text.
     */
    public static void styleEditText(EditText editText, int textColor, int hintColor) {
        if (editText == null) {
            return;
        }
        editText.setTextColor(textColor);
        editText.setHintTextColor(hintColor);
        editText.setLinkTextColor(textColor);
        editText.setHighlightColor(RadioStreamUtils.withAlpha(textColor, 0.32f));
        editText.setShadowLayer(4.0f, 0.0f, 1.0f, (int) 0x66000000);
    }

    /**
     * Does nothing for a null layout, which is what getLayout returns when no enclosing layout is
     * found. The same color is used for the default and focused hint, so the hint does not change
     * color on focus.
     */
    public static void styleLayout(TextInputLayout layout, int hintColor, int outlineColor) {
        if (layout == null) {
            return;
        }
        ColorStateList hintStateList = ColorStateList.valueOf(hintColor);
        layout.setDefaultHintTextColor(hintStateList);
        layout.setHintTextColor(hintStateList);
        layout.setBoxStrokeColor(outlineColor);
    }

    /**
     * Returns the trimmed field text, or null for a missing view or blank text. For example "
     * Abbey Road " gives "Abbey Road" and "   " gives null. applyTags relies on this to treat an
     * empty field as "leave unchanged" rather than "clear".
     */
    public static String textOf(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return null;
        }
        String value = editText.getText().toString().trim();
        return value.isEmpty() ? null : value;
    }

    /**
     * Whitespace-only counts as blank, so " " and "" both give true, as does null.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Converts a potentially-empty string into {@code null}, trimming otherwise.
     */
    public static String trimOrNull(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Builds MediaStore audio URIs that should receive tag mutations from this dialog.
     */
    public static ArrayList audioUris(long songId) {
        // A LinkedHashSet keeps the try-order and drops a URI that equals one already added. The
        // legacy external URI comes first; on Android Q and later the primary-volume and
        // external-volume URIs follow, giving up to three candidates for the same ID.
        LinkedHashSet<Uri> uris = new LinkedHashSet<>();
        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId));
        if (ShuttleUtils.isAndroidQOrLater()) {
            uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), songId));
            uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), songId));
        }
        return new ArrayList<>(uris);
    }

    /**
     * Navigates the {@code TextInputLayout} / {@code FrameLayout} parent chain
     * to retrieve the enclosing {@code TextInputLayout} for the given field.
     *
     * @param field the {@code EditText} embedded inside a {@code TextInputLayout}
     * @return the layout, or {@code null} if not found
     */
    public static TextInputLayout getLayout(EditText field) {
        // The field must not be null. This handles the field sitting directly inside a
        // TextInputLayout.
        if (field.getParent() instanceof TextInputLayout) {
            return (TextInputLayout) field.getParent();
        }
        // Assumes the FrameLayout's own parent is the TextInputLayout; any other grandparent makes
        // the cast throw ClassCastException.
        if (field.getParent() instanceof FrameLayout) {
            return (TextInputLayout) field.getParent().getParent();
        }
        return null;
    }

    /**
     * Returns the first non-blank value of {@code values}, trimmed;
     * returns {@code null} when all are blank.
     */
    public static String firstNonBlank(String... values) {
        // The values are checked in argument order, and only the returned one is trimmed. For
        // example ("", "  x ", "y") returns "x", and (null, " ") returns null.
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    /**
     * Joins two name components with an underscore; returns {@code null}
     * when either component is {@code null}.
     */
    public static String joinTrimmed(String left, String right) {
        // Only null inputs give null. Otherwise the "_" keeps the joined text non-blank, and only
        // its outer ends are trimmed, so (" a ", "b ") gives "a _b".
        if (left == null || right == null) {
            return null;
        }
        return trimOrNull(left + "_" + right);
    }

    /**
     * Trims {@code value} and adds it to {@code target} only when non-blank.
     */
    public static void addTrimmed(LinkedHashSet<String> target, String value) {
        // Because the target is a LinkedHashSet, a value equal to one already present after
        // trimming is not added twice, and first-insertion order is kept.
        String trimmed = trimOrNull(value);
        if (trimmed != null) {
            target.add(trimmed);
        }
    }

    /**
     * Unlike audioUris, this yields exactly one URI: the primary-volume URI on Android Q and
     * later, otherwise the legacy external URI. onCreate uses it for artworkUris.
     */
    public static Uri audioUri(long songId) {
        if (ShuttleUtils.isAndroidQOrLater()) {
            return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), songId);
        }
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);
    }

    /**
     * Colors the dialog buttons according to the theme and the positive button's enabled state.
     */
    public final void updateButtonColors() {
        // Returns early before onCreateDialog has built the dialog, or when the fragment has no
        // context, so requireContext below cannot throw.
        if (alertDialog == null || getContext() == null) {
            return;
        }
        int backgroundColor = RadioStationUtils.getBackgroundColor(requireContext());
        int textColor = RadioStationUtils.getTextColorOnBackground(backgroundColor, requireContext());
        int accentColor = PlaybackUiHelper.pickContrastColor(
                requireContext(),
                PlaybackUiHelper.buildThemePalette(requireContext()).accentColor,
                backgroundColor,
                3.0
        );

        Button okButton = alertDialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE);
        if (okButton != null) {
            boolean enabled = okButton.isEnabled();
            // An enabled Save button takes the accent color. A disabled one takes the text color
            // at 48% alpha, so its state is visible even when the theme's disabled tint is weak.
            int effectiveColor = enabled ? accentColor : RadioStreamUtils.withAlpha(textColor, 0.48f);
            okButton.setTextColor(effectiveColor);
        }

        // Both buttons are recolored on every call, because setOkEnabled and onStart each call
        // this after changing state.
        TextView closeButton = alertDialog.getButtonByWhich(DialogInterface.BUTTON_NEGATIVE);
        if (closeButton != null) {
            closeButton.setTextColor(textColor);
        }
    }

    /**
     * Triggers a media rescan of all tagged paths.
     */
    public final void rescanPaths() {
        // Skipped when there is nothing to scan. Otherwise the whole path list goes to the scanner
        // in a single call.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        AppLog.d(TAG, "TAG_SAVE_MEDIA_RESCAN_START -> count=" + paths.size());
        MediaRescanner.scan(paths, new CodecHelper(8));
    }

    /**
     * Applies the pending tag changes (title, artist, album, album-artist) to
     * the MediaStore rows for all song IDs that are part of this dialog's model.
     *
     * <p>For every song ID, tries each candidate URI until one update changes rows.
     * If none does, falls back to a {@code _data=?} path-based update. Album-artist
     * is written in a separate update after a successful row update.</p>
     *
     * @return a {@link SaveResult} with aggregate totals, successes and failures
     */
    public final SaveResult applyTags() {
        // Returned unchanged, with every counter at 0, when the fragment has no context;
        // commitAlbumOverride then skips, since total is not positive.
        SaveResult result = new SaveResult();
        if (getContext() == null) {
            return result;
        }

        // Collect all song IDs from all possible model sources, deduplicating.
        LinkedHashSet<Long> ids = new LinkedHashSet<>();
        if (song != null) {
            ids.add(song.id);
        }
        if (songGroup != null && songGroup.songIds != null) {
            ids.addAll(songGroup.songIds);
        }
        if (albumGroup != null && albumGroup.albums != null) {
            for (Object albumObject : albumGroup.albums) {
                // The cast assumes albumGroup.albums holds only Album2 objects; any other element
                // throws ClassCastException out of applyTags.
                Album2 album = (Album2) albumObject;
                if (album.songIds != null) {
                    ids.addAll(album.songIds);
                }
            }
        }

        ArrayList numbers = new ArrayList<>(ids);
        // total is the number of distinct song IDs, and each ID later adds exactly one to updated
        // or failed.
        result.total = numbers.size();
        if (numbers.isEmpty()) {
            AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_UPDATE_SKIPPED -> no_song_ids");
            return result;
        }

        String chosenTitle = textOf(trackNameInput);
        String chosenArtist = textOf(artistInput);
        String chosenAlbum = textOf(albumInput);
        String chosenAlbumArtist = textOf(albumArtistInput);
        // Computed once for all IDs. The artist is written only if the artists table already knows
        // the name, or if every selected song already carries it.
        boolean artistAllowed = artistUsedElsewhere(chosenArtist, numbers);

        ContentValues values = new ContentValues();
        if (!isBlank(chosenTitle)) {
            values.put(MediaStore.Audio.AudioColumns.TITLE, chosenTitle);
        }
        // A non-blank artist that fails the check is logged and left out of values. The title and
        // album can still be written.
        if (!isBlank(chosenArtist) && artistAllowed) {
            values.put(MediaStore.Audio.AudioColumns.ARTIST, chosenArtist);
        } else if (!isBlank(chosenArtist)) {
            AppUtils2.concatAndLogDebug("TAG_SAVE_MEDIASTORE_ARTIST_SKIP -> artist=", chosenArtist,
                    ", reason=artist_not_allowed_or_missing", TAG);
        }
        if (!isBlank(chosenAlbum)) {
            values.put(MediaStore.Audio.AudioColumns.ALBUM, chosenAlbum);
        }

        // Reached only when title, album and any allowed artist are all missing. total stays set
        // while updated and failed stay 0.
        if (values.size() == 0) {
            AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_UPDATE_SKIPPED -> empty_values");
            return result;
        }

        // The album artist falls back to the artist field. With album artist blank and artist "X",
        // "X" is the album-artist candidate, checked separately from the artist even if the artist
        // itself was skipped.
        String chosenAlbumArtistWrite = isBlank(chosenAlbumArtist) ? chosenArtist : chosenAlbumArtist;
        boolean albumArtistAllowed = artistUsedElsewhere(chosenAlbumArtistWrite, numbers);
        AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_TXN_START -> ids=" + numbers.size()
                + ", allowPermissionPrompt=false"
                + ", album=" + chosenAlbum
                + ", artist=" + chosenArtist
                + ", albumArtist=" + chosenAlbumArtistWrite);

        LinkedHashSet<Uri> pendingPermissionUris = new LinkedHashSet<>();

        // Every ID is handled inside its own try block, so an exception on one song counts it as
        // failed and the loop goes on with the next.
        for (Object songUiModelObject : numbers) {
            Long id = (Long) songUiModelObject;
            int rows = 0;
            try {
                ArrayList candidateUris = audioUris(id);
                // Candidates are tried in audioUris order, and the first update that changes any
                // rows ends the search. An update that changes 0 rows, for example a URI on the
                // wrong volume, just moves on to the next.
                for (Object candidateObject : candidateUris) {
                    Uri uri = (Uri) candidateObject;
                    int updated = getContext().getContentResolver().update(uri, values, null, null);
                    AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_UPDATE -> id=" + id
                            + ", uri=" + uri
                            + ", rows=" + updated);
                    if (updated > 0) {
                        rows = updated;
                        break;
                    }
                }

                // The path fallback runs only if no ID-based URI matched. pathForId resolves only
                // in song mode or when there is a single path, so a multi-path album save passes
                // null here and gets 0.
                if (rows == 0) {
                    // path-based fallback
                    String fallbackPath = pathForId(id);
                    rows += updateByPath(id, fallbackPath, values);
                }

                // The album artist is written only after the main update changed rows. Whether it
                // succeeds has no effect on this song's updated/failed count.
                if (rows > 0 && !isBlank(chosenAlbumArtistWrite) && albumArtistAllowed) {
                    updateAlbumArtist(id, chosenAlbumArtistWrite);
                } else if (rows > 0 && !isBlank(chosenAlbumArtistWrite)) {
                    AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_ALBUM_ARTIST_SKIP -> albumArtist="
                            + chosenAlbumArtistWrite
                            + ", reason=artist_not_allowed_or_missing");
                }

                if (rows == 0) {
                    result.failed++;
                    AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_UPDATE -> id=" + id + ", rows=0_all_candidates_and_fallback");
                } else {
                    result.updated++;
                }
            } catch (SecurityException se) {
                result.failed++;
                AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_UPDATE_FAIL -> id=" + id
                        + ", error=" + se.getClass().getSimpleName());
            } catch (Exception error) {
                result.failed++;
                AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_UPDATE_FAIL -> id=" + id
                        + ", error=" + error.getClass().getSimpleName());
            }
        }

        if (!pendingPermissionUris.isEmpty()) {
            AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_TXN_PERMISSION_SKIPPED -> combined_uri_count="
                    + pendingPermissionUris.size());
        }

        AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_TXN_SUMMARY -> total=" + result.total
                + ", updated=" + result.updated
                + ", failed=" + result.failed
                + ", permissionRequested=false");
        return result;
    }

    /**
     * Saves an album-name override for every tagged path when every song write succeeded.
     *
     * @param result the outcome of {@link #applyTags()}; a {@code null} or partial
     *               result causes the override-save to be skipped
     */
    public final void commitAlbumOverride(SaveResult result) {
        // Requires both showTrack and showAlbum, which holds only for a single-song model; album
        // and album-group saves never reach the override store.
        if (!showTrack || !showAlbum || result == null) {
            return;
        }
        String canonical = textOf(albumInput);
        if (isBlank(canonical)) {
            return;
        }
        // All-or-nothing: total 3 with updated 3 commits, and updated 2 logs a revert and saves
        // nothing. A total of 0 never commits.
        boolean commit = result.total > 0 && result.updated == result.total;
        AppLog.d(TAG, AppUtils2.concatToBuilder("TAG_SAVE_MEDIASTORE_TXN_DECISION -> album=", canonical, ", total=")
                .append(result.total)
                .append(", updated=").append(result.updated)
                .append(", failed=").append(result.failed)
                .append(", commit=").append(commit)
                .toString());
        if (!commit) {
            LogHelper.log("TAG_SAVE_MEDIASTORE_TXN_REVERT -> skip_album_override_commit album=", canonical, TAG);
            return;
        }
        // Checked after the decision log, so the decision is still logged when there are no paths
        // to write.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Blank paths are skipped. Each remaining path gets an override whose only non-null string
        // argument is the album text.
        for (Object pathObject : paths) {
            String path = (String) pathObject;
            if (isBlank(path)) {
                continue;
            }
            MetaOverridesStore.saveOverride(path, null, null, canonical, null, null, null, null, false);
        }
        // The logged count is paths.size(), which includes any blank paths the loop skipped.
        AppLog.d(TAG, AppUtils2.concatToBuilder("TAG_SAVE_MEDIASTORE_TXN_COMMIT -> album=", canonical, ", pathCount=")
                .append(paths.size())
                .toString());
    }

    /**
     * Returns the filesystem path associated with {@code songId}.
     *
     * @param songId the MediaStore ID to look up
     * @return the path string, or {@code null} if not found
     */
    public final String pathForId(long songId) {
        // Use the path stored on the song model when the ID matches.
        if (song != null && song.id == songId) {
            return song.path;
        }
        // Otherwise only a single tagged path can be attributed to the ID.
        if (paths != null && paths.size() == 1) {
            // With several tagged paths there is no way to tell which one belongs to the ID, so
            // null is returned and updateByPath writes nothing.
            return (String) paths.get(0);
        }
        return null;
    }

    /**
     * Updates a MediaStore row by matching its {@code _data} path.
     *
     * <p>This is used when ID-based updates return 0 rows.</p>
     *
     * @param songId the song ID (for logging only)
     * @param path   the exact file path string to match against {@code _data}
     * @param values the {@code ContentValues} to write
     * @return the number of rows updated, or 0 if path is blank or no update changed rows
     */
    public final int updateByPath(long songId, String path, ContentValues values) {
        // Without a context or path there is nothing to match against, and 0 lets applyTags count
        // the song as failed.
        if (getContext() == null || isBlank(path)) {
            return 0;
        }
        // The collection URIs carry no ID; the row is picked only by the _data selection. They are
        // tried in the same volume order as audioUris.
        ArrayList candidateUris = new ArrayList<>();
        candidateUris.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        if (ShuttleUtils.isAndroidQOrLater()) {
            candidateUris.add(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY));
            candidateUris.add(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL));
        }
        for (Object candidateObject : candidateUris) {
            Uri uri = (Uri) candidateObject;
            try {
                // The path is passed as a selection argument rather than concatenated, so quotes
                // or other special characters in file names cannot break the query.
                int rows = getContext().getContentResolver().update(uri, values, MediaStore.Audio.Media.DATA + "=?", new String[]{path});
                AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_FALLBACK_PATH_UPDATE -> id=" + songId
                        + ", uri=" + uri
                        + ", path=" + path
                        + ", rows=" + rows);
                if (rows > 0) {
                    return rows;
                }
            } catch (SecurityException se) {
                AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_FALLBACK_PATH_UPDATE_FAIL -> id=" + songId
                        + ", uri=" + uri
                        + ", error=" + se.getClass().getSimpleName());
            } catch (SQLException error) {
                AppUtils2.appendAndLogDebug(new StringBuilder("TAG_SAVE_MEDIASTORE_FALLBACK_PATH_UPDATE_FAIL -> id=")
                        .append(songId)
                        .append(", uri=")
                        .append(uri),
                        ", error=SQLException",
                        TAG);
            } catch (Exception error) {
                AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_FALLBACK_PATH_UPDATE_FAIL -> id=" + songId
                        + ", uri=" + uri
                        + ", error=" + error.getClass().getSimpleName());
            }
        }
        return 0;
    }

    /**
     * Checks whether an artist name may be written for the songs identified by {@code songIds}.
     *
     * <p>Returns {@code true} if the MediaStore artists table has a case-insensitive
     * match for the name, or otherwise if every given song already carries that artist.</p>
     *
     * @param artist the candidate artist name to validate
     * @param songIds the song IDs to check against
     * @return {@code true} if the artist is allowed
     */
    public final boolean artistUsedElsewhere(String artist, ArrayList songIds) {
        // A blank or null name is never allowed, so applyTags writes no artist column in that
        // case.
        if (isBlank(artist)) {
            return false;
        }
        String candidate = artist.trim();
        boolean exists = false;
        if (getContext() != null) {
            Cursor cursor = null;
            try {
                // LOWER is applied to both the column and the argument, so "the beatles" matches a
                // stored "The Beatles".
                String selection = "LOWER(" + MediaStore.Audio.ArtistColumns.ARTIST + ") = LOWER(?)";
                cursor = getContext().getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Artists._ID}, selection, new String[]{candidate}, null);
                // Any returned row proves the name exists. A failing query is logged and treated
                // as "not found", so the per-song check below still runs.
                exists = cursor != null && cursor.moveToFirst();
            } catch (Exception error) {
                AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_ARTIST_EXISTS_CHECK_FAIL -> artist=" + candidate
                        + ", error=" + error.getClass().getSimpleName());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (exists) {
            return true;
        }
        // An empty ID list cannot satisfy the "every song already has it" rule, so the answer is
        // false.
        if (getContext() == null || songIds.isEmpty()) {
            return false;
        }
        Cursor cursor = null;
        try {
            // Null IDs are skipped. The first song whose row is missing, or whose current artist
            // differs after trimming and ignoring case, ends the check with false. For IDs [1, 2]
            // with artists "Foo" and "Bar", the candidate "foo" passes song 1 and fails at song 2.
            for (Object songIdObject : songIds) {
                Long id = (Long) songIdObject;
                if (id == null) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                cursor = getContext().getContentResolver().query(uri, new String[]{MediaStore.Audio.Media.ARTIST}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
                    String current = cursor.getString(idx);
                    if (!isBlank(current) && candidate.equalsIgnoreCase(current.trim())) {
                        // Closed here because the variable is reassigned on the next iteration,
                        // where only the last cursor would reach the finally block.
                        cursor.close();
                        continue;
                    }
                }
                return false;
            }
        } catch (Exception error) {
            AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_ARTIST_CURRENT_CHECK_FAIL -> artist=" + candidate
                    + ", error=" + error.getClass().getSimpleName());
            // Any query or column error denies the write rather than allowing it.
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when every non-null ID matched, including the case where all IDs were null.
        return true;
    }

    /**
     * Writes the album-artist column to MediaStore, separately from the main
     * update in {@link #applyTags()}, stopping at the first URI that changes rows.
     *
     * @param songId      the song to update
     * @param albumArtist the new album-artist string to write
     */
    public final void updateAlbumArtist(long songId, String albumArtist) {
        // The update is issued per URI in audioUris order and stops at the first one that changes
        // rows. Exceptions are logged per URI, and nothing is reported back to applyTags.
        if (getContext() == null) {
            return;
        }
        ContentValues albumArtistValues = new ContentValues();
        albumArtistValues.put(MediaStore.Audio.AudioColumns.ALBUM_ARTIST, albumArtist);
        ArrayList songIds = audioUris(songId);
        for (Object uriObject : songIds) {
            Uri uri = (Uri) uriObject;
            try {
                int rows = getContext().getContentResolver().update(uri, albumArtistValues, null, null);
                AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_ALBUM_ARTIST_UPDATE -> id=" + songId
                        + ", uri=" + uri
                        + ", rows=" + rows);
                if (rows > 0) {
                    return;
                }
            } catch (Exception error) {
                AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_ALBUM_ARTIST_UPDATE_FAIL -> id=" + songId
                        + ", uri=" + uri
                        + ", error=" + error.getClass().getSimpleName());
            }
        }

    }

    /**
     * Dismisses the progress dialog (if showing) and clears its view references.
     */
    public final void dismissLoading() {
        // The references are cleared in finally, so a dismiss that throws, for example on a
        // detached window, still leaves the fields null.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
            // Dismiss failures are ignored.
        } finally {
            loadingDialog = null;
            progressBar = null;
            statusText = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 102 is handled; other results just go to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != MEDIASTORE_PERMISSION_REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_PERMISSION_RESULT -> granted=true");
            AnalyticsLogger.logEvent(null, "tag_mediastore_permission_granted");
            // Order matters: commitAlbumOverride needs this SaveResult, and the rescan, reload
            // signal and artwork refresh run after the MediaStore writes.
            SaveResult result = applyTags();
            commitAlbumOverride(result);
            rescanPaths();
            LibraryReloadSignal.emitEvent();
            forceArtworkRefresh();
        } else {
            AppLog.d(TAG, "TAG_SAVE_MEDIASTORE_PERMISSION_RESULT -> granted=false");
            AnalyticsLogger.logEvent(null, "tag_mediastore_permission_denied");
        }
        // Both outcomes close the progress dialog and this dialog. dismissAllowingStateLoss avoids
        // the IllegalStateException that dismiss would throw after the host has saved its state.
        dismissLoading();
        try {
            if (isAdded()) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        } catch (Exception ignored) {
            // Dismiss failures are ignored.
        }
    }

    /**
     * Reads the model argument, collects the tagged file paths, logs the opening
     * and, where supported, collects the MediaStore URIs of the affected songs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null. A missing key or an unknown model type leaves paths
        // empty, which triggers the dismiss and toast below.
        Serializable model = getArguments().getSerializable("model");
        if (model instanceof AlbumGroup) {
            albumGroup = (AlbumGroup) model;
            // A new list is used so that adding each album's paths cannot change the albums' own
            // lists.
            paths = new ArrayList<>();
            for (Object albumObject : albumGroup.albums) {
                Album2 album = (Album2) albumObject;
                paths.addAll(album.paths);
            }
            showAlbum = false;
            showTrack = false;
        } else if (model instanceof Album2) {
            songGroup = (Album2) model;
            // Shared by reference, and may be null; the check below covers both null and empty.
            paths = songGroup.paths;
            showTrack = false;
        } else if (model instanceof Song2) {
            song = (Song2) model;
            paths.add(song.path);
        }
        // Execution continues after dismiss, so the analytics event below is still logged, with
        // paths_count 0.
        if (paths == null || paths.isEmpty()) {
            dismiss();
            RadioStreamUtils.makeToastFromResource(getContext(), R.string.tag_retrieve_error, 1).show();
        }
        Bundle params = new Bundle();
        // Mapping: AlbumGroup gives "album_artist", Album2 gives "album", Song2 gives "song", and
        // anything else gives "unknown".
        params.putString("model_type",
                albumGroup != null ? "album_artist" : songGroup != null ? "album" : song != null ? "song" : "unknown");
        params.putInt("paths_count", paths == null ? 0 : paths.size());
        params.putBoolean("show_album", showAlbum);
        params.putBoolean("show_track", showTrack);
        AnalyticsLogger.logEvent(params, "tag_editor_opened");
        try {
            // Below Android R no artwork URIs are collected and artworkUris stays empty.
            if (!ShuttleUtils.isAndroidROrLater()) {
                return;
            }
            if (song != null) {
                artworkUris.add(audioUri(song.id));
                return;
            }
            if (songGroup != null) {
                // A null songIds list throws here. The catch below logs the error, and onCreate
                // completes with any URIs added so far.
                for (Object idObject : songGroup.songIds) {
                    artworkUris.add(audioUri((Long) idObject));
                }
            } else if (albumGroup != null) {
                for (Object albumObject : albumGroup.albums) {
                    Album2 album = (Album2) albumObject;
                    for (Object idObject : album.songIds) {
                        artworkUris.add(audioUri((Long) idObject));
                    }
                }
            }
        } catch (Exception error) {
            AppLog.e(error);
        }
    }

    /**
     * Inflates and binds the tagger dialog view, populates fields from the model,
     * applies the theme colors, and wires the save/close buttons.
     *
     * <p>For an {@link AlbumGroup} or {@link Album2} model the track-specific fields
     * are hidden; for an {@link AlbumGroup} the album field is hidden as well.</p>
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, because the builder attaches the view to the dialog.
        View dialogView = inflater.inflate(R.layout.dialog_tagger, null, false);

        // --- Form fields ---
        trackNameInput = dialogView.findViewById(R.id.new_track_name);
        trackNameLayout = getLayout(trackNameInput);
        albumInput = dialogView.findViewById(R.id.new_album_name);
        albumNameLayout = getLayout(albumInput);
        artistInput = dialogView.findViewById(R.id.new_artist_name);
        albumArtistInput = dialogView.findViewById(R.id.new_album_artist_name);
        genreInput = dialogView.findViewById(R.id.new_genre_name);
        yearInput = dialogView.findViewById(R.id.new_year_number);
        trackNumberInput = dialogView.findViewById(R.id.new_track_number);
        trackNumberLayout = getLayout(trackNumberInput);
        trackTotalInput = dialogView.findViewById(R.id.new_track_total);
        discNumberInput = dialogView.findViewById(R.id.new_disc_number);
        discNumberLayout = getLayout(discNumberInput);
        discTotalInput = dialogView.findViewById(R.id.new_disc_total);
        lyricsInput = dialogView.findViewById(R.id.new_lyrics);
        lyricsLayout = getLayout(lyricsInput);
        commentInput = dialogView.findViewById(R.id.new_comment);
        commentLayout = getLayout(commentInput);

        // Album-group or album mode: hide song-specific fields.
        if (albumGroup != null || songGroup != null) {
            trackNameLayout.setVisibility(View.GONE);
            trackNameInput.setVisibility(View.GONE);
            trackNumberLayout.setVisibility(View.GONE);
            trackNumberInput.setVisibility(View.GONE);
            trackTotalInput.setVisibility(View.GONE);
            discNumberLayout.setVisibility(View.GONE);
            discNumberInput.setVisibility(View.GONE);
            lyricsLayout.setVisibility(View.GONE);
            lyricsInput.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            commentInput.setVisibility(View.GONE);
        }
        // Album-group mode: also hide the album field.
        if (albumGroup != null) {
            albumNameLayout.setVisibility(View.GONE);
            albumInput.setVisibility(View.GONE);
        }

        // The stroke color is the contrast text color at 85% alpha, so the outline stays slightly
        // softer than the text.
        int backgroundColor = RadioStationUtils.getBackgroundColor(requireContext());
        dialogView.setBackgroundColor(backgroundColor);

        int textColor = PlaybackUiHelper.getContrastTextColor(backgroundColor, requireContext());
        int hintColor = PlaybackUiHelper.getSecondaryTextColor(backgroundColor, requireContext());
        int strokeColor = RadioStreamUtils.withAlpha(textColor, 0.85f);

        styleEditText(trackNameInput, textColor, hintColor);
        styleEditText(albumInput, textColor, hintColor);
        styleEditText(artistInput, textColor, hintColor);
        styleEditText(albumArtistInput, textColor, hintColor);
        styleEditText(genreInput, textColor, hintColor);
        styleEditText(yearInput, textColor, hintColor);
        styleEditText(trackNumberInput, textColor, hintColor);
        styleEditText(trackTotalInput, textColor, hintColor);
        styleEditText(discNumberInput, textColor, hintColor);
        styleEditText(discTotalInput, textColor, hintColor);
        styleEditText(lyricsInput, textColor, hintColor);
        styleEditText(commentInput, textColor, hintColor);

        // styleLayout ignores null, so a field whose layout is not found keeps its default colors.
        styleLayout(getLayout(trackNameInput), hintColor, strokeColor);
        styleLayout(getLayout(albumInput), hintColor, strokeColor);
        styleLayout(getLayout(artistInput), hintColor, strokeColor);
        styleLayout(getLayout(albumArtistInput), hintColor, strokeColor);
        styleLayout(getLayout(genreInput), hintColor, strokeColor);
        styleLayout(getLayout(yearInput), hintColor, strokeColor);
        styleLayout(getLayout(trackNumberInput), hintColor, strokeColor);
        styleLayout(getLayout(trackTotalInput), hintColor, strokeColor);
        styleLayout(getLayout(discNumberInput), hintColor, strokeColor);
        styleLayout(getLayout(discTotalInput), hintColor, strokeColor);
        styleLayout(getLayout(lyricsInput), hintColor, strokeColor);
        styleLayout(getLayout(commentInput), hintColor, strokeColor);

        // --- Populate fields from the active model ---
        if (paths != null && !paths.isEmpty()) {
            String filePath = (String) paths.get(0);
            SongOverride override = MetaOverridesStore.getSongOverride(filePath);
            if (override != null) {
                titleText = override.title;
                artistText = override.artist;
                albumText = override.album;
                albumArtistText = override.artist;
                genreText = override.genre;
                yearText = override.year;
                trackNumberText = override.trackNumber;
                lyricsText = override.lyrics;
            } else {
                if (song != null) {
                    titleText = song.title;
                    albumText = song.albumName;
                    artistText = song.artistName;
                    albumArtistText = song.albumArtistName;
                    // String.valueOf turns the numeric year and track number into text for the
                    // fields.
                    yearText = String.valueOf(song.year);
                    trackNumberText = String.valueOf(song.trackNumber);
                } else if (songGroup != null) {
                    albumText = songGroup.name;
                    albumArtistText = songGroup.albumArtistName;
                } else if (albumGroup != null) {
                    albumArtistText = albumGroup.name;
                    artistText = albumGroup.name;
                }
            }
            // The text is set and the cursor moved to the end before the watcher is attached, so
            // pre-filling does not reach tagChangeHub as an edit.
            trackNameInput.setText(titleText);
            trackNameInput.setSelection(trackNameInput.getText().length());
            trackNameInput.addTextChangedListener(new TagFieldWatcher(trackNameInput, tagChangeHub));

            albumInput.setText(albumText);
            albumInput.setSelection(albumInput.getText().length());
            albumInput.addTextChangedListener(new TagFieldWatcher(trackNameInput, tagChangeHub));

            artistInput.setText(artistText);
            artistInput.setSelection(artistInput.getText().length());
            artistInput.addTextChangedListener(new TagFieldWatcher(artistInput, tagChangeHub));

            albumArtistInput.setText(albumArtistText);
            albumArtistInput.setSelection(albumArtistInput.getText().length());
            albumArtistInput.addTextChangedListener(new TagFieldWatcher(albumArtistInput, tagChangeHub));

            genreInput.setText(genreText);
            genreInput.setSelection(genreInput.getText().length());
            genreInput.addTextChangedListener(new TagFieldWatcher(genreInput, tagChangeHub));

            yearInput.setText(yearText);
            yearInput.setSelection(yearInput.getText().length());
            yearInput.addTextChangedListener(new TagFieldWatcher(yearInput, tagChangeHub));

            trackNumberInput.setText(trackNumberText);
            trackNumberInput.setSelection(trackNumberInput.getText().length());
            trackNumberInput.addTextChangedListener(new TagFieldWatcher(trackNumberInput, tagChangeHub));

            // Track total, disc number, disc total and comment always start empty; there is no
            // model or override value for them.
            trackTotalInput.setText(null);
            trackTotalInput.setSelection(trackTotalInput.getText().length());
            trackTotalInput.addTextChangedListener(new TagFieldWatcher(trackTotalInput, tagChangeHub));

            discNumberInput.setText(null);
            discNumberInput.setSelection(discNumberInput.getText().length());
            discNumberInput.addTextChangedListener(new TagFieldWatcher(discNumberInput, tagChangeHub));

            discTotalInput.setText(null);
            discTotalInput.setSelection(discTotalInput.getText().length());
            discTotalInput.addTextChangedListener(new TagFieldWatcher(discTotalInput, tagChangeHub));

            lyricsInput.setText(lyricsText);
            lyricsInput.setSelection(lyricsInput.getText().length());
            lyricsInput.addTextChangedListener(new TagFieldWatcher(lyricsInput, tagChangeHub));

            commentInput.setText(null);
            commentInput.setSelection(commentInput.getText().length());
            commentInput.addTextChangedListener(new TagFieldWatcher(commentInput, tagChangeHub));
        }

        // --- Build AlertDialog ---
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext(), 0);
        builder.setTitle(R.string.edit_tags);
        builder.setView(dialogView);
        // The positive button has no builder listener here; it exists only once the dialog is
        // shown, so onStart attaches its handler.
        builder.setPositiveButton(R.string.save, null); // click listener is set in onStart
        builder.setNegativeButton(R.string.close, new DialogClickListener2(9, this));
        alertDialog = builder.create();
        // The button does not exist yet, so this only stores false in okEnabled; onStart applies
        // it, and Save starts disabled.
        setOkEnabled(false);
        return alertDialog;
    }

    /**
     * Wires the positive button listener after the dialog is visible,
     * then applies the button colours.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (alertDialog != null) {
            // Looked up here because the button exists only once the dialog has been started.
            Button okButton = alertDialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE);
            if (okButton != null) {
                okButton.setOnClickListener(new ClickRouter(28, this));
            }
            // Re-applies the flag stored while the button did not yet exist; this also refreshes
            // the button colors.
            setOkEnabled(okEnabled);
        }
        // Also called when alertDialog is null; updateButtonColors returns early in that case.
        updateButtonColors();
    }

    /**
     * Clears remote failure entries for the currently playing song's keys and
     * forces an artwork refresh. Does nothing unless the currently playing song
     * is one of the tagged paths.
     */
    public final void forceArtworkRefresh() {
        // All errors are caught and logged, so a playback or artwork failure cannot interrupt the
        // save sequence in onActivityResult.
        try {
            LocalPlaybackItem currentMediaItem = LocalPlaybackClients.getActive().snapshot().getCurrentItem();
            Song2 current = currentMediaItem == null ? null : LegacyPlaybackModelMapper.toSong(currentMediaItem);
            // Only a song whose path is among the tagged paths is refreshed. With nothing playing,
            // or another file playing, nothing is cleared.
            if (current == null || current.path == null || paths == null || !paths.contains(current.path)) {
                return;
            }
            ArtworkKey key = new ArtworkKey(current, true);
            // Remote-failure entries are cleared under every key this song may have been looked up
            // by: the artwork key, the cache key, and the trimmed artist, album-artist and album
            // names. A fresh fetch is then not blocked by earlier failures.
            PlayerUtils2.clearRemoteFailures(key.key);
            PlayerUtils2.clearRemoteFailures(current.getCacheKey());
            if (!isBlank(current.artistName)) {
                PlayerUtils2.clearRemoteFailures(current.artistName.trim());
            }
            if (!isBlank(current.albumArtistName)) {
                PlayerUtils2.clearRemoteFailures(current.albumArtistName.trim());
            }
            if (!isBlank(current.albumName)) {
                PlayerUtils2.clearRemoteFailures(current.albumName.trim());
            }
            AppLog.d(TAG, "TAG_SAVE_ARTWORK_FORCE_FETCH -> key=" + key.key
                    + ", title=" + (current.title == null ? "" : current.title)
                    + ", album=" + key.getAlbum()
                    + ", artist=" + key.getArtist());
            ArtworkRemoteSourceProbe.forceRefresh(key);
        } catch (Exception artworkError) {
            AppLog.d(TAG, "TAG_SAVE_ARTWORK_FORCE_FETCH_FAIL -> error=" + artworkError.getClass().getSimpleName());
        }
    }

    public final void setOkEnabled(boolean enabled) {
        // Stored before the null checks, so a call made before the dialog or its button exists is
        // not lost and onStart can re-apply it.
        okEnabled = enabled;
        if (alertDialog == null) {
            return;
        }
        Button okButton = alertDialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE);
        if (okButton == null) {
            return;
        }
        okButton.setEnabled(enabled);
        updateButtonColors();
    }



}
