/*
 * Captures the arguments of a relationship validation result and, when run, passes them unchanged
 * to holder.callback.onRelationshipValidationResult, so whoever runs the Runnable decides when and
 * on which thread the callback fires.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationRunnable implements Runnable {
    public final RelationshipHolder holder;
    public final int uid;
    public final Uri callingPackage;
    public final boolean valid;
    public final Bundle extras;

    public RelationshipValidationRunnable(RelationshipHolder relationshipHolder, int n, Uri uri, boolean bl, Bundle bundle) {
        this.holder = relationshipHolder;
        this.uid = n;
        this.callingPackage = uri;
        this.valid = bl;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        // holder.callback is read when run() executes, not at construction.
        this.holder.callback.onRelationshipValidationResult(this.uid, this.callingPackage, this.valid, this.extras);
    }
}
