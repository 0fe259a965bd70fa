package unnamed;

import android.net.Uri;

/** The MediaStore row an installed tone got, its type and whether it was made the default (SuspendBlocks kind 9). */
public final class ToneInstallResult {
    public final Uri uri;
    public final ToneType type;
    public final boolean setAsDefault;

    public ToneInstallResult(Uri uri, ToneType type, boolean setAsDefault) {
        this.uri = uri;
        this.type = type;
        this.setAsDefault = setAsDefault;
    }
}
