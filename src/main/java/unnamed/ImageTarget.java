/*
 * Image-loading target contract on top of LifecycleTarget: size negotiation through
 * SizeReadyCallback, the load lifecycle from start to ready, failed or cleared, and storage of the
 * current request handle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget extends LifecycleTarget {
    void getSize(SizeReadyCallback sizeCallback2);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object obj, Transition transition2);

    void removeCallback(SizeReadyCallback sizeCallback2);

    void setRequest(RequestHandle requestFuture);

    RequestHandle getRequest();
}
