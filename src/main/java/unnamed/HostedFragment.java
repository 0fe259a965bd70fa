package unnamed;

/**
 * A fragment of the fragment copy (MultiRoleDelegate kind 14): it knows the manager it was added to.
 */
public class HostedFragment {
    private final HostedFragmentManager parentFragmentManager;

    public HostedFragment(HostedFragmentManager parentFragmentManager) {
        this.parentFragmentManager = parentFragmentManager;
    }

    public final HostedFragmentManager getParentFragmentManager() {
        if (parentFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return parentFragmentManager;
    }
}
