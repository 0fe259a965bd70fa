package unnamed;

import android.os.Bundle;

/**
 * The EventReceiver contract that TypedHolder calls: only those members.
 */
public interface EventReceiver {
    void onEvent(String p0, Bundle p1);
}
