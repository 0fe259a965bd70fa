package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

/**
 * Follows the host activity's lifecycle for an attached banner view: a resumed host loads or
 * resumes the banner, a paused host pauses it and a destroyed host releases it.
 */
public final class ViewLifecycleObserver implements DefaultLifecycleObserver {
    public final AdMobBannerPromoView view;

    public ViewLifecycleObserver(AdMobBannerPromoView view) {
        this.view = view;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (view.adView != null) {
            view.adView.resume();
        }
        view.ensureLoaded();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (view.adView != null) {
            view.adView.pause();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        view.release();
    }
}
