/*
 * Posts a low-priority notification about the outcome of an automatic backup. It is posted only
 * while the app is not in the foreground, only when BackupRestoreAutoBackupManager allows this
 * status, and only if notification permission is held. The title and text are chosen from the
 * status and reason, and a successful post is recorded back in the manager through two mark calls.
 * The channel is created on first post. All posts share one notification id, so a new status
 * replaces the previous one.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import androidx.lifecycle.Lifecycle;
import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import unnamed.ChannelCompat;

final class BackupRestoreStatusNotificationHelper {
    private static final String TAG = "BackupAuto";
    private static final String CHANNEL_ID = "backup_status";
    /**
     * With a fixed id, each post replaces the earlier backup-status notification instead of
     * stacking beside it.
     */
    private static final int NOTIFICATION_ID = 2050;

    public static void maybeShowAutoBackupStatusNotification(
            @NonNull Context context,
            @NonNull String status,
            @Nullable String reason
    ) {
        Context appContext = context.getApplicationContext();
        // A visible app gets no notification. If the lifecycle state cannot be read, the check
        // reports background and posting goes ahead.
        if (isAppInForeground()) {
            return;
        }
        if (!BackupRestoreAutoBackupManager.shouldShowAutoBackupStatusMessage(appContext, status)) {
            return;
        }
        // Below Android 13 there is no runtime notification permission, so this returns early only
        // when POST_NOTIFICATIONS is denied on API 33+.
        if (!hasNotificationPermission(appContext)) {
            AppLog.d(TAG, "package:mine event=auto_backup_notification_skipped reason=notification_permission_denied status=" + status);
            return;
        }
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        // Must run before notify on Android 8+, because a post to a channel that does not exist is
        // not shown.
        ensureChannel(appContext, notificationManager);
        // Example: status "failure" with reason "missing_permission" picks the needs-action title
        // and message. Status "success" ignores the reason entirely.
        CharSequence title = appContext.getText(titleRes(status, reason));
        CharSequence text = appContext.getText(textRes(status, reason));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_music_note_24);
        builder.setContentTitle(title);
        builder.setContentText(text);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(text);
        builder.setStyle(style);
        builder.setContentIntent(openAppIntent(appContext));
        builder.setCategory("status");
        // 0xFFFFFFFF is -1, the value of NotificationCompat.PRIORITY_LOW. This matches the
        // channel's low importance on devices older than Android 8, where channels do not apply.
        builder.setPriority(0xFFFFFFFF);
        // 8 is FLAG_ONLY_ALERT_ONCE and 16 FLAG_AUTO_CANCEL.
        builder.setOnlyAlertOnce(true);
        builder.setAutoCancel(true);
        // The shown markers are written only after notify returns. A RuntimeException from notify
        // is logged and leaves them unset.
        try {
            notificationManager.notify(NOTIFICATION_ID, builder.build());
            BackupRestoreAutoBackupManager.markAutoBackupStatusMessageShown(appContext, status);
            BackupRestoreAutoBackupManager.markAutoBackupStatusShown(appContext);
            AppLog.d(TAG, "package:mine event=auto_backup_notification_shown status=" + status);
        } catch (RuntimeException exception) {
            AppLog.w(TAG, "auto backup notification failed status=" + status, exception);
        }
    }

    private static void ensureChannel(@NonNull Context context, @NonNull NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // An existing channel is returned early and left unchanged, so the user's own settings for
        // it are kept.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        ChannelCompat.prepare();
        CharSequence name = context.getText(R.string.backup_auto_notification_channel_name);
        // Low importance, with no lights, vibration or sound, keeps the status notification
        // silent.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
    }

    private static boolean hasNotificationPermission(@NonNull Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * STARTED or above means at least one activity of the process is visible.
     */
    private static boolean isAppInForeground() {
        try {
            return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        } catch (RuntimeException exception) {
            return false;
        }
    }

    @NonNull
    private static PendingIntent openAppIntent(@NonNull Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12+.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    private static int titleRes(@NonNull String status, @Nullable String reason) {
        if ("success".equals(status)) {
            return R.string.backup_auto_notification_success_title;
        }
        if (isUserActionReason(reason)) {
            return R.string.backup_auto_notification_needs_action_title;
        }
        return R.string.backup_auto_notification_failed_title;
    }

    private static int textRes(@NonNull String status, @Nullable String reason) {
        if ("success".equals(status)) {
            return R.string.backup_auto_success_message;
        }
        if (isUserActionReason(reason)) {
            return R.string.backup_auto_needs_action_message;
        }
        return R.string.backup_auto_failed_message;
    }

    /**
     * Every failure reason the auto-backup worker produces matches here, including
     * "destination_unavailable:" followed by an exception message. The plain failed wording is
     * used only for other reasons, such as a null or empty one.
     */
    private static boolean isUserActionReason(@Nullable String reason) {
        return "missing_destination".equals(reason)
                || "missing_permission".equals(reason)
                || !TextUtils.isEmpty(reason) && reason.startsWith("destination_unavailable");
    }

    private BackupRestoreStatusNotificationHelper() {}
}
