/*
 * Sends the user to Play Store listing pages for two promoted apps by firing a view intent for a
 * fixed store URL from a fragment; both public entry points go through the shared singleton's
 * openUrl.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;
import unnamed.AppHandlers;

/** Opens Play Store pages for promoted apps. */
public final class RadioPromoPlayStoreLauncher {
    public static final RadioPromoPlayStoreLauncher INSTANCE = new RadioPromoPlayStoreLauncher();

    private RadioPromoPlayStoreLauncher() {}

    public static void openFinancePromo(@NonNull Fragment fragment) {
        RadioPromoPlayStoreLauncher launcher = INSTANCE;
        Handler handler = AppHandlers.mainHandler;
        launcher.openUrl(fragment, "https://play.google.com/store/apps/details?id=com.example.budgetapp");
    }

    public static void openImageResizerPromo(@NonNull Fragment fragment) {
        RadioPromoPlayStoreLauncher launcher = INSTANCE;
        Handler handler = AppHandlers.mainHandler;
        launcher.openUrl(fragment, "https://play.google.com/store/apps/details?id=com.example.photoshrinker");
    }

    private void openUrl(@NonNull Fragment fragment, @NonNull String url) {
        // A detached fragment has no context, and Fragment.startActivity would throw, so the
        // request is quietly dropped.
        if (fragment.getContext() == null) {
            return;
        }
        // ACTION_VIEW lets the system choose the installed app that handles the store URL.
        Intent promoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.startActivity(promoIntent);
    }
}
