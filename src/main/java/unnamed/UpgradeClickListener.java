/*
 * Click handler for a remove-ads nudge shown in a Snackbar: it logs the click with its reason,
 * dismisses the Snackbar, then opens the paywall for the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

public final class UpgradeClickListener implements View.OnClickListener {
    public final String reason;
    public final Snackbar callback;
    public final Activity activity;
    /**
     * mode only selects the log event: 0 gives remove_ads_nudge_click and any other value gives
     * remove_ads_nudge_action.
     */
    public final int mode;

    public UpgradeClickListener(String reason, Snackbar callback, Activity activity, int mode) {
        this.mode = mode;
        this.reason = reason;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Activity activity = this.activity;
        Snackbar controller = this.callback;
        String reason = this.reason;
        switch (mode) {
            case 0:
                // String.concat throws NullPointerException on a null reason, so reason must be
                // non-null or nothing is dismissed.
                AppLog.d("NATURAL_INTERSTITIAL", "remove_ads_nudge_click reason=".concat(reason));
                // The host is dismissed (a manual dismiss) before the paywall is shown.
                controller.dismiss();
                UpgradeDialog.showPaywallImmediate(activity);
                return;
            default:
                AppLog.d("NATURAL_INTERSTITIAL", "remove_ads_nudge_action reason=".concat(reason));
                controller.dismiss();
                UpgradeDialog.showPaywallImmediate(activity);
                return;
        }
    }
}
