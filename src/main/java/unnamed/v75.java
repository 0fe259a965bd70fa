package unnamed;

/**
 * The value that DispatchLambda hands to the h callback of ky.
 */
public final class v75 {
}
