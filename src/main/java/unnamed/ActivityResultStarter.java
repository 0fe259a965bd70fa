/*
 * Keeps an intent and a lifecycle fragment, and when zaa runs it starts that intent for a result
 * through the fragment.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zaj;

public final class ActivityResultStarter extends zaj {
    public final Intent intent;
    public final LifecycleFragment lifecycleFragment;

    public ActivityResultStarter(Intent intent, LifecycleFragment lifecycleFragment) {
        this.intent = intent;
        this.lifecycleFragment = lifecycleFragment;
    }

    @Override // com.google.android.gms.common.internal.zaj
    public final void zaa() {
        Intent intent = this.intent;
        // A null intent makes the call do nothing; otherwise request code 2 is the code that comes
        // back with the result.
        if (intent != null) {
            this.lifecycleFragment.startActivityForResult(intent, 2);
        }
    }
}
