/*
 * Creates the promo views inside the layout's container, stores them and a banner manager in the
 * state, and later tears them down. bindState looks up the container, installs a new AppHandlers,
 * and stores the views returned by setup. setup empties the container and builds the finance view,
 * plus both network banner views when requested. Only the finance view is added to the container;
 * the banner views are returned unattached. releaseState detaches the banner listeners and stops
 * both banner views, then clears the decision and drops the views, leaving the state ready for
 * another bindState.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.FacebookBannerPromoView;
import unnamed.FinancePromoView;
import unnamed.AppHandlers;

public final class RadioEngagementPromoViewSetup {
    public static final RadioEngagementPromoViewSetup INSTANCE = new RadioEngagementPromoViewSetup();

    private RadioEngagementPromoViewSetup() {
    }

    /**
     * Each bind creates a fresh AppHandlers. If the layout lacks the container, the state
     * receives all-null views.
     */
    public static void bindState(
            @NonNull Context context,
            @NonNull View rootView,
            @NonNull RadioEngagementPromoState state,
            boolean includeNetworkBanners
    ) {
        // findViewById returns null when the layout has no such id, and setup handles that by
        // returning empty views.
        ViewGroup container = rootView.findViewById(R.id.financePromoContainer);
        // The manager is replaced before the views, so a rebind also discards the previous manager
        // instance.
        state.updateManager(new AppHandlers(context));
        state.updateViews(container, setup(context, container, includeNetworkBanners));
    }

    public static void releaseState(@NonNull RadioEngagementPromoState state) {
        FacebookBannerPromoView facebookBannerPromoView = state.getFacebookBannerPromoView();
        if (facebookBannerPromoView != null) {
            // Clearing the listener first means banner callbacks that arrive during or after
            // teardown no longer reach the host.
            facebookBannerPromoView.setListener(null);
        }
        FacebookBannerPromoView facebookView = state.getFacebookBannerPromoView();
        if (facebookView != null) {
            // Mark released, cancel the scheduled callback and drop the banner views
            facebookView.released = true;
            // This cancels any queued run of the view's pending runnable, so it cannot fire after
            // the view is released.
            facebookView.removeCallbacks(facebookView.pendingRunnable);
            facebookView.removeAllViews();
        }
        AdMobBannerPromoView adMobBannerPromoView = state.getAdMobBannerPromoView();
        if (adMobBannerPromoView != null) {
            adMobBannerPromoView.setListener(null);
        }
        AdMobBannerPromoView adMobView = state.getAdMobBannerPromoView();
        if (adMobView != null) {
            // The AdMob view releases its own resources here, while the Facebook view is stopped
            // field by field above.
            adMobView.release();
        }
        // The decision is cleared before the views, so no decision is left pointing at views that
        // have been released.
        state.clear();
        state.clearViews();
    }

    @NonNull
    public static RadioEngagementPromoViews setup(
            @NonNull Context context,
            @Nullable ViewGroup container,
            boolean includeNetworkBanners
    ) {
        // A missing container gives three null views, so the binder later wires nothing.
        if (container == null) {
            return new RadioEngagementPromoViews(null, null, null);
        }
        // Emptying the container first stops a repeated setup from stacking a second finance view
        // beside the old one.
        container.removeAllViews();
        FinancePromoView financePromoView = new FinancePromoView(context);
        FacebookBannerPromoView facebookBannerPromoView = includeNetworkBanners
                ? new FacebookBannerPromoView(context)
                : null;
        AdMobBannerPromoView adMobBannerPromoView = includeNetworkBanners
                ? new AdMobBannerPromoView(context)
                : null;
        // Only the finance view is placed in the container.
        container.addView(financePromoView);
        return new RadioEngagementPromoViews(
                financePromoView,
                facebookBannerPromoView,
                adMobBannerPromoView
        );
    }
}
