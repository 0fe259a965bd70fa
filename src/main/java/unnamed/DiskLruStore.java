package unnamed;

import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * The image loader's disk cache: one file per key in directory, named by the key's digest, kept
 * under maxSize bytes by Glide's DiskLruCache, which is opened on first use. Writers of one key
 * take turns through the write locks in support.
 */
public final class DiskLruStore implements FileCache {
    public CacheSupport support;
    public File directory;
    public long maxSize;
    /** Kind 28: turns a key into its cached digest. */
    public TypedHolder sourceFactory;
    private DiskLruCache diskLruCache;

    private synchronized DiskLruCache cache() throws IOException {
        if (this.diskLruCache == null) {
            this.diskLruCache = DiskLruCache.open(this.directory, 1, 1, this.maxSize);
        }
        return this.diskLruCache;
    }

    /** The cached file of key, or null on a miss or when the cache can't be read. */
    @Override
    public File fileFor(Key key) {
        String safeKey = this.sourceFactory.getCachedDigest(key);
        try {
            DiskLruCache.Value value = cache().get(safeKey);
            return value == null ? null : value.getFile(0);
        } catch (IOException e) {
            Log.w("DiskLruStore", "Unable to get from disk cache", e);
            return null;
        }
    }

    /** Writes key's entry through writer unless it is cached already; a failed write leaves no entry. */
    @Override
    public void store(Key key, DataCacheWriter writer) {
        String safeKey = this.sourceFactory.getCachedDigest(key);
        this.support.acquire(safeKey);
        try {
            DiskLruCache diskCache = cache();
            if (diskCache.get(safeKey) != null) {
                return;
            }
            DiskLruCache.Editor editor = diskCache.edit(safeKey);
            if (editor == null) {
                throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
            }
            try {
                if (writer.write(editor.getFile(0))) {
                    editor.commit();
                }
            } finally {
                editor.abortUnlessCommitted();
            }
        } catch (IOException e) {
            Log.w("DiskLruStore", "Unable to put to disk cache", e);
        } finally {
            this.support.release(safeKey);
        }
    }

    /** Deletes every entry; the cache is opened again on the next use. */
    @Override
    public synchronized void clear() {
        try {
            cache().delete();
        } catch (IOException e) {
            Log.w("DiskLruStore", "Unable to clear disk cache", e);
        } finally {
            this.diskLruCache = null;
        }
    }
}
