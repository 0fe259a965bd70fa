package unnamed;

/**
 * The value that DispatchLambda hands to the a callback of ky.
 */
public final class t54 {
}
