package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * The UpdateManager contract that CallbackAdapter calls: only those members.
 */
public interface UpdateManager {
    Task fetchUpdateInfo();
}
