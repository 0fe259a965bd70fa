package unnamed;

/**
 * The ids of this installation; the crash reporting id may be null.
 */
public class InstallIds {
    public String crashlyticsInstallId;
}
