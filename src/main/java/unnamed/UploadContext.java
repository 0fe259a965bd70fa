package unnamed;

import android.util.Base64;

/**
 * Where a batch of events is uploaded to: the backend, its extras and the upload's priority.
 */
public final class UploadContext {
    public final String backendName;
    public final byte[] extras;
    public final UploadPriority priority;

    public UploadContext(String backendName, byte[] extras, UploadPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ", "
                + (extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP)) + ")";
    }
}
