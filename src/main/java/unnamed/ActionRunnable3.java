/*
 * Runs one of several callbacks on an ActionHost, chosen by the integer code fixed at
 * construction, so a single Runnable class can post any of them.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final int actionId;
    public final ActionHost target;

    public ActionRunnable3(ActionHost target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        ActionHost target = this.target;
        // Codes 1 to 6 map to fixed actions; for example, 4 invokes onStop. Code 0 leaves the
        // switch and reaches onReady, and any unlisted code such as 7 or -1 invokes onHide.
        switch (actionId) {
            default: {
                target.onHide.invoke();
                return;
            }
            case 6: {
                target.onShow.invoke();
                return;
            }
            case 5: {
                target.state.pending = false;
                return;
            }
            case 4: {
                target.onStop.invoke();
                return;
            }
            case 3: {
                target.onResume.invoke();
                return;
            }
            case 2: {
                target.onPause.invoke();
                return;
            }
            case 1: {
                target.onActiveChanged.invoke(true);
                return;
            }
            case 0: 
        }
        target.onReady.invoke();
    }
}
