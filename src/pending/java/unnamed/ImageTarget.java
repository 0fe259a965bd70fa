package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleTarget {
    void getSize(SizeCallback2 sizeCallback2);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object obj, Transition2 transition2);

    void removeCallback(SizeCallback2 sizeCallback2);

    void setRequest(RequestHandle requestFuture);

    RequestHandle getRequest();
}
