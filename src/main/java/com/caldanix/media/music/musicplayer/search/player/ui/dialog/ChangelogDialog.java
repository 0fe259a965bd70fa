package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.AlertDialogBuilder;
import unnamed.AppAlertDialog;
import unnamed.DialogDismissListener;
import unnamed.SettingsManager;

/**
 * The "what's new" dialog MainActivity shows once after an update. It shows the bundled changelog
 * page and a box that turns the dialog off for later updates ("show_on_launch").
 */
public final class ChangelogDialog {

    private ChangelogDialog() {
    }

    public static Dialog getChangelogDialog(Context context) {
        WebView webView = new WebView(context);
        webView.loadUrl("file:///android_asset/changelog.html");
        CheckBox showOnLaunch = new CheckBox(context);
        showOnLaunch.setText(R.string.changelog_show_on_launch);
        showOnLaunch.setChecked(SettingsManager.getBooleanPref("show_on_launch", true));
        showOnLaunch.setOnCheckedChangeListener((button, checked) -> SettingsManager.putBooleanPref("show_on_launch", checked));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1f));
        content.addView(showOnLaunch);
        AppAlertDialog dialog = new AlertDialogBuilder(context, 0)
                .setTitle(R.string.changelog)
                .setView(content)
                .setPositiveButton(R.string.close, null)
                .create();
        dialog.setOnDismissListener(new DialogDismissListener(0, webView));
        return dialog;
    }

    /**
     * Frees the page's WebView once the dialog is gone.
     */
    public static void handleDismiss(WebView webView, DialogInterface dialogInterface) {
        webView.destroy();
    }
}
