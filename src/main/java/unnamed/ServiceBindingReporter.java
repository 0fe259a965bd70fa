/*
 * A ServiceBindingTask that, when asked to report, passes a ConnectionResult with status code 16
 * and no pending intent to the stored connection-progress callbacks.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaba;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceBindingReporter extends ServiceBindingTask {
    public final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

    /**
     * The zaba goes to the superclass, and only the callbacks are kept here.
     */
    public ServiceBindingReporter(BindingOwner owner, zaba zaba, BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        super(zaba);
        this.callbacks = callbacks;
    }

    @Override // unnamed.ServiceBindingTask
    public final void reportServiceBinding() {
        this.callbacks.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
