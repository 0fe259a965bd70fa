package unnamed;

import com.google.android.gms.common.api.internal.zaar;

/**
 * The base that ScopeSyncTask extends: only the members they use.
 */
public abstract class ConnectionTask {
    public ConnectionTask(int p0, zaar p1) {
    }

    public abstract void execute();
}
