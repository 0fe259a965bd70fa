package unnamed;

import android.os.Messenger;

import java.util.ArrayList;

/**
 * Abstract base holding a ChildLoader config and an initially empty pending list; service and
 * messenger start null.
 */
public abstract class MessengerConnection implements LifecycleCallbacks2 {
    public final ArrayList pendingList;
    public final ChildLoader config;
    public BrowserServiceBase service;
    public Messenger messenger;

    public MessengerConnection(ChildLoader childLoader) {
        this.config = childLoader;
        this.pendingList = new ArrayList();
    }
}
