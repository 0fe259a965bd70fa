package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

/**
 * A purchase button of the paywall: plan 0 is the lifetime upgrade, 1 the yearly and 2 the monthly
 * subscription. The paywall dialog is read from the holder at click time, once it exists.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final Dialog[] dialogRef;
    public final Activity activity;
    public final int plan;

    public PurchaseClickListener(Dialog[] dialogRef, Activity activity, int plan) {
        this.dialogRef = dialogRef;
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        switch (plan) {
            case 0:
                UpgradeDialog.onLifetimeClick(dialogRef, activity, view);
                return;
            case 1:
                UpgradeDialog.onYearlyClick(dialogRef, activity, view);
                return;
            default:
                UpgradeDialog.onMonthlyClick(dialogRef, activity, view);
        }
    }
}
