package unnamed;

import android.os.Build;

/**
 * What a session event says about the app and the device it runs on.
 */
public final class AppInfo {
    public final String appId;
    public final String deviceModel;
    public final String osVersion;
    public final AndroidApplicationInfo androidAppInfo;

    public AppInfo(String appId, AndroidApplicationInfo androidAppInfo) {
        this.appId = appId;
        this.deviceModel = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        this.androidAppInfo = androidAppInfo;
    }
}
