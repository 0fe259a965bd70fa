package unnamed;

import java.util.HashMap;

/**
 * Retry counters of the radio player: per station (by id), the legacy counter used when no station
 * id is known, the attempts of the current start, and the time of the last allowed station switch.
 */
public final class RetryState {
    public final HashMap<String, Integer> stationRetryCounts = new HashMap<>();
    public volatile int legacyRetryCount;
    public volatile int attempts;
    public volatile long lastSwitchTimeMs;

    public final synchronized int stationRetryCount(String stationId) {
        Integer count = this.stationRetryCounts.get(stationId == null ? "" : stationId);
        return count == null ? 0 : count;
    }

    public final synchronized void resetStation(String stationId) {
        this.stationRetryCounts.remove(stationId == null ? "" : stationId);
    }
}
