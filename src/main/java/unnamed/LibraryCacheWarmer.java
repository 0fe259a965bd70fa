package unnamed;

import android.content.Context;

/**
 * Loads a browse cache's preference file ("browse3_<name>_cache") into memory in the
 * background, so the first screen reads it without waiting on disk.
 */
public final class LibraryCacheWarmer {
    private LibraryCacheWarmer() {
    }

    public static void warmUp(Context context, String name) {
        PlaybackSourceCache.executor.execute(() ->
                context.getSharedPreferences("browse3_" + name + "_cache", Context.MODE_PRIVATE).getAll());
    }
}
