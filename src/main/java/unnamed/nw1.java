package unnamed;

/**
 * A fragment of the fragment copy (MultiRoleDelegate kind 14): it knows the manager it was added to.
 */
public class nw1 {
    private final mx1 parentFragmentManager;

    public nw1(mx1 parentFragmentManager) {
        this.parentFragmentManager = parentFragmentManager;
    }

    public final mx1 getParentFragmentManager() {
        if (parentFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return parentFragmentManager;
    }
}
