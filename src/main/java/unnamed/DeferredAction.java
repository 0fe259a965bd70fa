/*
 * Runs one deferred step on a DeferredTarget: type 0 disables the target through
 * setEnabled(false), and every other type calls its dispatch method instead.
 */
package unnamed;

public final class DeferredAction implements Runnable {
    public final DeferredTarget target;
    public final int type;

    public DeferredAction(DeferredTarget target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        DeferredTarget target = this.target;
        // Any type other than 0 goes to dispatch, e.g. 1 or -5.
        switch (type) {
            case 0:
                target.setEnabled(false);
                return;
            default:
                target.dispatch();
                return;
        }
    }
}
