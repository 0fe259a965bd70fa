package unnamed;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Runnable with two jobs chosen by kind: 0 resubmits stations to an adapter, 1 parses one
 * document. The shared fields mean different things per kind and are set by the matching
 * constructor. Kind 1 and its constructor (a Firestore copy that nothing builds) stand unchanged
 * in DocumentTaskLibraryCopies.
 */
public final class DocumentTask implements Runnable {
    public final int kind;
    public final int count;
    public final boolean flag;
    public final int generation;
    public final Serializable key;
    public final Object output;
    public final Object owner;
    public final Object payload;
    public final Object filter;

    public DocumentTask(StationListAdapter stationListAdapter, int generation, List list, LinkedHashSet linkedHashSet, int count, UpdateCallback updateCallback, boolean flag, DispatchRunnable8 dispatchRunnable8) {
        this.kind = 0;
        this.owner = stationListAdapter;
        this.generation = generation;
        this.payload = list;
        this.key = linkedHashSet;
        this.count = count;
        this.filter = updateCallback;
        this.flag = flag;
        this.output = dispatchRunnable8;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                StationListAdapter stationListAdapter = (StationListAdapter) this.owner;
                // Runs only if the adapter's detachCount still equals the generation captured when
                // the task was built. Otherwise the submission and its follow-up are both dropped.
                if (stationListAdapter.detachCount == this.generation) {
                    stationListAdapter.submitStations((List) this.payload, (LinkedHashSet) this.key, this.count, (UpdateCallback) this.filter, this.flag);
                    ((DispatchRunnable8) this.output).run();
                    return;
                }
                return;
        }
    }
}
