package unnamed;

/**
 * The fragment manager of the fragment copy whose lifecycle dispatch is MultiRoleDelegate kind 14:
 * its host, the fragment that owns it (parent, null for an activity's manager) and its dispatcher (m).
 */
public final class HostedFragmentManager {
    public final MultiRoleDelegate m = new MultiRoleDelegate(this);
    public final FragmentHost host;
    public final HostedFragment parent;

    public HostedFragmentManager(FragmentHost host, HostedFragment parent) {
        this.host = host;
        this.parent = parent;
    }
}
