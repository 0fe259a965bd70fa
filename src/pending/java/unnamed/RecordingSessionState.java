package unnamed;

/**
 * Shuffle and repeat of a queue of recordings played back in the radio service.
 * repeatMode is RECORDING_REPEAT_OFF (0), _ALL (1) or _ONE (2).
 */
public final class RecordingSessionState {
    public boolean active;
    public boolean shuffleEnabled;
    public int repeatMode;
    /** Playback position of the recording, in milliseconds. */
    public long progress;
}
