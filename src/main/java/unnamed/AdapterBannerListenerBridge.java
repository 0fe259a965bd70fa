/*
 * Adapts ad view callbacks into mediation banner callbacks: each AdListener event is forwarded to
 * the stored MediationBannerListener, with the stored adapter as the first argument. App events go
 * to the listener's zzb with the adapter and both event strings. No state changes after
 * construction, and the bridge adds no filtering or ordering of its own.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class AdapterBannerListenerBridge extends AdListener implements zza, AppEventListener {
    public final AbstractAdViewAdapter adapter;
    public final MediationBannerListener listener;

    public AdapterBannerListenerBridge(AbstractAdViewAdapter abstractAdViewAdapter, MediationBannerListener mediationBannerListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationBannerListener;
    }

    @Override
    public final void onAdClicked() {
        this.listener.onAdClicked(this.adapter);
    }

    @Override
    public final void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The LoadAdError is passed through unchanged alongside the adapter.
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }

    @Override
    public final void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        this.listener.zzb(this.adapter, str, str2);
    }
}
