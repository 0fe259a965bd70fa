/*
 * Receives either a loaded artwork bitmap or a load failure for a cache key.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ArtworkThemeCallback {
    void onArtworkTheme(Bitmap bitmap, String cacheKey);

    void onThemeError(String cacheKey);
}
