/*
 * Holds the per-component state of a notification side channel connection: whether it is bound, a
 * deque of pending tasks, a retry counter and the INotificationSideChannel.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class SideChannelConnectionRecord {
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public int retryCount = 0;
    /**
     * Stays null until assigned. A new record starts unbound, with an empty queue and zero
     * retries.
     */
    public INotificationSideChannel sideChannel;

    public SideChannelConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
