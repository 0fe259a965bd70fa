package unnamed;

/**
 * An instance kept in a pool; its guard tells whether it has been given back.
 */
public interface PooledItem {
    ReleaseGuard verifier();
}
