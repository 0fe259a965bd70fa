package unnamed;

import android.net.Uri;

import java.util.UUID;

/**
 * The settings a DrmConfiguration is built from: the DRM scheme and its license server.
 */
public final class DrmSettingsBuilder {
    public UUID schemeId;
    public Uri licenseUri;
}
