/*
 * Wraps seven callbacks given at construction, and each public method invokes exactly one of them.
 * The class adds no state or logic of its own. Any order of steps is left to the caller, such as
 * checking whether foreground is needed, preparing the notification, entering the foreground and
 * then marking it started or failed. Several method names differ from the field they call:
 * enterForeground runs startForeground and markForegroundStarted runs markActive.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Puts the radio service into the foreground once per instance when a start command arrives, as
 * Android 8 and later require of a service started with startForegroundService.
 */
public final class ForegroundStartupController {
    public final Function0 foregroundRequired;
    public final Function0 foregroundActive;
    public final Function0 prepareNotification;
    public final Function0 markActive;
    public final Function0 startForeground;
    public final Function0 markInactive;
    public final Function1 errorReporter;

    public ForegroundStartupController(Function0 foregroundRequired, Function0 foregroundActive, Function0 prepareNotification,
            Function0 markActive, Function0 startForeground, Function0 markInactive, Function1 errorReporter) {
        this.foregroundRequired = foregroundRequired;
        this.foregroundActive = foregroundActive;
        this.prepareNotification = prepareNotification;
        this.markActive = markActive;
        this.startForeground = startForeground;
        this.markInactive = markInactive;
        this.errorReporter = errorReporter;
    }

    public final boolean needsForegroundStart() {
        // The callback's result is cast to Boolean and unboxed. A null result therefore throws
        // NullPointerException, and a result of any other type throws ClassCastException.
        return (Boolean) this.foregroundRequired.invoke();
    }

    public final boolean isForegroundStarted() {
        return (Boolean) this.foregroundActive.invoke();
    }

    public final void prepareNotification() {
        this.prepareNotification.invoke();
    }

    public final void enterForeground() {
        this.startForeground.invoke();
    }

    public final void markForegroundStarted() {
        this.markActive.invoke();
    }

    /**
     * Only runs markInactive; the caller must call reportForegroundStartError separately to pass
     * the failure on.
     */
    public final void onForegroundStartFailed() {
        this.markInactive.invoke();
    }

    public final void reportForegroundStartError(RuntimeException error) {
        this.errorReporter.invoke(error);
    }
}
