package unnamed;

/**
 * The value that DispatchLambda hands to the j callback of ky.
 */
public final class ds3 {
}
