/*
 * Holds the suspended state of a DataStoreUpdater.updateData call. The L$ fields keep values
 * across suspension, result receives the resumed value, and label records the resume point.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public DataHolder2 L$3;
    public DataStore L$4;
    public Object result;
    public int label;
    public final DataStoreUpdater this$0;

    public ContinuationState(DataStoreUpdater dataStoreUpdater, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = dataStoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that updateData, called again with this same object, can
        // tell it is resuming and not starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateData(null, this);
    }
}
