/*
 * Runs two suspending jobs for a radio filter screen in one coroutine class, chosen by kind. Kind
 * 0 asks the Browse3RadioFilterProcessor for cached subfilter options and times the load. It then
 * either publishes them with a log line and an event, or clears the pending options when the load
 * fails or the displayed source has changed. Kind 1 sleeps for timeMs, then sends a
 * FacetStateUpdate and a FacetSelectedEvent built from the captured strings and number. Both are
 * started through invoke, which makes a fresh copy via create; label 0 runs up to the single
 * suspension and label 1 continues after it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.os.SystemClock

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kind 0 loads the cached subfilter options for a radio source; kind 1 waits and then
 * publishes a facet selection.
 */
class SubfilterCacheCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField val kind: Int
    /**
     * This field has two uses. Kind 1 holds the delay in milliseconds here. Kind 0 overwrites it
     * with the load start time so that value survives suspension and the elapsed time can be
     * measured on resume.
     */
    @JvmField var timeMs: Long = 0L
    /**
     * Kind 1 holds its FacetCallbacks here. Kind 0 receives the lambda's scope argument here from
     * create and clears it before loading.
     */
    @JvmField var captured: Any? = null
    /**
     * Both kinds use the source key. Kind 0 compares it with the displayed source, and kind 1 puts
     * it into both outgoing messages.
     */
    @JvmField val source: String?
    @JvmField val detail: String?
    @JvmField val primary: Any?
    @JvmField val secondary: Any?

    constructor(
        delayMs: Long,
        facets: FacetCallbacks?,
        source: String?,
        detail: String?,
        extra: String?,
        extraValue: Long?,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        // primary carries the extra string and secondary the optional number; both are forwarded
        // into FacetSelection after the delay.
        kind = 1
        timeMs = delayMs
        captured = facets
        this.source = source
        this.detail = detail
        primary = extra
        secondary = extraValue
    }

    constructor(
        processor: Browse3RadioFilterProcessor?,
        source: String?,
        cacheKey: BrowseEntry?,
        detail: String?,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        // primary holds the processor and secondary the cache key. timeMs and captured start empty
        // until the load begins.
        kind = 0
        primary = processor
        this.source = source
        secondary = cacheKey
        this.detail = detail
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> {
                val processor = primary as Browse3RadioFilterProcessor?
                val cacheKey = secondary as BrowseEntry?
                val coroutine = SubfilterCacheCoroutine(processor, source, cacheKey, detail, completion)
                coroutine.captured = value
                coroutine
            }

            else -> SubfilterCacheCoroutine(
                timeMs,
                captured as FacetCallbacks?,
                source,
                detail,
                primary as String?,
                secondary as Long?,
                completion
            )
        }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as SubfilterCacheCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(coroutineScope, continuation) as SubfilterCacheCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val resumed = outcome
        // For kind 0 at label 1, the outcome is not unwrapped here. The label 1 branch unwraps it
        // inside its own try, so a failed load is logged rather than thrown. In every other case a
        // failed outcome is rethrown immediately.
        val result: Any? = if (kind == 0 && label == 1) null else outcome.getOrThrow()
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val processor = primary as Browse3RadioFilterProcessor
                val startedAt: Long
                var response = result
                val outcome: Any?
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(response)
                        startedAt = SystemClock.elapsedRealtime()
                        val cacheKey = secondary as BrowseEntry?
                        outcome = try {
                            // The start time is saved in timeMs before suspending, because
                            // startedAt is a local variable and does not survive the suspension.
                            captured = null
                            timeMs = startedAt
                            label = 1
                            // A load that completes without suspending falls through to the shared
                            // handling below with its result. A load that suspends resumes at
                            // label 1.
                            response = processor.loadOptions(cacheKey, detail, this)
                            if (response === suspended) {
                                return suspended
                            }
                            response as CachedSubFilterOptions?
                        } catch (e: Throwable) {
                            // An exception from loadOptions or from the cast is wrapped as a
                            // failure instead of propagating, so this path ends with Unit.
                            Result.failure<Any?>(e)
                        }
                    }

                    1 -> {
                        // The start time is restored from timeMs, which was saved before the
                        // suspension.
                        startedAt = timeMs
                        outcome = try {
                            response = resumed.getOrThrow()
                            MediaUtils3.rethrowFailure(response)
                            response as CachedSubFilterOptions?
                        } catch (e: Throwable) {
                            Result.failure<Any?>(e)
                        }
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A non-null failure means the load or the result check threw.
                val failure = (outcome as? Result<*>)?.exceptionOrNull()
                if (failure == null) {
                    // This non-null cast sits outside any try, so a successful load that yields
                    // null throws out of the coroutine rather than clearing the pending options.
                    val options = outcome as CachedSubFilterOptions
                    // If the processor's current source is no longer this source, the options are
                    // not published and processor.clearPendingOptions(source) is called instead, the
                    // same as on failure.
                    if ((processor.stateSource.get() as Browse3RadioBrowseState).transientUiState.displayedSourceKey != source) {
                        processor.clearPendingOptions(source)
                    } else {
                        val rows = options.rows
                        val filters = options.filters
                        // The filter state is published first; the log line and the SubfilterOptionsShownEvent event
                        // follow it.
                        processor.publishOptions(FilterOptionsUpdate(filters, source, rows, 1))
                        val rowCount = options.rows.size
                        val filterCount = filters.size
                        // Example: a start at 10000 ms and a finish at 10250 ms on the
                        // elapsed-realtime clock gives elapsedMs=250. This clock keeps counting
                        // through deep sleep.
                        val elapsedMs = SystemClock.elapsedRealtime() - startedAt
                        AppLog.d(
                            "Browse3RadioFilterProcessor",
                            StringBuilder("subfilter options cache source=").append(source).append(" rows=").append(rowCount).append(" filters=")
                                .append(filterCount).append(" elapsedMs=").append(elapsedMs).toString()
                        )
                        val events = processor.events
                        val event = SubfilterOptionsShownEvent(options)
                        events.emit(event)
                    }
                } else {
                    processor.clearPendingOptions(source)
                    // The exception is passed to AppLog.w as the third argument, and the coroutine
                    // still returns Unit.
                    AppLog.w("Browse3RadioFilterProcessor", "subfilter cache failed source=" + source, failure)
                }
                return unit
            }

            else -> {
                val facets = captured as FacetCallbacks?
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        // The delay comes from the constructor's delayMs. CoroutineSupport.delay
                        // either returns at once or suspends, and resumption continues at label 1.
                        val delayMs = timeMs
                        label = 1
                        if (CoroutineSupport.delay(delayMs, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> MediaUtils3.rethrowFailure(result)

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null facets throws here, after the delay. The FacetStateUpdate is sent before the FacetSelectedEvent
                // event.
                facets!!.updates.invoke(FacetStateUpdate(source, 13))
                val events = facets.events
                // FacetSelection receives source, detail, the extra string and the optional number
                // in constructor order.
                val event = FacetSelectedEvent(FacetSelection(source, detail, primary as String?, secondary as Long?))
                events.onEvent.invoke(event)
                return unit
            }
        }
    }
}
