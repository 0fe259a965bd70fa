package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * The TaskListener contract that CodecManager calls: only those members.
 */
public interface TaskListener {
    void onComplete(Task p0);
}
