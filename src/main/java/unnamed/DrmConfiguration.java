package unnamed;

import android.net.Uri;

import java.util.Objects;
import java.util.UUID;

/**
 * The DRM scheme of a media item and the URI its licenses come from (null for none).
 */
public final class DrmConfiguration {
    public final UUID schemeId;
    public final Uri licenseUri;

    public DrmConfiguration(DrmSettingsBuilder builder) {
        this.schemeId = builder.schemeId;
        this.licenseUri = builder.licenseUri;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrmConfiguration && Objects.equals(schemeId, ((DrmConfiguration) obj).schemeId)
                && Objects.equals(licenseUri, ((DrmConfiguration) obj).licenseUri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(schemeId, licenseUri);
    }
}
