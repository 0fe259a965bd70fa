package unnamed;

/**
 * One registered lifecycle callback of MultiRoleDelegate's fragment dispatch: the callback (a)
 * and whether it also hears about child fragments (b).
 */
public final class cx1 {
    public final FragmentViewCallback a;
    public final boolean b;

    public cx1(FragmentViewCallback a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
