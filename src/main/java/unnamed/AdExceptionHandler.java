/*
 * Forwards uncaught thread exceptions to an ads reporter, then passes them on to the previously
 * installed handler. uncaughtException first hands the thread and throwable to the reporter. If
 * that throws, it logs a message. However reporting ends, the original throwable then goes to the
 * stored handler when one was given. Every kind value follows these same steps.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.internal.ads.zzbtq;

public final class AdExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;
    /**
     * Handler to chain to after reporting; when it is null the exception goes no further.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final zzbtq reporter;

    public AdExceptionHandler(zzbtq reporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, int i) {
        this.kind = i;
        this.defaultHandler = uncaughtExceptionHandler;
        this.reporter = reporter;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        switch (this.kind) {
            case 0:
                try {
                    this.reporter.zzg(thread, th);
                } catch (Throwable th2) {
                    try {
                        zzm.zzg("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable th3) {
                        // Logging itself failed here, so the original throwable is passed on first
                        // and then the logging error propagates; the chained handler therefore
                        // sees the exception on every path.
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw th3;
                    }
                }
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                }
                return;
            default:
                try {
                    this.reporter.zzg(thread, th);
                } catch (Throwable th2) {
                    try {
                        zzm.zzg("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable th3) {
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw th3;
                    }
                }
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                }
                return;
        }
    }
}
