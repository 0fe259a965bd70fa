package unnamed;

import java.util.ArrayList;

/**
 * The values of BinderServiceClient that BinderDeathHandler reads.
 */
public class BinderServiceClient {
    public Object logger;

    public Object pendingRequest;

    public ArrayList pendingTasks;

    public String serviceName;
}
