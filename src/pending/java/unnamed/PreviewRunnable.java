package unnamed;

/**
 * Runs the action stored on the connection. Both kind branches do the same thing, so kind has no
 * effect on what runs.
 */
public final class PreviewRunnable implements Runnable {
    public final int kind;
    public final ConnectionRef renderer;

    public PreviewRunnable(ConnectionRef connectionRef, int i) {
        this.kind = i;
        this.renderer = connectionRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ConnectionRef connectionRef = this.renderer;
        switch (i) {
            case 0:
                // A null action is reported as the uninitialized "renderPage" property, and throw
                // null keeps the branch from falling through.
                ZeroArgAction backAction = (ZeroArgAction) connectionRef.action;
                if (backAction != null) {
                    backAction.invoke();
                    return;
                } else {
                    RuntimeChecks.throwUninitialized("renderPage");
                    throw null;
                }
            default:
                ZeroArgAction backAction2 = (ZeroArgAction) connectionRef.action;
                if (backAction2 != null) {
                    backAction2.invoke();
                    return;
                } else {
                    RuntimeChecks.throwUninitialized("renderPage");
                    throw null;
                }
        }
    }
}
