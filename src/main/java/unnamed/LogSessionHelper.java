package unnamed;

import android.media.metrics.LogSessionId;

import com.google.android.gms.internal.ads.zznz;
import com.google.android.gms.internal.ads.zzrz;

public abstract class LogSessionHelper {

    public static void applyLogSessionId(zzrz codecConfig, zznz sessionSource) {
        LogSessionId sessionId = sessionSource.zza();
        // Ids equal to LogSessionId.LOG_SESSION_ID_NONE are not written, so the log-session-id
        // key stays unset.
        if (!sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            codecConfig.zzb.setString("log-session-id", sessionId.getStringId());
        }
    }
}
