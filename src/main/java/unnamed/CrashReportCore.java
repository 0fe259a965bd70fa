package unnamed;

import java.util.concurrent.Executor;

/**
 * The crash-report core of the decompiled crash-reporting library copy: the reporter its log lines
 * and non-fatal events go to, and the serial executor that does its disk writes (DelayedTask's
 * second stage). DispatchRunnable2 kind 27 writes a non-fatal event through it.
 */
public final class CrashReportCore {
    public final CrashReporter reporter;
    public final Executor diskWriteExecutor;

    public CrashReportCore(CrashReporter reporter, Executor diskWriteExecutor) {
        this.reporter = reporter;
        this.diskWriteExecutor = diskWriteExecutor;
    }
}
