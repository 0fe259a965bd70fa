package unnamed;

import android.media.metrics.LogSessionId;

/**
 * The metrics session id of a player (API 31 and up); none until one is set.
 */
public final class SessionIdHolder {
    public Object info = LogSessionId.LOG_SESSION_ID_NONE;
}
