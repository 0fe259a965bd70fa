package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * A source of media bytes: opened at a DataSpec, read from, then closed. open returns the number of
 * bytes that can be read, or -1 when unknown.
 */
public interface DataSource extends DataSourceBase {
    /**
     * Has transferListener told of the transfers this source makes.
     */
    void addTransferListener(DefaultBandwidthMeter transferListener);

    long open(DataSpec dataSpec);

    /**
     * Returns the uri opened, or null when the source is not open.
     */
    Uri getUri();

    Map getResponseHeaders();

    void close() throws IOException;
}
