/*
 * Drives one data fetch for a decode. isActive walks the decode context's load data list in order
 * and starts a fetch on the first entry whose data source is cacheable or whose data class has a
 * decode path. A pending dataToLoad value is consumed first by loadFromData, which writes it to
 * the disk cache. When the cache file then exists, loadFromData sets fetcher to a
 * CacheDataGenerator that reads the data back; otherwise the data goes straight to callback. Load
 * results and failures are forwarded to callback with the data source of the current loadData.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.Objects;

import android.os.SystemClock;
import android.util.Log;


import java.io.IOException;
import java.util.Collections;

public final class SourceGenerator implements DataFetcherGenerator, LoadCallback {
    /**
     * Next position in loadDataList; it only grows, so each entry is tried at most once.
     */
    public volatile int sourceIndex;
    public final DecodeContext decodeHelper;
    public final LoadCallback callback;
    public volatile DataCacheKey currentGenerator;
    public volatile Object dataToLoad;
    public volatile CacheDataGenerator fetcher;
    public volatile LoadData loadData;

    public SourceGenerator(DecodeContext decodeHelper, LoadCallback callback) {
        this.decodeHelper = decodeHelper;
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(Key key, Exception exc, DataFetcher dataFetcher, DataSource dataSource) {
        this.callback.onLoadFailed(key, exc, dataFetcher, this.loadData.fetcher.getDataSource());
    }

    @Override
    public final boolean isActive() {
        Object pending = this.dataToLoad;
        if (pending != null) {
            // Cleared before loading, so the same data is not processed twice even if loadFromData
            // throws.
            this.dataToLoad = null;
            try {
                // A false result means the data already went to callback, so the generator reports
                // itself active. An IOException is swallowed and the search continues.
                if (!loadFromData(pending)) {
                    return true;
                }
            } catch (IOException ignored) {
            }
        }
        CacheDataGenerator generator = this.fetcher;
        if (generator != null && generator.isActive()) {
            return true;
        }
        // Clears the finished cache generator and the previous request before trying the next
        // entry.
        this.fetcher = null;
        this.loadData = null;
        boolean started = false;
        while (!started && this.sourceIndex < this.decodeHelper.loadDataList().size()) {
            this.loadData = (LoadData) this.decodeHelper.loadDataList().get(this.sourceIndex++);
            if (this.loadData != null && (this.decodeHelper.cacheStrategy.isDataCacheable(this.loadData.fetcher.getDataSource()) || this.decodeHelper.pathFor(this.loadData.fetcher.getDataClass()) != null)) {
                LoadData request = this.loadData;
                request.fetcher.loadData(this.decodeHelper.priority, new FetchCallback(this, request, false));
                started = true;
            }
        }
        // Returns false once the list is exhausted with no fetch started.
        return started;
    }

    @Override
    public final void onLoadComplete(Key key, Object obj, DataFetcher dataFetcher, DataSource dataSource, Key key2) {
        // Reports key for both key arguments and replaces the incoming data source with that of
        // the current loadData, so loadData must be set.
        this.callback.onLoadComplete(key, obj, dataFetcher, this.loadData.fetcher.getDataSource(), key);
    }

    @Override
    public final void cancel() {
        LoadData request = this.loadData;
        if (request != null) {
            request.fetcher.cancel();
        }
    }

    public final boolean loadFromData(Object obj) throws IOException {
        int marker = ElapsedTime.marker;
        SystemClock.elapsedRealtimeNanos();
        boolean handedOff = false;
        try {
            RewindableData rewinder = this.decodeHelper.registryOwner.registry().rewinderFor(obj);
            Object data = rewinder.load();
            SourceEncoder encoder = this.decodeHelper.encoderFor(data);
            DataCacheWriter writer = new DataCacheWriter(encoder, data, this.decodeHelper.options);
            // The cache key combines the source key with the decode signature.
            DataCacheKey dataCacheKey = new DataCacheKey(this.loadData.sourceKey, this.decodeHelper.signature);
            FileCache cache = this.decodeHelper.cacheProvider.cache();
            cache.store(dataCacheKey, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                dataCacheKey.toString();
                obj.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            if (cache.fileFor(dataCacheKey) == null) {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(this.currentGenerator);
                    obj.toString();
                }
                // The cache write failed, so the data goes to the callback directly.
                handedOff = true;
                // The data is loaded again from the rewinder; handedOff keeps the catch block from
                // cleaning up a fetcher whose data has gone on to callback.
                this.callback.onLoadComplete(this.loadData.sourceKey, rewinder.load(), this.loadData.fetcher, this.loadData.fetcher.getDataSource(), this.loadData.sourceKey);
                return false;
            }
            // The next isActive call delegates to this generator, which reads the cached data
            // back.
            this.currentGenerator = dataCacheKey;
            this.fetcher = new CacheDataGenerator(Collections.singletonList(this.loadData.sourceKey), this.decodeHelper, this);
        } catch (Throwable th) {
            if (!handedOff) {
                this.loadData.fetcher.cleanup();
            }
            throw th;
        }
        // Once the data is in the cache, the fetcher's resources can be released.
        this.loadData.fetcher.cleanup();
        return true;
    }
}
