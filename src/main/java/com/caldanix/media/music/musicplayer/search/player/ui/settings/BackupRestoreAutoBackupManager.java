/*
 * Keeps the app's auto-backup state in one private SharedPreferences file: the chosen backup
 * folder URI, whether the user must act and why, when repair prompts may reappear, and the last
 * auto-backup outcome. Data changes come in through recordBackupDataChanged. It checks setup in
 * progress, the seven-day grace window, the destination and its persisted permission, then
 * enqueues one delayed unique WorkManager job, or records the problem through markNeedsUserAction.
 * Outcomes come back through markAutoBackupSucceeded or markAutoBackupFailed, which store the
 * status and broadcast it inside the app's own package. UI code asks the shouldShow methods and
 * reports back through the mark methods, so each prompt or message is rate-limited.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Static-only holder; the private constructor blocks instances, and all state lives in preferences
 * or in the static fields below.
 */
public final class BackupRestoreAutoBackupManager {
private static final String TAG = "BackupAuto";
/**
 * Name of the preferences file behind every key below; every method reaches it through prefs().
 */
private static final String PREFS = "backup_restore_auto_state";

private static final String KEY_DESTINATION_URI = "destination_uri";
private static final String KEY_FIRST_SEEN_MS = "first_seen_ms";

private static final String KEY_NEEDS_USER_ACTION = "needs_user_action";

private static final String KEY_FAILURE_REASON = "failure_reason";
private static final String KEY_FAILURE_TIME_MS = "failure_time_ms";
/**
 * Set when data changed while no destination was saved, so a later launch can tell a data-driven
 * missing-destination prompt from a launch-only one.
 */
private static final String KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE = "missing_destination_after_data_change";

private static final String KEY_PROMPT_SHOWN = "prompt_shown";
private static final String KEY_PROMPT_DISMISSED_BY_USER = "prompt_dismissed_by_user";
/**
 * Absolute wall-clock time before which shouldShowRepairPrompt keeps the repair prompt hidden.
 */
private static final String KEY_PROMPT_SNOOZE_UNTIL_MS = "prompt_snooze_until_ms";
/**
 * Tells the home screen that a repair prompt is waiting; only the data-change path of
 * markNeedsUserAction sets it.
 */
private static final String KEY_PENDING_HOME_PROMPT = "pending_home_prompt";

private static final String KEY_LAST_SUCCESS_MS = "last_success_ms";
private static final String KEY_LAST_STATUS = "last_status";
private static final String KEY_LAST_STATUS_REASON = "last_status_reason";
private static final String KEY_LAST_STATUS_TIME_MS = "last_status_time_ms";
private static final String KEY_LAST_STATUS_SHOWN = "last_status_shown";
private static final String KEY_LAST_SUCCESS_STATUS_TOAST_MS = "last_success_status_toast_ms";
private static final String KEY_LAST_FAILURE_STATUS_TOAST_MS = "last_failure_status_toast_ms";
private static final String KEY_LAST_BACKUP_FILE_SELECTION_FAILURE_PROMPT_MS = "last_backup_file_selection_failure_prompt_ms";

private static final long AUTO_BACKUP_DEBUG_DEBOUNCE_MS = 10_000L;

/**
 * 10 * 60_000 = 600,000 ms, the ten-minute initial delay given to each enqueued backup job.
 */
private static final long AUTO_BACKUP_PRODUCTION_DEBOUNCE_MS = 10 * 60_000L;
/**
 * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, the seven days after install during which repair
 * prompts stay hidden and data changes without a destination are only flagged.
 */
private static final long INITIAL_BACKUP_MESSAGING_GRACE_MS = 7L * 24 * 60 * 60 * 1000L;

private static final long MISSING_DESTINATION_PROMPT_SNOOZE_MS =
        7L * 24 * 60 * 60 * 1000L;
private static final long FAILURE_PROMPT_SNOOZE_MS = 24L * 60 * 60 * 1000L;
private static final long SUCCESS_STATUS_MESSAGE_INTERVAL_MS = 24L * 60 * 60 * 1000L;
private static final long FAILURE_STATUS_MESSAGE_INTERVAL_MS = 24L * 60 * 60 * 1000L;
private static final long BACKUP_FILE_SELECTION_FAILURE_PROMPT_INTERVAL_MS =
        24L * 60 * 60 * 1000L;
/**
 * Five minutes; a stored status older than this is no longer offered by
 * shouldShowRecentAutoBackupStatus.
 */
private static final long RECENT_STATUS_MESSAGE_MS = 5L * 60_000L;

public static final String ACTION_BACKUP_AUTO_BACKUP_STATUS =
        "com.caldanix.media.music.musicplayer.search.player.action.BACKUP_AUTO_BACKUP_STATUS";
public static final String ACTION_BACKUP_USER_ACTION_REQUIRED =
        "com.caldanix.media.music.musicplayer.search.player.action.BACKUP_USER_ACTION_REQUIRED";
public static final String EXTRA_AUTO_BACKUP_STATUS =
        "com.caldanix.media.music.musicplayer.search.player.extra.AUTO_BACKUP_STATUS";
public static final String EXTRA_AUTO_BACKUP_REASON =
        "com.caldanix.media.music.musicplayer.search.player.extra.AUTO_BACKUP_REASON";

public static final String STATUS_SUCCESS = "success";
public static final String STATUS_FAILURE = "failure";
/**
 * Package-visible; the same string serves as the unique-work key and as the job's tag.
 */
static final String UNIQUE_WORK_NAME = "backup_restore_auto_backup";

/**
 * Guards backupSetupInProgressCount, which is a plain int, so both reads and writes go through
 * this lock.
 */
private static final Object BACKUP_SETUP_LOCK = new Object();
/**
 * Nesting counter: each beginBackupSetup should be matched by one endBackupSetup, and setup counts
 * as active while it is above zero.
 */
private static int backupSetupInProgressCount = 0;
private static volatile boolean backupDataChangePromptsReady = false;
/**
 * Time of the last grace-suppression log line, used to limit that line to once a minute.
 */
private static volatile long lastInitialBackupGraceSuppressedLogMs = 0L;

private BackupRestoreAutoBackupManager() {
}

/**
 * While the count is above zero, recordBackupDataChanged ignores data changes, so writes made
 * during setup do not schedule a backup.
 */
public static void beginBackupSetup() {
    synchronized (BACKUP_SETUP_LOCK) {
        backupSetupInProgressCount++;
    }
    AppLog.d(TAG, "package:mine event=backup_setup_in_progress active=true");
}

public static void cleanupStaleBackupTempFiles(Context context) {
    TagArtworkBackupHelper.cleanupStaleBackupTempFiles(context.getApplicationContext());
}

/**
 * Clears a missing-destination prompt only when no data change caused it, that is when the
 * deferred flag is false; a prompt armed by a real data change stays.
 */
private static void clearLaunchOnlyMissingDestinationPrompt(Context context) {
    Context appContext = context.getApplicationContext();
    SharedPreferences prefs = prefs(appContext);
    boolean hadMissingDestinationPrompt =
            prefs.getBoolean(KEY_NEEDS_USER_ACTION, false)
                    && "missing_destination".equals(prefs.getString(KEY_FAILURE_REASON, ""))
                    && !prefs.getBoolean(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE, false);
    if (!hadMissingDestinationPrompt) {
        return;
    }
    prefs.edit()
            .putBoolean(KEY_NEEDS_USER_ACTION, false)
            .putBoolean(KEY_PROMPT_SHOWN, false)
            .remove(KEY_PROMPT_DISMISSED_BY_USER)
            .remove(KEY_PROMPT_SNOOZE_UNTIL_MS)
            .remove(KEY_FAILURE_REASON)
            .remove(KEY_FAILURE_TIME_MS)
            .remove(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE)
            .remove(KEY_PENDING_HOME_PROMPT)
            .apply();
    AppLog.d(TAG, "suppressed launch-only missing destination prompt");
}

/**
 * Runs when either a missing-destination prompt is active or a data change was flagged without a
 * destination; a different failure reason with no flag is left untouched. Last-status keys are
 * kept.
 */
private static void clearMissingDestinationPrompt(Context context) {
    Context appContext = context.getApplicationContext();
    SharedPreferences prefs = prefs(appContext);
    boolean hadMissingDestinationPrompt =
            prefs.getBoolean(KEY_NEEDS_USER_ACTION, false)
                    && "missing_destination".equals(prefs.getString(KEY_FAILURE_REASON, ""));
    boolean hadDeferredMissingDestination =
            prefs.getBoolean(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE, false);
    if (!hadMissingDestinationPrompt && !hadDeferredMissingDestination) {
        return;
    }
    prefs.edit()
            .putBoolean(KEY_NEEDS_USER_ACTION, false)
            .putBoolean(KEY_PROMPT_SHOWN, false)
            .remove(KEY_PROMPT_DISMISSED_BY_USER)
            .remove(KEY_PROMPT_SNOOZE_UNTIL_MS)
            .remove(KEY_FAILURE_REASON)
            .remove(KEY_FAILURE_TIME_MS)
            .remove(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE)
            .remove(KEY_PENDING_HOME_PROMPT)
            .apply();
    AppLog.d(TAG, "package:mine event=restore_missing_destination_prompt_cleared");
}

public static void clearMissingDestinationPromptAfterRestore(Context context) {
    clearMissingDestinationPrompt(context);
}

public static void clearMissingDestinationPromptWhenNoBackupData(Context context) {
    clearMissingDestinationPrompt(context);
}

public static void clearPendingHomeRepairPrompt(Context context) {
    prefs(context.getApplicationContext()).edit().remove(KEY_PENDING_HOME_PROMPT).apply();
}

/**
 * Returns null for an absent or empty stored string, or when parsing throws; callers treat null as
 * no destination.
 */
public static Uri destinationUri(Context context) {
    String value = prefs(context.getApplicationContext()).getString(KEY_DESTINATION_URI, "");
    if (TextUtils.isEmpty(value)) {
        return null;
    }
    try {
        return Uri.parse(value);
    } catch (Exception ignored) {
        return null;
    }
}

/**
 * Math.max keeps the count at zero or above, so an extra end call does nothing. The log shows
 * whether any setup is still active.
 */
public static void endBackupSetup() {
    synchronized (BACKUP_SETUP_LOCK) {
        backupSetupInProgressCount = Math.max(0, backupSetupInProgressCount - 1);
    }
    AppLog.d(TAG, "package:mine event=backup_setup_in_progress active=" + isBackupSetupInProgress());
}

public static String failureReason(Context context) {
    return prefs(context.getApplicationContext()).getString(KEY_FAILURE_REASON, "");
}

/**
 * Prefers the package manager's install time and falls back to firstSeenMs when the lookup throws
 * or gives a value of zero or less.
 */
private static long firstInstallTimeMs(Context context) {
    try {
        long installTime = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0)
                .firstInstallTime;
        if (installTime > 0L) {
            return installTime;
        }
    } catch (Exception e) {
        AppLog.w(TAG, "Unable to read first install time", e);
    }
    return firstSeenMs(context);
}

/**
 * Stores the time of the first call and returns that stored value afterwards, so the fallback
 * clock starts once instead of moving on each call.
 */
private static long firstSeenMs(Context context) {
    SharedPreferences prefs = prefs(context.getApplicationContext());
    long firstSeenMs = prefs.getLong(KEY_FIRST_SEEN_MS, 0L);
    if (firstSeenMs > 0L) {
        return firstSeenMs;
    }
    long now = System.currentTimeMillis();
    prefs.edit().putLong(KEY_FIRST_SEEN_MS, now).apply();
    return now;
}

public static boolean hasPendingHomeRepairPrompt(Context context) {
    // Lifts StrictMode's disk-read check for this thread during the read; finally restores the
    // previous policy even if the read throws.
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    try {
        return prefs(context.getApplicationContext()).getBoolean(KEY_PENDING_HOME_PROMPT, false);
    } finally {
        StrictMode.setThreadPolicy(oldPolicy);
    }
}

/**
 * Needs one persisted grant on exactly this URI that carries both read and write; separate
 * read-only and write-only grants do not count.
 */
public static boolean hasPersistedReadWritePermission(Context context, Uri uri) {
    List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
    for (UriPermission permission : permissions) {
        if (uri.equals(permission.getUri()) && permission.isReadPermission() && permission.isWritePermission()) {
            return true;
        }
    }
    return false;
}

/**
 * Any exception from collecting readiness passes through to the caller.
 */
public static boolean hasSavableBackupData(Context context) throws Exception {
    return TagArtworkBackupHelper.collectBackupReadiness(context.getApplicationContext()).hasAnyData();
}

public static boolean isBackupSetupInProgress() {
    synchronized (BACKUP_SETUP_LOCK) {
        return backupSetupInProgressCount > 0;
    }
}

/**
 * True when the install time is unknown, lies in the future because the clock went back, or is
 * under seven days old. Example: installed at T, now T+6 days gives true; T+8 days gives false.
 */
public static boolean isInitialBackupMessagingGraceActive(Context context) {
    long installTimeMs = firstInstallTimeMs(context.getApplicationContext());
    long now = System.currentTimeMillis();
    return installTimeMs <= 0L
            || now < installTimeMs
            || now - installTimeMs < INITIAL_BACKUP_MESSAGING_GRACE_MS;
}

public static String lastAutoBackupStatus(Context context) {
    return prefs(context.getApplicationContext()).getString(KEY_LAST_STATUS, "");
}

public static String lastAutoBackupStatusReason(Context context) {
    return prefs(context.getApplicationContext()).getString(KEY_LAST_STATUS_REASON, "");
}

/**
 * Returns without logging if the last log was less than 60,000 ms ago.
 */
private static void logInitialBackupMessagingGraceSuppressed() {
    long now = System.currentTimeMillis();
    if (now - lastInitialBackupGraceSuppressedLogMs < 60_000L) {
        return;
    }
    lastInitialBackupGraceSuppressedLogMs = now;
    AppLog.d(TAG, "package:mine event=backup_data_changed_deferred reason=initial_seven_day_grace");
}

public static void markAutoBackupFailed(Context context, String reason) {
    recordAutoBackupStatus(context.getApplicationContext(), STATUS_FAILURE, reason);
}

/**
 * Stamps the toast time for success or failure; any other status commits an empty edit and changes
 * nothing.
 */
public static void markAutoBackupStatusMessageShown(Context context, String status) {
    SharedPreferences.Editor editor = prefs(context.getApplicationContext()).edit();
    if (STATUS_SUCCESS.equals(status)) {
        editor.putLong(KEY_LAST_SUCCESS_STATUS_TOAST_MS, System.currentTimeMillis());
    } else if (STATUS_FAILURE.equals(status)) {
        editor.putLong(KEY_LAST_FAILURE_STATUS_TOAST_MS, System.currentTimeMillis());
    }
    editor.apply();
}

public static void markAutoBackupStatusShown(Context context) {
    prefs(context.getApplicationContext()).edit().putBoolean(KEY_LAST_STATUS_SHOWN, true).apply();
}

/**
 * Clears the failure and prompt state first, then records success. In the other order,
 * markBackupSucceeded would remove the status just written.
 */
public static void markAutoBackupSucceeded(Context context) {
    Context appContext = context.getApplicationContext();
    markBackupSucceeded(appContext);
    recordAutoBackupStatus(appContext, STATUS_SUCCESS, "");
}

public static void markBackupDataChangePromptsReady() {
    backupDataChangePromptsReady = true;
    AppLog.d(TAG, "package:mine event=backup_data_change_prompts_ready");
}

public static void markBackupFileSelectionFailurePromptShown(Context context) {
    prefs(context.getApplicationContext()).edit()
            .putLong(KEY_LAST_BACKUP_FILE_SELECTION_FAILURE_PROMPT_MS, System.currentTimeMillis())
            .apply();
}

/**
 * Resets every failure, prompt and last-status key and stamps the success time; the destination
 * URI and toast timestamps stay.
 */
public static void markBackupSucceeded(Context context) {
    prefs(context.getApplicationContext()).edit()
            .putLong(KEY_LAST_SUCCESS_MS, System.currentTimeMillis())
            .putBoolean(KEY_NEEDS_USER_ACTION, false)
            .putBoolean(KEY_PROMPT_SHOWN, false)
            .remove(KEY_PROMPT_DISMISSED_BY_USER)
            .remove(KEY_PROMPT_SNOOZE_UNTIL_MS)
            .remove(KEY_FAILURE_REASON)
            .remove(KEY_FAILURE_TIME_MS)
            .remove(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE)
            .remove(KEY_LAST_STATUS)
            .remove(KEY_LAST_STATUS_REASON)
            .remove(KEY_LAST_STATUS_TIME_MS)
            .remove(KEY_LAST_STATUS_SHOWN)
            .remove(KEY_PENDING_HOME_PROMPT)
            .apply();
}

/**
 * Marks the missing destination as caused by a data change, which can also set the pending home
 * prompt.
 */
public static void markMissingDestinationAfterDataChange(Context context) {
    markNeedsUserAction(context.getApplicationContext(), "missing_destination", true);
}

public static void markNeedsUserAction(Context context, String reason) {
    markNeedsUserAction(context, reason, false);
}

/**
 * Example: needs action for missing_destination, flag false, prompt shown. A data-change call
 * re-arms the prompt, sets the flag and the home prompt, and broadcasts. A second identical call
 * keeps the prompt as shown and sends no broadcast.
 */
private static void markNeedsUserAction(Context context, String reason, boolean fromBackupDataChange) {
    SharedPreferences prefs = prefs(context.getApplicationContext());
    // Read before the edit, because the edit overwrites the reason and the flag.
    String previousReason = prefs.getString(KEY_FAILURE_REASON, "");
    boolean previousMissingDestinationAfterDataChange =
            prefs.getBoolean(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE, false);
    // Counts as the same reason only if user action is still needed; after a success or a cleared
    // prompt, any reason re-arms.
    boolean sameReason = prefs.getBoolean(KEY_NEEDS_USER_ACTION, false)
            && TextUtils.equals(previousReason, reason);
    // True only on the first data-change report of a missing destination; once the flag is stored,
    // later reports are not first.
    boolean missingDestinationAfterDataChange = "missing_destination".equals(reason)
            && fromBackupDataChange
            && !previousMissingDestinationAfterDataChange;
    // A new reason, or the first data change without a destination, re-arms the prompt.
    boolean resetPrompt = !sameReason || missingDestinationAfterDataChange;
    SharedPreferences.Editor editor = prefs.edit()
            .putBoolean(KEY_NEEDS_USER_ACTION, true)
            .putString(KEY_FAILURE_REASON, reason)
            .putLong(KEY_FAILURE_TIME_MS, System.currentTimeMillis());
    // For a data-change missing destination, the home prompt is queued on first report, or again
    // while the prompt has not been shown yet.
    if ("missing_destination".equals(reason) && fromBackupDataChange) {
        editor.putBoolean(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE, true);
        if (missingDestinationAfterDataChange || !prefs.getBoolean(KEY_PROMPT_SHOWN, false)) {
            editor.putBoolean(KEY_PENDING_HOME_PROMPT, true);
        }
    } else if (!"missing_destination".equals(reason)) {
        editor.remove(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE);
    }
    // Re-arming clears the shown, dismissed and snooze keys, so shouldShowRepairPrompt treats the
    // prompt as new.
    if (resetPrompt) {
        editor.putBoolean(KEY_PROMPT_SHOWN, false)
                .remove(KEY_PROMPT_DISMISSED_BY_USER)
                .remove(KEY_PROMPT_SNOOZE_UNTIL_MS);
    }
    editor.apply();
    // Broadcast after apply(), so receivers reading the preferences see the new state; repeated
    // calls with an unchanged reason stay silent.
    if (resetPrompt) {
        notifyUserActionRequired(context.getApplicationContext());
    }
}

/**
 * Records that the prompt appeared without the user dismissing it. The snooze starts now: seven
 * days for missing_destination, one day for anything else.
 */
public static void markRepairPromptDisplayed(Context context) {
    SharedPreferences prefs = prefs(context.getApplicationContext());
    String reason = prefs.getString(KEY_FAILURE_REASON, "");
    prefs.edit()
            .putBoolean(KEY_PROMPT_SHOWN, true)
            .remove(KEY_PROMPT_DISMISSED_BY_USER)
            .putLong(KEY_PROMPT_SNOOZE_UNTIL_MS, System.currentTimeMillis() + repairPromptSnoozeMs(reason))
            .remove(KEY_PENDING_HOME_PROMPT)
            .apply();
}

/**
 * Same as markRepairPromptDisplayed, but also records that the user dismissed the prompt.
 */
public static void markRepairPromptShown(Context context) {
    SharedPreferences prefs = prefs(context.getApplicationContext());
    String reason = prefs.getString(KEY_FAILURE_REASON, "");
    prefs.edit()
            .putBoolean(KEY_PROMPT_SHOWN, true)
            .putBoolean(KEY_PROMPT_DISMISSED_BY_USER, true)
            .putLong(KEY_PROMPT_SNOOZE_UNTIL_MS, System.currentTimeMillis() + repairPromptSnoozeMs(reason))
            .remove(KEY_PENDING_HOME_PROMPT)
            .apply();
}

private static void notifyUserActionRequired(Context context) {
    // setPackage limits delivery to receivers in this app's own package.
    context.sendBroadcast(new Intent(ACTION_BACKUP_USER_ACTION_REQUIRED)
            .setPackage(context.getPackageName()));
}

/**
 * Every read and write in this class goes through this one private file.
 */
private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
}

/**
 * Marks the status as unseen so shouldShowRecentAutoBackupStatus can offer it; the broadcast
 * carries the status and the reason.
 */
private static void recordAutoBackupStatus(Context context, String status, String reason) {
    Context appContext = context.getApplicationContext();
    prefs(appContext).edit()
            .putString(KEY_LAST_STATUS, status)
            .putString(KEY_LAST_STATUS_REASON, reason)
            .putLong(KEY_LAST_STATUS_TIME_MS, System.currentTimeMillis())
            .putBoolean(KEY_LAST_STATUS_SHOWN, false)
            .apply();
    appContext.sendBroadcast(new Intent(ACTION_BACKUP_AUTO_BACKUP_STATUS)
            .setPackage(appContext.getPackageName())
            .putExtra(EXTRA_AUTO_BACKUP_STATUS, status)
            .putExtra(EXTRA_AUTO_BACKUP_REASON, reason));
}

/**
 * Order matters: the setup check comes first, then the grace check. During grace with no
 * destination, only the deferred flag is set and no prompt is raised. refreshRepairPromptState
 * turns that flag into a prompt once grace ends.
 */
public static void recordBackupDataChanged(Context context) {
    Context appContext = context.getApplicationContext();
    if (isBackupSetupInProgress()) {
        AppLog.d(TAG, "package:mine event=backup_data_changed_skipped reason=backup_setup_in_progress");
        return;
    }
    if (destinationUri(appContext) == null && isInitialBackupMessagingGraceActive(appContext)) {
        prefs(appContext).edit().putBoolean(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE, true).apply();
        logInitialBackupMessagingGraceSuppressed();
        return;
    }
    AppLog.d(TAG, "package:mine event=backup_data_changed");
    scheduleAutoBackup(appContext, "data_changed");
}

/**
 * With no destination and grace over, a stored data-change flag raises the prompt; without the
 * flag, a launch-only prompt is cleared. During grace with no destination, nothing changes. A
 * destination that has lost its permission raises missing_permission; nothing is cleared when the
 * permission is present.
 */
public static void refreshRepairPromptState(Context context) {
    Context appContext = context.getApplicationContext();
    Uri uri = destinationUri(appContext);
    if (uri == null) {
        if (!isInitialBackupMessagingGraceActive(appContext)) {
            if (prefs(appContext).getBoolean(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE, false)) {
                markNeedsUserAction(appContext, "missing_destination", true);
                return;
            }
            clearLaunchOnlyMissingDestinationPrompt(appContext);
            return;
        }
    } else if (!hasPersistedReadWritePermission(appContext, uri)) {
        markNeedsUserAction(appContext, "missing_permission");
    }
}

/**
 * Only missing_destination gets the week-long snooze; every other reason, the empty string
 * included, gets one day.
 */
private static long repairPromptSnoozeMs(String reason) {
    if ("missing_destination".equals(reason)) {
        return MISSING_DESTINATION_PROMPT_SNOOZE_MS;
    }
    return FAILURE_PROMPT_SNOOZE_MS;
}

/**
 * Choosing a destination wipes all failure, prompt and status state; uri must not be null, because
 * toString is called on it.
 */
public static void saveBackupDestination(Context context, Uri uri) {
    prefs(context.getApplicationContext()).edit()
            .putString(KEY_DESTINATION_URI, uri.toString())
            .putBoolean(KEY_NEEDS_USER_ACTION, false)
            .putBoolean(KEY_PROMPT_SHOWN, false)
            .remove(KEY_PROMPT_DISMISSED_BY_USER)
            .remove(KEY_PROMPT_SNOOZE_UNTIL_MS)
            .remove(KEY_FAILURE_REASON)
            .remove(KEY_FAILURE_TIME_MS)
            .remove(KEY_MISSING_DESTINATION_AFTER_DATA_CHANGE)
            .remove(KEY_LAST_STATUS)
            .remove(KEY_LAST_STATUS_REASON)
            .remove(KEY_LAST_STATUS_TIME_MS)
            .remove(KEY_LAST_STATUS_SHOWN)
            .remove(KEY_PENDING_HOME_PROMPT)
            .apply();
}

/**
 * Checks the destination, then the permission. Either gap becomes a user-action reason instead of
 * a job, and only a usable destination reaches WorkManager.
 */
private static void scheduleAutoBackup(Context context, String reason) {
    Uri uri = destinationUri(context);
    if (uri == null) {
        AppLog.d(TAG, "package:mine event=auto_backup_needs_user_action reason=" + reason + " issue=missing_destination");
        markNeedsUserAction(context, "missing_destination", true);
        return;
    }
    if (!hasPersistedReadWritePermission(context, uri)) {
        AppLog.d(TAG, "package:mine event=auto_backup_needs_user_action reason=" + reason + " issue=missing_permission uri=" + uri);
        markNeedsUserAction(context, "missing_permission");
        return;
    }

    long delayMs = AUTO_BACKUP_PRODUCTION_DEBOUNCE_MS;
    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(BackupRestoreAutoBackupWorker.class)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .addTag(UNIQUE_WORK_NAME)
            .build();
    try {
        // KEEP leaves an unfinished job with this name in place and drops the new request.
        // Example: changes at T and T+3 min give one backup due at T+10 min.
        WorkManager.getInstance(context).enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.KEEP,
                workRequest
        );
        AppLog.d(TAG, "package:mine event=auto_backup_scheduled reason=" + reason + " delayMs=" + delayMs + " policy=KEEP");
    } catch (Throwable t) {
        AppLog.w(TAG, "package:mine event=auto_backup_schedule_failed reason=" + reason, t);
    }
}

/**
 * Example: a success toast at T gives false at T+23h and true from T+24h. A status that is neither
 * success nor failure always gives false.
 */
public static boolean shouldShowAutoBackupStatusMessage(Context context, String status) {
    SharedPreferences prefs = prefs(context.getApplicationContext());
    long now = System.currentTimeMillis();
    if (STATUS_SUCCESS.equals(status)) {
        long lastShownMs = prefs.getLong(KEY_LAST_SUCCESS_STATUS_TOAST_MS, 0L);
        return lastShownMs <= 0L || now - lastShownMs >= SUCCESS_STATUS_MESSAGE_INTERVAL_MS;
    }
    if (STATUS_FAILURE.equals(status)) {
        long lastShownMs = prefs.getLong(KEY_LAST_FAILURE_STATUS_TOAST_MS, 0L);
        return lastShownMs <= 0L || now - lastShownMs >= FAILURE_STATUS_MESSAGE_INTERVAL_MS;
    }
    return false;
}

/**
 * Unlike the status check, a clock earlier than the stored time counts as elapsed, so the prompt
 * may show again.
 */
public static boolean shouldShowBackupFileSelectionFailurePrompt(Context context) {
    SharedPreferences prefs = prefs(context.getApplicationContext());
    long lastShownMs = prefs.getLong(KEY_LAST_BACKUP_FILE_SELECTION_FAILURE_PROMPT_MS, 0L);
    long now = System.currentTimeMillis();
    return lastShownMs <= 0L
            || now < lastShownMs
            || now - lastShownMs >= BACKUP_FILE_SELECTION_FAILURE_PROMPT_INTERVAL_MS;
}

/**
 * True only for a non-empty, unseen status recorded within the last five minutes;
 * markAutoBackupStatusShown turns it off.
 */
public static boolean shouldShowRecentAutoBackupStatus(Context context) {
    SharedPreferences prefs = prefs(context.getApplicationContext());
    if (prefs.getBoolean(KEY_LAST_STATUS_SHOWN, false)) {
        return false;
    }
    String status = prefs.getString(KEY_LAST_STATUS, "");
    if (TextUtils.isEmpty(status)) {
        return false;
    }
    long statusTimeMs = prefs.getLong(KEY_LAST_STATUS_TIME_MS, 0L);
    return statusTimeMs > 0L && System.currentTimeMillis() - statusTimeMs <= RECENT_STATUS_MESSAGE_MS;
}

/**
 * The grace window wins over every stored state; after it, the prompt needs an active user-action
 * flag and an expired snooze.
 */
public static boolean shouldShowRepairPrompt(Context context) {
    if (isInitialBackupMessagingGraceActive(context.getApplicationContext())) {
        return false;
    }
    SharedPreferences prefs = prefs(context.getApplicationContext());
    if (!prefs.getBoolean(KEY_NEEDS_USER_ACTION, false)) {
        return false;
    }
    long now = System.currentTimeMillis();
    long snoozeUntilMs = prefs.getLong(KEY_PROMPT_SNOOZE_UNTIL_MS, 0L);
    // A prompt marked shown but with no stored snooze gets one derived from the failure time and
    // saved. Example: missing_permission at T gives T+24h, so the result is false until then. A
    // prompt not yet shown keeps 0 and returns true.
    if (snoozeUntilMs <= 0L && prefs.getBoolean(KEY_PROMPT_SHOWN, false)) {
        long failureTimeMs = prefs.getLong(KEY_FAILURE_TIME_MS, 0L);
        if (failureTimeMs <= 0L) {
            failureTimeMs = now;
        }
        snoozeUntilMs = failureTimeMs + repairPromptSnoozeMs(prefs.getString(KEY_FAILURE_REASON, ""));
        prefs.edit().putLong(KEY_PROMPT_SNOOZE_UNTIL_MS, snoozeUntilMs).apply();
    }
    return snoozeUntilMs <= now;
}
}
