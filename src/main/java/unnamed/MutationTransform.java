package unnamed;

/**
 * A server-side transform of one document field (increment, array union or removal, server
 * timestamp), applied to the local view until the server's result arrives.
 */
public interface MutationTransform {
    /** The value to keep as the base for a later local apply, or null when none is needed. */
    LocalizedLabel computeBaseValue(LocalizedLabel currentValue);

    /** The field's value once the server has applied the transform and returned transformResult. */
    LocalizedLabel applyToRemote(LocalizedLabel previousValue, LocalizedLabel transformResult);

    /** The field's value in the local view, written at localWriteTime. */
    LocalizedLabel applyToLocal(LocalizedLabel previousValue, Timestamp localWriteTime);
}
