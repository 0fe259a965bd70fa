package unnamed;

import android.database.Cursor;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Reads one row of a mutation query (batch id, encoded batch) into batches, once per batch id:
 * the seen set is shared across the sub-queries of one lookup.
 */
public final class MutationRowReader implements Consumer {
    public final Object queue;
    public final Set seenBatchIds;
    public final List batches;
    public final int kind;

    public MutationRowReader(Object queue, Set seenBatchIds, List batches, int kind) {
        this.queue = queue;
        this.seenBatchIds = seenBatchIds;
        this.batches = batches;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        Cursor row = (Cursor) value;
        int batchId = row.getInt(0);
        if (seenBatchIds.add(batchId)) {
            batches.add(((MutationQueue) queue).decodeBatch(batchId, row.getBlob(1)));
        }
    }
}
