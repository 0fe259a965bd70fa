/*
 * Folds change events into one pending state. Page inserts replace, prepend to or append to a
 * PendingQueue of pages and set two counters; drop and load-state events update the load states
 * held in a MultiRoleHolder; and a static list resets everything to a single page. getEvents
 * reports that state as one refresh result, or as a load-states update when no pages are queued.
 * The started flag links the methods: add sets it, getEvents returns an empty list until it is
 * set, and logOfflineWarning clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The no-argument form keeps a PendingQueue and a MultiRoleHolder, which add and getEvents cast
 * to. The Firestore worker-queue form (its constructor, setOnlineState and updateState) stands in
 * OnlineStateTrackerLibraryCopies: nothing builds it.
 */
public final class OnlineStateTracker {
    public Object queue;
    public final Object logBuffer;

    /**
     * Stays null until a page insert or a load-states update supplies its mediator states;
     * getEvents passes it on cast to StateGroup.
     */
    public Object resumeToken;
    /**
     * Holds the placeholdersBefore count of the latest refresh or prepend insert, and a static
     * list resets it to 0; streamIndex likewise holds placeholdersAfter.
     */
    public int onlineState;
    public int streamIndex;
    public boolean started;

    public OnlineStateTracker() {
        this.queue = new PendingQueue();
        this.logBuffer = new MultiRoleHolder(27);
    }

    public void add(SuspendLookup change) {
        PendingQueue pendingQueue = (PendingQueue) this.queue;
        MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.logBuffer;
        this.started = true;

        if (change instanceof PageInsertEvent) {
            PageInsertEvent observed = (PageInsertEvent) change;
            multiRoleHolder.assignFrom(observed.sourceStates);
            this.resumeToken = observed.mediatorStates;
            int kind = ((StateSlot) observed.loadType).ordinal();
            // Ordinal 0 rebuilds the queue from scratch and sets both counters, ordinal 1 prepends
            // and sets only the before count, and ordinal 2 appends and sets only the after count.
            if (kind == 0) {
                pendingQueue.clear();
                streamIndex = observed.placeholdersAfter;
                onlineState = observed.placeholdersBefore;
                pendingQueue.addAll(observed.pages);
                return;
            }
            if (kind == 1) {
                onlineState = observed.placeholdersBefore;
                List items = observed.pages;
                int last = items.size() - 1;
                // walks the items backwards so they keep their order at the front
                IntProgressionIterator range = new IntProgressionIterator(last, MediaUtils2.roundToStep(last, 0, -1), -1);
                while (range.hasNext()) {
                    // Each addFirst puts the next earlier item at the front, so pages a, b, c are
                    // inserted as c, b, a and end up as a, b, c ahead of the old queue.
                    pendingQueue.addFirst(items.get(range.nextInt()));
                }
            } else if (kind == 2) {
                streamIndex = observed.placeholdersAfter;
                pendingQueue.addAll(observed.pages);
            }
        } else {
            if (change instanceof PageDropEvent) {
                // A drop resets only the dropped slot's load state; the queued pages and both
                // counters stay as they were.
                multiRoleHolder.setValueFor((StateSlot) ((PageDropEvent) change).loadType, IdleState.DEFAULT);
                return;
            }
            if (change instanceof LoadStatesUpdateEvent) {
                LoadStatesUpdateEvent targetChange = (LoadStatesUpdateEvent) change;
                multiRoleHolder.assignFrom(targetChange.sourceStates);
                this.resumeToken = targetChange.mediatorStates;
                return;
            }
            if (change instanceof StaticListEvent) {
                StaticListEvent staticList = (StaticListEvent) change;
                pendingQueue.clear();
                streamIndex = 0;
                onlineState = 0;
                pendingQueue.addLast(new PageEntry(staticList.data));
            }
        }
    }

    public List getEvents() {
        PendingQueue pendingQueue = (PendingQueue) this.queue;
        if (!this.started) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList();
        StateGroup rt = ((MultiRoleHolder) this.logBuffer).snapshot();
        if (!pendingQueue.isEmpty()) {
            result.add(MediaUtils2.createRefreshResult(CollectionUtils.asList(pendingQueue), this.onlineState, this.streamIndex, rt, (StateGroup) this.resumeToken));
            return result;
        }
        result.add(new LoadStatesUpdateEvent(rt, (StateGroup) this.resumeToken));
        return result;
    }

    public void logOfflineWarning(String reason) {
        String message = MessageFormatter.format("Could not reach Cloud Firestore backend. ", reason, "\nThis typically indicates that your device does not have a healthy Internet connection at the moment. The client will operate in offline mode until it is able to successfully connect to the backend.");
        // The first warning after add has set started is logged at level 2 and clears started;
        // later warnings, until the next add, are logged at level 1.
        if (this.started) {
            Delays.log(2, "OnlineStateTracker", "%s", new Object[] {message});
            this.started = false;
            return;
        }

        Delays.log(1, "OnlineStateTracker", "%s", new Object[] {message});
    }

    // The Firestore online-state change this copies (SyncEngine and event manager) is missing, and no
    // code of the program builds an OnlineStateTracker; its copied body stands in OnlineStateTrackerLibraryCopies.
    public void setOnlineState(int state) {
        throw new UnsupportedOperationException("OnlineStateTracker.setOnlineState: not in the first commit");
    }
}
