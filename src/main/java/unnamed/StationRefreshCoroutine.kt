/*
 * Runs one of three background jobs as a coroutine body picked by kind. The first is a delayed
 * Callable whose result or failure goes to one of two callbacks. The second is a station-list save
 * that reports its outcome as an event. The third reloads episodes and refreshes a fragment only
 * when the loaded stations differ from those shown. invoke asks create for a fresh copy and starts
 * it with Unit; each body sets label before moving its work onto another dispatcher through
 * CoroutineSupport.withContext, and invokeSuspend continues from there.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.content.Context
import com.privelor.jukebox.model.Station
import java.util.concurrent.Callable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

/**
 * Several suspend lambdas share this class; [kind] picks the body that runs.
 */
class StationRefreshCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 on a first run, then set before each suspending call. Values the body does
     * not expect make invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * 0 runs the delayed Callable and 1 the station-list save; any other value runs the episode
     * reload.
     */
    @JvmField
    val kind: Int

    /**
     * Per kind: the delay in milliseconds before the task, skipped when not positive (0); a value
     * handed to StationSaveBlock (1); or a value handed to handleEpisodesLoaded (2).
     */
    @JvmField
    val longArgument: Long

    /**
     * first, second and third hold, per kind: onError, onSuccess and the Callable (0); the
     * StationListManager, the station list and a Station (1); or the PodcastEpisodeFragment, a
     * Station and a Context (2).
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(delayMillis: Long, onError: Consumer2, onSuccess: Consumer2, task: Callable<*>, completion: Continuation<*>?) : super(2, completion) {
        // Callable form, which fixes kind at 0.
        kind = 0
        longArgument = delayMillis
        first = onError
        second = onSuccess
        third = task
    }

    /**
     * Shared form for kinds 1 and 2.
     */
    constructor(first: Any?, second: Any?, longArgument: Long, third: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.longArgument = longArgument
        this.third = third
    }

    /**
     * Copies kind and the captured fields into a new instance that starts at label 0. value, the
     * scope passed to invoke, is dropped for every kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val onError = first as Consumer2
                val onSuccess = second as Consumer2
                val task = third as Callable<*>
                return StationRefreshCoroutine(longArgument, onError, onSuccess, task, completion)
            }
            1 -> {
                val manager = first as StationListManager
                val stations = second as List<*>
                val station = third as Station
                return StationRefreshCoroutine(manager, stations, longArgument, station, completion, 1)
            }
            else -> {
                val fragment = first as PodcastEpisodeFragment
                val station = second as Station
                val context = third as Context
                return StationRefreshCoroutine(fragment, station, longArgument, context, completion, 2)
            }
        }
    }

    /**
     * first must be the CoroutineScope and second the caller's continuation. Every kind starts a
     * fresh copy with a successful Unit and returns its result or COROUTINE_SUSPENDED.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = first as CoroutineScope
        val completion = second as Continuation<Any?>
        return when (kind) {
            0 -> (create(scope, completion) as StationRefreshCoroutine).invokeSuspend(Result.success(unit))
            1 -> (create(scope, completion) as StationRefreshCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as StationRefreshCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Only kind 0 resuming at label 2 keeps the Result wrapped, so a failure from the
        // background task is unwrapped inside the try below and goes to onError. Every other
        // resume rethrows a failure here.
        val result: Any? = if (kind == 0 && label == 2) outcome else outcome.getOrThrow()
        val kind = this.kind
        val third = this.third
        val suspended = COROUTINE_SUSPENDED
        val first = this.first
        val unit = Unit
        val second = this.second
        when (kind) {
            0 -> {
                var value: Any? = null
                val resumeLabel = label
                // Label 2 is the resume after withContext: its value goes to onSuccess, a failure
                // goes to onError, and the body ends either way.
                if (resumeLabel == 2) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        value = (result as Result<Any?>).getOrThrow()
                    } catch (e: Throwable) {
                        (first as Consumer2).accept(e)
                        return unit
                    }
                } else {
                    when (resumeLabel) {
                        0 -> {
                            MediaUtils3.rethrowFailure(result)
                            val delayMillis = longArgument
                            // A delay of 0 or less runs the task at once, without passing through
                            // label 1.
                            if (delayMillis > 0L) {
                                label = 1
                                if (CoroutineSupport.delay(delayMillis, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        1 -> MediaUtils3.rethrowFailure(result)
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Run the task on the background dispatcher; failures go to the error callback.
                    try {
                        val io = Dispatchers.IO
                        val task = third as Callable<*>
                        val block = TaskContinuation(task, null, 0)
                        label = 2
                        // If withContext returns without suspending, its value or exception is
                        // handled here the same way as on the label 2 resume. onSuccess runs
                        // outside both try blocks, so an exception it throws propagates instead of
                        // reaching onError.
                        value = CoroutineSupport.withContext(io, block, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        (first as Consumer2).accept(e)
                        return unit
                    }
                }
                (second as Consumer2).accept(value)
                return unit
            }
            1 -> {
                val stations = second as List<*>
                val manager = first as StationListManager
                val saved: Any?
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        val dispatcher = manager.dispatcher
                        val station = third as Station
                        val block = StationSaveBlock(longArgument, stations, manager, station, null)
                        label = 1
                        // StationSaveBlock runs on the manager's own dispatcher. Its result is
                        // read as a Boolean success flag, whether it arrives directly or at label
                        // 1.
                        saved = CoroutineSupport.withContext(dispatcher, block, this)
                        if (saved === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        MediaUtils3.rethrowFailure(result)
                        saved = result
                    }
                    2 -> {
                        MediaUtils3.rethrowFailure(result)
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val success = saved as Boolean
                val size = stations.size
                label = 2
                val onEvent = manager.onEvent
                // The event carries the size of the list passed in, not a count from the save; for
                // example, 12 stations and a false flag give StationListResult(12, false). Label 2
                // is set first, so a suspending onEvent resumes straight to the end.
                val outcome = StationListResult(size, success)
                if (onEvent.invoke(StationListEvent(outcome), this) === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                // Loads on Dispatchers.IO, then refreshes the fragment for the station in second.
                val fragment = first as PodcastEpisodeFragment
                val loaded: Any?
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        val io = Dispatchers.IO
                        val context = third as Context
                        val station = second as Station
                        // EpisodeLoader is built with false and the Context and Station captured
                        // for this job, and it runs on Dispatchers.IO.
                        val block = EpisodeLoader(false, context, station, null)
                        label = 1
                        loaded = CoroutineSupport.withContext(io, block, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        MediaUtils3.rethrowFailure(result)
                        loaded = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val loadResult = loaded as EpisodeLoadResult
                // Nothing changes when the fragment is no longer added or the load returned no
                // episodes, so an empty result never clears the list already shown.
                if (fragment.isAdded && !loadResult.episodes.isEmpty()) {
                    val shown = fragment.episodes
                    val fresh = loadResult.episodes
                    // Skip the refresh when every station matches the one already shown.
                    if (shown.size == fresh.size) {
                        // Lists of different sizes always refresh. With equal sizes, items are
                        // compared position by position on stationKey and on trimmed genre, genre2
                        // and podcastFeedUrl, with null read as empty; the first difference
                        // triggers the refresh.
                        val pairs = (shown as Iterable<*>).zip(fresh as Iterable<*>)
                        if (pairs.isEmpty()) {
                            return unit
                        }
                        var differs = false
                        var index = 0
                        val count = pairs.size
                        while (index < count) {
                            val item = pairs[index]
                            index++
                            val pair = item as Pair<*, *>
                            val previous = pair.first as Station
                            val current = pair.second as Station
                            if (PodcastEpisodeFragment.stationKey(previous) != PodcastEpisodeFragment.stationKey(current)) {
                                differs = true
                                break
                            }
                            // For example, a shown genre of " Jazz " and a loaded "Jazz" count as
                            // equal, as do null and an empty string.
                            val previousGenre = (previous.genre ?: "").trim().toString()
                            if (previousGenre != (current.genre ?: "").trim().toString()) {
                                differs = true
                                break
                            }
                            val previousGenre2 = (previous.genre2 ?: "").trim().toString()
                            if (previousGenre2 != (current.genre2 ?: "").trim().toString()) {
                                differs = true
                                break
                            }
                            val previousFeedUrl = (previous.podcastFeedUrl ?: "").trim().toString()
                            if (previousFeedUrl != (current.podcastFeedUrl ?: "").trim().toString()) {
                                differs = true
                                break
                            }
                        }
                        if (!differs) {
                            return unit
                        }
                    }
                    // The reload is passed to the fragment together with the captured long and the
                    // "explicit_refresh" tag.
                    fragment.handleEpisodesLoaded(second as Station, false, loadResult, longArgument, "explicit_refresh", false)
                }
                return unit
            }
        }
    }
}
