package unnamed;

/**
 * A loaded chunk of media: its format, why that format was selected, and the times it covers.
 */
public abstract class MediaChunk {
    public final ActionWrapper format;
    public final int selectionReason;
    public final long startTimeUs;
    public final long endTimeUs;

    public MediaChunk(ActionWrapper format, int selectionReason, long startTimeUs, long endTimeUs) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
