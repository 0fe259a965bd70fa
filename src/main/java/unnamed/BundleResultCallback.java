/*
 * Completes a Play services task with the Bundle passed to the zzb callback. Every mode value sets
 * the same result, so mode does not change the outcome, and the owner and metadata arguments are
 * not kept.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.internal.zzaf;
import com.google.android.gms.cast.internal.zzn;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BundleResultCallback extends zzaf {
    public final int mode;
    public final TaskCompletionSource taskSource;

    public BundleResultCallback(zzn owner, TaskCompletionSource taskCompletionSource, int i) {
        this.mode = i;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Bundle bundle, ApiMetadata metadata) {
        // setResult on a TaskCompletionSource throws if the task has already completed, so zzb can
        // succeed only once per instance.
        switch (this.mode) {
            case 0:
                this.taskSource.setResult(bundle);
                break;
            case 1:
                this.taskSource.setResult(bundle);
                break;
            default:
                this.taskSource.setResult(bundle);
                break;
        }
    }
}
