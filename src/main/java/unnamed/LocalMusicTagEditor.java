/*
 * Reads and writes audio tags of songs reached through content URIs by running jaudiotagger on
 * temporary copies in the app cache. readMetadata copies the content into one temp file, reads its
 * tag and merges it with values built from the song record. writeMetadata copies the content into
 * a temp file and then into a second one, tags the second, and overwrites the original through the
 * resolver in truncate mode. It then updates the resolver row, notifies observers and rescans the
 * path. A RecoverableSecurityException is turned into LocalMusicTagWriteConsentException, and each
 * temp file is deleted in a finally block.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;

import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.music.browse3.LocalMusicTagWriteConsentException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;

public final class LocalMusicTagEditor implements MetadataEditor {
    public final Context context;
    public final ContentResolver resolver;

    public LocalMusicTagEditor(Context appContext) {
        // Keeps the application context, so the cache directory and the resolver do not depend on
        // the caller's lifecycle.
        this.context = appContext.getApplicationContext();
        this.resolver = this.context.getContentResolver();
    }

    // Returns "" when the field cannot be read.
    public static String readField(Tag tag, FieldKey fieldKey) {
        String value;
        try {
            // Catches Throwable, so a key that a format rejects also yields "", which mergeTags
            // treats as blank and falls back on.
            value = tag.getFirst(fieldKey);
        } catch (Throwable unused) {
            value = "";
        }
        return value;
    }

    /**
     * A blank value deletes the field instead of writing an empty string, so clearing an entry
     * removes the tag; FieldDataInvalidException from setField propagates.
     */
    public static void setOrDeleteField(Tag tag, FieldKey fieldKey, String str) throws FieldDataInvalidException {
        if (StringUtils.isBlank(str)) {
            tag.deleteField(fieldKey);
        } else {
            tag.setField(fieldKey, str);
        }
    }

    /**
     * The extension matters because AudioFileIO picks its reader by file extension. Candidates are
     * tried in the order displayName, then path, each through the safeExtension reference, and the
     * first non-null result wins.
     */
    public final File createTempAudioFile(Song song) throws IOException {
        String resolvedExtension = null;
        String ext;
        // mapNotNull is lazy, so path is only examined when displayName gives no extension.
        Sequence it = SequencesKt.mapNotNull(SequencesKt.sequenceOf(song.displayName, song.path), new ActionDispatcher(1, this, LocalMusicTagEditor.class, "safeExtension", "safeExtension(Ljava/lang/String;)Ljava/lang/String;", 0, 28));
        Iterator filterFlow = it.iterator();
        if (filterFlow.hasNext()) {
            resolvedExtension = (String) filterFlow.next();
        }
        ext = resolvedExtension;
        // Falls back on the resolver's MIME type, e.g. "audio/flac" mapped by MimeTypeMap to
        // "flac", which must then pass normalizeExtension.
        if (ext == null) {
            String contentType = this.resolver.getType(toContentUri(song));
            String fileExtension = null;
            if (contentType != null) {
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
                if (extension != null) {
                    fileExtension = normalizeExtension(extension);
                }
            }
            ext = fileExtension;
            if (ext == null) {
                // When neither the names nor the MIME type give an extension, CoroutineErrors.fail
                // is called and no file is created.
                CoroutineErrors.fail("Unsupported audio filename.");
                return null;
            }
        }
        // createTempFile inserts a unique part between prefix and suffix, so the two files
        // writeMetadata creates for one song never collide.
        return File.createTempFile("local_music_tags_", "." + ((Object) ext), context.getCacheDir());
    }

    public static Uri toContentUri(Song song) {
        Uri uri = Uri.parse(song.uri);
        // Accepts only the content scheme; file paths or a URI with no scheme (getScheme returns
        // null) are logged and give null.
        if (PlaybackUtils.objectsEqual(uri.getScheme(), "content")) {
            return uri;
        }
        CoroutineErrors.logError("Only content URIs can be used for tag editing.");
        return null;
    }

    // Accepts only 1 to 8 letters or digits, lower-cased.
    public static String normalizeExtension(String str) {
        // Locale.ROOT keeps lowercasing independent of the device language. For example "MP3"
        // becomes "mp3", while "" and "tar.gz" (the dot) give null.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        int length_of_range = lowerCase.length();
        // Accepts lengths 1 to 8: "aiff" passes, and a nine-character string is rejected.
        if (1 > length_of_range || length_of_range >= 9) {
            return null;
        }
        int length2 = lowerCase.length();
        for (int index = 0; index < length2; ++index) {
            // isLetterOrDigit also accepts non-ASCII letters and digits.
            if (!Character.isLetterOrDigit(lowerCase.charAt(index))) {
                return null;
            }
        }
        return lowerCase;
    }

    /**
     * Column choice follows the same rules as writeTags: title and track only with
     * showTrackFields, album only with showAlbumField, and artist and year always.
     */
    public static ContentValues buildContentValues(TagValues tagValues, EditTagsType editTagsType) {
        ContentValues result_content_values = new ContentValues();
        if (editTagsType.showTrackFields) {
            result_content_values.put("title", tagValues.title);
        }
        if (editTagsType.showAlbumField) {
            result_content_values.put("album", tagValues.album);
        }
        result_content_values.put("artist", tagValues.artist);
        Integer result_int_or_null = IntParser.parseIntOrNull(tagValues.year);
        // A blank or unparsable year is stored as 0 rather than being left out.
        result_content_values.put("year", Integer.valueOf(result_int_or_null != null ? result_int_or_null : 0));
        if (editTagsType.showTrackFields) {
            Integer result_int_or_null1 = IntParser.parseIntOrNull(tagValues.track);
            int trackNumber = result_int_or_null1 != null ? result_int_or_null1 : 0;
            Integer result_int_or_null2 = IntParser.parseIntOrNull(tagValues.discNo);
            // Packs disc and track into one number as disc * 1000 + track: track "7" on disc "2"
            // gives 2007, and with no disc it gives 7.
            result_content_values.put("track", Integer.valueOf(trackNumber + ((result_int_or_null2 != null ? result_int_or_null2 : 0) * 1000)));
        }
        // album_artist and genre are only written on API level R and above; older levels leave
        // those columns as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            result_content_values.put("album_artist", tagValues.albumArtist);
            result_content_values.put("genre", tagValues.genre);
        }
        return result_content_values;
    }

    // Non-blank values from the file win; totals, lyrics and comment come from the file only.
    public static TagValues mergeTags(Tag tag, TagValues tagValues) {
        // A null tag returns the fallback values as given, without the sanitizing applied on the
        // other path.
        if (tag == null) {
            return tagValues;
        }
        String title = readField(tag, FieldKey.TITLE);
        String mergedTitle = StringUtils.isBlank(title) ? tagValues.title : title;
        String album = readField(tag, FieldKey.ALBUM);
        String mergedAlbum = StringUtils.isBlank(album) ? tagValues.album : album;
        String artist = readField(tag, FieldKey.ARTIST);
        String mergedArtist = StringUtils.isBlank(artist) ? tagValues.artist : artist;
        String albumArtist = readField(tag, FieldKey.ALBUM_ARTIST);
        String mergedAlbumArtist = StringUtils.isBlank(albumArtist) ? tagValues.albumArtist : albumArtist;
        String genre = readField(tag, FieldKey.GENRE);
        String mergedGenre = StringUtils.isBlank(genre) ? tagValues.genre : genre;
        String year = readField(tag, FieldKey.YEAR);
        String mergedYear = StringUtils.isBlank(year) ? tagValues.year : year;
        String track = readField(tag, FieldKey.TRACK);
        String mergedTrack = StringUtils.isBlank(track) ? tagValues.track : track;
        String trackTotal = readField(tag, FieldKey.TRACK_TOTAL);
        String discNo = readField(tag, FieldKey.DISC_NO);
        String mergedDiscNo = StringUtils.isBlank(discNo) ? tagValues.discNo : discNo;
        String discTotal = readField(tag, FieldKey.DISC_TOTAL);
        String lyrics = readField(tag, FieldKey.LYRICS);
        String comment = readField(tag, FieldKey.COMMENT);
        // Arguments are positional: five text fields, then year, track, track total, disc and disc
        // total as numbers, then lyrics and comment as text.
        return new TagValues(
                TagSanitizer.sanitizeText(mergedTitle),
                TagSanitizer.sanitizeText(mergedAlbum),
                TagSanitizer.sanitizeText(mergedArtist),
                TagSanitizer.sanitizeText(mergedAlbumArtist),
                TagSanitizer.sanitizeText(mergedGenre),
                TagSanitizer.sanitizeNumber(mergedYear),
                TagSanitizer.sanitizeNumber(mergedTrack),
                TagSanitizer.sanitizeNumber(trackTotal),
                TagSanitizer.sanitizeNumber(mergedDiscNo),
                TagSanitizer.sanitizeNumber(discTotal),
                TagSanitizer.sanitizeText(lyrics),
                TagSanitizer.sanitizeText(comment));
    }

    public static void writeTags(File file, TagValues tagValues, EditTagsType editTagsType) throws IOException, CannotReadException, CannotWriteException, InvalidAudioFrameException, ReadOnlyFileException, TagException {
        // Fails with the jaudiotagger exceptions when the file cannot be parsed, before any field
        // is changed.
        AudioFile audioFile = AudioFileIO.read(file);
        // Creates a default tag when the file has none, so writing works on untagged files.
        Tag tag = audioFile.getTagOrCreateAndSetDefault();
        if (editTagsType.showTrackFields) {
            setOrDeleteField(tag, FieldKey.TITLE, tagValues.title);
        }
        if (editTagsType.showAlbumField) {
            setOrDeleteField(tag, FieldKey.ALBUM, tagValues.album);
        }
        setOrDeleteField(tag, FieldKey.ARTIST, tagValues.artist);
        setOrDeleteField(tag, FieldKey.ALBUM_ARTIST, tagValues.albumArtist);
        setOrDeleteField(tag, FieldKey.GENRE, tagValues.genre);
        setOrDeleteField(tag, FieldKey.YEAR, tagValues.year);
        if (editTagsType.showTrackFields) {
            setOrDeleteField(tag, FieldKey.TRACK, tagValues.track);
            // Totals, lyrics and comment are only written under showTrackFields; otherwise the
            // file keeps its existing values.
            setOrDeleteField(tag, FieldKey.TRACK_TOTAL, tagValues.trackTotal);
            setOrDeleteField(tag, FieldKey.DISC_NO, tagValues.discNo);
            setOrDeleteField(tag, FieldKey.DISC_TOTAL, tagValues.discTotal);
            setOrDeleteField(tag, FieldKey.LYRICS, tagValues.lyrics);
            setOrDeleteField(tag, FieldKey.COMMENT, tagValues.comment);
        }
        // commit rewrites the file that was passed in; in writeMetadata that is the second temp
        // copy, so the original content is untouched until it is copied back.
        audioFile.commit();
    }

    // Copies the audio into a temporary file so that its tags can be read.
    @Override
    public final Object readMetadata(Song song) throws IOException, CannotReadException, InvalidAudioFrameException, ReadOnlyFileException, TagException {
        Uri contentUri = toContentUri(song);
        File tempFile = createTempAudioFile(song);
        try {
            InputStream input = resolver.openInputStream(contentUri);
            if (input == null) {
                throw new FileNotFoundException("Unable to read the audio file.");
            }
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                try {
                    // Copies with an 8192-byte buffer; closeFinally closes the stream on failure
                    // and attaches any close error as suppressed, so the copy error is the one
                    // rethrown.
                    ByteStreamsKt.copyTo(input, fileOutputStream, 8192);
                } catch (Throwable finalThrown2) {
                    CloseableKt.closeFinally(fileOutputStream, finalThrown2);
                    throw finalThrown2;
                }
                fileOutputStream.close();
            } catch (Throwable finalThrown) {
                CloseableKt.closeFinally(input, finalThrown);
                throw finalThrown;
            }
            input.close();
            // getTag may return null, in which case mergeTags returns the record built from the
            // song unchanged.
            return mergeTags(AudioFileIO.read(tempFile).getTag(), MusicUtils.buildStationRecord(song));
        } finally {
            // Runs on success and on failure; the result of delete is ignored.
            tempFile.delete();
        }
    }

    // Edits the tags on a temporary copy and writes the result back over the original.
    @Override
    public final Object writeMetadata(Song song, TagValues tagValues, EditTagsType editTagsType) {
        try {
            Uri contentUri = toContentUri(song);
            try {
                // The update runs before any copying, so a permission failure on Android 10 may
                // surface here, before any temp file exists.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    // Android 10: write the current title back before the file is edited.
                    ContentValues result_content_values = new ContentValues();
                    result_content_values.put("title", song.title);
                    resolver.update(contentUri, result_content_values, null, null);
                }
                contentUri = toContentUri(song);
                File createTempAudioFile = createTempAudioFile(song);
                try {
                    InputStream input = resolver.openInputStream(contentUri);
                    if (input == null) {
                        throw new FileNotFoundException("Unable to read the audio file.");
                    }
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempAudioFile);
                        try {
                            ByteStreamsKt.copyTo(input, fileOutputStream, 8192);
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(fileOutputStream, th2);
                            throw th2;
                        }
                        fileOutputStream.close();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(input, th);
                        throw th;
                    }
                    input.close();
                    // The first copy holds the original bytes and this second copy is the one
                    // writeTags modifies, so the first stays unmodified until both are deleted.
                    File editedFile = createTempAudioFile(song);
                    try {
                        FileInputStream fileInputStream = new FileInputStream(createTempAudioFile);
                        try {
                            FileOutputStream fileOutputStream2 = new FileOutputStream(editedFile);
                            try {
                                ByteStreamsKt.copyTo(fileInputStream, fileOutputStream2, 8192);
                            } catch (Throwable th5) {
                                CloseableKt.closeFinally(fileOutputStream2, th5);
                                throw th5;
                            }
                            fileOutputStream2.close();
                        } catch (Throwable th4) {
                            CloseableKt.closeFinally(fileInputStream, th4);
                            throw th4;
                        }
                        fileInputStream.close();
                        // Receives converted values; the same conversion is repeated below for the
                        // resolver update.
                        writeTags(editedFile, tagValues.toTagValues(), editTagsType);
                        // "rwt" truncates the target, so a tagged file that is shorter than the
                        // original leaves no trailing old bytes.
                        OutputStream output = resolver.openOutputStream(contentUri, "rwt");
                        if (output == null) {
                            throw new FileNotFoundException("Unable to open the audio file for writing.");
                        }
                        try {
                            FileInputStream fileInputStream2 = new FileInputStream(editedFile);
                            try {
                                ByteStreamsKt.copyTo(fileInputStream2, output, 8192);
                            } catch (Throwable th7) {
                                CloseableKt.closeFinally(fileInputStream2, th7);
                                throw th7;
                            }
                            fileInputStream2.close();
                            output.flush();
                        } catch (Throwable th6) {
                            CloseableKt.closeFinally(output, th6);
                            throw th6;
                        }
                        output.close();
                    } finally {
                        // The inner finally deletes the tagged copy and the outer one deletes the
                        // first copy, so both go even when the write-back fails.
                        editedFile.delete();
                    }
                } finally {
                    createTempAudioFile.delete();
                }
                TagValues tagValues2 = tagValues.toTagValues();
                // Updating the media index is best effort.
                try {
                    // Reaching this point means the file content was already replaced; failures
                    // from here on are swallowed and the method still returns Unit.
                    resolver.update(contentUri, buildContentValues(tagValues2, editTagsType), null, null);
                    resolver.notifyChange(contentUri, null);
                    String path = song.path;
                    if (path != null) {
                        // A null or blank path skips the rescan; scanFile gets no MIME types and
                        // no listener, so its result is not awaited.
                        if (StringUtils.isBlank(path)) {
                            path = null;
                        }
                        if (path != null) {
                            MediaScannerConnection.scanFile(context, new String[]{path}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            } catch (RecoverableSecurityException recoverableSecurityException) {
                // Exposes the IntentSender from the exception's user action, which a caller can
                // launch to request write consent before retrying.
                LocalMusicTagWriteConsentException localMusicTagWriteConsentException = new LocalMusicTagWriteConsentException(Objects.requireNonNull(recoverableSecurityException.getUserAction().getActionIntent().getIntentSender()));
                throw localMusicTagWriteConsentException;
            }
        } catch (Throwable undeclared) {
            // Every throwable, including the consent exception, leaves unchanged, because the
            // method declares no checked exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets any
        // checked throwable propagate with its own type. The method never returns; its return type
        // only lets callers write "throw".
        throw (T) thrown;
    }
}
