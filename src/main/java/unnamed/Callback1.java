package unnamed;

import android.os.Bundle;

/**
 * The Callback1 contract that DataUtils and CallbackDispatch call: only those members.
 */
public interface Callback1 {
    void extraCallback(String action, Bundle extras);

    void onPostMessage(String message, Bundle extras);
}
