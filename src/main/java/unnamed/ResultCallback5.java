/*
 * Callback that receives a WorkSpec and the ResultPayload reported for it.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface ResultCallback5 {
    void onResult(WorkSpec source, ResultPayload payload);
}
