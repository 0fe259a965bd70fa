package unnamed;

/**
 * The AdLoadParams contract that AppOpenAdCallback calls: only those members.
 */
public interface AdLoadParams {
}
