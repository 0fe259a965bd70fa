package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * The radio top tabs show their titles in their own TextViews, so the titles stay readable over
 * any theme background: the tab layout's own text is transparent, and these views carry the
 * selected and unselected colours.
 */
public final class RadioTopTabPresenter {
    private RadioTopTabPresenter() {
    }

    /** Bold, one line, ellipsized, centred, with a faint shadow; applied to every title view present. */
    public static void applyReadableTitleStyle(TabLayout tabs) {
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null && tab.getCustomView() instanceof TextView) {
                styleTitle((TextView) tab.getCustomView());
            }
        }
    }

    /** Gives each of the first pageCount tabs a title view holding its title. */
    public static void bindViews(Fragment fragment, TabLayout tabs, int pageCount, RadioTopTabTitleProvider titleProvider) {
        if (tabs == null || !fragment.isAdded()) {
            return;
        }
        int count = Math.min(pageCount, tabs.getTabCount());
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                titleView(fragment, tab).setText(titleProvider.getTitle(i));
            }
        }
    }

    /** The selected tab's title takes selectedColor, the others unselectedColor. */
    public static void updateTextColors(Fragment fragment, TabLayout tabs, int pageCount, RadioTopTabTitleProvider titleProvider,
                                        int selectedColor, int unselectedColor) {
        if (tabs == null || !fragment.isAdded()) {
            return;
        }
        int selected = tabs.getSelectedTabPosition();
        int count = Math.min(pageCount, tabs.getTabCount());
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab == null) {
                continue;
            }
            TextView title = titleView(fragment, tab);
            title.setText(titleProvider.getTitle(i));
            title.setTextColor(i == selected ? selectedColor : unselectedColor);
        }
    }

    private static TextView titleView(Fragment fragment, TabLayout.Tab tab) {
        View custom = tab.getCustomView();
        if (custom instanceof TextView) {
            return (TextView) custom;
        }
        TextView title = new TextView(fragment.requireContext());
        styleTitle(title);
        tab.setCustomView(title);
        return title;
    }

    private static void styleTitle(TextView title) {
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER);
        title.setShadowLayer(2f, 0f, 1f, 0x66000000);
    }
}
