/*
 * Deferred start-activity request: when zaa runs, the stored intent is started for a result with
 * the stored request code from either an Activity or a support Fragment, chosen by mode. A null
 * intent makes the task do nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zaj;

public final class StartActivityTask extends zaj {
    public final int mode;
    public final Object host;
    public final Intent intent;
    public final int requestCode;

    /**
     * variant 0 treats host as an Activity and any other value as a Fragment. A mismatched
     * host fails with ClassCastException when run.
     */
    public StartActivityTask(Intent intent, Object host, int requestCode, int variant) {
        super();
        mode = variant;
        this.intent = intent;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public final void zaa() {
        int mode = this.mode;
        int requestCode = this.requestCode;
        Object host = this.host;
        Intent intent = this.intent;

        switch (mode) {
            case 0:
                // The null check comes before the host is cast, so a mismatched host only fails
                // when there is an intent to start.
                if (intent != null) {
                    ((Activity) host).startActivityForResult(intent, requestCode);
                }
                break;
            default:
                if (intent != null) {
                    ((Fragment) host).startActivityForResult(intent, requestCode);
                }
                break;
        }
    }
}
