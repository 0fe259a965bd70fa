package unnamed;

/**
 * The values of CapabilitiesReceiver that DispatchRunnable2 reads.
 */
public class CapabilitiesReceiver {
    public Object capabilities;

    public Object currentRoute;

    public Object runner;
}
