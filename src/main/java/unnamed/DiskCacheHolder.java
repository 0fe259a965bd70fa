/*
 * One holder type serves four kinds of value, and each method reads source and cachedValue as its
 * own type. getDiskCache and get build a value once under the object's lock, and getLogger does
 * the same for a Logger named by source. setState treats cachedValue as the current
 * ConnectivityState and source as a list of pending observers. The constructor used decides which
 * method fits, since each method casts source without checking.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import com.bumptech.glide.util.GlideSuppliers;
import com.bumptech.glide.util.Preconditions;
import io.grpc.ConnectivityState;

// Holder for a lazily created value, guarded by double-checked locking.
public final class DiskCacheHolder implements GlideSuppliers.GlideSupplier {
    /**
     * Volatile, so a value written inside the lock is seen by threads that read it on the unlocked
     * fast path.
     */
    public volatile Object cachedValue;
    public Object source;

    /**
     * Stores the class name as source, the form getLogger expects.
     */
    public DiskCacheHolder(Class clazz) {
        this.source = clazz.getName();
    }

    /**
     * Builds the cache once, under the lock. If there is no cache directory, or the subdirectory
     * cannot be created, an EmptyDiskCache is used instead, so this never returns null.
     */
    public FileCache getDiskCache() {
        if ((FileCache) this.cachedValue == null) {
            synchronized (this) {
                if ((FileCache) this.cachedValue == null) {
                    TypedHolder mediaHelper = (TypedHolder) ((MediaHelper) this.source).delegate;
                    String dirName = (String) mediaHelper.secondary;
                    Context context = (Context) mediaHelper.primary;
                    DiskLruStore store = null;
                    File cacheDir = context.getCacheDir();
                    // A null cache dir leaves file null, so store stays null and the fallback
                    // below is used.
                    File file = cacheDir == null ? null : new File(cacheDir, dirName);
                    if (file != null && (file.isDirectory() || file.mkdirs())) {
                        // 250 MB cache in a subdirectory of the app cache dir
                        DiskLruStore newStore = new DiskLruStore();
                        newStore.support = new CacheSupport(11);
                        newStore.directory = file;
                        newStore.maxSize = 262144000L;
                        newStore.sourceFactory = new TypedHolder(28);
                        store = newStore;
                    }
                    // This may store null, but the check below replaces it with the empty cache
                    // before the lock is released.
                    this.cachedValue = store;
                }
                if ((FileCache) this.cachedValue == null) {
                    this.cachedValue = new EmptyDiskCache();
                }
            }
        }
        return (FileCache) this.cachedValue;
    }

    public void setState(ConnectivityState connectionState) {
        com.google.common.base.Preconditions.checkNotNull(connectionState, "newState");
        // Ignores a repeat of the current state, and once SHUTDOWN is stored no later state
        // replaces it.
        if ((ConnectivityState) this.cachedValue == connectionState || (ConnectivityState) this.cachedValue == ConnectivityState.SHUTDOWN) {
            return;
        }
        this.cachedValue = connectionState;
        if (((ArrayList) this.source).isEmpty()) {
            return;
        }
        // The list is swapped for a fresh one before any observer runs, so each pending observer
        // fires once and entries added while they run wait for the next change.
        ArrayList pending = (ArrayList) this.source;
        this.source = new ArrayList();
        for (Object entry : pending) {
            ExecutorConfig observer = (ExecutorConfig) entry;
            // Each observer's delegate runs on that observer's own executor.
            observer.executor.execute(observer.delegate);
        }
    }

    public Logger getLogger() {
        Logger cached = (Logger) this.cachedValue;
        if (cached == null) {
            synchronized (this) {
                Logger current = (Logger) this.cachedValue;
                if (current == null) {
                    Logger logger = Logger.getLogger((String) this.source);
                    this.cachedValue = logger;
                    return logger;
                }
                cached = current;
            }
        }
        return cached;
    }

    @Override
    public Object get() {
        Object value;
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    Object created = ((GlideSuppliers.GlideSupplier) this.source).get();
                    // Throws on a null result before assigning, so cachedValue stays null and a
                    // later call asks the supplier again.
                    Preconditions.checkNotNull(created, "Argument must not be null");
                    this.cachedValue = created;
                }
                value = this.cachedValue;
            }
            return value;
        }
        return this.cachedValue;
    }

    /**
     * Takes source as given; get needs a GlideSupplier here and setState an ArrayList.
     */
    public DiskCacheHolder(Object obj) {
        this.source = obj;
    }

    public DiskCacheHolder() {
    }
}
