package unnamed;

import okio.Timeout;

/**
 * The RealSource contract that ChunkedSource and MultiRoleAdapter call: only those members.
 */
public interface RealSource {
    long read(Buffer p0, long p1);

    String readLineStrict(long p0);

    /** The next line without its line break, or null at the end. */
    String readLine();

    /** The hexadecimal number that starts the next bytes, such as a chunk size. */
    long readHexLong();

    Timeout timeout();
}
