package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * A content observer that DispatchLambda kinds 14 and 15 detach.
 */
public class dm3 extends ContentObserver {
    public dm3(Handler handler) {
        super(handler);
    }
}
