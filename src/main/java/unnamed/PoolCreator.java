package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A shared factory whose product is chosen by kind; it also turns protocols into their ALPN
 * names.
 */
public final class PoolCreator {
    public final int kind;

    public PoolCreator(int kind) {
        this.kind = kind;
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
