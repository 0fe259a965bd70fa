/*
 * A kotlinx coroutines job node that removes itself from the state of the JobSupport it belongs
 * to, using Unsafe compare-and-swap on field offsets. tryComplete reads the job state: if the
 * state is this node alone, it is swapped for an empty state; if it is a list-holding state, the
 * node unlinks itself there. getJob throws when the job field was never set, and toString shows
 * both identities.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public abstract class ErrorSource extends AbstractJobNode implements JobHandleMarker, JobParentMarker {
    /** Field offset of the job's state, for compare-and-swap through UnsafeHolder. */
    private static final long JOB_STATE_OFFSET;
    public JobSupport job;

    static {
        try {
            // Looked up once by field name at class load; if the field is absent, class
            // initialization fails.
            JOB_STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(JobSupport.class.getDeclaredField("_state$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public final ChildHandle getList() {
        return null;
    }

    @Override
    public final void tryComplete() {
        JobSupport job = getJob();

        // Re-reads the job state until a swap wins or the state no longer refers to this node.
        while (true) {
            Object state = job.getState$kotlinx_coroutines_core();
            if (!(state instanceof ErrorSource)) {
                if ((state instanceof JobParentMarker) && ((JobParentMarker) state).getList() != null) {
                    while (true) {
                        Object node = peekNext();
                        // Stops when the next link is already a ChildJobNode or points back at
                        // this node.
                        if (node instanceof ChildJobNode) {
                            return;
                        }
                        if (node == this) {
                            return;
                        }

                        AbstractJobNode next = (AbstractJobNode) node;

                        // Mark this node removed by swapping its next link for a removal marker.
                        ChildJobNode handle = (ChildJobNode) UnsafeHolder.UNSAFE.getObjectVolatile(next, AbstractJobNode.childOffset);
                        // Reuses the marker cached on the next node, creating and storing one the
                        // first time.
                        if (handle == null) {
                            handle = new ChildJobNode(next);
                            UnsafeHolder.UNSAFE.putObjectVolatile(next, AbstractJobNode.childOffset, handle);
                        }
                        do {
                            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, AbstractJobNode.stateOffset, node, handle)) {
                                next.notifyReady();
                                return;
                            }
                        } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, AbstractJobNode.stateOffset) == node);
                    }
                }
                return;
            }
            // Another single node holds the state, so there is nothing of this node to remove from
            // it.
            if (state != this) break;

            // The job's state is this single node: replace it with the empty state.
            Object emptyState = CommonUtils.TRUE_VALUE;
            do {
                // Retries while the state is still this node; once it changes, the outer loop
                // inspects the new state.
                if (UnsafeHolder.UNSAFE.compareAndSwapObject(job, JOB_STATE_OFFSET, state, emptyState)) return;
            } while (UnsafeHolder.UNSAFE.getObjectVolatile(job, JOB_STATE_OFFSET) == state);
        }
    }

    public Job getParent() {
        return getJob();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public final JobSupport getJob() {
        JobSupport node = this.job;
        if (node == null) {
            // If throwUninitialized returns, throw null still ends the method with a
            // NullPointerException.
            PlaybackUtils.throwUninitialized("job");
            throw null;
        }
        return node;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[job@" + Integer.toHexString(System.identityHashCode(getJob())) + "]";
    }

    public abstract boolean isCompletedInternal();

    public abstract void onCancellation(Throwable th);
}
