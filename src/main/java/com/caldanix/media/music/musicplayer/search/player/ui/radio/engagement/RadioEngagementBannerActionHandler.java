/*
 * Carries out what a tapped or closed radio promo banner should do, once a decision has been made
 * elsewhere. handleAction switches on the decision's type. Finance and image-resizer promos open
 * store pages through RadioPromoPlayStoreLauncher, the premium promo opens the paywall, and the
 * rate-app promo opens the market listing with a web fallback; types without a case do nothing.
 * Click flags, timestamps and event logs are written only when a manager is passed. handleClose
 * records a finance close and tells the caller whether to go on with its own close handling.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioPromoPlayStoreLauncher;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.AppUtils2;
import unnamed.BannerShownEvent;
import unnamed.FontLoader;
import androidx.fragment.app.FragmentActivity;
import unnamed.AppHandlers;
import unnamed.PromoType;
import unnamed.ShuttleUtils;

/**
 * Routes promo banner clicks and manual close events to the correct
 * destination while logging every action through {@link AppHandlers}.
 * This class never decides eligibility and only handles execution.
 */
public final class RadioEngagementBannerActionHandler {

    private RadioEngagementBannerActionHandler() {
    }

    /**
     * Returns without effect when the decision is missing or the fragment is detached, since the
     * requireActivity calls below need an attached fragment.
     */
    public static void handleAction(@NonNull RadioFragment fragment, AppHandlers promoBannerManager,
                             BannerShownEvent decision) {
        if (decision == null || !fragment.isAdded()) {
            return;
        }

        Activity activity;
        FragmentActivity hostActivity;
        // A null type is rejected before the switch, because switching on a null enum throws
        // NullPointerException.
        if (decision.type == null) {
            return;
        }

        switch (decision.type) {
            // The click flag is saved before the store page opens, but the store launch still runs
            // when no manager is given.
            case FINANCE_PROMO:
                if (promoBannerManager != null) {
                    FontLoader.getRatePromptPrefs(promoBannerManager.context).edit()
                            .putBoolean("financeBannerClicked", true).apply();
                    promoBannerManager.logBannerEvent("radio_banner_clicked", "FINANCE_PROMO");
                    AppLog.d("FINANCE_PROMO", "install clicked");
                }
                RadioPromoPlayStoreLauncher.openFinancePromo(fragment);
                return;
            case IMAGE_RESIZER_PROMO:
                if (promoBannerManager != null) {
                    promoBannerManager.logBannerEvent("radio_banner_clicked", "IMAGE_RESIZER_PROMO");
                    AppLog.d("IMAGE_RESIZER_PROMO", "install clicked");
                }
                RadioPromoPlayStoreLauncher.openImageResizerPromo(fragment);
                return;
            case PREMIUM_PROMO:
                if (promoBannerManager != null) {
                    promoBannerManager.logBannerEvent("radio_banner_clicked", "PREMIUM_PROMO");
                    AppLog.d("PREMIUM_PROMO", "upgrade clicked");
                }
                // Unlike the store promos, the paywall opens only when a manager was passed, so
                // with a null manager this click does nothing.
                if (promoBannerManager != null) {
                    hostActivity = fragment.requireActivity();
                    UpgradeDialog.showPaywallImmediate(hostActivity);
                }
                return;
            case RATE_APP_PROMO:
                if (promoBannerManager != null) {
                    // Besides the clicked flag, the click time is stored under the rate-app
                    // last-shown key, so a click also counts as the latest showing.
                    FontLoader.getRatePromptPrefs(promoBannerManager.context).edit()
                            .putBoolean("rateAppBannerClicked", true)
                            .putLong("rateAppBannerLastShownTime", System.currentTimeMillis()).apply();
                    promoBannerManager.logBannerEvent("radio_banner_clicked", "RATE_APP_PROMO");
                    AppLog.d("RATE_APP_PROMO", "rate clicked");
                }
                // The market intent is tried first. If no app handles it, the Play Store web
                // intent is tried, and a second ActivityNotFoundException is swallowed so it does
                // not escape the click.
                if (promoBannerManager != null) {
                    activity = fragment.requireActivity();
                    Intent intent = ShuttleUtils.buildMarketIntent("frees.com.caldanix.media.music.musicplayer.search.player");

                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent webIntent = ShuttleUtils.buildPlayStoreIntent("frees.com.caldanix.media.music.musicplayer.search.player");
                        try {
                            activity.startActivity(webIntent);
                        } catch (ActivityNotFoundException ignored) {
                            // Nothing else to do if the Play Store cannot be opened.
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns false only when the decision or the manager is null; any other decision returns
     * true, though only the finance promo writes preferences or logs here.
     */
    public static boolean handleClose(AppHandlers promoBannerManager, BannerShownEvent decision) {
        if (decision == null || promoBannerManager == null) {
            return false;
        }
        // A finance close stores the close time and one of two flags chosen by
        // ShuttleUtils.isUpgraded, so closes by premium and free users are kept apart. Both values
        // go out in a single apply call.
        if (decision.type == PromoType.FINANCE_PROMO) {
            boolean premium = ShuttleUtils.isUpgraded();
            SharedPreferences.Editor editor = FontLoader.getRatePromptPrefs(promoBannerManager.context).edit()
                    .putLong("financePromoLastShownTime", System.currentTimeMillis());
            if (premium) {
                editor.putBoolean("financeBannerClosedByPremiumUser", true);
            } else {
                editor.putBoolean("financeBannerClosedByFreeUser", true);
            }
            editor.apply();
            promoBannerManager.logBannerEvent("radio_banner_closed", "FINANCE_PROMO");
            AppUtils2.logWithFlag(new StringBuilder("closed by user premium="), premium, "FINANCE_PROMO");
        }
        return true;
    }
}
