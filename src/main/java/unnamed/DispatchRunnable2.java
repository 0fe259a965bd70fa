/*
 * Packs many small deferred jobs into one Runnable. The constructor stores a target, an argument
 * and an int type code, and run() switches on the code, casts the two objects to the types that
 * branch expects and calls into them. The fields are final, so an instance runs the same job every
 * time it runs. Case 25 hands off to finishWork, which settles a worker's future while holding a
 * lock.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.StrictMode;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoFrameProcessingException;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // Each branch trusts the type code: pairing a code with objects of other types fails with
        // ClassCastException when the job runs, not when it is built. Codes with no case of their
        // own, such as 0, 1 or 9, all take the default thread-setup branch.
        switch (this.type) {
            case 2: {
                AndroidAutoMediaService service = (AndroidAutoMediaService) this.target;
                OneArgFunction function = (OneArgFunction) this.argument;
                Set cached = AndroidAutoMediaService.radioKeywords;
                service.runWithLocalClient(function);
                return;
            }
            case 3: {
                AndroidAutoMediaService service = (AndroidAutoMediaService) this.target;
                LocalPlaybackSnapshot snapshot = (LocalPlaybackSnapshot) this.argument;
                Set cached = AndroidAutoMediaService.radioKeywords;
                service.syncLocalState(snapshot, false);
                return;
            }
            case 4: {
                AndroidAutoMediaService androidAutoMediaService = (AndroidAutoMediaService) this.target;
                PlaybackException playbackException = (PlaybackException) this.argument;
                // Podcast mode takes the podcast wording of the message, every other mode the live
                // stream wording.
                androidAutoMediaService.reportError(androidAutoMediaService.playbackMode == PlaybackMode.PODCAST
                        ? RadioStreamUtils.errorInfoFor(RadioStationUtils.toErrorMessageRes(playbackException, false))
                        : RadioStreamUtils.errorInfoFor(RadioStationUtils.toErrorMessageRes(playbackException, true)));
                return;
            }
            case 5: {
                StationSearchRepository stationSearchRepository = (StationSearchRepository) this.target;
                String reason = (String) this.argument;
                try {
                    Object result;
                    try {
                        // The refresh runs through FontLoader.runBlocking, and its Number result
                        // becomes an int count. Anything thrown, Errors included, is caught and
                        // wrapped in ResultFailure, so both outcomes reach the same checks below.
                        CatalogRefreshTask task = new CatalogRefreshTask(stationSearchRepository, null, 0);
                        result = ((Number) FontLoader.runBlocking(EmptyContext.INSTANCE, task)).intValue();
                    } catch (Throwable error) {
                        result = new ResultFailure(error);
                    }
                    // A failure is logged with the reason and then dropped here; it is not
                    // rethrown.
                    Throwable failure = ResultUtils.extractFailure(result);
                    if (failure != null) {
                        AppLog.w("AutoPodcastCatalog",
                                "Android Auto podcast catalog sync failed reason=".concat(reason), failure);
                    }
                    // a failed sync counts as zero updated entries
                    Integer zero = 0;
                    // Example: a count of 3 clears queryCache and passes the reason to
                    // stationCatalog. A count of 0 or below, or a failure, leaves the cache and
                    // the catalog untouched.
                    if (((Number) (result instanceof ResultFailure ? zero : result)).intValue() > 0) {
                        // The clear holds the cache's own monitor, so code that also synchronizes
                        // on queryCache never sees it half cleared.
                        synchronized (stationSearchRepository.queryCache) {
                            stationSearchRepository.queryCache.clear();
                        }
                        stationSearchRepository.stationCatalog.invoke(reason);
                    }
                } finally {
                    // Running in finally resets refreshing on every exit, including an exception
                    // from the cache clear or the stationCatalog call.
                    stationSearchRepository.refreshing.set(false);
                }
                return;
            }
            case 6: {
                ReleaseGuardAcquireTask task = (ReleaseGuardAcquireTask) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                } finally {
                    // scheduleNext runs even when the wrapped runnable throws; the exception still
                    // propagates after it.
                    task.scheduleNext();
                }
                return;
            }
            case 7:
                ((ArtworkChooserAdapter) this.target).removeItem((ArtworkChooserAdapter.Item) this.argument);
                return;
            case 8: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                TaskCallable callable = (TaskCallable) this.argument;
                try {
                    // Success completes the source with a null result. Only Exception is caught,
                    // so an Error skips both completion calls. A caught exception fails the source
                    // before it is handed to Assertions.throwRuntime.
                    callable.call();
                    taskCompletionSource.setResult(null);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    Assertions.throwRuntime(e);
                }
                return;
            }
            case 15: {
                Runnable runnable = (Runnable) this.target;
                Releasable releasable = (Releasable) this.argument;
                try {
                    runnable.run();
                } finally {
                    ((ReleaseHolder) releasable).semaphore.release();
                }
                return;
            }
            case 17:
                BaseActivity.onPlaybackEvent((BaseActivity) this.target, (PlaybackEvent) this.argument);
                return;
            case 18: {
                BaseVideoRenderer baseVideoRenderer = (BaseVideoRenderer) this.target;
                Exception exc = (Exception) this.argument;
                baseVideoRenderer.outputListener.onError(VideoFrameProcessingException.from(exc, -9223372036854775807L));
                return;
            }
            case 19: {
                BillingManager billingManager = (BillingManager) this.target;
                Activity activity = (Activity) this.argument;
                // A null argument falls back to the activity stored on billingManager; when both
                // are null the refresh is skipped and only a guard event is logged.
                if (activity == null) {
                    activity = billingManager.activity;
                }
                if (activity == null) {
                    billingManager.logGuard("refresh_product_details_activity_null", null);
                } else {
                    billingManager.refreshProducts(true, false, activity);
                }
                return;
            }
            case 20: {
                Context context = (Context) this.target;
                android.widget.EditText keyboardBackEditText = (android.widget.EditText) this.argument;
                InputMethodManager inputMethodManager = context.getSystemService(InputMethodManager.class);
                // getSystemService can return null, in which case no keyboard request is made.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(keyboardBackEditText, 1);
                }
                return;
            }
            case 21: {
                LifecycleOwner host = (LifecycleOwner) this.target;
                ZeroArgAction action = (ZeroArgAction) this.argument;
                // Lifecycle states are ordered, so compareTo >= 0 admits STARTED and RESUMED; in
                // any earlier state the action is dropped here, not queued.
                if (host.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                    action.invoke();
                }
                return;
            }
            case 25:
                finishWork();
                return;
            case 26:
                ((CrashReporter) this.target).putFlag((String) this.argument, Boolean.FALSE);
                return;
            case 27: {
                CrashReportCore dispatcher = (CrashReportCore) this.target;
                Throwable th = (Throwable) this.argument;
                Map map = Collections.EMPTY_MAP;
                CrashReporter crashReporter = dispatcher.reporter;
                Thread currentThread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                ReportingExceptionHandler reportingExceptionHandler = crashReporter.exceptionHandler;
                // This path writes nothing while a handler exists and its handling flag is true.
                if (reportingExceptionHandler == null || !reportingExceptionHandler.handling.get()) {
                    // Integer division truncates milliseconds to whole seconds: 12,345 ms gives
                    // 12.
                    long seconds = currentTimeMillis / 1000L;
                    String sessionId = crashReporter.sessionId();
                    // Without a session id the error is not written at all.
                    if (sessionId != null) {
                        EventMetadata crashEvent = new EventMetadata(sessionId, seconds, map);
                        CrashWriter crashWriter = crashReporter.writer;
                        crashWriter.write(th, currentThread, "error", crashEvent, false);
                    }
                }
                return;
            }
            default: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Both the priority and the StrictMode policy apply to the current thread, so they
                // must be set before runnable.run() for the job to execute under them.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
        }
    }

    /**
     * Parameter order is target, argument, type; the objects must match the types the chosen
     * branch casts to.
     */
    public DispatchRunnable2(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes the type to 27, the crash-report branch, so callers of this form cannot pass a
     * mismatched code.
     */
    public DispatchRunnable2(CrashReportCore dispatcher, Throwable error) {
        this.type = 27;
        Map map = Collections.EMPTY_MAP;
        this.target = dispatcher;
        this.argument = error;
    }

    /**
     * The flag read and the future update both happen while holding worker.p's monitor.
     */
    private final void finishWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        ResultFuture innerFuture = (ResultFuture) this.argument;
        synchronized (worker.p) {
            boolean constraintsUnmet = worker.q;
            ValueFuture future = worker.r;
            // When the flag is set, the outer future is completed at once with a new RetryMarker
            // and innerFuture is not used. Otherwise innerFuture is passed to setFuture.
            if (constraintsUnmet) {
                int flags = WorkerLog.level;
                future.set(new RetryMarker());
            } else {
                future.setFuture(innerFuture);
            }
        }
    }


}
