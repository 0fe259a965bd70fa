package unnamed;

/**
 * Something bytes are read from: read returns the count read into buffer, or -1 at the end of the data.
 */
public interface DataSourceBase {
    int read(byte[] buffer, int offset, int length);
}
