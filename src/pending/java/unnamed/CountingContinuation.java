/*
 * Sets mode to 2 under a RootScope parent and 3 under any other parent. The first onComplete
 * stores the value and notifies callbacks; later calls do nothing.
 */
package unnamed;

import java.util.ArrayList;

public class CountingContinuation extends CountingBase {
    public int flags;

    public CountingContinuation(ParentScope parentScope) {
        super(parentScope);
        this.mode = parentScope instanceof RootScope ? 2 : 3;
    }

    @Override
    public final void onComplete(int i) {
        if (!this.done) {
            this.done = true;
            this.value = i;
            ArrayList arrayList = this.callbacks;
            int size = arrayList.size();
            int i2 = 0;
            while (i2 < size) {
                Object obj = arrayList.get(i2);
                i2++;
                Callback callback = (Callback) obj;
                // Each callback receives itself as the argument, not this continuation.
                callback.onComplete(callback);
            }
        }
    }
}
