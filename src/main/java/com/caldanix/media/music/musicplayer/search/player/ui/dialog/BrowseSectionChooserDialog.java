/*
 * Builds the Browse section customization dialog from per-section item lists and a chip-visibility
 * draft. Edits are held in the `pages` map and `drafts` while the dialog is open. Done writes them
 * to SharedPreferences and SettingsManager and then restarts the task. Close dismisses the dialog
 * without writing anything. Dismissal detaches the tab mediator and clears the pager adapter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import kotlin.Unit;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import unnamed.PlaybackUiHelper;
import unnamed.CoroutineErrors;
import unnamed.Assertions;
import unnamed.AppAlertDialog;
import unnamed.RadioStationUtils;
import unnamed.BrowseSection;
import unnamed.CollectionUtils;
import unnamed.CompositeIterator;
import unnamed.CollectionUtils2;
import unnamed.SectionItem;
import unnamed.MusicUtils;
import unnamed.Delays;
import unnamed.SettingsManager;
import unnamed.StringFormatter;
import unnamed.AlertDialogBuilder;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.PrefsFactory;

/**
 * Dialog for the Browse sections (Radio / Podcast / Library): each section is a tab backed by a
 * ViewPager page. Done saves every section's order and visibility and restarts the app.
 */
public final class BrowseSectionChooserDialog {
    /**
     * Single shared instance, used by the lambdas to reach the private helpers.
     */
    public static final BrowseSectionChooserDialog INSTANCE = new BrowseSectionChooserDialog();

    private BrowseSectionChooserDialog() {}

    public static final Dialog getDialog(Activity activity) {

        List<BrowseSection> sections = BrowseSection.SECTIONS;
        // The map starts with a capacity of at least 16 slots, sized from the section count.
        int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionUtils2.sizeOrDefault(sections, 10));
        Map<BrowseSection, List<SectionItem>> pages = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // LinkedHashMap keeps insertion order, so the pages iterate in SECTIONS order. The tab
        // titles are also looked up in that order, by position.
        CompositeIterator iterator = new CompositeIterator(0, sections);
        while (iterator.hasNext()) {
            BrowseSection section = (BrowseSection) iterator.next();
            // Each section's items pass through SectionItem.copy into a fresh list, and the dialog
            // edits that list.
            List<SectionItem> built = Delays.buildSections(activity, section);
            ArrayList<SectionItem> copies = new ArrayList<>(CollectionUtils2.sizeOrDefault(built, 10));
            for (SectionItem item : built) {
                copies.add(SectionItem.copy(item));
            }
            pages.put(section, new ArrayList<>(copies));
        }

        SettingsManager tv = SettingsManager.getInstance();
        // Both chip flags start from the stored prefs, with true when a pref is unset. They are
        // written back only when Done is pressed.
        RadioChipVisibilityDraft drafts =
                new RadioChipVisibilityDraft(
                        tv.getBooleanPref("pref_show_radio_subcategory_chips", true),
                        tv.getBooleanPref("pref_show_radio_mood_chips", true));

        BrowseSectionChooserDialog chooser = INSTANCE;

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(chooser.dp(activity, 8), 0, chooser.dp(activity, 8), 0);
        TextView hint = new TextView(activity);
        hint.setText(R.string.browse_sections_dialog_hint);
        hint.setTextColor(PlaybackUiHelper.getSecondaryOnSurface(activity));
        hint.setPadding(chooser.dp(activity, 16), chooser.dp(activity, 8), chooser.dp(activity, 16),
                chooser.dp(activity, 8));
        column.addView(hint);

        TabLayout tabs = new TabLayout(activity);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        ViewPager2 pager = new ViewPager2(activity);
        // With three sections the limit is 2, so every page stays attached while the user swipes
        // between tabs.
        pager.setOffscreenPageLimit(sections.size() - 1);
        // Fixed-height pager; width clamped between 280dp and 560dp.
        int pagerWidth = MusicUtils.coerceIn(
                activity.getResources().getDisplayMetrics().widthPixels - chooser.dp(activity, 32),
                chooser.dp(activity, 280), chooser.dp(activity, 560));
        column.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                chooser.dp(activity, 48)));
        column.addView(pager, new LinearLayout.LayoutParams(pagerWidth, chooser.dp(activity, 312)));

        // The adapter shares the same map and draft objects that the Done handler later saves. It
        // calls the toast callback when a page asks for its warning.
        pager.setAdapter(new SectionPagesAdapter(pages, drafts, () -> showRequireOneToast(activity)));

        // A tab with no parent TabLayout is passed to CoroutineErrors.illegalArgument instead of
        // being labelled.
        TabLayoutMediator tabSync = new TabLayoutMediator(tabs, pager, (tab, position) -> {
            int title = INSTANCE.titleRes((BrowseSection) BrowseSection.SECTIONS.get(position));
            View parent = tab.parent;
            if (parent != null) {
                tab.setText(parent.getResources().getText(title));
                tab.view.setPaddingRelative(INSTANCE.dp(activity, 16), 0, INSTANCE.dp(activity, 16), 0);
                return;
            }
            CoroutineErrors.illegalArgument("Tab not attached to a TabLayout");
        });
        // TabLayoutMediator.attach requires the pager to already have an adapter, so this must
        // stay after setAdapter.
        tabSync.attach();
        chooser.applyAreaTabColors(activity, tabs);

        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        builder.setTitle(R.string.pref_title_customize_browse_sections);
        AppAlertDialog dialog = builder
                .setView(column)
                .setPositiveButton(R.string.button_done, (dlg, which) -> {
                    for (Map.Entry<BrowseSection, List<SectionItem>> entry : pages.entrySet()) {
                        INSTANCE.saveSectionOrder(activity, entry.getKey(), entry.getValue());
                    }
                    tv.putBooleanPref("pref_show_radio_subcategory_chips", drafts.getShowSubcategories());
                    tv.putBooleanPref("pref_show_radio_mood_chips", drafts.getShowMoods());
                    INSTANCE.restartApp(activity);
                })
                .setNegativeButton(R.string.close, null)
                .create();

        dialog.setOnShowListener(dlg -> RadioStationUtils.applyDialogColorsIfAttached(dialog));
        dialog.setOnDismissListener(dlg -> {
            // The mediator is detached and the adapter removed, which releases the pager's pages
            // along with the dialog.
            tabSync.detach();
            pager.setAdapter(null);
        });
        return dialog;
    }

    /**
     * The value is truncated toward zero. For example, 8 dp at density 2.75 is 22 px.
     */
    private int dp(Activity activity, int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Going by argument order in setTabTextColors(normal, selected): unselected tabs get the
     * secondary-on-surface color and the selected tab gets the surface text color. The indicator
     * color comes from pickContrastColor given the palette's primary, accent and 3.0.
     */
    private void applyAreaTabColors(Activity activity, TabLayout tabs) {
        int unselected = PlaybackUiHelper.getSurfaceTextColor(activity);
        int selected = PlaybackUiHelper.getSecondaryOnSurface(activity);
        int accent = PlaybackUiHelper.pickContrastColor(
                activity,
                PlaybackUiHelper.buildThemePalette(activity).primary,
                PlaybackUiHelper.buildThemePalette(activity).accent,
                3.0);
        tabs.setTabTextColors(selected, unselected);
        tabs.setSelectedTabIndicatorColor(accent);
    }

    /**
     * Only RADIO, PODCAST and LIBRARY map to titles. Any other value goes to
     * Assertions.noWhenBranchMatched, and the method returns 0 if that call returns.
     */
    @StringRes
    private int titleRes(BrowseSection section) {
        switch (section) {
            case RADIO:
                return R.string.radio;
            case PODCAST:
                return R.string.browse_area_podcast;
            case LIBRARY:
                return R.string.library_title;
            default:
                Assertions.noWhenBranchMatched();
                return 0;
        }
    }

    /**
     * Persists the section order and the visible sections; at least one section is kept visible.
     */
    private void saveSectionOrder(Context context, BrowseSection section, List<SectionItem> items) {
        // The prefix is part of both preference keys, so every section writes its own pair of
        // entries.
        String prefix = section.prefix;
        ArrayList<SectionItem> copies = new ArrayList<>(CollectionUtils2.sizeOrDefault(items, 10));
        for (SectionItem item : items) {
            copies.add(SectionItem.copy(item));
        }
        ArrayList<SectionItem> ordered = new ArrayList<>(copies);
        boolean anyVisible = false;
        for (SectionItem item : ordered) {
            if (item.visible) {
                anyVisible = true;
                break;
            }
        }
        // Example: items a, b, c with none visible are saved as order "a,b,c" with visible set
        // {a}. An empty list has no first item, so neither key receives any ids.
        if (!anyVisible) {
            SectionItem first = (SectionItem) CollectionUtils.firstOrNull(ordered);
            if (first != null) {
                first.visible = true;
            }
        }

        // Both keys go through one editor and are committed together by the apply() call at the
        // end.
        SharedPreferences.Editor editor = context
                .getSharedPreferences(PrefsFactory.getDefaultPrefsName(context), Context.MODE_PRIVATE)
                .edit()
                .putString(
                        StringFormatter.concat("browse3_", prefix, "_section_order"),
                        CollectionUtils.joinToString(ordered, ",", null, null,
                                item -> ((SectionItem) item).id, 30));
        ArrayList<SectionItem> visible = new ArrayList<>();
        for (SectionItem item : ordered) {
            if (item.visible) {
                visible.add(item);
            }
        }
        // The LinkedHashSet drops duplicate ids and iterates in list order.
        LinkedHashSet<String> visibleIds = new LinkedHashSet<>();
        for (SectionItem item : visible) {
            visibleIds.add(item.id);
        }
        editor.putStringSet(StringFormatter.concat("browse3_", prefix, "_visible_sections"), visibleIds)
                .apply();
    }

    /** Restarts the task at MainActivity so the saved settings are applied. */
    private void restartApp(Activity activity) {
        // The guard returns without restarting if the Intent has no component.
        ComponentName component = new Intent(activity, MainActivity.class).getComponent();
        if (component == null) {
            return;
        }
        // makeRestartActivityTask clears the existing task and launches MainActivity as its new
        // root.
        activity.startActivity(Intent.makeRestartActivityTask(component));
    }

    /** Tells that each page keeps at least one visible item (ThunkDispatcher 7). */
    public static Unit showRequireOneToast(Activity activity) {
        Toast.makeText(activity, R.string.browse_sections_require_one, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
