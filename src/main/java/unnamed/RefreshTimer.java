package unnamed;

/**
 * The values of RefreshTimer that ValueSetterRunnable reads.
 */
public class RefreshTimer {
    public Object stopped;
}
