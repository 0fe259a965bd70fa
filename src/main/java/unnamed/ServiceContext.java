/*
 * Application-scoped ContextWrapper that bundles a service's collaborators: an ArrayPool, two
 * DummyMediaDrm caches, interceptors, analytics, config, a tracker and flags. It creates two
 * members lazily: a Settings on the first getSettings call, and the value behind a DiskCacheHolder
 * built from the SourceConfig.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ServiceContext extends ContextWrapper {
    public static final SharedInstance skippedFrameLogger = new SharedInstance();
    public Settings settings;
    public final ArrayPool copier;
    public final DummyMediaDrm primaryCache;
    public final DummyMediaDrm secondaryCache;
    public final List interceptors;
    public final ArrayMap analytics;
    public final ServiceConfig config;
    public final CompletableResult tracker;
    public final int flags;
    public final DiskCacheHolder lazyHolder;

    public ServiceContext(Context context, ArrayPool copier, SourceConfig sourceConfig, DummyMediaDrm primaryCache, DummyMediaDrm secondaryCache, ArrayMap analytics, List interceptors, ServiceConfig config, CompletableResult tracker, int flags) {
        // Wrapping the application context rather than the one passed in means an Activity given
        // here is not retained by this object.
        super(context.getApplicationContext());
        this.copier = copier;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.interceptors = interceptors;
        this.analytics = analytics;
        this.config = config;
        this.tracker = tracker;
        this.flags = flags;
        this.lazyHolder = new DiskCacheHolder(sourceConfig);
    }

    public final synchronized Settings getSettings() {
        // synchronized makes creation happen once; the Settings is locked before it is stored, so
        // every caller sees a locked instance.
        if (this.settings == null) {
            Settings created = new Settings();
            created.locked = true;
            this.settings = created;
        }
        return this.settings;
    }

    public final CacheResult getCachedValue() {
        // Delegates to lazyHolder and casts its value to CacheResult.
        return (CacheResult) this.lazyHolder.get();
    }
}
