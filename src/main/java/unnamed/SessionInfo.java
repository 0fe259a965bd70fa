/*
 * Holds the details of one app session, as SessionGenerator builds them: its id, the first
 * session's id, an index counting from 0 and the start time in microseconds.
 */
package unnamed;

/**
 * The details of the current app session.
 */
public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long startTimestampUs;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long startTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.startTimestampUs = startTimestampUs;
    }
}
