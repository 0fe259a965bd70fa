package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Artwork request listener: a failed URL is marked failed, so the filter skips it next time, and
 * a row's artwork falls back to its tile; a loaded URL is cleared from the failures.
 */
public final class ArtworkLoadListener implements RequestListener {
    public final String url;
    public final ImageView view;
    public final Drawable fallback;

    public ArtworkLoadListener(int kind, String url) {
        this.url = url;
        this.view = null;
        this.fallback = null;
    }

    public ArtworkLoadListener(MediaItemViewHolder holder, ImageView view, Drawable fallback) {
        this.url = null;
        this.view = view;
        this.fallback = fallback;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        String failed = url != null ? url : model instanceof String ? (String) model : null;
        if (failed != null) {
            ArtworkUrlFilter.markFailed(failed);
        }
        if (view != null) {
            view.setImageDrawable(fallback);
            return true;
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        String loaded = url != null ? url : model instanceof String ? (String) model : null;
        if (loaded != null) {
            ArtworkUrlFilter.clearFailed(loaded);
        }
        return false;
    }
}
