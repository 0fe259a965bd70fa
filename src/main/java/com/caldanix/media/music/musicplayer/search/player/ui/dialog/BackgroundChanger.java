/*
 * Maps a numeric theme code to a theme style and stores the resulting theme mode string in
 * SettingsManager. The public entry points translate their inputs into codes 1 to 6 and call
 * changeBaseTheme, which writes either "black" or "light". Each call overwrites the mode stored by
 * the previous one, so when changeBaseThemeMain makes two calls, only the second one counts.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.SettingsManager;

public class BackgroundChanger {

    private static final int blueG = -8335161;

    public void changeBg(Context context, int mThemeValue) {

    }

    /**
     * Codes 2 to 6 store "black" and code 1 stores "light". Any other code falls through from
     * default into case 1, so it also gets AppTheme_Light and "light".
     */
    public static void changeBaseTheme(Context context, int mThemeValue) {
        boolean changeBlack = true;
        int mSelectedThemeResource;
        switch (mThemeValue) {
            default:
                // There is no break, so execution continues into case 1 with changeBlack already
                // cleared.
                changeBlack = false;
            case 1:
                mSelectedThemeResource = R.style.AppTheme_Light;
                break;
            case 2:
                mSelectedThemeResource = R.style.AppTheme_Black;
                break;
            case 3:
                mSelectedThemeResource = R.style.AppTheme_BlueGradient;
                break;
            case 4:
                mSelectedThemeResource = R.style.AppTheme_YellowGradient;
                break;
            case 5:
                mSelectedThemeResource = R.style.AppTheme_LightGreenGradient;
                break;
            case 6:
                mSelectedThemeResource = R.style.AppTheme_creamGradient;
                break;
        }
        // Only AppTheme_Light gives "light". For codes 3 to 6 the Black check fails, but
        // changeBlack is still true, so they give "black". For example, code 4 selects
        // YellowGradient, which is not Light, and changeBlack is true, so the result is "black".
        String themeMode = mSelectedThemeResource != R.style.AppTheme_Light
                && (mSelectedThemeResource == R.style.AppTheme_Black || changeBlack) ? "black" : "light";
        SettingsManager.getInstance().setThemeMode(themeMode);
    }

    /**
     * Each branch passes a code from 2 to 6, so the final stored mode is "black" on every path. An
     * input that matches none of the constants takes the same route as the mPrimaryColor match.
     */
    public static void changeBaseThemeMain(Context context, int mThemeValue, int mPrimaryColor) {

        // The first call stores "black" for code 6, and the second stores "black" again for code
        // 2.
        if (mThemeValue == mPrimaryColor) {
            changeBaseTheme(context, 6);
            changeBaseTheme(context, 2);
            return;
        }
        if (mThemeValue == blueG) {
            changeBaseTheme(context, 3);
            return;
        }
        if (mThemeValue == -2838729) {
            changeBaseTheme(context, 4);
            return;
        }
        if (mThemeValue == -5709725) {
            changeBaseTheme(context, 5);
            return;
        }
        if (mThemeValue == -5658199) {
            changeBaseTheme(context, 6);
            return;
        }
        changeBaseTheme(context, 6);
        changeBaseTheme(context, 2);
    }

}
