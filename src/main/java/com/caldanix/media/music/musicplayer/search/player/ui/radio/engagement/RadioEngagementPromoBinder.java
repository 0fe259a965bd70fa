/*
 * Places an already chosen promo into the promo container and fills it in. bind picks the target
 * view by the decision's type. The Facebook banner view is attached, then emptied and hidden; the
 * AdMob view is attached and given its ad unit; every other type fills the finance-style view with
 * the decision's text and icon resources. attach moves a view into the container, taking it away
 * from any other parent first. A false result means the view the type needs was null and nothing
 * was bound.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

import unnamed.BannerShownEvent;
import unnamed.DeviceChecker;

import unnamed.FacebookBannerPromoView;
import unnamed.PromoType;
import unnamed.FinancePromoView;

/**
 * Binds the already-selected promo decision into the correct container or
 * provider-specific hosting view.
 */
public final class RadioEngagementPromoBinder {

    private RadioEngagementPromoBinder() {
    }

    /**
     * All resource ids are read up front. A value of 0 counts as missing for the button and icon,
     * while the title, body and footer ids go to applyResource as they are.
     */
    public static boolean bind(ViewGroup container, FinancePromoView promoViewHolder, FacebookBannerPromoView metaPlacementView, AdMobBannerPromoView adMobBannerPromoView,
                        @NonNull BannerShownEvent decision) {
        final int titleRes = decision.titleResId;
        final int bodyRes = decision.bodyResId;
        final int footerRes = decision.footerResId;
        final int buttonRes = decision.buttonResId;
        final int iconRes = decision.iconResId;
        final PromoType type = decision.type;

        if (type == PromoType.FACEBOOK_BANNER_AD) {
            if (metaPlacementView == null) {
                return false;
            }

            // The pending runnable is read before attach so it can be removed from the view's
            // message queue below and not fire after the view has been emptied.
            final Runnable hideAction = metaPlacementView.pendingRunnable;
            RadioEngagementPromoBinder.attach(container, metaPlacementView);
            final Context context = metaPlacementView.getContext();
            // When regional ads are suppressed, the view is emptied and hidden and the call still
            // returns true, so the caller treats the promo as bound.
            if (DeviceChecker.isRegionalAdsSuppressed(context)) {
                FacebookBannerPromoView.log("bindPlacementId skipped regional_ads_suppressed");
                metaPlacementView.placementSkipped = true;
                metaPlacementView.removeCallbacks(hideAction);
                metaPlacementView.removeAllViews();
                metaPlacementView.setVisibility(View.GONE);
                return true;
            }
            // The Meta placement is always skipped here; the view ends up hidden.
            metaPlacementView.setVisibility(View.VISIBLE);
            FacebookBannerPromoView.log("bindPlacementId skipped meta_disabled");
            metaPlacementView.placementSkipped = true;
            metaPlacementView.removeCallbacks(hideAction);
            metaPlacementView.removeAllViews();
            metaPlacementView.setVisibility(View.GONE);
            return true;
        }

        if (type == PromoType.ADMOB_BANNER_AD) {
            if (adMobBannerPromoView == null) {
                return false;
            }

            RadioEngagementPromoBinder.attach(container, adMobBannerPromoView);
            adMobBannerPromoView.bindAdUnitId();
            return true;
        }

        // Any type other than the two network ones lands here, a null type included.
        if (promoViewHolder == null) {
            return false;
        }
        RadioEngagementPromoBinder.attach(container, promoViewHolder);
        final View bannerContainer = promoViewHolder.rootView;
        final String logTag = promoViewHolder.logTag;

        // The view is cleared before the new resources are applied, so nothing from an earlier
        // promo stays behind.
        promoViewHolder.clear();
        promoViewHolder.applyResource(promoViewHolder.titleViewId, titleRes);
        promoViewHolder.applyResource(promoViewHolder.bodyViewId, bodyRes);
        promoViewHolder.applyResource(promoViewHolder.footerViewId, footerRes);
        final TextView button = promoViewHolder.buttonText;
        // An id of 0 cannot be resolved as a string resource, so the text is blanked and a warning
        // is logged instead.
        if (buttonRes != 0) {
            button.setText(buttonRes);
        } else {
            button.setText("");
            AppLog.w(logTag, "Missing promo button resource");
        }

        // Without an icon resource the icon is hidden.
        final ImageView icon = promoViewHolder.iconView;
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
            AppLog.w(logTag, "Missing promo icon resource");
        }

        // The root ends hidden with its click listener removed, so after bind this promo is
        // neither visible nor clickable until other code changes it.
        bannerContainer.setVisibility(View.GONE);
        bannerContainer.setOnClickListener(null);
        return true;
    }

    /**
     * With a null container the view stays where it was, and binding goes on without attaching it.
     */
    private static void attach(ViewGroup container, @NonNull View view) {
        if (container == null) {
            return;
        }

        final ViewParent oldParent = view.getParent();
        // A view can have only one parent, so it is removed from any other ViewGroup first. For
        // example, a view held by container A and bound into B is removed from A, then B is
        // emptied and the view is added to B.
        if (oldParent instanceof ViewGroup && oldParent != container) {
            ((ViewGroup) oldParent).removeView(view);
        }
        // If the view is already a child of this container it is left alone, and the container's
        // other children stay as well.
        if (view.getParent() == container) {
            return;
        }

        container.removeAllViews();
        container.addView(view);
    }
}
