package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * OnlineStateTracker's WorkerQueue form: a decompiled copy of Firestore's online-state tracker (the worker-queue
 * constructor, setOnlineState over the sync engine's query views and event manager, updateState cancelling the
 * online-state timer). Nothing in the program builds an OnlineStateTracker, and the sync engine it reads is not in the
 * first commit, so it stays out of the build, unchanged.
 */
public final class OnlineStateTrackerLibraryCopies {
    public Object queue;
    public final Object logBuffer;

    public Object resumeToken;
    public int onlineState;
    public int streamIndex;
    public boolean started;

    public OnlineStateTrackerLibraryCopies(WorkerQueue workerQueue, CallbackAdapter callback) {
        this.logBuffer = workerQueue;
        this.resumeToken = callback;
        this.onlineState = 1;
        this.started = true;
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
