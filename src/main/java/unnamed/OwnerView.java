package unnamed;

/**
 * The view a holder is bound to.
 */
public final class OwnerView {
}
