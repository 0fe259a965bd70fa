package unnamed;

import java.util.Locale;
import java.util.UUID;

/**
 * Makes the details of the next app session of the Firebase Sessions copy: a fresh id, the first
 * session's id carried over, the index counted up and the start time in microseconds.
 */
public final class SessionGenerator {
    public SessionInfo resolve(SessionInfo current) {
        String id = UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.ROOT);
        return new SessionInfo(id, current != null ? current.firstSessionId : id,
                current != null ? current.sessionIndex + 1 : 0, System.currentTimeMillis() * 1000L);
    }
}
