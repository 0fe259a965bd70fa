package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * The shared state of the app's resource loading (the compat resources helper): one TypedValue
 * per thread, and the inflated colour state lists cached per resources and theme.
 */
public final class FontResourceLoader {
    public static final ThreadLocal tempTypedValue = new ThreadLocal();
    public static final WeakHashMap colorCaches = new WeakHashMap(0);
    public static final Object cacheLock = new Object();

    /** Caches csl under resId for the key's resources and theme, with their current configuration. */
    public static void addToCache(ColorCacheKey key, int resId, ColorStateList csl, Resources.Theme theme) {
        synchronized (cacheLock) {
            SparseArray entries = (SparseArray) colorCaches.get(key);
            if (entries == null) {
                entries = new SparseArray();
                colorCaches.put(key, entries);
            }
            Configuration configuration = new Configuration(key.resources.getConfiguration());
            entries.append(resId, new CachedColorStateList(csl, configuration, theme == null ? 0 : theme.hashCode()));
        }
    }
}
