/*
 * Hosts one Google Mobile Ads AdView inside this frame and builds it only when four things hold:
 * an ad unit is bound, the view is attached, the host activity is resumed, and the frame has a
 * measured width. bindAdUnitId picks the unit. recreateBannerView builds and sizes the AdView.
 * ensureLoaded sends the request, and loadInProgress blocks a second request on the same AdView
 * until the flag is cleared. The attach and detach callbacks register the lifecycle observer with
 * the host and resume, pause or destroy the banner. release sets released, so ensureLoaded and
 * onAttachedToWindow stop loading until recreateBannerView runs again.
 */
package com.privelor.jukebox.ui.views;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.BannerAdListener;
import unnamed.BannerListener;
import unnamed.DeviceChecker;
import unnamed.PlayerUtils2;
import unnamed.StringUtils;
import unnamed.TaskDispatcher;
import unnamed.ViewLifecycleObserver;

/**
 * Banner ad view sized as an anchored adaptive banner. Observes the host activity's lifecycle
 * through {@link ViewLifecycleObserver} while attached.
 */
public final class AdMobBannerPromoView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Current banner, or null when none exists; destroyBannerView nulls it before tearing the old
     * view down.
     */
    public AdView adView;
    public String adUnitId;
    public BannerListener listener;
    /**
     * Set just before loadAd and reset by destroyBannerView and recreateBannerView, so a fresh
     * AdView can always load once.
     */
    public boolean loadInProgress;
    /**
     * Set only by release and cleared only by recreateBannerView; ensureLoaded checks it first.
     */
    public boolean released;

    public final ViewLifecycleObserver lifecycleObserver = new ViewLifecycleObserver(this);
    /**
     * The owner that lifecycleObserver is currently registered with, kept so unregisterLifecycle
     * can remove that exact registration.
     */
    public LifecycleOwner hostActivity;

    public AdMobBannerPromoView(Context context) {
        this(context, null);
    }

    public AdMobBannerPromoView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public AdMobBannerPromoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Padding and minimum height are given in dp and converted to pixels. At density 2.75, 10
        // dp gives round(27.5) = 28 px per side and 50 dp gives round(137.5) = 138 px.
        float d = context.getResources().getDisplayMetrics().density;
        int h = Math.round(10f * d);
        setPaddingRelative(h, 0, h, 0);
        setMinimumHeight(Math.round(50f * d));
    }

    public final void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public final void bindAdUnitId() {
        if (DeviceChecker.isRegionalAdsSuppressed(getContext())) {
            PlayerUtils2.logAdmobBanner("bindAdUnitId skipped regional_ads_suppressed");
            destroyBannerView();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The resource value is trimmed, so a blank resource counts as empty and falls back to the
        // fixed unit below.
        String next = StringUtils.trim(getResources().getString(R.string.admob_banner_ad_unit_id)).toString();
        if (next.length() <= 0) {
            next = "ca-app-pub-3940256099942544/6300978111";
        }
        // The same unit with a live AdView keeps the current banner and only makes sure a request
        // is made, instead of rebuilding it.
        if (TextUtils.equals(adUnitId, next) && adView != null) {
            PlayerUtils2.logAdmobBanner("bindAdUnitId reused existing unit=" + next);
            ensureLoaded();
            return;
        }
        PlayerUtils2.logAdmobBanner("bindAdUnitId unit=" + next);
        adUnitId = next;
        if (canLoadAds()) {
            recreateBannerView();
        } else {
            PlayerUtils2.logAdmobBanner("bindAdUnitId deferred until host resumed unit=" + next);
            destroyBannerView();
        }
    }

    public final void recreateBannerView() {
        if (DeviceChecker.isRegionalAdsSuppressed(getContext())) {
            PlayerUtils2.logAdmobBanner("recreateBannerView skipped regional_ads_suppressed");
            destroyBannerView();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Clearing released here means a call to this method re-enables loading even after
        // release.
        released = false;
        // Any previous AdView is removed before the preconditions are checked, so an early return
        // leaves the frame empty rather than showing a stale unit.
        destroyBannerView();
        String unit = adUnitId;
        if (TextUtils.isEmpty(unit)) {
            PlayerUtils2.logAdmobBanner("recreateBannerView skipped because ad unit is empty");
            return;
        }
        if (!canLoadAds()) {
            PlayerUtils2.logAdmobBanner("recreateBannerView deferred because host is not resumed unit=" + unit);
            return;
        }

        Activity activity = PlayerUtils2.unwrapActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            PlayerUtils2.logAdmobBanner("recreateBannerView skipped because host activity is unavailable unit=" + unit);
            return;
        }

        // Adaptive banner needs measured width; if 0, wait for layout.
        if (getWidth() <= 0) {
            PlayerUtils2.logAdmobBanner("recreateBannerView deferred until measured unit=" + unit);
            // Posts a deferred task holding this view to the message queue and returns without
            // building anything.
            post(new TaskDispatcher(1, this));
            return;
        }

        AdView v = new AdView(activity);
        v.setAdUnitId(unit != null ? unit : "");
        int w = getWidth();
        if (w <= 0) {
            w = getResources().getDisplayMetrics().widthPixels;
        }
        // The adaptive size is computed from the width inside the padding, converted to dp. For
        // example, 1080 px wide with 28 px padding each side at density 2.75 gives 1024 px, then
        // round(372.4) = 372 dp. Max(1, ...) keeps the width positive when the padding exceeds the
        // view width.
        int inner = Math.max(1, w - getPaddingLeft() - getPaddingRight());
        float density = getResources().getDisplayMetrics().density;
        int innerDp = Math.max(1, Math.round(inner / density));
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, innerDp);
        v.setAdSize(size);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(v, lp);
        adView = v;
        loadInProgress = false;
        PlayerUtils2.logAdmobBanner("recreateBannerView created view unit=" + unit);
        // Building the view never loads by itself; this call sends the first request, and because
        // adView is now set, ensureLoaded will not recurse back into this method.
        ensureLoaded();
    }

    public final void ensureLoaded() {
        // Checked before everything else, so a released view does nothing here, even when regional
        // suppression would otherwise hide it.
        if (released) {
            return;
        }
        if (DeviceChecker.isRegionalAdsSuppressed(getContext())) {
            PlayerUtils2.logAdmobBanner("ensureLoaded skipped regional_ads_suppressed");
            destroyBannerView();
            setVisibility(GONE);
            return;
        }
        if (!canLoadAds()) {
            PlayerUtils2.logAdmobBanner("ensureLoaded skipped because host is not resumed unit=" + adUnitId);
            return;
        }
        AdView v = adView;
        // No banner but a known unit means it was destroyed or deferred earlier, so it is rebuilt;
        // with no unit there is nothing to do.
        if (v == null) {
            if (!TextUtils.isEmpty(adUnitId)) {
                PlayerUtils2.logAdmobBanner("ensureLoaded recreating missing adView unit=" + adUnitId);
                recreateBannerView();
            }
            return;
        }
        if (loadInProgress) {
            return;
        }
        loadInProgress = true;
        PlayerUtils2.logAdmobBanner("ensureLoaded loading unit=" + adUnitId);
        // The listener is attached before loadAd so that callbacks for this request reach it.
        v.setAdListener(new BannerAdListener(this));
        v.loadAd(new AdRequest.Builder().build());
    }

    public final boolean canLoadAds() {
        return isAttachedToWindow() && isHostResumed();
    }

    public final boolean isHostResumed() {
        Activity activity = PlayerUtils2.unwrapActivity(getContext());
        if (activity instanceof LifecycleOwner) {
            LifecycleOwner host = (LifecycleOwner) activity;
            // RESUMED is the highest lifecycle state, so this holds only while the host is exactly
            // resumed and not finishing or destroyed.
            return host.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0
                    && !activity.isFinishing()
                    && !activity.isDestroyed();
        }
        // Fallback for contexts not exposing a LifecycleOwner.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public final void unregisterLifecycle() {
        if (this.hostActivity == null) {
            return;
        }
        this.hostActivity.getLifecycle().removeObserver(lifecycleObserver);
        this.hostActivity = null;
    }

    /** Stops the banner and detaches the lifecycle observer. */
    public final void release() {
        released = true;
        listener = null;
        unregisterLifecycle();
        destroyBannerView();
    }

    public final void destroyBannerView() {
        // Reset even when no banner exists, so the next AdView is never blocked by a stale flag.
        loadInProgress = false;
        AdView v = adView;
        adView = null;
        if (v != null) {
            PlayerUtils2.logAdmobBanner("destroyBannerView unit=" + adUnitId);
            v.pause();
            // Swapping in an empty listener keeps late callbacks from the dying AdView away from
            // this view's listener.
            v.setAdListener(new AdListener() {
            });
            removeView(v);
            v.destroy();
        }
        // Clears every child, not only the AdView, leaving the frame empty.
        removeAllViews();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity act = PlayerUtils2.unwrapActivity(getContext());
        if (act instanceof LifecycleOwner) {
            // The observer is re-registered only when the host changes, so repeated attaches never
            // add it twice to the same lifecycle.
            if (hostActivity != act) {
                unregisterLifecycle();
                LifecycleOwner host = (LifecycleOwner) act;
                host.getLifecycle().addObserver(lifecycleObserver);
                hostActivity = host;
            }
        }
        else {
            unregisterLifecycle();
        }

        // After release, attaching only updates the observer registration and never resumes or
        // loads.
        if (released) {
            return;
        }
        AdView v = adView;
        if (v != null) {
            v.resume();
        }
        // A unit with no view is rebuilt right away when allowed; in every other case ensureLoaded
        // decides, and it returns early if loading is not allowed.
        if (!TextUtils.isEmpty(adUnitId) && adView == null && canLoadAds()) {
            recreateBannerView();
        }
        else {
            ensureLoaded();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The observer is removed on every detach and added back by onAttachedToWindow.
        unregisterLifecycle();
        if (!released) {
            Activity activity = PlayerUtils2.unwrapActivity(getContext());
            // Only pause while the host is still alive and resumed; otherwise tear the banner down.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isHostResumed()) {
                AdView v = adView;
                if (v != null) {
                    v.pause();
                }
                return;
            }
        }
        // Reached after release or when the host is finishing, destroyed or not resumed; a paused
        // banner is kept only while the host is still resumed.
        destroyBannerView();
    }
}
