/*
 * Presenter that, on an upgrade click, asks the bound view to show the upgrade dialog built for
 * the stored activity.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.presenters;

import android.app.Activity;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PurchaseView;

import java.util.Objects;

public class PurchasePresenter<V extends PurchaseView> extends Presenter<V> {

    private final Activity activity;

    public PurchasePresenter(Activity activity) {
        this.activity = Objects.requireNonNull(activity);
    }

    public final void upgradeClicked() {
        V view = getView();
        if (view != null) {
            // Does nothing while no view is bound; a null dialog from getUpgradeDialog throws
            // NullPointerException here.
            view.showUpgradeDialog(Objects.requireNonNull(UpgradeDialog.getUpgradeDialog(activity)));
        }
    }


}
