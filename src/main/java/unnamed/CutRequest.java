package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * One cut: the source, the MP3 file to write, and the kept range in milliseconds.
 */
public final class CutRequest {
    public final Uri uri;
    public final File outputFile;
    public final long startMs;
    public final long endMs;

    public CutRequest(Uri uri, File outputFile, long startMs, long endMs) {
        this.uri = uri;
        this.outputFile = outputFile;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
