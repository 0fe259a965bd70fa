package unnamed;

/**
 * Binds a holder to the view it was made for.
 */
public final class OwnerBinding {
    public final MultiRoleHolder holder;

    public OwnerBinding(MultiRoleHolder holder) {
        this.holder = holder;
    }
}
