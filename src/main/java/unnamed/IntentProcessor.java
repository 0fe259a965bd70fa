package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Handles an intent handed to a bound service and completes the returned task when done.
 */
public interface IntentProcessor {
    Task process(Intent intent);
}
