package unnamed;

/**
 * The values of StationHolder that MediaHelper reads.
 */
public class StationHolder {
    public CrashReporter reporter;
}
