package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hands a local music artwork load's result to its callback: the decoded bitmap, or null when the load
 * fails. Glide still shows the result (or the error drawable) in the view.
 */
public final class ArtworkCallbackListener implements RequestListener {
    public final OneArgFunction callback;

    public ArtworkCallbackListener(OneArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        callback.invoke(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        callback.invoke(resource);
        return false;
    }
}
