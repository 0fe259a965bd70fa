package unnamed;

import android.app.Activity;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

/**
 * Kind 0 closes the paywall dialog it holds (recorded as "no thanks"); kind 1 opens the store's
 * subscription management for the activity it holds.
 */
public final class PaywallClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PaywallClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            UpgradeDialog.onNoThanksClick((AppAlertDialog) target, view);
        } else {
            UpgradeDialog.onManageClick((Activity) target, view);
        }
    }
}
