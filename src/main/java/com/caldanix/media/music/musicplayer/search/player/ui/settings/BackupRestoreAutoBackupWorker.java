/*
 * Runs one automatic backup as a WorkManager job. It resolves the saved destination through
 * BackupRestoreAutoBackupManager and checks that a persisted read/write grant still covers it. It
 * then merges the backup into that URI with TagArtworkBackupHelper. Every outcome is recorded in
 * the manager and passed to BackupRestoreStatusNotificationHelper as a "success" or "failure"
 * status. Every failure returns Result.failure(), so WorkManager does not retry the job.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;


public final class BackupRestoreAutoBackupWorker extends Worker {
    private static final String TAG = "BackupAutoWorker";

    public BackupRestoreAutoBackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Uri destinationUri = BackupRestoreAutoBackupManager.destinationUri(context);
        if (destinationUri == null) {
            AppLog.d(TAG, "package:mine event=auto_backup_failed reason=missing_destination");
            BackupRestoreAutoBackupManager.markMissingDestinationAfterDataChange(context);
            markAutoBackupFailedWithFeedback(context, "missing_destination");
            return Result.failure();
        }
        // A revoked grant is caught here and reported as missing_permission before any write. A
        // SecurityException thrown during the write is mapped to the same reason below.
        if (!BackupRestoreAutoBackupManager.hasPersistedReadWritePermission(context, destinationUri)) {
            AppLog.d(TAG, "package:mine event=auto_backup_failed reason=missing_permission uri=" + destinationUri);
            BackupRestoreAutoBackupManager.markNeedsUserAction(context, "missing_permission");
            markAutoBackupFailedWithFeedback(context, "missing_permission");
            return Result.failure();
        }
        try {
            TagArtworkBackupHelper.mergeBackupToUri(context, destinationUri);
            BackupRestoreAutoBackupManager.markAutoBackupSucceeded(context);
            BackupRestoreStatusNotificationHelper.maybeShowAutoBackupStatusNotification(context, "success", "");
            AppLog.d(TAG, "package:mine event=auto_backup_complete uri=" + destinationUri);
            return Result.success();
        } catch (SecurityException securityException) {
            markFailure(context, "missing_permission", securityException);
            return Result.failure();
        } catch (Exception exception) {
            String message = exception.getMessage();
            // Example: an exception with message "EACCES" yields "destination_unavailable:EACCES",
            // and a null or empty message yields plain "destination_unavailable". The notification
            // helper matches this by prefix, so both get the needs-action wording.
            String reason = TextUtils.isEmpty(message) ? "destination_unavailable" : "destination_unavailable:" + message;
            markFailure(context, reason, exception);
            return Result.failure();
        }
    }

    /**
     * Handles failures that happen after the write starts. Unlike the missing-destination case,
     * these also flag that the user must act, and the exception is logged with its stack trace.
     */
    private static void markFailure(@NonNull Context context, @NonNull String reason, @NonNull Exception exception) {
        BackupRestoreAutoBackupManager.markNeedsUserAction(context, reason);
        markAutoBackupFailedWithFeedback(context, reason);
        AppLog.w(TAG, "auto backup failed reason=" + reason, exception);
    }

    /**
     * Records the failure, then asks for a notification. The helper decides on its own whether to
     * show one, so callers make no foreground or permission checks.
     */
    private static void markAutoBackupFailedWithFeedback(@NonNull Context context, @NonNull String reason) {
        BackupRestoreAutoBackupManager.markAutoBackupFailed(context, reason);
        BackupRestoreStatusNotificationHelper.maybeShowAutoBackupStatusNotification(
                context,
                "failure",
                reason
        );
    }
}
