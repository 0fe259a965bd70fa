package unnamed;

/**
 * The ItemPredicate contract that PlaybackHelpers calls: only those members.
 */
public interface ItemPredicate {
    boolean apply(Object p0);
}
