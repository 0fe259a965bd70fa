package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.zaa;

/**
 * Forwards the status code passed to zab to the result holder as a Status result.
 */
public final class StatusCodeForwarder extends zaa {
    public final BaseImplementation.ResultHolder resultHolder;

    public StatusCodeForwarder(BaseImplementation.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void zab(int i) {
        this.resultHolder.setResult(new Status(i));
    }
}
