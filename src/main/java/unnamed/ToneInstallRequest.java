package unnamed;

import android.net.Uri;

/** A clip to install as a MediaStore tone (SuspendBlocks kind 9): its source, names, type and whether it becomes the default. */
public final class ToneInstallRequest {
    public final Uri source;
    public final String displayName;
    public final String title;
    public final String mimeType;
    public final ToneType type;
    public final boolean setAsDefault;

    public ToneInstallRequest(Uri source, String displayName, String title, String mimeType, ToneType type, boolean setAsDefault) {
        this.source = source;
        this.displayName = displayName;
        this.title = title;
        this.mimeType = mimeType;
        this.type = type;
        this.setAsDefault = setAsDefault;
    }
}
