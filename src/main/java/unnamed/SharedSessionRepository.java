package unnamed;

import android.os.Process;

import java.util.Map;
import java.util.Objects;

/**
 * The shared session repository of the Firebase Sessions copy: whether the app is in the
 * foreground, this process's data, the generator of new sessions and the publisher that logs
 * them. A session ends when the app stayed in the background longer than the restart timeout.
 */
public final class SharedSessionRepository {
    public boolean active;
    /** The clock that stamps the time the app went to the background. */
    public final Object config;
    public final StationCache cache;
    public final SessionGenerator resolver;
    public final SamplingGate sampling;
    public final long restartTimeoutMs;

    public SharedSessionRepository(Object config, StationCache cache, SessionGenerator resolver, SamplingGate sampling,
            long restartTimeoutMs) {
        this.config = config;
        this.cache = cache;
        this.resolver = resolver;
        this.sampling = sampling;
        this.restartTimeoutMs = restartTimeoutMs;
    }

    /** Whether the app stayed in the background longer than the restart timeout. */
    public boolean requiresRefresh(StationState state) {
        Long backgroundTime = state.backgroundTime;
        return backgroundTime != null && System.currentTimeMillis() - backgroundTime > restartTimeoutMs;
    }

    /** Whether the stored data of this process is missing or names another pid or uuid. */
    public boolean hasChanges(StationState state) {
        Map map = state.stationsById;
        StationInfo mine = map != null ? (StationInfo) map.get(cache.currentKey()) : null;
        return mine == null || mine.id != Process.myPid() || !Objects.equals(mine.key, cache.currentQuery.getValue());
    }

    /** The app went to the background: the session stays until the restart timeout has passed. */
    public void release() {
        active = false;
    }
}
