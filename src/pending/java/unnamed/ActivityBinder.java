package unnamed;

import android.app.Activity;

/**
 * Attaches to an Activity, with or without a Decoder listener, clears, and reports readiness.
 */
public interface ActivityBinder {

    void attach(Activity activity);

    void attachWithCallback(Activity activity, Decoder listener);

    void clear();

    boolean isReady();
}
