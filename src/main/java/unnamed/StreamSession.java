package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * One open database session: the connection that statements of the running block are prepared on,
 * and the call that started it.
 */
public final class StreamSession {
    /** The call that opened this session. */
    public final Function2 sessionCall;
    /** The connection statements are prepared on. */
    public final DatabaseConnection database;

    public StreamSession(Function2 sessionCall, DatabaseConnection database) {
        this.sessionCall = sessionCall;
        this.database = database;
    }
}
