package unnamed;

/**
 * The fragment manager of the fragment copy whose lifecycle dispatch is MultiRoleDelegate kind 14:
 * its host (u), the fragment that owns it (w, null for an activity's manager) and its dispatcher (m).
 */
public final class mx1 {
    public final MultiRoleDelegate m = new MultiRoleDelegate(this);
    public final FragmentHost u;
    public final nw1 w;

    public mx1(FragmentHost u, nw1 w) {
        this.u = u;
        this.w = w;
    }
}
