package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds one current value and tells collectors when it changes, not about every write. A null
 * written through f or g is stored as PlayerUtils.NULL_MARKER, and getValue and collect turn it back into null.
 */
@OptIn(InternalCoroutinesApi::class)
class StateFlowImpl(initialState: Any?) : AbstractSharedFlow(), CurrentValueFlow, FlowMarker, FusibleFlow {
    @JvmField
    var s: Int = 0

    @Volatile
    private var `_state$volatile`: Any? = initialState

    /**
     * Returns this only when overflow is DROP_OLDEST and capacity is 0, 1 or -2. Every other
     * request goes to StateFlowFusion.fuse. For example, capacity 1 gives this, while capacity 2 or -1 is
     * delegated.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, overflow: BufferOverflow): Any =
        if (((capacity < 0 || capacity >= 2) && capacity != -2) || overflow != BufferOverflow.DROP_OLDEST) {
            StateFlowFusion.fuse(this, context, capacity, overflow)
        } else {
            this
        }

    override fun createSlot(): AbstractSharedFlowSlot = StateFlowSlot()

    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? {
        val frame: StateFlowCollectContinuation
        // A StateFlowCollectContinuation with the sign bit of v set is a frame being resumed. Clearing the bit and reusing
        // it keeps its saved fields. Any other continuation gets a new StateFlowCollectContinuation.
        if (continuation is StateFlowCollectContinuation && (continuation.v and Int.MIN_VALUE) != 0) {
            continuation.v -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = StateFlowCollectContinuation(this, continuation)
        }
        val result = frame.t
        val resumeLabel = frame.v
        val suspended = COROUTINE_SUSPENDED
        var flow: StateFlowImpl = this
        var target: FlowCollector<Any?> = collector
        var job: Job? = null
        var lastState: Any? = null
        val slot: StateFlowSlot
        when (resumeLabel) {
            0 -> {
                MediaUtils3.rethrowFailure(result)
                // One slot is taken per collection. The catch below hands it back through e on any
                // exception.
                slot = allocateSlot() as StateFlowSlot
            }
            1, 2, 3 -> {
                slot = frame.q
                target = frame.p
                flow = frame.i
                if (resumeLabel != 1) {
                    job = frame.r
                    lastState = frame.s
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            var afterEmit = false
            when (resumeLabel) {
                0 -> {
                    // A SubscribedFlowCollector is first given the frame through onSubscription, which may suspend before
                    // any value is read. Resume label 1 continues from there.
                    if (collector is SubscribedFlowCollector) {
                        frame.i = this
                        frame.p = collector
                        frame.q = slot
                        frame.v = 1
                        if (collector.onSubscription(frame) === suspended) {
                            return suspended
                        }
                    }
                    // The job is read once from the context and checked on every pass of the loop.
                    job = frame.context[Job]
                }
                1 -> {
                    MediaUtils3.rethrowFailure(result)
                    job = frame.context[Job]
                }
                2 -> {
                    MediaUtils3.rethrowFailure(result)
                    afterEmit = true
                }
                else -> MediaUtils3.rethrowFailure(result)
            }
            while (true) {
                if (!afterEmit) {
                    val state = UnsafeHolder.UNSAFE.getObjectVolatile(flow, t)
                    // A job that is no longer active ends collection with its exception before
                    // anything more is emitted.
                    if (job != null && !job.isActive) {
                        throw job.getCancellationException()
                    }
                    // A null lastState forces an emit. Otherwise a state equal to the last one
                    // emitted is skipped, so repeated equal values reach the collector once.
                    if (lastState == null || lastState != state) {
                        val value = if (state === PlayerUtils.NULL_MARKER) null else state
                        frame.i = flow
                        frame.p = target
                        frame.q = slot
                        frame.r = job
                        frame.s = state
                        frame.v = 2
                        if (CoroutineSupport.emit(target, value, frame) === suspended) {
                            return suspended
                        }
                        // lastState changes only after emit has returned.
                        lastState = state
                    }
                }
                afterEmit = false
                // A pending mark means the state changed meanwhile, so it is read again at once.
                val pending: AtomicReference<Any?> = slot.state
                val none = StateFlowMarks.NONE
                // Taking the mark and leaving none in its place means a later update sets the mark
                // again and is not lost.
                val previous = pending.getAndSet(none)!!
                if (previous === StateFlowMarks.PENDING) {
                    continue
                }
                frame.i = flow
                frame.p = target
                frame.q = slot
                frame.r = job
                frame.s = lastState
                frame.v = 3
                val unit = Unit
                // The waiter is resumed either by h or immediately below, if the mark arrived
                // first.
                val waiter = CancellableContinuation(1, frame.intercepted())
                waiter.initCancellability()
                // Park the continuation in the slot unless an update arrived in the meantime.
                while (!pending.compareAndSet(none, waiter)) {
                    // Only a value other than none stops the retry. The waiter is then resumed
                    // with unit at once, so the loop reads the new state instead of parking.
                    if (pending.get() !== none) {
                        waiter.resumeWith(Result.success(unit))
                        break
                    }
                }
                if (waiter.result() === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            // The slot is returned before rethrowing, including when the job check above threw.
            flow.freeSlot(slot)
            throw e
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<AbstractSharedFlowSlot?> = arrayOfNulls<StateFlowSlot>(2) as Array<AbstractSharedFlowSlot?>

    /**
     * Never suspends. Each value is stored through g, so a collector that falls behind sees only
     * the latest one.
     */
    fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        g(value)
        return Unit
    }

    /**
     * Compare-and-set. A null argument maps to PlayerUtils.NULL_MARKER, so null can be both expected and written.
     * Returns false when the current value differs from expected.
     */
    fun f(expected: Any?, update: Any?): Boolean {
        val nullMarker = PlayerUtils.NULL_MARKER
        return h(expected ?: nullMarker, update ?: nullMarker)
    }

    /**
     * Unconditional set, because a null expected skips the comparison in h.
     */
    fun g(value: Any?) {
        h(null, value ?: PlayerUtils.NULL_MARKER)
    }

    override fun getValue(): Any? {
        val nullMarker = PlayerUtils.NULL_MARKER
        val state = UnsafeHolder.UNSAFE.getObjectVolatile(this, t)
        return if (state === nullMarker) null else state
    }

    /**
     * A null expected means no comparison. An update equal to the current value returns true
     * without notifying anyone. s is even when idle and odd while one caller notifies the slots.
     */
    fun h(expected: Any?, update: Any?): Boolean {
        var sequence = 0
        var slots: Array<AbstractSharedFlowSlot?>? = null
        synchronized(this) {
            val current = UnsafeHolder.UNSAFE.getObjectVolatile(this, t)
            if (expected != null && current != expected) {
                return false
            }
            if (current == update) {
                return true
            }
            UnsafeHolder.UNSAFE.putObjectVolatile(this, t, update)
            val currentSequence = s
            if ((currentSequence and 1) != 0) {
                // Another caller is already notifying the slots; it will loop once more.
                s = currentSequence + 2
                return true
            }
            // Going from even to odd claims the notification. For example, s 4 becomes 5 here and
            // 6 when the pass ends.
            sequence = currentSequence + 1
            s = sequence
            slots = this.slots
        }
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val stateSlots = slots as Array<StateFlowSlot?>?
            if (stateSlots != null) {
                for (slot in stateSlots) {
                    if (slot != null) {
                        val pending: AtomicReference<Any?> = slot.state
                        // A null slot is unused and is skipped, as is one already marked pending.
                        // A slot holding none gets the pending mark. A parked waiter is swapped
                        // for none and resumed. Each CAS is retried while the value is unchanged;
                        // otherwise the value is read again.
                        makePending@ while (true) {
                            val current = pending.get()
                            if (current == null) {
                                break
                            }
                            val pendingMarker = StateFlowMarks.PENDING
                            if (current === pendingMarker) {
                                break
                            }
                            val none = StateFlowMarks.NONE
                            if (current === none) {
                                do {
                                    if (pending.compareAndSet(current, pendingMarker)) {
                                        break@makePending
                                    }
                                } while (pending.get() === current)
                                continue@makePending
                            }
                            do {
                                if (pending.compareAndSet(current, none)) {
                                    (current as CancellableContinuation).resumeWith(Result.success(Unit))
                                    break@makePending
                                }
                            } while (pending.get() === current)
                        }
                    }
                }
            }
            synchronized(this) {
                val currentSequence = s
                // An unchanged sequence means no update arrived during the pass, so s returns to
                // even. Otherwise another pass runs. For example, if two updates move s from 5 to
                // 9, the notifier passes again with 9 and finishes at 10.
                if (currentSequence == sequence) {
                    s = sequence + 1
                    return true
                }
                slots = this.slots
                sequence = currentSequence
            }
        }
    }

    companion object {
        /** Offset of the state field, which is read and written through Unsafe. */
        @JvmField
        val t: Long = UnsafeHolder.UNSAFE.objectFieldOffset(StateFlowImpl::class.java.getDeclaredField("_state\$volatile"))
    }
}
