package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Glide's loaders for the app's artwork models, picked by kind. Kind 1 loads a cover (an
 * ArtworkRequest: a song, album, artist or ArtworkKey): the artwork the user chose for its key,
 * else the file's tag, the MediaStore album art and the folder image, the first that exists; with
 * ArtworkOptions.TYPE 4 or 6, iTunes or Deezer. Kind 5 loads an artwork of a chosen
 * source type (ArtworkModel).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StreamLoaderFactory implements ModelLoaderFactory {
    public final int kind;

    public StreamLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new Loader(kind);
    }

    @Override
    public void teardown() {
    }

    static final class Loader implements ModelLoader {
        final int kind;

        Loader(int kind) {
            this.kind = kind;
        }

        @Override
        public LoadData buildLoadData(Object model, int width, int height, Options options) {
            if (kind == 5) {
                ArtworkModel artwork = (ArtworkModel) model;
                ArtworkStreamFetcher fetcher = new ArtworkStreamFetcher();
                fetcher.artworkType = artwork.type;
                fetcher.file = artwork.file;
                return new LoadData(new ObjectKey(artwork.type + ":" + artwork.file), fetcher);
            }
            ArtworkRequest key = (ArtworkRequest) model;
            // The artwork chooser's online rows ask their own source: 4 iTunes, 6 Deezer.
            int type = options.get(ArtworkOptions.TYPE);
            if (type == 4 || type == 6) {
                ArtworkStreamFetcher fetcher = new ArtworkStreamFetcher();
                fetcher.key = key;
                fetcher.artworkType = type;
                return new LoadData(new ObjectKey(key.getArtworkKey() + ":" + type), fetcher);
            }
            MusicPlayerApplication app = MusicPlayerApplication.getInstance();
            // A new choice bumps the refresh version, so covers cached before it are not reused.
            ObjectKey signature = new ObjectKey(key.getArtworkKey() + ":" + app.getArtworkRefreshVersion());
            CustomArtworkRecord chosen = app.getUserSelectedArtworkMap().get(key.getArtworkKey());
            // A song with no choice of its own shows its album's.
            if (chosen == null && key instanceof ArtworkKey) {
                chosen = app.getUserSelectedArtworkMap().get(((ArtworkKey) key).prefix);
            }
            if (chosen != null) {
                ArtworkStreamFetcher fetcher = new ArtworkStreamFetcher();
                fetcher.key = key;
                fetcher.artworkType = chosen.kind;
                fetcher.file = chosen.path == null ? null : new File(chosen.path);
                return new LoadData(signature, fetcher);
            }
            return new LoadData(signature, new CoverFetcher(key));
        }

        @Override
        public boolean handles(Object model) {
            return kind == 5 ? model instanceof ArtworkModel : model instanceof ArtworkRequest;
        }
    }

    /** The cover's local sources in turn: the tag, then MediaStore, then the folder image. */
    static final class CoverFetcher implements DataFetcher<InputStream> {
        final ArtworkRequest key;
        InputStream stream;

        CoverFetcher(ArtworkRequest key) {
            this.key = key;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            // Types 1 and 0 are the tag and MediaStore sources of ArtworkStreamFetcher.
            for (int type : new int[]{1, 0}) {
                ArtworkStreamFetcher fetcher = new ArtworkStreamFetcher();
                fetcher.key = key;
                fetcher.artworkType = type;
                stream = fetcher.fetchStream(priority);
                if (stream != null) {
                    callback.onDataReady(stream);
                    return;
                }
            }
            stream = key.getFolderArtwork();
            if (stream != null) {
                callback.onDataReady(stream);
            } else {
                callback.onLoadFailed(new IOException("No local artwork for " + key.getArtworkKey()));
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
