package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Kind 1 and the default kind of BackPressedHandler: decompiled copies of served libraries' own
 * back callbacks that read their internals. Nothing in the program builds them, so they stay out
 * of the build and keep their numbers.
 */
public final class BackPressedHandlerLibraryCopies extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressedHandlerLibraryCopies(int kind, Object target) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                DebugLogger debugLogger = (DebugLogger) this.target;
                debugLogger.setActive(true);
                if (debugLogger.toggle.isEnabled()) {
                    debugLogger.openPanel();
                    return;
                } else {
                    debugLogger.dispatcher.dispatch();
                    return;
                }
            // Every kind other than 0 to 3 must be built with an ActionHolder target.
            default:
                ((ActionHolder) this.target).action.invoke();
                return;
        }
    }
}
