/*
 * Handles uncaught exceptions by reporting the crash and then passing it on. While the guard is
 * inactive, the crash reporter reports the session, thread and throwable. The crash then goes to
 * the previously installed handler, or, when there is none, the process exits with status 1. The
 * handling flag is set at the start of each call and cleared after delegation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter crashReporter;
    public final SettingsProvider session;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final AtomicBoolean handling;
    public final CrashGuard guard;

    public ReportingExceptionHandler(CrashReporter crashReporter2, SettingsProvider session2, Thread.UncaughtExceptionHandler defaultHandler2, CrashGuard guard2) {
        this.crashReporter = crashReporter2;
        this.session = session2;
        this.defaultHandler = defaultHandler2;
        this.handling = new AtomicBoolean(false);
        this.guard = guard2;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        this.handling.set(true);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // Reporting needs both a thread and a throwable. If either is null, the crash goes
        // straight to the default handler.
        if (thread != null && th != null) {
            try {
                if (!this.guard.isActive()) {
                    this.crashReporter.report(this.session, thread, th);
                }
            } catch (Exception exception) {
                // A failed report still hands the crash to the default handler.
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                } else {
                    System.exit(1);
                }
                this.handling.set(false);
                return;
            } catch (Throwable throwable) {
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                } else {
                    System.exit(1);
                }
                this.handling.set(false);
                throw throwable;
            }
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        } else {
            System.exit(1);
        }
        this.handling.set(false);
    }
}
