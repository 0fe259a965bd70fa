/*
 * Glide data fetcher that opens a local resource in one of two ways chosen by sourceType: 0 opens
 * an asset path through an AssetManager, and any other value opens a content Uri through a
 * ContentResolver. Subclasses supply the open and close operations, so the opened object's type is
 * theirs. loadData stores that object in data before handing it to the callback, and cleanup later
 * closes the same object through closeResource. Open failures are reported to onLoadFailed instead
 * of propagating.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Base class for loaders of local assets and content URIs. */
public abstract class LocalResourceLoader implements CancellableTask {
    /**
     * This holds the last opened resource, so that cleanup can close it.
     */
    public Object data;

    /**
     * Holds the asset path String when sourceType is 0 and a Uri otherwise; loadData casts it to
     * match, so a mismatched pair fails with ClassCastException.
     */
    public final Comparable location;

    /**
     * The AssetManager for sourceType 0 or the ContentResolver otherwise, paired with location.
     */
    public final Object source;
    public final int sourceType;

    public abstract Object openContentStream(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    public abstract Object openAsset(AssetManager assetManager, String path) throws IOException;

    public LocalResourceLoader(int sourceType, Comparable location, Object source) {
        this.sourceType = sourceType;
        this.source = source;
        this.location = location;
    }

    public abstract void closeResource(Object data) throws IOException;

    private final void cancelAssetLoad() {}

    private final void cancelContentLoad() {}

    /** Closes the loaded data, ignoring close failures. */
    @Override
    public final void cleanup() {
        // Whatever sourceType is, the last opened object is closed; an IOException from closing is
        // swallowed, and nothing happens if no load succeeded.
        switch (sourceType) {
            case 0:
                {
                    Object data = this.data;
                    if (data != null) {
                        try {
                            closeResource(data);
                        } catch (IOException e) {}
                    }
                    return;
                }
            default:
                {
                    Object data = this.data;
                    if (data != null) {
                        try {
                            closeResource(data);
                        } catch (IOException e) {}
                    }
                    return;
                }
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Object source = this.source;
        Comparable location = this.location;
        switch (sourceType) {
            case 0:
                try {
                    // data is assigned only after openAsset returns, so a failed open leaves its
                    // previous value in place.
                    callback.onDataReady(data = openAsset((AssetManager) source, (String) location));
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                }
                return;
            default:
                try {
                    Uri uri = (Uri) location;
                    callback.onDataReady(data = openContentStream((ContentResolver) source, uri));
                } catch (FileNotFoundException e) {
                    callback.onLoadFailed(e);
                }
                return;
        }
    }

    @Override
    public final void cancel() {}

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

}
