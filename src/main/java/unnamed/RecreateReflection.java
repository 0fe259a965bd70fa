/*
 * Looks up, once at class load, the ActivityThread class, Activity's mMainThread and mToken
 * fields, and ActivityThread's performStopActivity and requestRelaunchActivity methods, each made
 * accessible and left null when its lookup throws. queueOnStopIfNecessary reads the activity's
 * token and thread through those fields, checks the token and hash, and posts a stop call at the
 * front of the main queue. relaunchMethod is looked up only on API 26 and 27.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The framework members that ActivityRecreateTask reaches by reflection to recreate an activity
 * without losing its stop callback on API 26 to 27; each is null where the platform lacks it.
 */
public final class RecreateReflection {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay above the method fields: findMethod reads it during static initialization and
     * returns null while it is unset.
     */
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method stopMethodThreeArgs = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method stopMethodTwoArgs = findMethod("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable unused) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable unused) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Posts the stop of the recreated activity's old instance to the main thread when the token
     * still belongs to it; true when the stop was queued.
     */
    public static boolean queueOnStopIfNecessary(Object currentlyRecreatingToken, int hashCode, Activity activity) {
        try {
            // Any failure from here on, including a null field left by a failed lookup, falls to
            // the outer catch and reports false.
            Object token = tokenField.get(activity);
            // Identity comparison: the token must be the very object RecreateStep handed over, and
            // the hash must match the instance the callbacks were built for.
            if (token != currentlyRecreatingToken || activity.hashCode() != hashCode) {
                return false;
            }
            Object activityThread = mainThreadField.get(activity);
            // Posting at the front of the queue makes the stop run before other pending
            // main-thread messages.
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    // The three-argument form is tried first; if both lookups failed, invoking the
                    // null two-argument method throws a NullPointerException, which is swallowed
                    // below.
                    if (stopMethodThreeArgs != null) {
                        stopMethodThreeArgs.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        stopMethodTwoArgs.invoke(activityThread, token, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown on the main thread; subclasses and checked failures such as
                    // InvocationTargetException are dropped.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                }
            });
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }
}
