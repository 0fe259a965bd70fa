package unnamed;

/**
 * The value a service context builds once from its source settings and then keeps.
 */
public interface CacheResult {
}
