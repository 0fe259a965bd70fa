/*
 * Writes edited tag fields into audio files with jaudiotagger, falling back to other write routes
 * when the direct write fails. writeTags reads the file, applies each field through setTagField
 * and commits. On a write error it tags a copy in the cache directory and pushes it back through
 * replaceFile, which copies over the path or writes through a MediaStore content URI. On read or
 * frame errors for MP4-like files it remuxes the first audio track into a fresh MP4 with
 * MediaExtractor and MediaMuxer, replaces the original, and retries once with remux disabled.
 * Failures along the way go to recordFailure, which keeps the earliest reason in failureReason.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

public final class TaggerTask {
  private static final String TAG = "TaggerTask";

  /**
   * 256 KiB, used as the chunk size for file copies and URI writes, and as the remux sample buffer
   * when the track format gives no size hint.
   */
  private static final int COPY_BUFFER_SIZE = 262144;

  /**
   * Static and shared by every instance, so tasks submitted to it run one at a time in submission
   * order.
   */
  public static final ExecutorService executor = Executors.newSingleThreadExecutor();
  /**
   * Bound to the main looper, so anything posted through it runs on the UI thread.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public TaggerSaveCallback tagSource;

  /**
   * Volatile, so a value written by one thread is seen by readers on other threads without
   * locking.
   */
  public volatile int status;

  public String title;
  public String artist;
  public String albumArtist;
  public String album;
  public String genre;
  public String year;

  public String comment;
  public String track;
  public String trackTotal;
  public String discNo;
  public String discTotal;
  public String lyrics;

  public String label;
  public List paths;
  public List audioUris;
  public List artworkUris;

  /**
   * When false, writeTags clears COMMENT (a null value deletes the field) but leaves title, track,
   * disc and lyrics fields untouched rather than clearing them.
   */
  public boolean extendedFields;
  /**
   * When false, the album field is deleted from the tag instead of being left as it was.
   */
  public boolean albumEnabled;

  /**
   * Only recordFailure writes this, and only while it is empty or holds "unknown", so later
   * reasons never replace an earlier specific one.
   */
  public volatile String failureReason;

  /** How many files of the save failed (DispatchRunnable4 12). */
  public int failureCount;

  public Future writeTask;

  public static void setTagField(Tag tag, FieldKey key, String value) throws FieldDataInvalidException {
    String finalValue = "";
    if (value != null) {
      String clean = value.replaceAll("[\\p{Cntrl}&&[^\r\n\t]]", "").trim();
      if (!TextUtils.isEmpty(clean) && !"null".equalsIgnoreCase(clean) && !"nul".equalsIgnoreCase(clean) && !"undefined".equalsIgnoreCase(clean)) {
        finalValue = clean;
      }
    }
    if (!TextUtils.isEmpty(finalValue)) {
      String lower = finalValue.toLowerCase();
      if ("null".equals(lower) || "nul".equals(lower) || "undefined".equals(lower)) {
        finalValue = "";
      }
    }
    // Numeric fields only accept plain digits
    if (key == FieldKey.YEAR || key == FieldKey.TRACK || key == FieldKey.TRACK_TOTAL || key == FieldKey.DISC_NO || key == FieldKey.DISC_TOTAL) {
      // Year, track and disc values must be all digits, so "2021" is stored but "2021-05" or
      // "3/12" is logged and the field is deleted instead of throwing.
      if (!TextUtils.isEmpty(finalValue) && !TextUtils.isDigitsOnly(finalValue)) {
        AppLog.w(TAG, "TAG_NUMERIC_FIELD_INVALID key=" + key + " value=\"" + finalValue + "\"");
        finalValue = "";
      }
    }
    if (TextUtils.isEmpty(finalValue)) {
      tag.deleteField(key);
    } else {
      tag.setField(key, finalValue);
    }
  }

  /**
   * Overwrites the target from its start rather than appending, and reports any I/O error as false
   * after logging it; on failure the target may hold a partial copy. Each stream is closed in its
   * own try so a failing close of one still closes the other.
   */
  public static boolean copyFile(File source, File target) {
    InputStream inStream = null;
    OutputStream outStream = null;
    try {
      inStream = new FileInputStream(source);
      outStream = new FileOutputStream(target, false);
      byte[] buffer = new byte[COPY_BUFFER_SIZE];
      while (true) {
        int read = inStream.read(buffer);
        if (read == -1) {
          break;
        }
        outStream.write(buffer, 0, read);
      }
      outStream.flush();
      return true;
    } catch (Exception e) {
      AppLog.w(TAG, "TAG_COPY_TEMP_FAILED source=" + source.getAbsolutePath(), e);
      return false;
    } finally {
      try {
        if (inStream != null) {
          inStream.close();
        }
      } catch (Exception ignored) {
      }
      try {
        if (outStream != null) {
          outStream.close();
        }
      } catch (Exception ignored) {
      }
    }
  }

  // Detects an ISO base media file by the "ftyp" box type at offset 4
  public static boolean isMp4Container(String filePath) {
    InputStream inStream = null;
    try {
      inStream = new FileInputStream(filePath);
      byte[] header = new byte[16];
      int read = inStream.read(header);
      // A read of fewer than 12 bytes counts as not MP4, as does any open or read error caught
      // below.
      return read >= 12 && header[4] == (byte) 'f' && header[5] == (byte) 't' && header[6] == (byte) 'y' && header[7] == (byte) 'p';
    } catch (Exception e) {
      return false;
    } finally {
      try {
        if (inStream != null) inStream.close();
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Logs the first bytes of the file (at most 16) for diagnosing why a read or write failed.
   */
  public static void logFileSignature(String filePath) {
    InputStream inStream = null;
    try {
      inStream = new FileInputStream(filePath);
      byte[] header = new byte[16];
      int read = inStream.read(header);
      if (read <= 0) {
        AppLog.w(TAG, "TAG_FILE_SIGNATURE_EMPTY path=" + filePath);
        return;
      }
      StringBuilder hex = new StringBuilder();
      StringBuilder ascii = new StringBuilder();
      for (int i = 0; i < read; i++) {
        if (i > 0) hex.append(' ');
        // Each byte is shown as two lowercase hex digits and as its ASCII character if printable,
        // else a dot; for example 0x41 gives "41" and "A", 0x0a gives "0a" and ".".
        int value = header[i] & 0xff;
        if (value < 0x10) hex.append('0');
        hex.append(Integer.toHexString(value));
        ascii.append(value >= 32 && value <= 126 ? (char) value : '.');
      }
      AppLog.d(TAG, "TAG_FILE_SIGNATURE path=" + filePath
          + " bytes=" + hex
          + " ascii=" + ascii);
    } catch (Exception e) {
      AppLog.w(TAG, "TAG_FILE_SIGNATURE_FAILED path=" + filePath
          + " error=" + e.getClass().getSimpleName());
    } finally {
      try {
        if (inStream != null) inStream.close();
      } catch (Exception ignored) {
      }
    }
  }

  // Keeps the first meaningful failure reason
  public final void recordFailure(String reason) {
    if (TextUtils.isEmpty(reason)) {
      return;
    }
    // "unknown" is treated as a placeholder that a real reason may overwrite. For example
    // recording "remux_exception" then "remux_failed" leaves "remux_exception".
    if (TextUtils.isEmpty(failureReason) || "unknown".equals(failureReason)) {
      failureReason = reason;
    }
  }

  /**
   * Rebuilds the file as a fresh MP4 holding only its first audio track and copies that over the
   * original. Returns true only when both the remux and the replacement succeed; the temp file in
   * the cache directory is deleted on every path after creation.
   */
  public final boolean remuxAudio(Uri uri, String originalPath) {
    File originalFile = new File(originalPath);
    File cacheDir = MusicPlayerApplication.getInstance().getCacheDir();
    if (cacheDir == null) {
      AppLog.w(TAG, "TAG_REMUX_FAILED no_cache_dir path=" + originalPath);
      recordFailure("remux_cache_unavailable");
      return false;
    }

    File tempFile = new File(cacheDir, originalFile.getName() + ".tagger_remux_tmp");
    // MediaMuxer writes to this fixed name, so a leftover from an earlier run must be removed
    // first; if it cannot be, the remux is abandoned.
    if (tempFile.exists() && !tempFile.delete()) {
      AppLog.w(TAG, "TAG_REMUX_FAILED cannot_delete_old_temp path=" + tempFile.getAbsolutePath());
      recordFailure("remux_temp_delete_failed");
      return false;
    }

    AppLog.d(TAG, "TAG_REMUX_START path=" + originalPath);

    boolean remuxed = false;
    MediaExtractor extractor = new MediaExtractor();
    MediaMuxer muxer = null;
    try {
      extractor.setDataSource(originalPath);
      int audioTrackIndex = -1;
      MediaFormat trackFormat = null;

      // Only the first track whose MIME type starts with "audio/" is kept; any other tracks are
      // dropped from the output.
      for (int i = 0; i < extractor.getTrackCount(); i++) {
        MediaFormat format = extractor.getTrackFormat(i);
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime != null && mime.startsWith("audio/")) {
          audioTrackIndex = i;
          trackFormat = format;
          break;
        }
      }

      if (audioTrackIndex < 0 || trackFormat == null) {
        AppLog.w(TAG, "TAG_REMUX_FAILED no_audio_track path=" + originalPath);
        recordFailure("no_audio_track");
      } else {
        extractor.selectTrack(audioTrackIndex);
        // The muxer needs its track added before start() and samples written only after it.
        muxer = new MediaMuxer(tempFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int muxerTrackIndex = muxer.addTrack(trackFormat);
        muxer.start();

        int bufferSize;
        if (trackFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
          bufferSize = trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
        } else {
          bufferSize = COPY_BUFFER_SIZE;
        }
        // readSampleData needs a buffer large enough for a whole sample; the format's max input
        // size is used as that bound, with a 64 KiB floor, so a hint of 8192 becomes 65536.
        if (bufferSize < 64 * 1024) {
          bufferSize = 64 * 1024;
        }

        ByteBuffer inputBuffer = ByteBuffer.allocateDirect(bufferSize);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        // Copy the compressed samples unchanged into a fresh MP4 container
        while (true) {
          // A negative size marks the end of the selected track.
          int sampleSize = extractor.readSampleData(inputBuffer, 0);
          if (sampleSize < 0) {
            break;
          }
          bufferInfo.offset = 0;
          bufferInfo.size = sampleSize;
          // Timestamps and sync flags are carried over per sample so the new container keeps the
          // same timing.
          bufferInfo.presentationTimeUs = extractor.getSampleTime();
          bufferInfo.flags = extractor.getSampleFlags();
          muxer.writeSampleData(muxerTrackIndex, inputBuffer, bufferInfo);
          extractor.advance();
        }
        // Set only once every sample is written; the finally block can still reset it if stop()
        // fails.
        remuxed = true;
      }

    } catch (Exception e) {
      AppLog.w(TAG, "TAG_REMUX_FAILED exception input=" + originalPath
          + " output=" + tempFile.getAbsolutePath(), e);
      recordFailure("remux_exception");
    } finally {
      try {
        extractor.release();
      } catch (Exception ignored) {
      }
      // stop() finalizes the MP4 output before release(). A failing stop() marks the remux as
      // failed, a failing release() is ignored, so cleanup still completes.
      if (muxer != null) {
        try {
          muxer.stop();
        } catch (Exception e) {
          AppLog.w(TAG, "TAG_REMUX_FAILED muxer_stop path=" + originalPath, e);
          remuxed = false;
        }
        try {
          muxer.release();
        } catch (Exception ignored) {
        }
      }
    }

    if (remuxed) {
      // The temp file is deleted whether or not replacement succeeded, so nothing is left in the
      // cache.
      if (replaceFile(originalFile, tempFile, uri)) {
        if (tempFile.exists()) {
          tempFile.delete();
        }
        AppLog.d(TAG, "TAG_REMUX_SUCCESS path=" + originalPath);
        return true;
      }

      if (tempFile.exists()) {
        tempFile.delete();
      }
      return false;
    }

    // Reached when no audio track was found or an exception occurred; the earlier specific reason
    // stays in failureReason because recordFailure keeps the first.
    if (tempFile.exists()) {
      tempFile.delete();
    }
    AppLog.w(TAG, "TAG_REMUX_FAILED remux_error path=" + originalPath);
    recordFailure("remux_failed");
    return false;
  }

  /**
   * Puts the contents of tempFile at originalFile, first by a direct file copy and, if that fails,
   * by writing through a content URI. The URI is checked and re-resolved by path or by name when
   * its row is gone. Returns false and records "remux_replace_failed" when every route fails,
   * except when the URI output stream comes back null.
   */
  public final boolean replaceFile(File originalFile, File tempFile, Uri uri) {
    File backupFile;
    // Restore a leftover backup when the original has gone missing
    if (!originalFile.exists()) {
      File parentDir = originalFile.getParentFile();
      if (parentDir == null) {
        // The backup is looked for beside the original, named after it plus ".tagger_backup"; a
        // failed rename is only logged and the copy below is still tried.
        backupFile = new File(originalFile.getAbsolutePath() + ".tagger_backup");
      } else {
        backupFile = new File(parentDir, originalFile.getName() + ".tagger_backup");
      }
      if (backupFile.exists()) {
        if (backupFile.renameTo(originalFile)) {
          AppLog.w(TAG, "TAG_BACKUP_RESTORED source_missing path=" + originalFile.getAbsolutePath());
        } else {
          AppLog.w(TAG, "TAG_BACKUP_RESTORE_FAILED path=" + originalFile.getAbsolutePath());
        }
      }
    }

    // copyFile truncates the original, so success here leaves exactly the temp file's bytes.
    if (copyFile(tempFile, originalFile)) return true;

    // Direct file access failed; write through the content resolver instead
    if (uri != null) {
      Uri targetUri = uri;
      boolean foundById = false;

      Cursor checkCursor = null;
      try {
        ContentResolver resolver = MusicPlayerApplication.getInstance().getContentResolver();
        String[] projection = {MediaStore.Audio.Media._ID};
        // A query that returns at least one row shows the given URI still maps to a MediaStore
        // entry; an exception here is treated as not found.
        checkCursor = resolver.query(uri, projection, null, null, null);
        if (checkCursor != null && checkCursor.moveToFirst()) {
          foundById = true;
        }
      } catch (Exception ignored) {
      } finally {
        if (checkCursor != null) checkCursor.close();
      }

      if (!foundById) {
        Uri fileUri = null;
        String filePath = originalFile.getAbsolutePath();

        Cursor cursor = null;
        try {
          String[] projection = {MediaStore.Audio.Media._ID};
          // Matches the entry whose stored absolute path equals this file's path, trying the audio
          // table first.
          String selection = MediaStore.Audio.Media.DATA + "=?";
          String[] selectionArgs = {filePath};
          Uri queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
          ContentResolver resolver = MusicPlayerApplication.getInstance().getContentResolver();
          cursor = resolver.query(queryUri, projection, selection, selectionArgs, null);
          if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            fileUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
          } else {
            // Not indexed as audio; look it up in the generic files table
            if (cursor != null) {
              cursor.close();
              cursor = null;
            }
            // The generic files table also holds entries the audio table does not list, so the
            // same path is tried there.
            cursor = resolver.query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
              long id = cursor.getLong(0);
              fileUri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), String.valueOf(id));
            }
          }
        } catch (Exception ignored) {
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }

        if (fileUri != null) {
          AppLog.d(TAG, "TAG_REMUX_URI_RESOLVED_BY_PATH oldUri=" + uri + " newUri=" + fileUri);
          targetUri = fileUri;
        } else {
          cursor = null;
          try {
            // Last resort: match by display name, using size to pick among rows with the same
            // name.
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.SIZE};
            String selection = MediaStore.Files.FileColumns.DISPLAY_NAME + "=?";
            String[] selectionArgs = {originalFile.getName()};
            long originalSize = originalFile.length();
            ContentResolver resolver = MusicPlayerApplication.getInstance().getContentResolver();
            cursor = resolver.query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
            if (cursor != null) {
              while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                long size = cursor.isNull(1) ? -1L : cursor.getLong(1);
                // The first row whose size equals the local length wins. If the local length is
                // zero or below, the first row is taken; rows with a null size get -1 and match
                // only then. With rows of 4000000 and 5123456 bytes and a local length of 5123456,
                // the second row is chosen.
                if (originalSize <= 0L || size == originalSize) {
                  fileUri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), String.valueOf(id));
                  break;
                }
              }
            }
          } catch (Exception ignored) {
          } finally {
            if (cursor != null) {
              cursor.close();
            }
          }

          if (fileUri != null) {
            AppLog.d(TAG, "TAG_REMUX_URI_RESOLVED_BY_NAME oldUri=" + uri + " newUri=" + fileUri);
            targetUri = fileUri;
          }
        }
      }

      try (InputStream inStream = new FileInputStream(tempFile);
           OutputStream outStream = MusicPlayerApplication.getInstance().getContentResolver()
               .openOutputStream(targetUri, "rwt")) {
        if (outStream == null) {
          AppLog.w(TAG, "TAG_REMUX_FAILED uri_output_null uri=" + targetUri);
          return false;
        }
        byte[] buffer = new byte[COPY_BUFFER_SIZE];
        while (true) {
          int read = inStream.read(buffer);
          if (read == -1) {
            break;
          }
          outStream.write(buffer, 0, read);
        }
        outStream.flush();
        return true;
      } catch (Exception e) {
        // On error the method falls through to record the replace failure below.
        AppLog.w(TAG, "TAG_REMUX_FAILED uri_replace_failed uri=" + targetUri, e);
      }
    }

    AppLog.w(TAG, "TAG_REMUX_FAILED replace_failed path=" + originalFile.getAbsolutePath());
    recordFailure("remux_replace_failed");
    return false;
  }

  /**
   * Applies this task's fields to one file and returns whether they were saved. allowRemux allows
   * one remux-and-retry for MP4-like files that jaudiotagger cannot read; the retry passes false,
   * so recursion stops after one level.
   */
  public final boolean writeTags(String filePath, Uri uri, boolean allowRemux) {
    try {
      File file = new File(filePath);
      // A missing path or a directory fails early with its own reason before jaudiotagger is
      // invoked.
      if (!file.exists() || !file.isFile()) {
        recordFailure("missing_file");
        return false;
      }
      AudioFile audioFile = AudioFileIO.read(file);
      // Creates an empty default tag when the file has none, so fields can be set on untagged
      // files.
      Tag tag = audioFile.getTagOrCreateAndSetDefault();
      String oldGenre = "";
      // The old and new genre are read only for the log lines below and do not affect what is
      // written.
      try {
        String currentGenre = tag.getFirst(FieldKey.GENRE);
        if (currentGenre != null) {
          oldGenre = currentGenre.trim();
        }
      } catch (Exception ignored) {
      }
      String newGenre = this.genre == null ? "" : this.genre.trim();
      setTagField(tag, FieldKey.ARTIST, artist);
      setTagField(tag, FieldKey.ALBUM_ARTIST, albumArtist);
      setTagField(tag, FieldKey.ALBUM, albumEnabled ? album : null);
      setTagField(tag, FieldKey.GENRE, genre);
      setTagField(tag, FieldKey.YEAR, year);
      setTagField(tag, FieldKey.COMMENT, extendedFields ? comment : null);
      if (extendedFields) {
        setTagField(tag, FieldKey.TITLE, title);
        setTagField(tag, FieldKey.TRACK, track);
        setTagField(tag, FieldKey.TRACK_TOTAL, trackTotal);
        setTagField(tag, FieldKey.DISC_NO, discNo);
        setTagField(tag, FieldKey.DISC_TOTAL, discTotal);
        setTagField(tag, FieldKey.LYRICS, lyrics);
      }
      if (!TextUtils.equals(oldGenre, newGenre)) {
        AppLog.d(TAG, "TAG_GENRE_WRITE path=" + filePath
            + " oldGenre=\"" + oldGenre + "\""
            + " newGenre=\"" + newGenre + "\"");
      } else {
        AppLog.d(TAG, "TAG_GENRE_WRITE_UNCHANGED path=" + filePath
            + " genre=\"" + newGenre + "\"");
      }
      // The whole tag is written to the file here; any failure is sorted by exception type below.
      audioFile.commit();
      return true;
    } catch (CannotWriteException e) {
      AppLog.w(TAG, "TAG_FILE_CANNOT_WRITE -> path=" + filePath + " reason=" + e.getMessage());

      // Tag a temporary copy and write it back through the URI
      boolean writeByUri = false;
      if (uri == null) {
        AppLog.w(TAG, "TAG_URI_PATCH_WRITE_SKIPPED no_target_uri path=" + filePath);
        recordFailure("uri_unavailable");
      } else {
        File originalFile = new File(filePath);
        File cacheDir = MusicPlayerApplication.getInstance().getCacheDir();
        if (cacheDir != null) {
          String originalName = originalFile.getName();
          String extension = "";
          // The extension is repeated at the end of the temp name because jaudiotagger chooses its
          // reader by file extension. "song.m4a" gives "song.m4a.tagger_patch_tmp.m4a"; a name
          // with no dot or a trailing dot gets no extension.
          int dotIndex = originalName.lastIndexOf('.');
          if (dotIndex >= 0 && dotIndex < originalName.length() - 1) {
            extension = originalName.substring(dotIndex);
          }
          File tempFile = new File(cacheDir, originalName + ".tagger_patch_tmp" + extension);
          if (!copyFile(originalFile, tempFile)) {
            recordFailure("temp_copy_failed");
          } else {
            try {
              AudioFile tempAudioFile = AudioFileIO.read(tempFile);
              Tag tempTag = tempAudioFile.getTagOrCreateAndSetDefault();
              // These calls must stay in step with the direct write above so both routes store the
              // same fields.
              setTagField(tempTag, FieldKey.ARTIST, artist);
              setTagField(tempTag, FieldKey.ALBUM_ARTIST, albumArtist);
              setTagField(tempTag, FieldKey.ALBUM, albumEnabled ? album : null);
              setTagField(tempTag, FieldKey.GENRE, genre);
              setTagField(tempTag, FieldKey.YEAR, year);
              setTagField(tempTag, FieldKey.COMMENT, extendedFields ? comment : null);
              if (extendedFields) {
                setTagField(tempTag, FieldKey.TITLE, title);
                setTagField(tempTag, FieldKey.TRACK, track);
                setTagField(tempTag, FieldKey.TRACK_TOTAL, trackTotal);
                setTagField(tempTag, FieldKey.DISC_NO, discNo);
                setTagField(tempTag, FieldKey.DISC_TOTAL, discTotal);
                setTagField(tempTag, FieldKey.LYRICS, lyrics);
              }
              tempAudioFile.commit();
              writeByUri = replaceFile(originalFile, tempFile, uri);
            } catch (Exception ioException) {
              AppLog.w(TAG, "TAG_URI_PATCH_WRITE_FAILED path=" + filePath + " uri=" + uri, ioException);
              recordFailure("uri_patch_failed");
            } finally {
              // The temp copy is removed whether tagging or replacement succeeded or failed.
              if (tempFile.exists()) {
                tempFile.delete();
              }
            }
          }
        }
      }
      if (writeByUri) {
        AppLog.d(TAG, "TAG_URI_PATCH_WRITE_SUCCESS path=" + filePath);
        return true;
      }
      // Records a generic reason; any more specific one recorded above stays because recordFailure
      // keeps the first.
      recordFailure("cannot_write");

      logFileSignature(filePath);
      return false;
    } catch (CannotReadException e) {
      AppLog.w(TAG, "TAG_FILE_UNREADABLE_OR_UNSUPPORTED -> path=" + filePath + " reason=" + e.getMessage());
      logFileSignature(filePath);
      if (allowRemux) {
        String lowerPath = filePath.toLowerCase(Locale.US);
        // The extension list or a header check by isMp4Container decides whether remuxing is worth
        // trying.
        boolean isLikelyMp4Container = lowerPath.endsWith(".m4a")
            || lowerPath.endsWith(".mp4")
            || lowerPath.endsWith(".m4b")
            || lowerPath.endsWith(".m4p")
            || lowerPath.endsWith(".3gp")
            || lowerPath.endsWith(".3gpp")
            || isMp4Container(filePath);
        if (isLikelyMp4Container) {
          boolean remuxed = remuxAudio(uri, filePath);
          if (remuxed) {
            AppLog.d(TAG, "TAG_REMUX_RETRY_WRITE -> path=" + filePath);
            return writeTags(filePath, uri, false);
          }
        }
      }
      recordFailure("unreadable_or_unsupported");
      return false;
    } catch (InvalidAudioFrameException e) {
      AppLog.w(TAG, "TAG_FILE_INVALID_MP3_HEADER -> path=" + filePath + " reason=" + e.getMessage());
      logFileSignature(filePath);
      // For frame errors only the header check counts; the extension alone does not trigger a
      // remux.
      if (allowRemux && isMp4Container(filePath)) {
        boolean remuxed = remuxAudio(uri, filePath);
        if (remuxed) {
          AppLog.d(TAG, "TAG_REMUX_RETRY_WRITE -> path=" + filePath);
          return writeTags(filePath, uri, false);
        }
      }
      recordFailure("invalid_audio_frame");
      return false;
    } catch (Exception e) {
      AppLog.w(TAG, "TAG_FILE_WRITE_EXCEPTION -> path=" + filePath, e);
      recordFailure("write_exception");
      logFileSignature(filePath);
      return false;
    }
  }
}
