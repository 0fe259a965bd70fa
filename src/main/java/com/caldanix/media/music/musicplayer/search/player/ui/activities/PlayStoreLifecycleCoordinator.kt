/*
 * Coordinates two Play Store services for the main activity: a one-time install referrer lookup
 * that can hand a shared radio target back to the activity, and an in-app update check that
 * chooses between no prompt, a dismissable update prompt and a blocking required-update dialog.
 * The activity drives it through onCreated, onResume and onDestroy. It must be constructed before
 * the activity is started, because the update-flow result launcher is registered in the
 * constructor. Each update query result goes through a reconcile step that rewrites the prompt
 * mode and confirmed required version, then the required dialog is enforced, and only then is the
 * optional prompt considered. Version and timing state that must outlive the process is kept in
 * SettingsManager preferences, while referrer bookkeeping uses its own preference file.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.lifecycle.coroutineScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import frees.com.beautifulapps.media.music.musicplayer.search.player.BuildConfig
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppAlertDialog
import unnamed.DialogBuilder
import unnamed.DialogStyler
import unnamed.ShuttleUtils
import unnamed.SettingsManager
import unnamed.SharedRadioLinks
import unnamed.SharedRadioTarget

/**
 * Holds the per-activity update and referrer state. All dialog and flag fields are meant to be
 * touched from the main thread, where the lifecycle callbacks and the posted consumer run.
 */
class PlayStoreLifecycleCoordinator(
    private val activity: MainActivity,
    private val sharedRadioTargetConsumer: SharedRadioTargetConsumer,
) {
    /**
     * Receives a parsed shared radio target. It is always invoked through mainHandler, so
     * implementations run on the main thread.
     */
    fun interface SharedRadioTargetConsumer {
        fun accept(target: SharedRadioTarget)
    }
    /**
     * Registered at construction because activity result launchers must be registered before the
     * owner reaches STARTED. Every update flow started by startUpdateFlow reports back through
     * this launcher.
     */
    private val appUpdateLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result: ActivityResult ->
        handleAppUpdateResult(result.resultCode)
    }

    /**
     * Main-thread handler used to deliver referrer targets; onDestroy clears its queue, so a
     * delivery still pending at destroy time is dropped.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The coroutine that waits before connecting to the referrer service; onDestroy cancels it
     * while it is still waiting.
     */
    private var installReferrerPreparationJob: Job? = null

    /**
     * Created lazily by whichever update query runs first and reused afterwards; startUpdateFlow
     * relies on it already being set.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * The dismissable prompt currently on screen, if any. Its dismiss listener clears it, so at
     * most one prompt is shown at a time.
     */
    private var appUpdatePromptDialog: AppAlertDialog? = null

    /**
     * The blocking required-update dialog, if any; enforceRequiredAppUpdateUi shows it or
     * dismisses it.
     */
    private var requiredAppUpdateDialog: AppAlertDialog? = null

    /**
     * The referrer connection currently open. Callbacks clear it only when it is still the same
     * instance, so a stale callback cannot drop a newer client.
     */
    internal var installReferrerClient: InstallReferrerClient? = null

    /**
     * Set from the moment a referrer request is accepted until the connection outcome arrives;
     * while set, further requests are ignored. onDestroy resets it.
     */
    internal var installReferrerRequestInFlight: Boolean = false

    /**
     * Prevents overlapping update-info queries from maybeCheckForAppUpdate; both its success and
     * its failure listener clear it.
     */
    private var appUpdateCheckInFlight: Boolean = false

    /**
     * Written only by reconcileRequiredAppUpdateCache and allowRequiredUpdateRetryLater. OPTIONAL
     * and GRACE allow the dismissable prompt, REQUIRED defers to the blocking dialog, and NONE
     * shows nothing.
     */
    private var currentAppUpdatePromptMode: AppUpdatePromptMode = AppUpdatePromptMode.NONE

    // One day until the optional prompt may be shown again for the same version.
    private var currentAppUpdateReminderDurationMs: Long = 86_400_000L

    /**
     * The required version confirmed by the latest query in this process. Being in memory only, it
     * is 0 after a restart until a query reconciles, so a cached required version alone never
     * shows the blocking dialog.
     */
    private var confirmedRequiredAppUpdateVersionCode = 0

    /**
     * Enforcing first reuses whatever the in-memory state already says. In a fresh instance that
     * state is empty, so this only dismisses, and the query that follows decides what to show.
     */
    fun onCreated() {
        enforceRequiredAppUpdateUi()
        maybeCheckForAppUpdate()
    }

    /**
     * Returning from the store or from an update flow lands here. The resume query finishes or
     * continues a pending install, and the check query re-evaluates whether the update is still
     * required.
     */
    fun onResume() {
        enforceRequiredAppUpdateUi()
        maybeResumeInProgressAppUpdate()
        maybeCheckForAppUpdate()
    }

    /**
     * Tears down everything owned by this activity instance. It closes dialogs, drops queued
     * deliveries, cancels the delayed referrer job, closes any open connection and unregisters the
     * launcher, so no callback targets a dead activity.
     */
    fun onDestroy() {
        dismissAppUpdatePromptDialog()
        dismissRequiredAppUpdateDialog()
        mainHandler.removeCallbacksAndMessages(null)
        installReferrerPreparationJob?.cancel()
        installReferrerPreparationJob = null
        // Reset so that a new instance, or a fetch that resumes for any reason, is not blocked by
        // a request that can no longer finish.
        installReferrerRequestInFlight = false
        val referrerClient = installReferrerClient
        if (referrerClient != null) {
            endConnectionSafely(referrerClient)
        }
        installReferrerClient = null
        appUpdateLauncher.unregister()
    }

    /**
     * Requests install referrer data after a short delay. Intents that already carry a pending
     * shared radio payload skip this entirely.
     */
    fun requestInstallReferrer(arrivalIntent: Intent?) {
        // Deduplicates repeated calls, for example from onCreate and onNewIntent, while a request
        // is waiting or connecting.
        if (installReferrerRequestInFlight) {
            return
        }
        val pendingExtra = arrivalIntent?.getStringExtra("com.privelor.jukebox.extra.PENDING_SHARED_RADIO_PAYLOAD")
        if (!pendingExtra.isNullOrEmpty()) {
            return
        }
        // Marked before launching so a second call made during the IO reads or the delay returns
        // at once.
        installReferrerRequestInFlight = true
        installReferrerPreparationJob = activity.lifecycle.coroutineScope.launch {
            // Preference loading can touch disk on first access, so both the load and the read run
            // off the main thread. The coroutine resumes on the lifecycle scope's main dispatcher.
            val prefs: SharedPreferences = withContext(Dispatchers.IO) {
                activity.getSharedPreferences(
                    PREF_RADIO_SHARE,
                    Context.MODE_PRIVATE
                )
            }
            val earlyAlreadyFetched = withContext(Dispatchers.IO) {
                prefs.getBoolean(
                    KEY_INSTALL_REFERRER_FETCHED,
                    false
                )
            }
            // A previous successful or unsupported fetch recorded the flag. Both bookkeeping
            // fields are cleared so later calls are not blocked.
            if (earlyAlreadyFetched) {
                installReferrerRequestInFlight = false
                installReferrerPreparationJob = null
                return@launch
            }
            // The connection is postponed by INSTALL_REFERRER_DELAY_MS (5 000 ms). Because the job
            // belongs to the activity lifecycle, destroying the activity during the wait cancels
            // the fetch.
            delay(INSTALL_REFERRER_DELAY_MS)
            installReferrerPreparationJob = null
            startInstallReferrerFetch(prefs)
        }
    }

    private fun startInstallReferrerFetch(prefs: SharedPreferences) {
        // Guard in case the request was released between scheduling and this point, for example by
        // onDestroy.
        if (!installReferrerRequestInFlight) {
            return
        }
        // Each fetch uses a fresh client; it is stored so onDestroy can close it if the activity
        // dies mid-connection.
        val referrerClient = InstallReferrerClient.newBuilder(activity).build()
        installReferrerClient = referrerClient
        val referrerStateListener = object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Cleared before handling any outcome, so even a failed response lets a later
                // request try again.
                installReferrerRequestInFlight = false
                when (responseCode) {
                    // Reading installReferrer can throw (for example a remote call failure), and
                    // delivery can throw while parsing. The finally block closes the connection in
                    // every OK outcome.
                    InstallReferrerClient.InstallReferrerResponse.OK -> try {
                        deliverInstallReferrer(prefs, referrerClient.installReferrer)
                    } catch (error: Exception) {
                        AppLog.w(
                            TAG,
                            "Failed to parse install referrer",
                            error
                        )
                    } finally {
                        finishInstallReferrerConnection(referrerClient)
                    }

                    // The store cannot supply referrers on this device, so the fetched flag is
                    // recorded and no future request will retry.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        prefs.edit { putBoolean(KEY_INSTALL_REFERRER_FETCHED, true) }
                        finishInstallReferrerConnection(referrerClient)
                        return
                    }

                    else -> {
                        finishInstallReferrerConnection(referrerClient)
                        return
                    }
                }
            }

            // The service dropped the connection before or after setup. The request is released,
            // and the client is forgotten only if no newer client replaced it.
            override fun onInstallReferrerServiceDisconnected() {
                installReferrerRequestInFlight = false
                if (installReferrerClient === referrerClient) {
                    installReferrerClient = null
                }
            }
        }
        referrerClient.startConnection(referrerStateListener)
    }

    /**
     * Closing is best-effort; a failure is logged so teardown paths continue.
     */
    private fun endConnectionSafely(client: InstallReferrerClient) {
        try {
            client.endConnection()
        } catch (error: Exception) {
            AppLog.w(TAG, "Failed to close install referrer connection", error)
        }
    }

    /**
     * The identity check keeps a late finish of an older client from clearing a newer one stored
     * since.
     */
    private fun finishInstallReferrerConnection(referrerClient: InstallReferrerClient) {
        endConnectionSafely(referrerClient)
        if (installReferrerClient === referrerClient) {
            installReferrerClient = null
        }
    }

    /**
     * Queries Play for update info on each create and resume, unless this is a debug build or
     * debug package or a query is already running. The answer is handled by onAppUpdateInfo.
     */
    private fun maybeCheckForAppUpdate() {
        if (this.shouldSkipInAppUpdateChecks()) {
            val buildDebug: Boolean = BuildConfig.DEBUG
            val debugPackage = isDebugPackageBuild()
            AppLog.d(
                TAG,
                "IN_APP_UPDATE skip_check reason=debug_package_or_amazon buildDebug=" + buildDebug + " debugPackage=" + debugPackage + " amazon=false",
            )
            return
        }
        if (appUpdateCheckInFlight) {
            AppLog.d(TAG, "IN_APP_UPDATE skip_check reason=in_flight")
            return
        }
        val settingsManager = SettingsManager.getInstance()!!
        val currentVersionCode = BuildConfig.VERSION_CODE
        var cachedRequiredVersionCode = Math.max(
            0,
            SettingsManager.getIntPref("pref_required_app_update_version_code", 0),
        )
        // Clears a cached requirement the installed build already meets. Example: installed 120,
        // cached 118, so the cache is reset to 0 before querying.
        if (cachedRequiredVersionCode > 0 && currentVersionCode >= cachedRequiredVersionCode) {
            AppLog.d(
                TAG,
                "IN_APP_UPDATE cached_required_cleared reason=current_version_satisfied currentVersionCode=" + currentVersionCode + " cachedRequiredVersionCode=" + cachedRequiredVersionCode,
            )
            cachedRequiredVersionCode = 0
            SettingsManager.putIntPref(0, "pref_required_app_update_version_code")
        }

        // These values only feed the gate log below. APP_UPDATE_CHECK_INTERVAL_MS is reported, not
        // applied.
        val now = System.currentTimeMillis()
        val lastCheckMs = SettingsManager.getPreferences().getLong("pref_last_app_update_check_ms", 0L)
        val minIntervalMs = APP_UPDATE_CHECK_INTERVAL_MS
        // The check interval is not enforced; every call queries Play.
        val intervalBypassed = true
        AppLog.d(
            TAG,
            "IN_APP_UPDATE check_gate now=" + now + " lastCheck=" + lastCheckMs + " elapsedMs=" + (now - lastCheckMs) + " intervalMs=" + minIntervalMs + " cachedRequiredVersionCode=" + cachedRequiredVersionCode + " currentVersionCode=" + currentVersionCode + " intervalBypassed=" + intervalBypassed,
        )

        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(activity).also { appUpdateManager = it; AppLog.d(TAG, "IN_APP_UPDATE app_update_manager_created") }
        // Set only after the manager exists, right before the query, so each early return above
        // leaves the flag untouched.
        appUpdateCheckInFlight = true
        AppLog.d(TAG, "IN_APP_UPDATE query_start")

        manager.appUpdateInfo
            .addOnSuccessListener { info: AppUpdateInfo? -> onAppUpdateInfo(info, currentVersionCode) }
            .addOnFailureListener { error: Exception ->
                appUpdateCheckInFlight = false
                AppLog.w(TAG, "IN_APP_UPDATE query_failed", error)
                this@PlayStoreLifecycleCoordinator.enforceRequiredAppUpdateUi()
            }
    }

    /**
     * Checks whether an update started earlier is waiting to be finished or resumed;
     * onResumeAppUpdateInfo acts on the answer. Unlike the regular check it has no in-flight
     * guard.
     */
    private fun maybeResumeInProgressAppUpdate() {
        if (this.shouldSkipInAppUpdateChecks()) {
            val buildDebug = BuildConfig.DEBUG
            val debugPackage = isDebugPackageBuild()
            AppLog.d(
                TAG,
                "IN_APP_UPDATE resume_skip reason=debug_package_or_amazon buildDebug=" + buildDebug + " debugPackage=" + debugPackage + " amazon=false",
            )
            return
        }
        // Shares the lazily created manager with the other query paths.
        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(activity).also { appUpdateManager = it; AppLog.d(TAG, "IN_APP_UPDATE resume_manager_created") }
        manager.appUpdateInfo
            .addOnSuccessListener { info: AppUpdateInfo? -> onResumeAppUpdateInfo(manager, info) }
            .addOnFailureListener { error: Exception ->
                AppLog.w(TAG, "IN_APP_UPDATE resume_query_failed", error)
                this@PlayStoreLifecycleCoordinator.enforceRequiredAppUpdateUi()
            }
    }

    /**
     * Called last in onAppUpdateInfo, after reconcile has set the prompt mode for this answer; it
     * decides whether the dismissable prompt appears.
     */
    private fun startAppUpdateIfAvailable(appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo == null) {
            AppLog.d(TAG, "IN_APP_UPDATE start_skip reason=update_info_null")
            return
        }
        val availability = appUpdateInfo.updateAvailability()
        if (availability != UpdateAvailability.UPDATE_AVAILABLE) {
            AppLog.d(TAG, "IN_APP_UPDATE start_skip reason=not_available availability=" + availability + " installStatus=" + appUpdateInfo.installStatus())
            return
        }
        // A required update is never offered as a dismissable prompt; the blocking dialog is
        // re-enforced instead.
        if (currentAppUpdatePromptMode == AppUpdatePromptMode.REQUIRED) {
            enforceRequiredAppUpdateUi()
            return
        }
        if (currentAppUpdatePromptMode != AppUpdatePromptMode.OPTIONAL &&
            currentAppUpdatePromptMode != AppUpdatePromptMode.GRACE
        ) {
            AppLog.d(TAG, "IN_APP_UPDATE start_skip reason=policy_none promptMode=" + currentAppUpdatePromptMode)
            return
        }
        // A failed version lookup yields 0, which shouldShowAppUpdatePrompt rejects as not newer
        // than the installed build.
        val availableVersionCode = resolveAvailableVersionCode(appUpdateInfo)
        if (!shouldShowAppUpdatePrompt(availableVersionCode)) {
            AppLog.d(
                TAG,
                "IN_APP_UPDATE start_skip reason=reminder_window availableVersionCode=" + availableVersionCode + " reminderMs=" + currentAppUpdateReminderDurationMs,
            )
            return
        }
        // Grace mode only changes the prompt message; the buttons are the same as for OPTIONAL.
        showAppUpdatePrompt(appUpdateInfo, availableVersionCode, currentAppUpdatePromptMode == AppUpdatePromptMode.GRACE)
    }

    /**
     * Receives the result of every flow started through appUpdateLauncher. Any code other than
     * RESULT_OK, such as the user backing out, re-shows the blocking dialog if a required update
     * is still confirmed.
     */
    private fun handleAppUpdateResult(resultCode: Int) {
        val settingsManager = SettingsManager.getInstance()!!
        // The count is read only for the log line; it is incremented in showAppUpdatePrompt, not
        // here.
        val launches = Math.max(0, SettingsManager.getIntPref("pref_app_update_shown_count", 0))
        AppLog.d(TAG, "in_app_update_flow_result resultCode=" + resultCode + " count=" + launches)
        if (resultCode != Activity.RESULT_OK) {
            AppLog.w(TAG, "in_app_update_flow_result_not_ok resultCode=$resultCode")
            enforceRequiredAppUpdateUi()
        } else {
            AppLog.d(TAG, "in_app_update_flow_started")
        }
    }

    /**
     * Any Throwable from the lookup is logged and mapped to 0, which every caller treats as no
     * newer version.
     */
    private fun resolveAvailableVersionCode(appUpdateInfo: AppUpdateInfo): Int {
        return try {
            val code: Int = appUpdateInfo.availableVersionCode()
            code
        } catch (ex: Throwable) {
            AppLog.w(TAG, "IN_APP_UPDATE available_version_code_failed", ex)
            0
        }
    }

    /**
     * Throttles the dismissable prompt per version. A newer version than the last one prompted
     * shows at once, while the same version waits for currentAppUpdateReminderDurationMs. Example
     * with a reminder of 86 400 000 ms: last shown at 1 000 000 and now 50 000 000 gives 49 000
     * 000 elapsed, so the prompt is not shown.
     */
    private fun shouldShowAppUpdatePrompt(availableVersionCode: Int): Boolean {
        // Also rejects the 0 produced by a failed lookup, since installed version codes are
        // positive.
        if (availableVersionCode <= BuildConfig.VERSION_CODE) {
            return false
        }
        val settingsManager = SettingsManager.getInstance()!!
        val lastVersionPrompted: Int =
            Math.max(
                0,
                SettingsManager.getIntPref("pref_last_app_update_prompt_version_code", 0),
            )
        if (lastVersionPrompted != availableVersionCode) {
            return true
        }
        val lastPromptedAtMs: Long =
            SettingsManager.getPreferences().getLong("pref_last_app_update_shown_ms", 0L)
        // No recorded show time means the prompt was never shown for this version, so it is
        // allowed.
        if (lastPromptedAtMs <= 0L) {
            return true
        }
        val now = System.currentTimeMillis()
        // A clock set back before the stored time would otherwise suppress the prompt for a long
        // time, so it is allowed instead.
        if (now < lastPromptedAtMs) {
            return true
        }
        // The duration was set from the remote config snapshot in the same reconcile pass that set
        // an OPTIONAL or GRACE mode, since both are written only together.
        return now - lastPromptedAtMs >= currentAppUpdateReminderDurationMs
    }

    /**
     * Shows the dismissable prompt and records its show time, count and version, which
     * shouldShowAppUpdatePrompt reads on later checks.
     */
    private fun showAppUpdatePrompt(
        appUpdateInfo: AppUpdateInfo,
        availableVersionCode: Int,
        graceMode: Boolean,
    ) {
        // No dialog is attached to an activity that is finishing or already destroyed.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val existingDialog = appUpdatePromptDialog
        // Avoids stacking a second prompt when checks from create and resume both reach this
        // point.
        if (existingDialog != null && existingDialog.isShowing) {
            return
        }
        // The negative button has no listener; it only dismisses, and the reminder window already
        // started when the prompt was recorded as shown.
        val alertDialog = DialogBuilder(activity)
            .setTitleResource(R.string.app_update_available_title)
            .setMessageResource(if (graceMode) R.string.app_update_grace_message else R.string.app_update_optional_message)
            .setPositiveButton(R.string.app_update_required_action) { _: DialogInterface?, _: Int ->
                startPreferredUpdateFlow(appUpdateInfo)
            }
            .setNegativeButton(R.string.app_update_remind_tomorrow, null)
            .setCancelable(true)
            .create()
        alertDialog.setOnShowListener { DialogStyler.applyColors(alertDialog) }
        // Clears the field when the user dismisses the prompt, so the next eligible check can show
        // a new one.
        alertDialog.setOnDismissListener { dialog: DialogInterface? -> appUpdatePromptDialog = null }
        appUpdatePromptDialog = alertDialog
        alertDialog.show()
        val settingsManager = SettingsManager.getInstance()!!
        val now: Long = System.currentTimeMillis()
        val shownCount: Int =
            Math.max(0, SettingsManager.getIntPref("pref_app_update_shown_count", 0))
        // Written only after show() so that the reminder window starts from an actual display.
        SettingsManager.getPreferences().edit {
            putLong("pref_last_app_update_shown_ms", Math.max(0L, now))
                .putInt("pref_app_update_shown_count", shownCount + 1)
                .putInt(
                    "pref_last_app_update_prompt_version_code",
                    Math.max(0, availableVersionCode)
                )
        }
        AppLog.d(TAG, "IN_APP_UPDATE optional_prompt_shown promptMode=" + currentAppUpdatePromptMode + " availableVersionCode=" + availableVersionCode)
    }

    /**
     * Turns a fresh update-info answer into state. It resets the prompt mode and confirmed
     * version, clears grace and required caches the installed build has met, then leaves the mode
     * NONE for missing, in-progress, unavailable or not-newer answers. Otherwise it lets
     * AppUpdatePolicy decide, persisting the grace target and required version that the decision
     * implies.
     */
    private fun reconcileRequiredAppUpdateCache(
        appUpdateInfo: AppUpdateInfo?,
        currentVersionCode: Int,
    ) {
        val settingsManager = SettingsManager.getInstance()!!
        // Resetting first means any early return below leaves nothing confirmed, so
        // enforceRequiredAppUpdateUi will dismiss the blocking dialog.
        currentAppUpdatePromptMode = AppUpdatePromptMode.NONE
        confirmedRequiredAppUpdateVersionCode = 0
        var cachedRequiredVersionCode: Int =
            Math.max(0, SettingsManager.getIntPref("pref_required_app_update_version_code", 0))
        val cachedGraceVersionCode: Int =
            Math.max(0, SettingsManager.getIntPref("pref_app_update_grace_version_code", 0))
        // A grace period whose target version is already installed is finished, so its stored
        // state is cleared.
        if (cachedGraceVersionCode > 0 &&
            currentVersionCode >= cachedGraceVersionCode
        ) {
            SettingsManager.clearAppUpdateGrace()
        }
        if (cachedRequiredVersionCode > 0 &&
            currentVersionCode >= cachedRequiredVersionCode
        ) {
            SettingsManager.putIntPref(0, "pref_required_app_update_version_code")
            SettingsManager.clearAppUpdateGrace()
            AppLog.d(
                TAG,
                "IN_APP_UPDATE cached_required_cleared reason=current_version_satisfied_post_query currentVersionCode=" + currentVersionCode + " cachedRequiredVersionCode=" + cachedRequiredVersionCode,
            )
            cachedRequiredVersionCode = 0
        }
        // Without info nothing else can be decided; the caches stay as cleaned above and the mode
        // stays NONE.
        if (appUpdateInfo == null) {
            return
        }

        val installStatus = appUpdateInfo.installStatus()
        val availability = appUpdateInfo.updateAvailability()
        // While an update is downloading or installing, both dialogs are dismissed but the cached
        // requirement is kept, so it can apply again if the install does not finish.
        if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            || installStatus == InstallStatus.DOWNLOADING
            || installStatus == InstallStatus.DOWNLOADED
            || installStatus == InstallStatus.PENDING
            || installStatus == InstallStatus.INSTALLING
        ) {
            AppLog.d(
                TAG,
                "IN_APP_UPDATE cached_required_kept reason=update_in_progress cachedRequiredVersionCode=" + cachedRequiredVersionCode + " installStatus=" + installStatus + " availability=" + availability,
            )
            dismissAppUpdatePromptDialog()
            dismissRequiredAppUpdateDialog()
            return
        }

        // Play reports no update, so any cached requirement and grace period are dropped along
        // with both dialogs.
        if (availability != UpdateAvailability.UPDATE_AVAILABLE) {
            SettingsManager.putIntPref(0, "pref_required_app_update_version_code")
            SettingsManager.clearAppUpdateGrace()
            dismissAppUpdatePromptDialog()
            dismissRequiredAppUpdateDialog()
            return
        }

        val availableVersionCode = resolveAvailableVersionCode(appUpdateInfo)
        // A listed version not newer than the installed one cannot satisfy a requirement. The
        // blocking dialog is not dismissed here, but the zero confirmed version makes the
        // following enforce call remove it.
        if (availableVersionCode <= currentVersionCode) {
            SettingsManager.putIntPref(0, "pref_required_app_update_version_code")
            SettingsManager.clearAppUpdateGrace()
            dismissAppUpdatePromptDialog()
            return
        }

        val snapshot = AppUpdateRemoteConfig.INSTANCE.current()
        currentAppUpdateReminderDurationMs = snapshot.reminderDurationMs
        val evaluationTimeMs = System.currentTimeMillis()
        // The stored grace target and start time let the policy continue an existing grace period
        // rather than start a new one on every check.
        val activeGraceVersionCode =
                Math.max(0, SettingsManager.getIntPref("pref_app_update_grace_version_code", 0))
        val activeGraceStartedAtMs =
                Math.max(0L, SettingsManager.getPreferences().getLong("pref_app_update_grace_started_ms", 0L))
        val decision =
                AppUpdatePolicy.INSTANCE.evaluate(
                        snapshot.policyMode,
                        currentVersionCode,
                        availableVersionCode,
                        snapshot.minimumSupportedVersionCode,
                        evaluationTimeMs,
                        snapshot.graceDurationMs,
                        activeGraceVersionCode,
                        activeGraceStartedAtMs,
                )
        currentAppUpdatePromptMode = decision.promptMode
        // A positive grace target from the decision is persisted with its start time; a zero
        // target ends any stored grace period.
        if (decision.graceTargetVersionCode > 0) {
            SettingsManager.getPreferences().edit {
                putInt(
                        "pref_app_update_grace_version_code",
                        Math.max(0, decision.graceTargetVersionCode),
                )
                putLong(
                        "pref_app_update_grace_started_ms",
                        Math.max(0L, decision.graceStartedAtMs),
                )
            }
        } else {
            SettingsManager.clearAppUpdateGrace()
        }
        // Only a REQUIRED decision caches the available version and confirms it in memory, which
        // together make isRequiredAppUpdatePending true.
        if (decision.promptMode == AppUpdatePromptMode.REQUIRED) {
            SettingsManager.putIntPref(Math.max(0, availableVersionCode), "pref_required_app_update_version_code")
            confirmedRequiredAppUpdateVersionCode = availableVersionCode
            dismissAppUpdatePromptDialog()
        } else {
            SettingsManager.putIntPref(0, "pref_required_app_update_version_code")
            dismissRequiredAppUpdateDialog()
        }
        AppLog.d(
                TAG,
                "IN_APP_UPDATE policy_decision policy=" + snapshot.policyMode + " promptMode=" + decision.promptMode +
                        " currentVersionCode=" + currentVersionCode +
                        " availableVersionCode=" + availableVersionCode +
                        " minimumSupportedVersionCode=" + snapshot.minimumSupportedVersionCode +
                        " graceStartedAtMs=" + decision.graceStartedAtMs +
                        " graceDurationMs=" + snapshot.graceDurationMs +
                        " reminderDurationMs=" + snapshot.reminderDurationMs,
        )
    }

    /**
     * Makes the screen match the current state. If no update is required, the blocking dialog is
     * removed; otherwise it is shown once, replacing the dismissable prompt.
     */
    private fun enforceRequiredAppUpdateUi() {
        if (!isRequiredAppUpdatePending()) {
            dismissRequiredAppUpdateDialog()
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The dismissable prompt is closed first so the two dialogs never overlap.
        dismissAppUpdatePromptDialog()
        val existingDialog: Dialog? = requiredAppUpdateDialog
        if (existingDialog != null && existingDialog.isShowing) {
            return
        }
        // The dialog has no negative button and cannot be cancelled by back or outside touch; only
        // its action button leaves it.
        val alertDialog = DialogBuilder(activity)
            .setTitleResource(R.string.app_update_required_title)
            .setMessageResource(R.string.app_update_required_message)
            .setCancelable(false)
            .setPositiveButton(R.string.app_update_required_action) { _: DialogInterface?, _: Int ->
                launchRequiredAppUpdate()
            }
            .create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnShowListener {
            DialogStyler.applyColors(alertDialog)
        }
        // Clears the field when the action dismisses the dialog, so a later enforce call can show
        // it again if the update is still required.
        alertDialog.setOnDismissListener { dialog: DialogInterface? -> requiredAppUpdateDialog = null }
        requiredAppUpdateDialog = alertDialog
        alertDialog.show()
    }

    /**
     * Triggered from the blocking dialog. It re-queries Play and prefers an immediate flow,
     * falling back to the store listing. In debug builds it goes straight to the store.
     */
    private fun launchRequiredAppUpdate() {
        if (shouldSkipInAppUpdateChecks()) {
            openStoreFallbackForRequiredUpdate()
            return
        }
        val manager: AppUpdateManager = appUpdateManager
            ?: AppUpdateManagerFactory.create(activity).also { appUpdateManager = it }

        manager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo: AppUpdateInfo? -> onRequiredAppUpdateInfo(appUpdateInfo) }
            .addOnFailureListener { error: Exception ->
                AppLog.w(TAG, "IN_APP_UPDATE required_query_failed", error)
                // The requirement is released for this session before leaving for the store, so
                // the dialog does not block the return; the next check can confirm it again.
                allowRequiredUpdateRetryLater("query_failed")
                openStoreFallbackForRequiredUpdate()
            }
    }

    /**
     * For the dismissable prompt a flexible update is preferred, then an immediate one, and
     * otherwise the store listing.
     */
    private fun startPreferredUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            AppLog.d(TAG, "IN_APP_UPDATE user_flow type=FLEXIBLE")
            startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
            return
        }
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            AppLog.d(TAG, "IN_APP_UPDATE user_flow type=IMMEDIATE")
            startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
            return
        }
        AppLog.d(TAG, "IN_APP_UPDATE user_flow fallback=store")
        openStoreFallbackForRequiredUpdate()
    }

    /**
     * Starts a Play update flow whose outcome comes back to handleAppUpdateResult through
     * appUpdateLauncher.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        val manager: AppUpdateManager? = appUpdateManager
        // The manager is set by the query that produced this info, so a null value means no query
        // has run on this instance.
        if (manager == null) {
            AppLog.d(TAG, "IN_APP_UPDATE flow_skip reason=manager_null")
            return
        }
        try {
            AppLog.d(TAG, "IN_APP_UPDATE flow_launch type=" + updateType + " availability=" + appUpdateInfo.updateAvailability() + " installStatus=" + appUpdateInfo.installStatus() + " priority=" + appUpdateInfo.updatePriority())
            val options = AppUpdateOptions.newBuilder(updateType).build()
            manager.startUpdateFlowForResult(appUpdateInfo, appUpdateLauncher, options)
            AppLog.d(TAG, "IN_APP_UPDATE flow_launch_called")
        } catch (ex: Exception) {
            AppLog.w(TAG, "IN_APP_UPDATE flow_launch_failed", ex)
        }
    }

    /**
     * Opens the app's store page. It uses the first intent when some installed app can handle it,
     * otherwise the second. Launch errors are logged and not rethrown.
     */
    private fun openStoreFallbackForRequiredUpdate() {
        try {
            val packageName = activity.packageName
            val packageManager = activity.packageManager
            val marketIntent = ShuttleUtils.buildMarketIntent(packageName)
            val fallbackIntent = when {
                packageManager.resolveActivity(marketIntent, 0) != null -> marketIntent
                else -> ShuttleUtils.buildPlayStoreIntent(packageName)
            }
            activity.startActivity(fallbackIntent)
        } catch (error: Exception) {
            AppLog.w(
                TAG,
                "IN_APP_UPDATE required_store_launch_failed",
                error
            )
        }
    }

    /**
     * Drops only the in-memory confirmation, not the cached preference. Since
     * isRequiredAppUpdatePending needs both, the blocking dialog stays hidden until the next
     * successful check confirms the requirement again.
     */
    private fun allowRequiredUpdateRetryLater(reason: String) {
        confirmedRequiredAppUpdateVersionCode = 0
        currentAppUpdatePromptMode = AppUpdatePromptMode.NONE
        dismissRequiredAppUpdateDialog()
        AppLog.d(
            TAG,
            "IN_APP_UPDATE required_temporarily_released reason=$reason",
        )
    }

    /**
     * Both the confirmed in-memory version and the cached preference must exceed the installed
     * version. Example: installed 100, confirmed 105, cached 105 gives true; confirmed 0 after a
     * restart gives false.
     */
    private fun isRequiredAppUpdatePending(): Boolean {
        if (confirmedRequiredAppUpdateVersionCode <= BuildConfig.VERSION_CODE) {
            return false
        }
        val cachedRequiredVersionCode: Int =
            Math.max(
                0,
                SettingsManager.getIntPref("pref_required_app_update_version_code", 0),
            )
        return cachedRequiredVersionCode > BuildConfig.VERSION_CODE
    }

    /**
     * Removing the listener before dismissing keeps the old dialog's callback from running after
     * the field may already hold a newer dialog.
     */
    private fun dismissRequiredAppUpdateDialog() {
        val dialog = requiredAppUpdateDialog
        if (dialog != null) {
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
        requiredAppUpdateDialog = null
    }

    /**
     * Same pattern as the required dialog: detach the listener, dismiss, then clear the field.
     */
    private fun dismissAppUpdatePromptDialog() {
        val dialog = appUpdatePromptDialog
        if (dialog != null) {
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
        appUpdatePromptDialog = null
    }

    private fun isDebugPackageBuild(): Boolean {
        return activity.packageName.endsWith(".debug")
    }

    /**
     * In-app updates are skipped for debug builds and for packages ending in ".debug"; only the
     * required action still reaches the store fallback.
     */
    private fun shouldSkipInAppUpdateChecks(): Boolean {
        return BuildConfig.DEBUG || isDebugPackageBuild()
    }

    /**
     * The OK path of the referrer listener: records the fetch, then parses a referrer not seen before
     * and posts its shared radio target to the consumer.
     */
    private fun deliverInstallReferrer(prefs: SharedPreferences, details: ReferrerDetails) {
        // The fetched flag is written before any early return, so once a referrer has been read it
        // is never fetched again, whatever its content.
        val installReferrer = details.installReferrer ?: ""
        prefs.edit { putBoolean(KEY_INSTALL_REFERRER_FETCHED, true) }
        val lastRaw = prefs.getString(KEY_LAST_PROCESSED_REFERRER, "")
        // A referrer identical to the last processed one is ignored, so the same target is never
        // delivered twice.
        if (TextUtils.equals(installReferrer, lastRaw)) {
            return
        }
        // A referrer that does not parse to a target returns here without being recorded as
        // processed.
        val target: SharedRadioTarget =
            SharedRadioLinks.parseSharedRadioTarget(installReferrer)
                ?: return
        prefs.edit { putString(KEY_LAST_PROCESSED_REFERRER, installReferrer) }
        // Posted so the consumer always runs on the main thread, and so onDestroy can drop a
        // delivery that has not run yet.
        mainHandler.post {
            sharedRadioTargetConsumer.accept(target)
        }
    }

    /** The success listener of maybeCheckForAppUpdate's query. */
    private fun onAppUpdateInfo(info: AppUpdateInfo?, currentVersionCode: Int) {
        // Released before any handling, so an exception further down cannot leave checks blocked.
        appUpdateCheckInFlight = false
        // The check time is recorded on every successful answer; it is only logged by the next
        // check.
        SettingsManager.getPreferences().edit {
            putLong("pref_last_app_update_check_ms", Math.max(0L, System.currentTimeMillis()))
        }
        if (info != null) {
            AppLog.d(
                TAG,
                "in_app_update_info availability=" + info.updateAvailability() + " installStatus=" + info.installStatus()
                    + " priority=" + info.updatePriority()
                    + " availableVersionCode=" + resolveAvailableVersionCode(info)
                    + " stalenessDays=" + info.clientVersionStalenessDays(),
            )
        } else {
            AppLog.d(TAG, "IN_APP_UPDATE query_success updateInfo=null")
        }
        // The order matters: reconcile sets the mode and confirmed version, enforce shows or
        // removes the blocking dialog from them, and only then may the dismissable prompt appear.
        this@PlayStoreLifecycleCoordinator.reconcileRequiredAppUpdateCache(info, currentVersionCode)
        this@PlayStoreLifecycleCoordinator.enforceRequiredAppUpdateUi()
        startAppUpdateIfAvailable(info)
    }

    /** The success listener of maybeResumeInProgressAppUpdate's query on manager. */
    private fun onResumeAppUpdateInfo(manager: AppUpdateManager, info: AppUpdateInfo?) {
        if (info == null) {
            AppLog.d(TAG, "IN_APP_UPDATE resume_info_null")
            return
        }
        val avail = info.updateAvailability()
        val inst = info.installStatus()
        AppLog.d(TAG, "IN_APP_UPDATE resume_info availability=" + avail + " installStatus=" + inst + " priority=" + info.updatePriority())
        // A flexible update has finished downloading; completeUpdate asks Play to install it,
        // which restarts the app.
        if (inst == InstallStatus.DOWNLOADED) {
            try {
                AppLog.d(TAG, "IN_APP_UPDATE resume_complete_update")
                manager.completeUpdate()
            } catch (ex: Exception) {
                AppLog.w(TAG, "IN_APP_UPDATE resume_complete_failed", ex)
            }
            return
        }
        // An immediate update was already started, so its flow is resumed rather than waiting for
        // another prompt.
        if (avail == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppLog.d(TAG, "IN_APP_UPDATE resume_developer_triggered_in_progress")
            this@PlayStoreLifecycleCoordinator.startUpdateFlow(info, AppUpdateType.IMMEDIATE)
            return
        }
        // For any other state, the blocking dialog is brought back in line with the current
        // confirmation.
        this@PlayStoreLifecycleCoordinator.enforceRequiredAppUpdateUi()
    }

    /** The success listener of launchRequiredAppUpdate's query. */
    private fun onRequiredAppUpdateInfo(appUpdateInfo: AppUpdateInfo?) {
        // Only an update that is already in progress, or available with immediate updates allowed,
        // starts an in-app flow; every other answer falls through to the store.
        if (appUpdateInfo != null) {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE) // Force immediate if already started
                return
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                return
            }
        }
        AppLog.d(
            TAG,
            "IN_APP_UPDATE required_fallback_to_store availability=" + appUpdateInfo?.updateAvailability() + " installStatus=" + appUpdateInfo?.installStatus()
        )
        // The requirement is released for this session so the blocking dialog does not cover the
        // store return; the next check can reinstate it.
        allowRequiredUpdateRetryLater("update_not_available")
        openStoreFallbackForRequiredUpdate()
    }

    companion object {
        /** The required-update prompt's button: starts the update. */
        @JvmStatic
        fun onStoreDialogClick(coordinator: PlayStoreLifecycleCoordinator, dialog: DialogInterface?, which: Int) =
            coordinator.launchRequiredAppUpdate()

        /** The optional prompt's button: starts the preferred update flow for the info it was shown with. */
        @JvmStatic
        fun onDialogClick(coordinator: PlayStoreLifecycleCoordinator, appUpdateInfo: AppUpdateInfo, dialog: DialogInterface?, which: Int) =
            coordinator.startPreferredUpdateFlow(appUpdateInfo)

        // The four below are dispatch-case bridges (MultiActionFunction 8/9, MultiCaseFunction 28, DispatchRunnable6
        // 16; no code of the program builds these cases): each hands its arguments to the coordinator's own listener.

        /** maybeResumeInProgressAppUpdate's success listener, with the manager it queried. */
        @JvmStatic
        fun configureForRequest(manager: AppUpdateManager, coordinator: PlayStoreLifecycleCoordinator, info: AppUpdateInfo?): Any {
            // The Unit return satisfies the bridge's Any result; the value carries no meaning.
            coordinator.onResumeAppUpdateInfo(manager, info)
            return Unit
        }

        /** maybeCheckForAppUpdate's success listener; state is the installed version code the query ran with. */
        @JvmStatic
        fun configureForState(coordinator: PlayStoreLifecycleCoordinator, state: Any?, info: AppUpdateInfo?): Any {
            // The state must be a Number; any other value fails the cast and throws.
            coordinator.onAppUpdateInfo(info, (state as Number).toInt())
            return Unit
        }

        /** launchRequiredAppUpdate's success listener. */
        @JvmStatic
        fun processAction(coordinator: PlayStoreLifecycleCoordinator, info: AppUpdateInfo?): Any {
            coordinator.onRequiredAppUpdateInfo(info)
            return Unit
        }

        /** The referrer listener's OK path for referrer details handed to the main thread. */
        @JvmStatic
        fun onReferrerReceived(coordinator: PlayStoreLifecycleCoordinator, referrer: ReferrerDetails) {
            // Reads the referrer preference file on the calling thread, unlike
            // requestInstallReferrer, which reads it on the IO dispatcher.
            val prefs = coordinator.activity.getSharedPreferences(PREF_RADIO_SHARE, Context.MODE_PRIVATE)
            coordinator.deliverInstallReferrer(prefs, referrer)
        }

        /**
         * Log tag shared with the activity's own logging.
         */
        private const val TAG = "MainActivity"
        /**
         * Separate preference file holding the referrer bookkeeping keys below.
         */
        const val PREF_RADIO_SHARE = "radio_share_routing"
        const val KEY_INSTALL_REFERRER_FETCHED = "install_referrer_fetched"
        const val KEY_LAST_PROCESSED_REFERRER = "last_processed_referrer"
        /**
         * Only reported in the check gate log; no check is skipped because of it.
         */
        val APP_UPDATE_CHECK_INTERVAL_MS = 3_600_000L
        /**
         * Wait in milliseconds between accepting a referrer request and opening the connection.
         */
        val INSTALL_REFERRER_DELAY_MS = 5_000L
    }
}
