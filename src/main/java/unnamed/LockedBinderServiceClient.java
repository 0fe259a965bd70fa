package unnamed;

import java.util.ArrayList;

/**
 * The values of LockedBinderServiceClient that BinderDeathHandler reads.
 */
public class LockedBinderServiceClient {
    public Object lock;

    public Object logger;

    public Object pendingRequest;

    public ArrayList pendingTasks;

    public Object serviceName;
}
