package unnamed;

import android.app.Activity;

/**
 * A task posted for an activity. Kind 1 is the delayed rate prompt: once the wait after a
 * favorite has passed, the prompt's gates are checked again.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        FontLoader.maybeShowRatePrompt(activity, activity);
    }
}
