package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

/**
 * The paywall's delayed show (kind 2): UpgradeDialog keeps it pending per activity and runs it on
 * its UI handler.
 */
public final class PaywallShowRunnable implements Runnable {
    public final Activity activity;
    public final Dialog dialog;
    public final int kind;

    public PaywallShowRunnable(Activity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UpgradeDialog.runPendingPaywallShow(activity, dialog);
    }
}
