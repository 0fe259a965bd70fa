package unnamed;

import okio.Timeout;

/**
 * The RealSource contract that ChunkedSource and MultiRoleAdapter call: only those members.
 */
public interface RealSource {
    long read(Buffer2 p0, long p1);

    String readLineStrict(long p0);

    Timeout timeout();
}
