/*
 * Searches the disk cache for a list of source keys and starts a Glide data fetch from the first
 * cached file that a model loader can serve. isActive walks the keys in order, maps each key plus
 * the helper's signature to a cache file, then tries that file's loaders one by one. The fetcher
 * it starts reports back through onDataReady or onLoadFailed, which pass the result to the
 * callback tagged as disk-cache data. cancel stops whichever fetcher loadData holds at that
 * moment.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.util.List;

public final class CacheSourceFetcher implements DataFetcherGenerator, DataFetcher.DataCallback {
    public Key currentKey;
    public List decoders;
    /**
     * Position of the next loader to try in decoders; it keeps its value between calls, so a later
     * isActive call resumes after the loader that last started a load.
     */
    public int decoderIndex;
    public volatile LoadData loadData;
    public File cacheFile;
    /**
     * Starts at -1 so that the first pre-increment in isActive selects key 0.
     */
    public int sourceIndex = -1;
    public final List sourceKeys;
    public final FetchHelper helper;
    public final LoadCallback callback;

    public CacheSourceFetcher(List list, FetchHelper fetchHelper, LoadCallback loadCallback) {
        this.sourceKeys = list;
        this.helper = fetchHelper;
        this.callback = loadCallback;
    }

    @Override
    public final boolean isActive() {
        // Repeats until a load starts or the keys run out; a key with no cache file leaves
        // decoders exhausted or null, so the next pass moves on to the following key.
        while (true) {
            List list = this.decoders;
            boolean found = false;
            if (list != null && this.decoderIndex < list.size()) {
                loadData = null;
                while (!found && this.decoderIndex < this.decoders.size()) {
                    Decoder decoder = (Decoder) this.decoders.get(this.decoderIndex++);
                    File file = this.cacheFile;
                    FetchHelper helper = this.helper;
                    loadData = decoder.load(file, helper.width, helper.height, helper.options);
                    // A loader is used only if it returned LoadData and the helper has a load path
                    // for the fetcher's data class. Example: with three loaders where only the
                    // second qualifies, decoderIndex stops at 2, leaving the third for a later
                    // call.
                    if (loadData != null && this.helper.pathFor(loadData.fetcher.getDataClass()) != null) {
                        loadData.fetcher.loadData(this.helper.priority, this);
                        found = true;
                    }
                }
                // True means a load was started; its outcome arrives through onDataReady or
                // onLoadFailed.
                return found;
            }
            // Example with two keys: the third advance makes sourceIndex 2, which equals the size,
            // so the search ends with false.
            if (++this.sourceIndex >= this.sourceKeys.size()) {
                return false;
            }
            Key key = (Key) this.sourceKeys.get(this.sourceIndex);
            FetchHelper helper;
            DataCacheKey cacheKey = new DataCacheKey(key, (helper = this.helper).signature);
            File file = helper.diskCache.fileFor(cacheKey);
            this.cacheFile = file;
            if (file != null) {
                currentKey = key;
                this.decoders = this.helper.getModelLoaders(file);
                decoderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        LoadData loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        // Reads loadData.fetcher, so loadData must still hold the fetcher that started this load.
        this.callback.onLoadFailed(currentKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public final void onDataReady(Object obj) {
        // currentKey is passed twice, as the source key and as the last argument.
        this.callback.onLoadComplete(currentKey, obj, loadData.fetcher, DataSource.DATA_DISK_CACHE, currentKey);
    }
}
