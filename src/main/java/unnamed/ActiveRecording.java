package unnamed;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * The recording in progress: its index entry, the ".part" file the capture loop appends to, the
 * file it becomes when done, and the stream URLs to try in order.
 */
public final class ActiveRecording {
    public final RecordingInfo info;
    public final File file;
    public final File finalFile;
    public final RecordingCompletionCallback listener;
    public final List<String> candidates;
    /** Index into candidates of the URL being captured. */
    public volatile int candidateIndex;
    public volatile boolean stopRequested;
    /** Why the recording was stopped, such as "user" or "cancelled"; null while it runs. */
    public volatile String stopReason;
    public volatile Call activeCall;
    public volatile long bytesWritten;
    /** The first reason a connection failed before any data came; kept for the final report. */
    public volatile String lastError;
    public volatile boolean freeStartCounted;

    public ActiveRecording(RecordingInfo info, File file, File finalFile, RecordingCompletionCallback listener, List<String> candidates) {
        this.info = info;
        this.file = file;
        this.finalFile = finalFile;
        this.listener = listener;
        this.candidates = candidates;
    }
}
