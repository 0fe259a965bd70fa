package unnamed;

/**
 * The function FragmentCaseSupplier 0 hands ListFilterer as its handler. ListFilterer never calls
 * it, and no code says what it takes or gives.
 */
public final class DefaultFunction implements kotlin.Function {
}
