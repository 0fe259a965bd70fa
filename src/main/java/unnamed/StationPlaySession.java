package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * One named station play for analytics: the station, its country and language, the listening time
 * accumulated so far (resumedAtMs is when the running stretch began, 0 while paused), whether the
 * 30-second qualified event was sent, and the error kinds already reported.
 */
public final class StationPlaySession {
    public String stationId = "";
    public String stationName = "";
    public String countryCode = "";
    public String languageCode = "";
    public long accumulatedMs;
    public long resumedAtMs;
    public boolean qualified;
    public final Set<String> seenKeys = new HashSet<>();

    public final boolean isValid() {
        return this.stationId.length() > 0;
    }
}
