package unnamed;

/**
 * The values of RefreshTimer that ValueSetterRunnable reads.
 */
public class RefreshTimer {
    public Object stopped;

    // No code of the program builds ValueSetterRunnable kind 0, the only caller.
    public void start() {
        throw new UnsupportedOperationException("RefreshTimer.start: not in the first commit");
    }
}
