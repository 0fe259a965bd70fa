package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * The extension version of Android S (API 31 and 32) devices, which tells which ad services
 * features they carry.
 */
public final class ApiLevel31Extensions {
    public static final ApiLevel31Extensions INSTANCE = new ApiLevel31Extensions();

    private ApiLevel31Extensions() {
    }

    public final int version() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
