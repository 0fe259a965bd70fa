package unnamed;

import android.content.Context;

/**
 * The process-wide holder of the application context, created at start so that services,
 * receivers and workers that run without a screen find it set.
 */
public final class AppServiceLocator {
    private static volatile AppServiceLocator instance;
    public final Context appContext;

    private AppServiceLocator(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static AppServiceLocator getInstance(Context context) {
        AppServiceLocator current = instance;
        if (current == null) {
            synchronized (AppServiceLocator.class) {
                current = instance;
                if (current == null) {
                    current = new AppServiceLocator(context);
                    instance = current;
                }
            }
        }
        return current;
    }
}
