package unnamed;

/**
 * The value that DispatchLambda hands to the d callback of ky.
 */
public final class s26 {
}
