/*
 * Bitmap target whose type code decides what the target object is and how results are handled.
 * Type 0 treats the target as a Context. For type 0 a bitmap is applied only while its key still
 * matches the theme config's image background, and its colors are then extracted through
 * AsyncTaskRunner. Other types treat the target as an ArtworkThemeCallback that receives the
 * bitmap. On failure, type 1 marks the key failed and notifies the callback, while other types
 * defer to the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.transition.Transition;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.lang.ref.WeakReference;

public final class ArtworkThemeTarget extends BitmapTarget {
    public final int type;
    public final Object target;
    public final String expectedKey;

    public ArtworkThemeTarget(String str, Object target, int i) {
        this.type = i;
        this.target = target;
        this.expectedKey = str;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        switch (this.type) {
            case 1:
                String str = this.expectedKey;
                // The key is marked failed first, and only then passed to onThemeError.
                ArtworkUrlFilter.markFailed(str);
                ((ArtworkThemeCallback) this.target).onThemeError(str);
                return;
            default:
                super.onLoadFailed(errorDrawable);
                return;
        }
    }

    @Override
    public final void onResourceReady(Object bitmap, Transition transition) {
        Bitmap resource = (Bitmap) bitmap;
        String expected = this.expectedKey;
        switch (this.type) {
            case 0:
                Context context = (Context) this.target;
                String aliasKey = StationPlaybackUtils.getThemeConfig(context).imageBackground;
                // A mismatch means the configured background no longer equals the key this load
                // was made for, so the bitmap is logged as stale and dropped.
                if (!TextUtils.equals(aliasKey, expected)) {
                    HashUtil.logWithTag("SKIN_THEME_STATE | applyArtworkThemeAsync/stale_ignored expected=", expected, " current=", aliasKey, "ShuttleUtils");
                } else {
                    AppLog.d("ShuttleUtils", new StringBuilder("SKIN_IMAGE_MODE_TRACE | applyArtworkThemeAsync/resource expected=").append(expected).append(" current=").append(aliasKey).append(" size=").append(resource.getWidth()).append("x").append(resource.getHeight()).append(" sample=").append(Integer.toHexString(ShuttleUtils.averageColor(resource))).toString());
                    // Only a weak reference is kept, so this static field does not keep the bitmap
                    // from being collected.
                    ShuttleUtils.pendingArtworkRef = new WeakReference<>(resource);
                    // The average color is computed again and passed with the bitmap to
                    // extractColors; the result goes to a ResultConsumer built from the context
                    // and this key.
                    AsyncTaskRunner.execute(() -> ImageStore.extractColors(resource, ShuttleUtils.averageColor(resource)), new ResultConsumer(context, expected, 1), new ConsumerDispatch(16));
                }
                return;
            default:
                ((ArtworkThemeCallback) this.target).onArtworkTheme(resource, expected);
                return;
        }
    }
}
