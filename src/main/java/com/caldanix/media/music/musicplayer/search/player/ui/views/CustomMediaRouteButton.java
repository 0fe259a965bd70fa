/*
 * A media-route button that builds itself on a theme wrapper matching the system night mode, and
 * then styles the route dialog it opens. After a successful showDialog, it posts a pass over the
 * fragments of the activity given by setActivity and styles each MediaRoute dialog found there.
 * Exceptions from showing or styling are logged through AnalyticsLogger and do not reach the
 * caller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

import unnamed.AnalyticsLogger;
import unnamed.AppActivity;
import unnamed.BaseDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import unnamed.RadioStationUtils;

public class CustomMediaRouteButton extends MediaRouteButton {

    /**
     * Stays null until setActivity is called; without it, the dialog still opens but is never
     * styled.
     */
    private Activity activity;

    public CustomMediaRouteButton(Context context) {
        this(context, null);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mediaRouteButtonStyle);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getThemedContext(context), attrs, defStyleAttr);
    }

    /**
     * Static because it runs as an argument to super, before the instance exists. The MediaRouter
     * theme is layered over a dark or light AppCompat base, chosen by the night-mode bits of the
     * configuration's uiMode.
     */
    private static Context getThemedContext(Context context) {
        boolean isDarkTheme = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (isDarkTheme) {
            return new ContextThemeWrapper(new ContextThemeWrapper(context, R.style.Theme_AppCompat), R.style.Theme_MediaRouter);
        } else {
            return new ContextThemeWrapper(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light), R.style.Theme_MediaRouter);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean showDialog() {
        try {
            boolean result = super.showDialog();
            // Styling is attempted only when the superclass reports that it showed a dialog.
            if (result) {
                applyCastDialogTheme();
            }
            return result;
        } catch (Exception e) {
            AnalyticsLogger.logError("CustomMediaRouteButton", "show_dialog", e);
            // Any failure is reported as false, the same result as no dialog being shown.
            return false;
        }
    }

    private void applyCastDialogTheme() {
        if (this.activity instanceof AppActivity) {
            AppActivity appActivity = (AppActivity) this.activity;
            // Posting runs the styling on a later pass of the view's message queue, after
            // showDialog has returned, instead of during the call.
            post(() -> applyDialogThemeTo(appActivity));
        }
    }

    public static void applyDialogThemeTo(AppActivity appActivity) {
        // The post may run after the activity has begun to close, so it stops there and touches no
        // fragments.
        if (appActivity.isFinishing() || appActivity.isDestroyed()) {
            return;
        }
        try {
            for (Fragment fragment : (List<Fragment>) appActivity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseDialogFragment) {
                    // Only dialog fragments whose class name contains "MediaRoute" are styled;
                    // other dialogs of the activity are left alone.
                    if (fragment.getClass().getName().contains("MediaRoute")) {
                        BaseDialogFragment dialogFragment = (BaseDialogFragment) fragment;
                        RadioStationUtils.applyDialogWindowStyle(dialogFragment.getDialog());
                    }
                }
            }
        } catch (Exception e) {
            AnalyticsLogger.logError("CustomMediaRouteButton", "apply_dialog_theme", e);
        }
    }
}
