package unnamed;

/**
 * Told once when a recording ends: stopped is true when its audio was saved, otherwise
 * failureReason says why not ("cancelled" when the user dropped it).
 */
public interface RecordingCompletionCallback {
    void onRecordingCompleted(RecordingInfo item, boolean stopped, String failureReason);
}
