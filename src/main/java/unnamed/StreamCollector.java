package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

/**
 * Keeps the stream a fetcher hands over, so that a caller that runs the fetcher in place can read
 * it back; a failure leaves value null.
 */
public final class StreamCollector implements DataFetcher.DataCallback {
    public final int kind;
    public InputStream value;

    public StreamCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDataReady(Object data) {
        this.value = (InputStream) data;
    }

    @Override
    public void onLoadFailed(Exception e) {
        this.value = null;
    }
}
