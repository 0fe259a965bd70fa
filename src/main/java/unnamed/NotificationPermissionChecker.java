/*
 * Answers whether the app may post notifications. From API 24 it asks a LocaleUtils helper,
 * passing the NotificationManager fetched at construction. On older releases it reflectively calls
 * AppOpsManager.checkOpNoThrow with the OP_POST_NOTIFICATION code, the app's uid and its package
 * name. A mode other than allowed returns false, and if any reflective step throws, the result is
 * true.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class NotificationPermissionChecker {
    public static String cachedSetting;
    public static NotificationHelper sharedHelper;
    public static final Object settingLock = new Object();
    public static HashSet cachedPackages = new HashSet<>();
    public static final Object helperLock = new Object();
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationPermissionChecker(Context context) {
        this.context = context;
        // This string is the value of Context.NOTIFICATION_SERVICE.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleUtils.areNotificationsEnabled(this.notificationManager);
        }
        // Older releases: query the notification app op through reflection
        AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
        ApplicationInfo applicationInfo = this.context.getApplicationInfo();
        String packageName = this.context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            Class cls = Class.forName(AppOpsManager.class.getName());
            Method method = cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field declaredField = cls.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the object passed to get is ignored.
            Integer opValue = (Integer) declaredField.get(Integer.class);
            // Mode 0 is AppOpsManager.MODE_ALLOWED; every other mode, such as ignored or errored,
            // reports notifications as off.
            if (((Integer) method.invoke(appOpsManager, opValue, Integer.valueOf(uid), packageName)).intValue() != 0) {
                return false;
            }
        } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException | RuntimeException | InvocationTargetException | IllegalAccessException e) {
        }
        // Reached when the mode is allowed or when reflection failed, so a device lacking these
        // members reports notifications as on.
        return true;
    }
}
