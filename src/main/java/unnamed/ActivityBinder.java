package unnamed;

import android.app.Activity;

/**
 * Attaches to an Activity, with or without an InterstitialShowState listener, clears, and reports readiness.
 */
public interface ActivityBinder {

    void attach(Activity activity);

    void attachWithCallback(Activity activity, InterstitialShowState listener);

    void clear();

    boolean isReady();
}
