package unnamed;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * A shared factory whose product is chosen by kind; it also turns protocols into their ALPN
 * names. Kind 27 is Option's default updater, which adds nothing to a cache key.
 */
public final class PoolCreator implements DigestUpdater {
    public final int kind;

    public PoolCreator(int kind) {
        this.kind = kind;
    }

    /** An option's value adds nothing to the cache key's digest. */
    @Override
    public void updateDigest(byte[] salt, Object data, MessageDigest hasher) {
    }

    /** The ALPN names of protocols, leaving out HTTP/1.0, which ALPN has no name for. */
    public static List protocolNames(List protocols) {
        ArrayList names = new ArrayList();
        for (Object protocol : protocols) {
            String name = protocol.toString();
            if (!"http/1.0".equals(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
