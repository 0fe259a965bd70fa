package unnamed;

import android.content.Context;

/**
 * Holds the application context. TaskRunnable4 kind 17 sets it before the artwork listener runs.
 */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;

    public void init(Context context) {
        this.context = context;
    }
}
