/*
 * Shared DataSource that can never be opened or read: open fails with an IOException, read throws
 * UnsupportedOperationException, and the other methods do nothing or return null or an empty map.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class PlaceholderDataSource implements DataSource {

    public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

    @Override
    public final void addTransferListener(DefaultBandwidthMeter dataSource4) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    @Override
    public final Uri getUri() {
        return null;
    }

    @Override
    public final long open(DataSpec dataSpec) {
        // The IOException is thrown without being declared.
        try {
            throw new IOException("PlaceholderDataSource cannot be opened");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    /**
     * T is inferred as RuntimeException at the call site and the erased cast does no check, so the
     * IOException passes through unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
