/*
 * Immutable record of an app's identity (package, version name, build version) and its process
 * details, with value-based equals, hashCode and toString. The device manufacturer is not stored
 * as a field. Each of those three methods reads Build.MANUFACTURER at call time, so it shows up in
 * the string and the hash.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo {
    public final String appBuildVersion;
    public final ArrayList appProcessDetails;
    public final ProcessDetails currentProcessDetails;
    public final String packageName;
    public final String versionName;

    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
        String manufacturer = Build.MANUFACTURER;
        // Calling getClass on each value throws NullPointerException during construction if
        // versionName, appBuildVersion or the manufacturer string is null. Without this, a null
        // would only fail later, in hashCode or toString.
        versionName.getClass();
        appBuildVersion.getClass();
        manufacturer.getClass();
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    /**
     * Equal only when the package name, both version strings, the current process details and the
     * process list all match. The version strings are compared through PlaybackUtils.objectsEqual
     * and the other fields with their own equals.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AndroidApplicationInfo) {
                AndroidApplicationInfo androidApplicationInfo = (AndroidApplicationInfo) obj;
                if (this.packageName.equals(androidApplicationInfo.packageName) && PlaybackUtils.objectsEqual(this.versionName, androidApplicationInfo.versionName) && PlaybackUtils.objectsEqual(this.appBuildVersion, androidApplicationInfo.appBuildVersion)) {
                    String manufacturer = Build.MANUFACTURER;
                    if (PlaybackUtils.objectsEqual(manufacturer, manufacturer) && this.currentProcessDetails.equals(androidApplicationInfo.currentProcessDetails) && this.appProcessDetails.equals(androidApplicationInfo.appProcessDetails)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in with multiplier 31: packageName's hash times 31, then versionName,
        // appBuildVersion and the manufacturer through Logger2.combine, then the current process
        // details, and finally the process list hash is added.
        return this.appProcessDetails.hashCode() + ((this.currentProcessDetails.hashCode() + Logger2.combine(Logger2.combine(Logger2.combine(this.packageName.hashCode() * 31, 31, this.versionName), 31, this.appBuildVersion), 31, Build.MANUFACTURER)) * 31);
    }

    public final String toString() {
        return "AndroidApplicationInfo(packageName=" + this.packageName + ", versionName=" + this.versionName + ", appBuildVersion=" + this.appBuildVersion + ", deviceManufacturer=" + Build.MANUFACTURER + ", currentProcessDetails=" + this.currentProcessDetails + ", appProcessDetails=" + this.appProcessDetails + ')';
    }
}
