package unnamed;

import android.content.Intent;

/**
 * The IntentHandlingService contract that TaskRunnable4 calls: only those members.
 */
public interface IntentHandlingService {
    void handleIntent(Intent p0);
}
