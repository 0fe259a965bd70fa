package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The two constructors give the fields different roles. The no-argument form keeps a PendingQueue
 * and a MultiRoleHolder, which add and getEvents cast to. The other keeps a WorkerQueue and a
 * CallbackAdapter, which setOnlineState casts to. A method used on the wrong form throws
 * ClassCastException.
 */
public final class OnlineStateTracker {
    public Object queue;
    public final Object logBuffer;

    public Object resumeToken;
    public int onlineState;
    public int streamIndex;
    public boolean started;

    public OnlineStateTracker() {
        this.queue = new PendingQueue();
        this.logBuffer = new MultiRoleHolder(27);
    }

    public OnlineStateTracker(WorkerQueue workerQueue, CallbackAdapter callback) {
        this.logBuffer = workerQueue;
        this.resumeToken = callback;
        this.onlineState = 1;
        this.started = true;
    }

    public void add(SuspendLookup change) {
        PendingQueue pendingQueue = (PendingQueue) this.queue;
        MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.logBuffer;
        // Set before the type checks, so even an unrecognised change re-enables getEvents.
        this.started = true;

        if (change instanceof ObservedChange) {
            ObservedChange observed = (ObservedChange) change;
            multiRoleHolder.assignFrom(observed.target);
            this.resumeToken = observed.extra;
            int kind = observed.kind.ordinal();
            // Kind 0 replaces the whole queue and takes both counters from the change. Kind 1
            // prepends and updates only onlineState. Kind 2 appends and updates only streamIndex.
            if (kind == 0) {
                pendingQueue.clear();
                streamIndex = observed.second;
                onlineState = observed.first;
                pendingQueue.addAll(observed.items);
                return;
            }
            if (kind == 1) {
                onlineState = observed.first;
                List items = observed.items;
                int last = items.size() - 1;
                // walks the items backwards so they keep their order at the front
                IntProgressionIterator range = new IntProgressionIterator(last, MediaUtils2.roundToStep(last, 0, -1), -1);
                while (range.hasMore) {
                    pendingQueue.addFirst(items.get(range.nextInt()));
                }
            } else if (kind == 2) {
                streamIndex = observed.second;
                pendingQueue.addAll(observed.items);
            }
        } else {
            if (change instanceof ResetChange) {
                multiRoleHolder.setValueFor(null, IdleState.DEFAULT);
                throw null;
            }
            if (change instanceof TargetChange) {
                TargetChange targetChange = (TargetChange) change;
                multiRoleHolder.assignFrom(targetChange.target);
                this.resumeToken = targetChange.extra;
                return;
            }
            // Starts over with a single entry at index 0 and both counters at zero.
            if (change instanceof CollectorOwner) {
                CollectorOwner collectorOwner = (CollectorOwner) change;
                pendingQueue.clear();
                streamIndex = 0;
                onlineState = 0;
                pendingQueue.addLast(new IndexedEntry(0, collectorOwner.data));
            }
        }
    }

    public List getEvents() {
        PendingQueue pendingQueue = (PendingQueue) this.queue;
        // Returns the shared empty list while stopped. Once started, the result always holds
        // exactly one event.
        if (!this.started) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList();
        ResumeTarget rt = ((MultiRoleHolder) this.logBuffer).snapshot();
        // A non-empty queue yields one refresh event carrying the queued items and both counters.
        // Otherwise only the current target and resume token are reported.
        if (!pendingQueue.isEmpty()) {
            // reads ObservedChange so that it is initialized first
            ObservedChange obsChange = ObservedChange.INITIAL;
            result.add(MediaUtils2.createRefreshResult(CollectionUtils.asList(pendingQueue), this.onlineState, this.streamIndex, rt, (ResumeTarget) this.resumeToken));
            return result;
        }
        result.add(new TargetChange(rt, (ResumeTarget) this.resumeToken));
        return result;
    }

    public void logOfflineWarning(String reason) {
        String message = MessageFormatter.format("Could not reach Cloud Firestore backend. ", reason, "\nThis typically indicates that your device does not have a healthy Internet connection at the moment. The client will operate in offline mode until it is able to successfully connect to the backend.");
        // Only the first warning after a start logs at level 2; later ones drop to level 1.
        // Clearing started also makes getEvents return nothing until the next add.
        if (this.started) {
            Delays.log(2, "OnlineStateTracker", "%s", new Object[] {message});
            this.started = false;
            return;
        }

        Delays.log(1, "OnlineStateTracker", "%s", new Object[] {message});
    }

    public void setOnlineState(int state) {
        // Setting the current state again is a no-op and notifies nothing.
        if (state != this.onlineState) {
            this.onlineState = state;
            StationMenuController controller = ((Payload) ((ProductQueryBuilder) ((CallbackAdapter) this.resumeToken).target).owner).getController();
            controller.begin("handleOnlineStateChange");
            ArrayList pending = new ArrayList();
            Iterator handlerIterator = ((HashMap) controller.handlers).entrySet().iterator();
            if (!handlerIterator.hasNext()) {
                ((Registry) controller.registry).getClass();
                Iterator pendingIterator = pending.iterator();
                if (pendingIterator.hasNext()) {
                    throw CommonUtils2.castFailure(pendingIterator);
                }

                Iterator entryIterator = ((Registry) controller.registry).entries.values().iterator();
                if (entryIterator.hasNext()) {
                    throw CommonUtils2.castFailure(entryIterator);
                }
            } else {
                ((Map.Entry) handlerIterator.next()).getValue().getClass();
                CommandFactory.fail();
            }
        }
    }

    public void updateState(int state) {
        AudioProcessorChain processorChain = (AudioProcessorChain) this.queue;
        // The chain is released and dropped before listeners hear of the new state. State 2 also
        // stops event reporting.
        if (processorChain != null) {
            processorChain.release();
            this.queue = null;
        }

        this.streamIndex = 0;
        if (state == 2) {
            this.started = false;
        }

        this.setOnlineState(state);
    }
}
