/*
 * Implements four suspending two-argument lambdas in one coroutine class, selected by kind and
 * driven by the label state machine in invokeSuspend. invoke builds a fresh instance through
 * create and starts it at once. Label 0 does the work up to one suspension, label 1 handles the
 * resumption, and any other label throws. Kind 0 runs lifecycle-bound work, kind 1 returns the
 * engine's topics result, and kind 3 emits one item. Kind 2 awaits a Deferred and runs its
 * ZeroArgAction callback on success and on failures raised while or after awaiting.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Kind 0 repeats work while the lifecycle is started, kind 1 delegates to an engine,
 * kind 2 awaits a set and then runs a callback, kind 3 emits a value to a collector.
 */
class FlowCollectCoroutine2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * The value is 0 before the first step and 1 after the single suspension point. invokeSuspend
     * reads it to know where to resume.
     */
    @JvmField var label: Int = 0
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField var subject: Any? = null

    /**
     * This constructor serves kinds 0 to 2: subject is the first captured value and target the
     * second. The types they hold depend on kind, as create shows.
     */
    constructor(subject: Any?, target: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.target = target
    }

    /**
     * This constructor serves kind 3 and captures only the collector. subject, the item to emit,
     * is filled in later by create from the lambda's first argument.
     */
    constructor(collector: FlowCollector<Any?>?, completion: Continuation<*>?) : super(2, completion) {
        kind = 3
        target = collector
    }

    /**
     * create copies the captured values into a new instance with label 0, so each invoke runs from
     * the start. For kinds 0 to 2 the lambda argument is ignored; for kind 3 it becomes the
     * emitted item.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> FlowCollectCoroutine2(subject as LifecycleOwner?, target as LifecycleStartedWork?, completion, 0)
            1 -> FlowCollectCoroutine2(subject as ProxyFactory?, target as TopicsRequest?, completion, 1)
            2 -> FlowCollectCoroutine2(subject as Deferred<*>?, target as ZeroArgAction?, completion, 2)
            else -> {
                val coroutine = FlowCollectCoroutine2(target as FlowCollector<Any?>?, completion)
                coroutine.subject = value
                coroutine
            }
        }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            // Each branch starts the new coroutine at once with Unit. The return is either
            // COROUTINE_SUSPENDED or the final result.
            0 -> (create(value as CoroutineScope?, completion as Continuation<Any?>) as FlowCollectCoroutine2).invokeSuspend(Result.success(unit))
            1 -> (create(value as CoroutineScope?, completion as Continuation<Any?>) as FlowCollectCoroutine2).invokeSuspend(Result.success(unit))
            2 -> (create(value as CoroutineScope?, completion as Continuation<Any?>) as FlowCollectCoroutine2).invokeSuspend(Result.success(unit))
            else -> (create(value, completion as Continuation<Any?>) as FlowCollectCoroutine2).invokeSuspend(Result.success(unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result: Any? = try {
            outcome.getOrThrow()
        } catch (e: Throwable) {
            // If a kind 2 coroutine is resumed with a failure after the await began, the
            // completion callback still runs before the failure is rethrown. Other kinds rethrow
            // directly.
            if (kind == 2 && label == 1) {
                (target as ZeroArgAction).invoke()
            }
            throw e
        }
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                var outcome: Any? = unit
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        val lifecycle = (subject as LifecycleOwner).lifecycle
                        val block = RepeatOnLifecycleBlock(target as LifecycleStartedWork?, null, 18)
                        // label is set before the call so that, if the call suspends, the
                        // resumption lands in the label 1 branch.
                        label = 1
                        // The block runs while the lifecycle is at least STARTED, and this
                        // coroutine resumes when repeatOnLifecycle returns.
                        if (FontLoader.repeatOnLifecycle(lifecycle, Lifecycle.State.STARTED, block, this) === suspended) {
                            outcome = suspended
                        }
                    }

                    1 -> MediaUtils3.rethrowFailure(result)

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }

            1 -> {
                var outcome: Any? = result
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        val engine = (subject as ProxyFactory).delegate
                        val action = target as TopicsRequest?
                        label = 1
                        // If getTopics completes without suspending, its result is returned
                        // directly. After a suspension, the label 1 branch returns the resumed
                        // value instead.
                        outcome = suspend { engine.getTopics(action) }.startCoroutineUninterceptedOrReturn(this)
                    }

                    1 -> MediaUtils3.rethrowFailure(result)

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }

            2 -> {
                val onDone = target as ZeroArgAction
                var value: Any? = result
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        try {
                            val source = subject as Deferred<*>
                            label = 1
                            // The Deferred's value is awaited. Whether it is ready now or arrives
                            // later, control reaches the Set check and then onDone.
                            value = suspend { source.await() }.startCoroutineUninterceptedOrReturn(this)
                            if (value === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            onDone.invoke()
                            throw e
                        }
                    }

                    1 -> {
                        try {
                            MediaUtils3.rethrowFailure(result)
                        } catch (e: Throwable) {
                            onDone.invoke()
                            throw e
                        }
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // This cast only checks that the awaited value is a Set or null. A value of
                    // another type throws ClassCastException, and onDone still runs before the
                    // exception propagates.
                    value as Set<*>?
                } catch (e: Throwable) {
                    onDone.invoke()
                    throw e
                }
                // On the success path onDone runs once, after the value check. Unit is returned
                // rather than the set.
                onDone.invoke()
                return unit
            }

            else -> {
                var outcome: Any? = unit
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        val item = subject
                        val collector = target as FlowCollector<Any?>
                        label = 1
                        // Emits the item captured by create to the collector. Unit is returned
                        // once the emit completes, whether immediately or after resuming.
                        if (suspend { collector.emit(item) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            outcome = suspended
                        }
                    }

                    1 -> MediaUtils3.rethrowFailure(result)

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
}
