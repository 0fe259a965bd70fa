/*
 * Starts or stops the handler of the BrowseRadioController held in owner.secondary: mode 0 starts
 * it and any other mode stops it. The cast throws ClassCastException if secondary holds another
 * type.
 */
package unnamed;

public final class HandlerTaskRunnable implements Runnable {
    public final int mode;
    public final TypedHolder owner;

    public HandlerTaskRunnable(TypedHolder typedHolder, int i) {
        this.mode = i;
        this.owner = typedHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((BrowseRadioController) this.owner.secondary).handler.start();
                return;
            default:
                ((BrowseRadioController) this.owner.secondary).handler.stop();
                return;
        }
    }
}
