package unnamed;

/**
 * One registered lifecycle callback of MultiRoleDelegate's fragment dispatch: the callback
 * and whether it also hears about child fragments (recursive).
 */
public final class FragmentLifecycleCallbacksHolder {
    public final FragmentViewCallback callback;
    public final boolean recursive;

    public FragmentLifecycleCallbacksHolder(FragmentViewCallback callback, boolean recursive) {
        this.callback = callback;
        this.recursive = recursive;
    }
}
