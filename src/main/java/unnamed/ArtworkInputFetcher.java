/*
 * Adapts artwork loading to Glide's data-callback flow, with subclasses supplying the stream and a
 * source name. loadData opens the stream and stores it in the shared stream field. It then hands
 * the stream to the callback or reports a failure. cleanup later closes whatever stream that field
 * holds. The data source is always reported as LOCAL. describe builds a diagnostic string from the
 * request's concrete type.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

public abstract class ArtworkInputFetcher implements CancellableTask {
    public final ArtworkRequest request;
    public InputStream stream;

    public ArtworkInputFetcher(ArtworkRequest request) {
        this.request = request;
    }

    /**
     * May return null, which loadData turns into a load failure; anything it throws is also routed
     * to onLoadFailed.
     */
    public abstract InputStream openStream();

    /**
     * Used only to build the failure message when openStream yields null.
     */
    public abstract String getSourceName();

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            // cleanup() only closes a stream left by an earlier loadData(), and ignores any close
            // failure.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Does nothing here, so a load in progress is not interrupted unless a subclass overrides
     * this.
     */
    @Override
    public void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            // The opened stream is kept so that cleanup() can close it later.
            stream = openStream();
            // A null stream is a failure, not empty data: the callback gets an IOException
            // reading, for example, "<source> returned no data".
            if (stream == null) {
                callback.onLoadFailed(new IOException(getSourceName() + " returned no data"));
                return;
            }
            callback.onDataReady(stream);
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    /**
     * Types are checked in order Song2, Album2, AlbumGroup, and the first match wins; any other
     * request falls back to its artwork key and simple class name. For AlbumGroup the reported key
     * is just its name.
     */
    public final String describe() {
        if (request instanceof Song2) {
            Song2 song = (Song2) request;
            return "Song{id=" + song.id +
                    ",title=" + song.title +
                    ",artist=" + song.artistName +
                    ",album=" + song.albumName +
                    ",key=" + song.getKey() + "}";
        }
        if (request instanceof Album2) {
            Album2 album = (Album2) request;
            return "Album{name=" + album.name +
                    ",artist=" + album.albumArtistName +
                    ",key=" + album.getArtworkKey() + "}";
        }
        if (request instanceof AlbumGroup) {
            AlbumGroup group = (AlbumGroup) request;
            return "AlbumArtist{name=" + group.name +
                    ",key=" + group.name + "}";
        }
        return "ArtworkProvider{key=" + request.getArtworkKey() +
                ",type=" + request.getClass().getSimpleName() + "}";
    }
}
