package unnamed;

/**
 * A callback as DataUtils.registerWrapped hands it to a CallbackRegistry: it only carries the callback.
 */
public final class CallbackWrapper {
    public final Callback1 callback;

    public CallbackWrapper(Callback1 callback) {
        this.callback = callback;
    }
}
