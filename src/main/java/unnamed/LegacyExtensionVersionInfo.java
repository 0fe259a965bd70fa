package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The ad services extension version of API 31 and 32 (the S extension), which ProviderFactory checks. */
public final class LegacyExtensionVersionInfo {
    public static final LegacyExtensionVersionInfo INSTANCE = new LegacyExtensionVersionInfo();

    public final int getVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
