package unnamed;

/**
 * The value that DispatchLambda hands to the l callback of ky.
 */
public final class i25 {
}
