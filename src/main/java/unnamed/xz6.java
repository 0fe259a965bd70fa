package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.zaa;

/**
 * Forwards the status code passed to zab to i as a Status result.
 */
public final class xz6 extends zaa {
    public final BaseImplementation.ResultHolder i;

    public xz6(BaseImplementation.ResultHolder i) {
        this.i = i;
    }

    @Override
    public final void zab(int i) {
        this.i.setResult(new Status(i));
    }
}
