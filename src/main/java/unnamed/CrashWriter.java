package unnamed;

/**
 * Writes an exception as an event of a session: its type ("crash" or "error"), the session,
 * time and custom keys, and whether it ended the app.
 */
public interface CrashWriter {
    void write(Throwable th, Thread thread, String type, EventMetadata metadata, boolean fatal);
}
