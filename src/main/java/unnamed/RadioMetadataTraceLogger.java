package unnamed;

/**
 * The last radio metadata trace message and when it was recorded, so a repeat within a short
 * window can be dropped.
 */
public final class RadioMetadataTraceLogger {
    public String lastMessage = "";
    /** SystemClock.elapsedRealtime of the last message. */
    public long lastTimestamp;
}
