/*
 * Turns an app component on or off through PackageManager, writing only when the current setting
 * differs from the one requested. Any exception is swallowed.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public abstract class ComponentEnabler {

    static {
        androidx.work.Logger.tagWithPrefix("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            ComponentName componentname;
            String s = componentClass.getName();
            componentname = new ComponentName(context, s);
            int i = context.getPackageManager().getComponentEnabledSetting(componentname);
            // Only state 1 (enabled) counts as on, so default and disabled both count as off. A
            // change writes 1 or 2 (disabled) with flag 1 (don't kill the app).
            if (enabled != (i != 0 && i == 1)) {
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
                androidx.work.Logger.get().getClass();
                return;
            }
            androidx.work.Logger.get().getClass();
            return;
        } catch (Exception ignored) {
            androidx.work.Logger.get().getClass();
        }
    }
}
