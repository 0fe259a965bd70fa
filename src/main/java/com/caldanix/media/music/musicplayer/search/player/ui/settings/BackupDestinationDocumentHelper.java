/*
 * Builds the storage-picker intents used to choose a backup zip and maps backup-restore outcomes
 * and failures to user-facing string resources. The create and open intents ask the picker for
 * persistable read and write grants, which persistBackupWritePermission then takes so later
 * backups can reuse the same document. Merge and restore calls pass the application context
 * through to TagArtworkBackupHelper. Failures are classified by walking a throwable's cause chain
 * for known exception types and message fragments.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;
import java.util.Locale;
import java.util.zip.ZipException;

public final class BackupDestinationDocumentHelper {
  public static final String DEFAULT_BACKUP_FILE_NAME = "music_player_backup.zip";

  private BackupDestinationDocumentHelper() {
  }

  /**
   * Requests a new zip document with the default name suggested; the user can still rename it in
   * the picker.
   */
  public static Intent createNewDocumentIntent() {
    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("application/zip");
    intent.putExtra(Intent.EXTRA_TITLE, DEFAULT_BACKUP_FILE_NAME);
    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return intent;
  }

  public static Intent createOpenDocumentIntent() {
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("*/*");
    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/zip", "application/octet-stream"});
    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return intent;
  }

  /**
   * Any failure, such as a grant that was not persistable, records a needs-user-action state with
   * reason "missing_permission" and returns false instead of throwing.
   */
  public static boolean persistBackupWritePermission(Context context, Uri uri) {
    try {
      context.getApplicationContext().getContentResolver().takePersistableUriPermission(
          uri,
          Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
      );
      return true;
    } catch (Exception exception) {
      BackupRestoreAutoBackupManager.markNeedsUserAction(
          context.getApplicationContext(),
          "missing_permission"
      );
      return false;
    }
  }

  public static void markBackupSucceeded(Context context) {
    BackupRestoreAutoBackupManager.markBackupSucceeded(context.getApplicationContext());
  }

  public static void mergeBackupToUri(Context context, Uri uri) throws Exception {
    TagArtworkBackupHelper.mergeBackupToUri(context.getApplicationContext(), uri);
  }

  /**
   * Restores in MERGE mode and returns a string resource id, not a count of restored items.
   */
  public static int restoreBackupFromUri(Context context, Uri uri) throws Exception {
    TagArtworkBackupHelper.RestoreResult result = TagArtworkBackupHelper.restoreFromUri(
        context.getApplicationContext(),
        uri,
        TagArtworkBackupHelper.RestoreMode.MERGE
    );
    return restoreMessageRes(result);
  }

  /**
   * Checks run most-specific first; a result with warnings but neither category flag set falls
   * through to the generic partial-success message.
   */
  public static int restoreMessageRes(TagArtworkBackupHelper.RestoreResult result) {
    if (!result.hasWarnings()) {
      return R.string.backup_restore_restore_success;
    }
    boolean recordings = result.hasRecordingWarnings();
    boolean artwork = result.hasArtworkWarnings();
    if (recordings && artwork) {
      return R.string.backup_restore_restore_partial_recordings_artwork;
    }
    if (recordings) {
      return R.string.backup_restore_restore_partial_recordings;
    }
    if (artwork) {
      return R.string.backup_restore_restore_partial_artwork;
    }
    return R.string.backup_restore_restore_partial_success;
  }

  /**
   * Check order decides overlaps: a SecurityException wrapping a ZipException shows the permission
   * message, and a FileNotFoundException whose message contains "timeout" shows unavailable rather
   * than missing.
   */
  public static int restoreSetupFailureMessageRes(Throwable throwable) {
    if (hasCause(throwable, SecurityException.class)) {
      return R.string.backup_restore_existing_file_permission;
    }
    if (hasCause(throwable, ZipException.class)
        || containsMessage(throwable, "metadata missing")) {
      return R.string.backup_restore_existing_file_invalid;
    }
    if (isTransientProviderReadFailure(throwable)) {
      return R.string.backup_restore_existing_file_unavailable;
    }
    if (hasCause(throwable, FileNotFoundException.class)) {
      return R.string.backup_restore_existing_file_missing;
    }
    return R.string.backup_restore_existing_file_failed;
  }

  private static boolean isTransientProviderReadFailure(Throwable throwable) {
    // Any single match anywhere in the cause chain counts as transient, so "offline" also covers
    // "unavailable_while_offline".
    return hasCause(throwable, SocketTimeoutException.class)
        || containsMessage(throwable, "timeout")
        || containsMessage(throwable, "cello")
        || containsMessage(throwable, "unavailable_while_offline")
        || containsMessage(throwable, "offline");
  }

  /**
   * Starts with the throwable itself, so a direct instance matches; a null throwable returns
   * false.
   */
  private static boolean hasCause(Throwable throwable, Class<? extends Throwable> type) {
    Throwable current = throwable;
    while (current != null) {
      if (type.isInstance(current)) {
        return true;
      }
      current = current.getCause();
    }
    return false;
  }

  private static boolean containsMessage(Throwable throwable, String value) {
    // Locale.US keeps lowercasing independent of the device locale, where rules like Turkish
    // dotless i would break matching.
    String expected = value.toLowerCase(Locale.US);
    Throwable current = throwable;
    while (current != null) {
      String message = current.getMessage();
      // Null or empty messages are skipped and the walk continues to the cause.
      if (!TextUtils.isEmpty(message)
          && message.toLowerCase(Locale.US).contains(expected)) {
        return true;
      }
      current = current.getCause();
    }
    return false;
  }
}
