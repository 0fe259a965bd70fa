package unnamed;

/**
 * Leaves a breadcrumb in the crash reporter's log.
 */
public final class AppCrashReporter {
    private AppCrashReporter() {
    }

    public static void logError(String message) {
        CrashReporter.getInstance().log(message);
    }
}
