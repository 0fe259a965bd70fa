package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes what a pool hands out when it has nothing to reuse. Kind 4, the one TypedHolder's key
 * digests use, makes SHA-256 digests, whose 32 bytes fill the 64-character hex key buffer.
 */
public final class PooledObjectFactory implements FactoryAction {
    public final int kind;

    public PooledObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        try {
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
