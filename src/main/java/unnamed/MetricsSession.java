/*
 * Carries a tag and, from API level S on, a SessionIdHolder whose info is handed out as the
 * LogSessionId. The static block builds a shared instance tagged preload.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class MetricsSession {
    public final String tag;
    public final SessionIdHolder sessionId;
    public static final MetricsSession PRELOAD_SESSION;

    static {
        // Default session instance; it is created but not kept.
        new MetricsSession("");
        PRELOAD_SESSION = new MetricsSession("preload");
    }

    public MetricsSession(String tag) {
        super();
        this.tag = tag;
        this.sessionId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SessionIdHolder() : null;
    }


    /**
     * Requires API level S or later, because only then is sessionId non-null.
     */
    public final synchronized LogSessionId getLogSessionId() {
        SessionIdHolder holder = this.sessionId;
        return (LogSessionId) holder.info;
    }
}
