package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One user's queue of local write batches in the document store. decodeBatch turns a stored
 * batch blob back into its MutationBatch; the concrete queue holds the serializer that does it.
 */
public abstract class MutationQueue {
    public final SqlDatabase database;
    public final String userId;

    public MutationQueue(SqlDatabase database, String userId) {
        this.database = database;
        this.userId = userId;
    }

    /** Every batch of this user, in batch id order. */
    public ArrayList allBatches() {
        ArrayList batches = new ArrayList();
        database.query("SELECT batch_id, SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? ORDER BY batch_id ASC")
                .binding(1000000, userId).forEach(new MutationRowReader(this, new HashSet(), batches, 0));
        return batches;
    }

    public abstract MutationBatch decodeBatch(int batchId, byte[] bytes);
}
