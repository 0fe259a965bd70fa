/*
 * Adapts a set of type-specific artwork fetchers to Glide's DataFetcher contract, delivering an
 * InputStream reported as a local source. loadData calls fetchStream, which picks a concrete
 * fetcher from artworkType, runs it with a StreamCollector and returns the collector's value. A
 * null stream is reported to Glide as an IOException naming the key and type. The chosen fetcher
 * is kept in the fetcher field so that later cleanup and cancel calls reach the same instance.
 * key, artworkType and file must be set before loadData runs.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ArtworkStreamFetcher implements CancellableTask {
    /**
     * Assigned by fetchStream and null until then; cleanup and cancel do nothing while it is null.
     */
    public DataFetcher fetcher;
    public ArtworkRequest key;
    public int artworkType;
    public File file;

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        if(this.fetcher!= null){
            this.fetcher.cleanup();
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            InputStream ips = fetchStream(priority);
            // A null stream becomes an IOException rather than a null onDataReady. This happens
            // when no fetcher matches the type, the fetch threw, or the collector holds nothing.
            if (ips == null) {
                callback.onLoadFailed(new IOException("No artwork found for key " + this.key.getArtworkKey() + " and type " + this.artworkType));
            } else {
                callback.onDataReady(ips);
            }
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cancel() {
        if (this.fetcher != null) {
            this.fetcher.cancel();
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * Dispatch by artworkType: 0 gives ImageStreamFetcher(0), 1 gives ImageStreamFetcher(2), 2
     * gives FileArtworkFetcher with file, 3 gives AlbumArtFetcher(2), 4 gives the one-argument
     * AlbumArtFetcher, and 6 gives AlbumArtFetcher(0). Other values assign nothing.
     */
    public final InputStream fetchStream(Priority priority) {
        ArtworkRequest artworkRequest = this.key;
        int i = this.artworkType;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 6) {
                                fetcher = new AlbumArtFetcher(0, artworkRequest);
                            }
                        } else {
                            fetcher = new AlbumArtFetcher(artworkRequest);
                        }
                    } else {
                        fetcher = new AlbumArtFetcher(2, artworkRequest);
                    }
                } else {
                    fetcher = new FileArtworkFetcher(artworkRequest, this.file);
                }
            } else {
                fetcher = new ImageStreamFetcher(2, artworkRequest);
            }
        } else {
            fetcher = new ImageStreamFetcher(0, artworkRequest);
        }
        if (fetcher != null) {
            try {
                // The collector's value is read as soon as the fetcher's loadData call returns.
                StreamCollector callback = new StreamCollector(1);
                fetcher.loadData(priority, callback);
                return callback.value;
            } catch (Exception e) {
                if (fetcher != null) {
                    fetcher.cleanup();
                }
            }
        }
        return null;
    }
}
