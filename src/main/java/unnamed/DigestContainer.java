package unnamed;

import java.security.MessageDigest;

/**
 * A message digest kept in a pool, so that hashing cache keys reuses digests instead of making one
 * for each key.
 */
public final class DigestContainer implements PooledItem {
    public final MessageDigest digest;
    private final ReleaseGuard guard = new ReleaseGuard();

    public DigestContainer(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public ReleaseGuard verifier() {
        return guard;
    }
}
