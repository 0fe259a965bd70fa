package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.app.Dialog;

/**
 * The view a PurchasePresenter shows the upgrade dialog on.
 */
public interface PurchaseView {
    void showUpgradeDialog(Dialog dialog);
}
