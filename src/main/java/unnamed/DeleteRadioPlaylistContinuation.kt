/*
 * Drives four unrelated delayed or one-shot jobs through one suspend state machine, chosen by
 * kind: a retry prompt for an episode list, a playback-timer report, a radio-playlist delete, and
 * a Runnable that may be delayed. create rebuilds an instance of the same kind and casts target to
 * the type that kind expects, and invoke starts it with a Unit result. label records the single
 * suspension point of each kind, or one of two for the delete, so that invokeSuspend resumes in
 * the right branch. Depending on kind, token is a load generation, a delay in milliseconds, or a
 * value handed to the delete actions.
 */
package unnamed

import android.os.Bundle
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DeleteRadioPlaylistContinuation(
    val token: Long,
    val target: Any,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label = 0

    /**
     * Takes the same fields with target first; create uses both argument orders, and both build
     * identical instances.
     */
    constructor(target: Any, token: Long, completion: Continuation<*>?, kind: Int)
        : this(token, target, completion as Continuation<Any?>?, kind)

    /**
     * The as casts throw ClassCastException at once if target is not the type its kind needs, for
     * example kind 1 given anything other than a StationPlaybackTracker.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> DeleteRadioPlaylistContinuation(target as PodcastEpisodeFragment, token, completion as Continuation<Any?>, 0)
        1 -> DeleteRadioPlaylistContinuation(token, target as StationPlaybackTracker, completion as Continuation<Any?>, 1)
        2 -> DeleteRadioPlaylistContinuation(target as Browse3RadioViewModel, token, completion as Continuation<Any?>, 2)
        else -> DeleteRadioPlaylistContinuation(token, target as Runnable, completion as Continuation<Any?>, 3)
    } as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as DeleteRadioPlaylistContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Only the delete, when resumed after its success emit, reads the result leniently, so a
        // failed emit reaches the try at label 1 and is reported as a failed delete rather than
        // escaping; every other resume throws a failure immediately.
        val result: Any? = if (kind == 2 && label == 1) outcome.getOrNull() else outcome.getOrThrow()
        when (kind) {
            // after 5 s, offer a retry if the fragment still shows a visible but empty list
            0 -> {
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        label = 1
                        if (CoroutineSupport.delay(5_000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> MediaUtils3.rethrowFailure(result)
                    else -> {
                        CoroutineErrors.reportError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val fragment = target as PodcastEpisodeFragment
                // token is the load generation this job was started for; once the fragment is
                // detached or has begun a newer load, the job does nothing.
                if (!fragment.isAdded || token != fragment.loadGeneration) return Unit
                val view = fragment.view
                // A visibility of 0 is View.VISIBLE, so a hidden or missing view never shows the
                // retrying state.
                if (view != null && view.visibility == 0 && fragment.episodes.isEmpty()) {
                    fragment.showRetryingState()
                }
                return Unit
            }
            // after the delay, clear the timer and report
            1 -> {
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        label = 1
                        // Here token is the delay in milliseconds.
                        if (CoroutineSupport.delay(token, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> MediaUtils3.rethrowFailure(result)
                    else -> {
                        CoroutineErrors.reportError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val tracker = target as StationPlaybackTracker
                // The timer is cleared before reporting, so the tracker no longer sees a pending
                // timer while it reports the elapsed time.
                tracker.timerJob = null
                tracker.reportQualifiedPlay(tracker.elapsedMillis())
                return Unit
            }
            // delete the radio playlist, then announce the outcome
            2 -> {
                val viewModel = target as Browse3RadioViewModel
                val events = viewModel.refreshRequests
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        try {
                            val repo = viewModel.repository.value as RadioPlaylistRepo
                            val dao = repo.recentPlaylistDao
                            // Runs two separate transactions, each with a LongArgAction carrying
                            // the token; if the first throws, the second never runs and the
                            // failure path takes over.
                            RoomTransactionRunner.execute((dao as ListQueryRepository).database, false, true, LongArgAction(token, 5))
                            RoomTransactionRunner.execute(dao.database, false, true, LongArgAction(token, 6))
                            PlaylistWriteListeners.notifyContextReady(repo.appContext)
                            BackupRestoreAutoBackupManager.recordBackupDataChanged(repo.appContext)
                            val params = Bundle()
                            params.putInt("deleted_count", 1)
                            AnalyticsLogger.logEvent(params, "radio_playlist_deleted")
                            label = 1
                            // Any throw inside this try, including one from the emit itself, leads
                            // to the failure analytics and the "Delete failed" event below;
                            // startLoading runs only on success.
                            if ((events::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(PlaylistEvent("Deleted"), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            viewModel.startLoading()
                            return Unit
                        } catch (ignored: Throwable) {
                            // reported as a failed delete below
                        }
                    }
                    1 -> {
                        try {
                            outcome.getOrThrow()
                            MediaUtils3.rethrowFailure(result)
                            // Resumed after the "Deleted" emit suspended; the list reloads only if
                            // that emit completed normally.
                            viewModel.startLoading()
                            return Unit
                        } catch (ignored: Throwable) {
                            // reported as a failed delete below
                        }
                    }
                    // Resumed after the failure emit suspended; nothing is left to do.
                    2 -> {
                        MediaUtils3.rethrowFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.reportError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only by falling out of label 0 or 1 after a caught throw; a failure
                // never calls startLoading.
                AnalyticsLogger.logEvent(null, "radio_playlist_delete_failed")
                label = 2
                if ((events::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(PlaylistEvent("Delete failed"), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // run the body, after the delay if one is given
            else -> {
                val body = target as Runnable
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        // A token of 0 or less runs the body at once without suspending, so label
                        // stays 0.
                        if (token > 0L) {
                            label = 1
                            if (CoroutineSupport.delay(token, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> MediaUtils3.rethrowFailure(result)
                    else -> {
                        CoroutineErrors.reportError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                body.run()
                return Unit
            }
        }
    }
}
