/*
 * Turns restored SongOverride records into changes in the real audio files and in MediaStore.
 * collectWriteUris maps each override's file path to a MediaStore audio URI, searching the
 * external collection first and then, on Android 10+, the primary external volume.
 * applyOverridesToFiles walks the overrides, writes the differing tag fields with jaudiotagger,
 * then updates title, artist and album in MediaStore by path. Per-file failures are logged and
 * counted rather than thrown.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.Tag;

import unnamed.SongOverride;
import unnamed.TagData;

/**
 * Writes {@link SongOverride} values into real audio files with jaudiotagger
 * and updates the matching MediaStore rows.
 */
public final class RestoredTagFileApplyHelper {

    private static final String TAG = "RestoreFileApply";

    /**
     * Holds the counts for one applyOverridesToFiles call. Every entry, null ones included, lands
     * in exactly one of success or failed, so the two always add up to total.
     */
    public static final class ApplyResult {
        public int total;
        public int success;
        public int failed;
    }

    private RestoredTagFileApplyHelper() {
    }

    @NonNull
    public static List<Uri> collectWriteUris(@NonNull Context context, @NonNull List<SongOverride> overrides) {
        // The set keeps first-seen order but drops duplicates, so two overrides for the same file
        // yield one URI.
        LinkedHashSet<Uri> uris = new LinkedHashSet<>();
        for (SongOverride override : overrides) {
            // Null overrides and empty paths are skipped silently rather than reported.
            if (override == null || TextUtils.isEmpty(override.filePath)) {
                continue;
            }
            Uri uri = queryMediaUriForPath(context, override.filePath);
            if (uri != null) {
                uris.add(uri);
            }
        }
        return new ArrayList<>(uris);
    }

    @Nullable
    private static Uri queryMediaUriForPath(@NonNull Context context, @NonNull String path) {
        ContentResolver resolver = context.getContentResolver();
        Uri externalBase = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Audio.Media._ID };

        // Matches on the DATA column against the file path and takes the _ID of the first row. A
        // query error is swallowed and falls through to the next attempt.
        try (Cursor cursor = resolver.query(
                externalBase,
                projection,
                MediaStore.Audio.Media.DATA + "=?",
                new String[] { path },
                null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                // Example: id 42 gives the external audio collection URI with "/42" appended.
                return Uri.withAppendedPath(externalBase, String.valueOf(id));
            }
        } catch (Exception ignored) {
        }

        // On Android 10+ the primary-volume collection is tried as well. On older versions, a miss
        // above returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri primary = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            try (Cursor cursor = resolver.query(
                    primary,
                    projection,
                    MediaStore.Audio.Media.DATA + "=?",
                    new String[] { path },
                    null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    return Uri.withAppendedPath(primary, String.valueOf(id));
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @NonNull
    public static ApplyResult applyOverridesToFiles(@NonNull Context context, @NonNull List<SongOverride> overrides) {
        ApplyResult result = new ApplyResult();
        result.total = overrides.size();
        AppLog.d(TAG, "APPLY_START -> totalOverrides=" + result.total);

        for (SongOverride override : overrides) {
            if (override == null || TextUtils.isEmpty(override.filePath)) {
                AppLog.d(TAG, "APPLY_SKIP -> reason=empty_override_or_path");
                result.failed++;
                continue;
            }

            // The MediaStore row is updated whether or not the file write succeeded. Only the file
            // write decides the counts.
            boolean ok = writeOneFileTag(override);
            updateMediaStoreMetadataByPath(context, override);
            if (ok) result.success++;
            else {
                AppLog.d(TAG, "APPLY_FILE_FAIL -> path=" + override.filePath);
                result.failed++;
            }
        }
        AppLog.d(TAG, "APPLY_DONE -> success=" + result.success + ", failed=" + result.failed + ", total=" + result.total);
        return result;
    }

    private static void updateMediaStoreMetadataByPath(@NonNull Context context, @NonNull SongOverride override) {
        try {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(override.title)) {
                values.put(MediaStore.Audio.Media.TITLE, override.title);
            }
            if (!TextUtils.isEmpty(override.artist)) {
                values.put(MediaStore.Audio.Media.ARTIST, override.artist);
            }
            if (!TextUtils.isEmpty(override.album)) {
                values.put(MediaStore.Audio.Media.ALBUM, override.album);
            }
            // Genre, year, track and lyrics go to the file only. With no title, artist or album
            // there is nothing to send to MediaStore.
            if (values.size() == 0) {
                return;
            }

            ContentResolver resolver = context.getContentResolver();
            Uri externalBase = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            int rowsA = resolver.update(
                    externalBase,
                    values,
                    MediaStore.Audio.Media.DATA + "=?",
                    new String[] { override.filePath });

            // A value of -1 in the log means the primary-volume update was not attempted, which
            // happens before Android 10.
            int rowsB = -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri primary = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                rowsB = resolver.update(
                        primary,
                        values,
                        MediaStore.Audio.Media.DATA + "=?",
                        new String[] { override.filePath });
            }
            AppLog.d(TAG, "MEDIASTORE_UPDATE -> path=" + override.filePath + ", rowsExternal=" + rowsA + ", rowsPrimary=" + rowsB);
        } catch (Exception e) {
            AppLog.d(TAG, "MEDIASTORE_UPDATE_FAIL -> path=" + override.filePath + ", error=" + e.getClass().getSimpleName());
        }
    }

    private static boolean writeOneFileTag(@NonNull SongOverride override) {
        try {
            File file = new File(override.filePath);
            // A missing path or a directory counts as a failure, and nothing is opened.
            if (!file.exists() || !file.isFile()) {
                AppLog.d(TAG, "WRITE_TAG_SKIP -> reason=file_missing, path=" + override.filePath);
                return false;
            }

            AudioFile audioFile = AudioFileIO.read(file);
            // A file without a tag gets a default one, so the fields below have a tag to go into.
            Tag tag = audioFile.getTagOrCreateAndSetDefault();
            TagData data = new TagData(tag);

            // Only mark a field as changed when the new value differs from the current one
            if (!TextUtils.isEmpty(override.title)) {
                String title = override.title;
                if (data.title == null || !data.title.equals(title)) {
                    data.title = title;
                    data.writeTitle = true;
                }
            }
            if (!TextUtils.isEmpty(override.artist)) {
                // The artist override also becomes the album artist. Each of the two is set only
                // where it differs.
                String artist = override.artist;
                if (data.artist == null || !data.artist.equals(artist)) {
                    data.artist = artist;
                    data.writeArtist = true;
                }
                if (data.albumArtist == null || !data.albumArtist.equals(artist)) {
                    data.albumArtist = artist;
                    data.writeAlbumArtist = true;
                }
            }
            if (!TextUtils.isEmpty(override.album)) {
                String album = override.album;
                if (data.album == null || !data.album.equals(album)) {
                    data.album = album;
                    data.writeAlbum = true;
                }
            }
            if (!TextUtils.isEmpty(override.genre)) {
                String genre = override.genre;
                if (data.genre == null || !data.genre.equals(genre)) {
                    data.genre = genre;
                    data.writeGenre = true;
                }
            }
            if (!TextUtils.isEmpty(override.year)) {
                String year = override.year;
                if (data.year == null || !data.year.equals(year)) {
                    data.year = year;
                    data.writeYear = true;
                }
            }
            // Values are compared as strings, so "3" and "03" count as different and the track is
            // rewritten.
            if (!TextUtils.isEmpty(override.trackNumber)) {
                String trackNumber = override.trackNumber;
                if (data.track == null || !data.track.equals(trackNumber)) {
                    data.track = trackNumber;
                    data.writeTrack = true;
                }
            }
            if (!TextUtils.isEmpty(override.lyrics)) {
                String lyrics = override.lyrics;
                if (data.lyrics == null || !data.lyrics.equals(lyrics)) {
                    data.lyrics = lyrics;
                    data.writeLyrics = true;
                }
            }

            // Nothing differs, so the file is left untouched and this counts as success. Example:
            // an override whose only non-empty field is a title equal to the file's current title.
            if (!data.writeTitle && !data.writeAlbum && !data.writeArtist && !data.writeAlbumArtist
                    && !data.writeGenre && !data.writeYear && !data.writeTrack && !data.writeLyrics) {
                AppLog.d(TAG, "WRITE_TAG_SKIP -> reason=no_changes, path=" + override.filePath);
                return true;
            }

            data.applyTo(tag);
            // Changes reach the file only through AudioFileIO.write. An exception from this step
            // or the one before is caught below and returns false.
            AudioFileIO.write(audioFile);
            AppLog.d(TAG, "WRITE_TAG_OK -> path=" + override.filePath);
            return true;
        } catch (Exception e) {
            AppLog.d(TAG, "WRITE_TAG_FAIL -> path=" + override.filePath + ", error=" + e.getClass().getSimpleName());
            return false;
        }
    }
}
