/*
 * Builds a settings screen in code: a toolbar titled from the arguments sits over a container
 * holding one SettingsFragment, which inflates the preference XML named in the arguments. Header
 * keys listed in SUB_SCREENS push a new screen for their XML onto the parent's navigation stack.
 * Other keys open dialogs, system pages or document pickers. Changes to theme-related preferences
 * set the parent's themeChanged flag, and onDestroyView turns that flag into one theme refresh.
 * Picked backup documents are handled on a separate thread, and results come back as toasts posted
 * to the main looper.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.BrowseSectionChooserDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.InclExclDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ImageThemePresetChooserDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.tasks.Task;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppAlertDialog;
import unnamed.DispatchRunnable8;
import unnamed.LibraryReloadSignal;
import unnamed.MultiActionRunnable;
import unnamed.PlaylistSyncUtils;
import unnamed.PreferenceChangeListener;
import unnamed.SettingsListenerAdapter;
import unnamed.SettingsManager;
import unnamed.ThemeManager;

/**
 * A settings screen: a toolbar with the screen's title over a SettingsFragment that shows one
 * preference XML. The header screen opens the other XMLs as their own screens on the stack.
 */
public class SettingsParentFragment extends BaseFragment {
    private static final String TAG = "SettingsParentFragment";
    /**
     * These argument keys are read back in onCreateView and onViewCreated, and each falls back to
     * a default when it is absent.
     */
    public static final String ARG_PREFERENCES = "preference_res_id";
    public static final String ARG_TITLE = "title_res_id";
    /**
     * The child container's id. onViewCreated looks the child up by it, so it must be set on the
     * frame before that transaction runs.
     */
    private static final int CONTAINER_ID = R.id.mainContainer;
    /**
     * Set by a change that needs the activity's theme reapplied once the screen closes.
     */
    boolean themeChanged;

    /**
     * Both ids go into the argument bundle, which the fragment keeps across recreation, so the
     * same XML and title come back afterwards.
     */
    public static SettingsParentFragment newInstance(int preferenceResId, int titleResId) {
        SettingsParentFragment fragment = new SettingsParentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PREFERENCES, preferenceResId);
        args.putInt(ARG_TITLE, titleResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // A vertical column puts the toolbar above the frame.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(context);
        toolbar.setTitle(requireArguments().getInt(ARG_TITLE, R.string.settings));
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // The back arrow goes through handleClick, which checks isAdded before popping.
        toolbar.setNavigationOnClickListener(view -> handleClick(this, view));
        root.addView(toolbar);
        FrameLayout frame = new FrameLayout(context);
        frame.setId(CONTAINER_ID);
        // The two -1 values are MATCH_PARENT for width and height, so the frame fills the space
        // below the toolbar.
        root.addView(frame, new LinearLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the fragment manager has already restored the child, and a second
        // replace would throw it away. So the child is only added when none is there.
        if (getChildFragmentManager().findFragmentById(CONTAINER_ID) == null) {
            // commitNow makes the child exist before this method returns, not on a later frame.
            getChildFragmentManager().beginTransaction()
                    .replace(CONTAINER_ID, SettingsFragment.newInstance(requireArguments().getInt(ARG_PREFERENCES, R.xml.settings_headers_my)))
                    .commitNow();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown, including a back press. A theme change made while this
        // screen was open is turned into its refresh here.
        applyPendingChanges(this);
        super.onDestroyView();
    }

    @Override
    public String screenName() {
        return "Settings";
    }

    /**
     * The toolbar's back button closes this screen.
     */
    public static void handleClick(SettingsParentFragment fragment, View view) {
        // A click that arrives after the fragment was detached does nothing.
        if (fragment.isAdded()) {
            fragment.getNavigationController().popViewController();
        }
    }

    /**
     * A theme change made on this screen is pushed to every open screen once, when it closes.
     */
    public static void applyPendingChanges(SettingsParentFragment fragment) {
        if (fragment.themeChanged) {
            // The flag is cleared before the refresh, so a second teardown does not request it
            // again.
            fragment.themeChanged = false;
            ThemeManager.requestThemeRefresh("settings_closed");
        }
    }

    /**
     * Shows one preference XML. Header entries ("settings_*" keys) open their XML as a new screen;
     * the other entries act on their own key.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        private static final String ARG_XML = "xml_res_id";
        /**
         * Maps header keys to the XML each one opens. onCreatePreferences binds clicks for these
         * keys, onPreferenceClicked pushes their screens, and prewarm parses their XMLs.
         */
        private static final Map<String, Integer> SUB_SCREENS = new HashMap<>();
        private static final Map<String, Integer> SUB_SCREEN_TITLES = new HashMap<>();
        /**
         * volatile, so a value set by a call on one thread is seen by a call on another.
         */
        private static volatile boolean prewarmed;
        /**
         * Kept in a field because SharedPreferences holds its listeners only weakly, and a local
         * listener could be collected and stop firing. It is also the same object that onResume
         * registers and onPause removes.
         */
        private final PreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener(this, 2);
        /**
         * Both launchers are registered as field initialisers, that is during construction, as
         * registerForActivityResult requires before the fragment is created.
         */
        final ActivityResultLauncher<Intent> backupPicker = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> onDocumentPicked(this, true, result));
        /**
         * The same contract, but false makes onDocumentPicked restore rather than back up.
         */
        final ActivityResultLauncher<Intent> restorePicker = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> onDocumentPicked(this, false, result));

        static {
            // Each key must match a header preference's key in the XML. A key the XML lacks is
            // just not bound, because bindClick skips it.
            SUB_SCREENS.put("settings_display", R.xml.settings_display);
            SUB_SCREENS.put("settings_themes", R.xml.settings_themes);
            SUB_SCREENS.put("settings_artwork", R.xml.settings_artwork);
            SUB_SCREENS.put("settings_headset", R.xml.settings_headset);
            SUB_SCREENS.put("settings_blacklist", R.xml.settings_blacklist);
            SUB_SCREENS.put("settings_scrobbling", R.xml.settings_scrobbling);
        }

        public static SettingsFragment newInstance(int xmlResId) {
            SettingsFragment fragment = new SettingsFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_XML, xmlResId);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Default values written once for preferences that the XMLs don't give one.
         */
        public static Map<String, Object> getDefaults() {
            // A new map is built on each call, so callers may change it freely.
            Map<String, Object> defaults = new HashMap<>();
            defaults.put("pref_display_full", true);
            defaults.put("pref_display_banner", true);
            defaults.put("pref_audio_only_playback", true);
            defaults.put("pref_remember_long_track_progress", true);
            return defaults;
        }

        /**
         * Inflates the preference XMLs once off the main thread, so that opening settings later
         * does not pay for the first parse.
         */
        public static void prewarm(Context context) {
            if (prewarmed) {
                return;
            }
            // Set before the loop, so a later call returns at once even if this one is still
            // running or failed part way.
            prewarmed = true;
            for (int xml : SUB_SCREENS.values()) {
                // getXml opens a parser on the compiled XML and close releases it straight away;
                // nothing from the parse is kept.
                context.getResources().getXml(xml).close();
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // A missing argument falls back to the header XML. rootKey lets the library show a
            // nested screen from the same file.
            setPreferencesFromResource(requireArguments().getInt(ARG_XML, R.xml.settings_headers_my), rootKey);
            // Every header key gets the same click handler, which checks SUB_SCREENS again. Keys
            // absent from this screen's XML are skipped by bindClick.
            for (String key : SUB_SCREENS.keySet()) {
                bindClick(key);
            }
            // Each of these keys needs a matching case in onPreferenceClicked's switch. A key
            // missing there falls through to default and returns false.
            for (String key : new String[]{"pref_upgrade", "pref_rate_it", "pref_more_apps",
                    "pref_title_customize_browse_sections", "pref_title_choose_image_theme_presets",
                    "pref_export_all_playlists", "pref_sync_device_playlists", "pref_delete_artwork",
                    "pref_blacklist_view", "pref_whitelist_view"}) {
                bindClick(key);
            }
            // These three take SettingsListenerAdapter instances instead, each with its own
            // number. Each preference is looked up and skipped if this XML lacks it.
            Preference feedback = findPreference("pref_feedback");
            if (feedback != null) {
                feedback.setOnPreferenceClickListener(new SettingsListenerAdapter(this, 10));
            }
            Preference backup = findPreference(SettingsManager.backupTagArtworkKey);
            if (backup != null) {
                backup.setOnPreferenceClickListener(new SettingsListenerAdapter(this, 13));
            }
            Preference restore = findPreference(SettingsManager.restoreTagArtworkKey);
            if (restore != null) {
                restore.setOnPreferenceClickListener(new SettingsListenerAdapter(this, 15));
            }
            // Only pref_theme_base gets a change listener. Accepting a change also stores the mode
            // in SettingsManager and marks the theme as changed.
            Preference themeBase = findPreference("pref_theme_base");
            if (themeBase != null) {
                themeBase.setOnPreferenceChangeListener(SettingsFragment.this::onThemePreferenceChange);
            }
            for (String key : new String[]{"pref_skip_duration_songs", "pref_long_track_minimum_minutes"}) {
                Preference preference = findPreference(key);
                // The edit dialog gets a number keyboard. TYPE_CLASS_NUMBER with no flags offers
                // no sign or decimal point.
                if (preference instanceof EditTextPreference) {
                    ((EditTextPreference) preference).setOnBindEditTextListener(editText ->
                            editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER));
                }
            }
        }

        private boolean onThemePreferenceChange(Preference preference, Object newValue) {
            return onThemeChange(this, preference, newValue);
        }

        /**
         * findPreference returns null when the key is not in the current XML, so the same key
         * lists can be bound on every screen.
         */
        private void bindClick(String key) {
            Preference preference = findPreference(key);
            if (preference != null) {
                preference.setOnPreferenceClickListener(this::onPreferenceClicked);
            }
        }

        private boolean onPreferenceClicked(Preference preference) {
            String key = preference.getKey();
            Integer subScreen = SUB_SCREENS.get(key);
            Activity activity = getActivity();
            // Sub-screen keys are handled first and need no activity.
            if (subScreen != null) {
                Object parent = getParentFragment();
                // The tag is built from the key: settings_themes gives
                // SettingsFragment_settings_themes. True is returned even without such a parent,
                // so the click counts as handled either way.
                if (parent instanceof SettingsParentFragment) {
                    ((SettingsParentFragment) parent).getNavigationController().pushDestination(
                            SettingsStackDestination.Companion.parent(subScreen, R.string.settings, "SettingsFragment_" + key));
                }
                return true;
            }
            // Every action below needs an activity. Without one, false leaves the click to the
            // preference's default handling.
            if (activity == null) {
                return false;
            }
            switch (key) {
                case "pref_upgrade":
                    UpgradeDialog.getUpgradeDialog(activity).show();
                    return true;
                case "pref_rate_it":
                    return onRateAppClick(this, preference);
                case "pref_more_apps":
                    // Opens a store link built from this package's name. openUri returns false
                    // when no app can open it.
                    return openUri(activity, "https://play.google.com/store/apps/developer?id=" + activity.getPackageName());
                case "pref_title_customize_browse_sections":
                    BrowseSectionChooserDialog.getDialog(activity).show();
                    return true;
                case "pref_title_choose_image_theme_presets":
                    ImageThemePresetChooserDialog.getDialog(activity).show();
                    return true;
                case "pref_export_all_playlists":
                // Both keys run the same device sync, directly on the calling thread, and its
                // summary is shown right after.
                case "pref_sync_device_playlists":
                    PlaylistSyncUtils.showPlaylistSyncSummary(activity, PlaylistSyncUtils.syncPlaylistsToDevice(activity));
                    return true;
                case "pref_delete_artwork":
                    return onClearCacheClick(this, preference);
                case "pref_blacklist_view":
                    InclExclDialog.getDialog(activity, InclExclDialog.TYPE_EXCLUDE).show();
                    return true;
                case "pref_whitelist_view":
                    InclExclDialog.getDialog(activity, InclExclDialog.TYPE_INCLUDE).show();
                    return true;
                default:
                    // An unknown key returns false, so the preference's default handling runs.
                    return false;
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView list = getListView();
            // Rows are recoloured as they attach. The list is checked for null before the listener
            // is added.
            if (list != null) {
                list.addOnChildAttachStateChangeListener(new SettingsChildAttachListener(this));
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // The listener is active only while the screen is resumed, and this call is paired
            // with the unregister in onPause.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        }

        @Override
        public void onPause() {
            // Unregistered before super.onPause, the reverse of onResume, where it is registered
            // after super.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
            super.onPause();
        }

        /**
         * Rows take the theme's text colour, so they stay readable on dark and image themes.
         */
        public static void adjustChildView(SettingsFragment fragment, View view) {
            // The attach listener posts delayed calls, and those can run after the fragment was
            // removed; then they do nothing.
            if (!fragment.isAdded()) {
                return;
            }
            // 0 stands for no colour. With the skin font colour off, or a stored colour of 0
            // (transparent), rows keep their own colours.
            int textColor = SettingsManager.isSkinFontColorEnabled() ? SettingsManager.getFontColor() : 0;
            if (textColor == 0) {
                return;
            }
            // Only the standard title and summary views are recoloured. A row that lacks either,
            // or holds something other than a TextView there, is skipped.
            for (int id : new int[]{android.R.id.title, android.R.id.summary}) {
                View text = view.findViewById(id);
                if (text instanceof android.widget.TextView) {
                    ((android.widget.TextView) text).setTextColor(textColor);
                }
            }
        }

        public static void onPreferenceChanged(SettingsFragment fragment, SharedPreferences sharedPreferences, String key) {
            // Any key starting with pref_theme counts, such as pref_theme_base, plus two exact
            // keys. A null key, which SharedPreferences can send when everything is cleared, is
            // ignored.
            if (key != null && (key.startsWith("pref_theme") || "pref_show_bg_main".equals(key) || "pref_nav_bar".equals(key))) {
                markThemeChanged(fragment);
            }
        }

        private static void markThemeChanged(SettingsFragment fragment) {
            // The flag lives on the enclosing SettingsParentFragment, which acts on it at
            // teardown. With any other parent, or none, nothing is recorded.
            Object parent = fragment.getParentFragment();
            if (parent instanceof SettingsParentFragment) {
                ((SettingsParentFragment) parent).themeChanged = true;
            }
        }

        /**
         * Rewrites the summaries of the listed preferences, e.g. after an import changed them.
         */
        public static void updateList(SettingsFragment fragment, List<String> keys) {
            // A null list or a detached fragment does nothing. Only EditTextPreferences are
            // updated: each summary becomes the stored text, and other preference types are left
            // as they are.
            if (!fragment.isAdded() || keys == null) {
                return;
            }
            for (String key : keys) {
                Preference preference = fragment.findPreference(key);
                if (preference instanceof EditTextPreference) {
                    preference.setSummary(((EditTextPreference) preference).getText());
                }
            }
        }

        public static boolean onThemeChange(SettingsFragment fragment, Preference preference, Object newValue) {
            // String.valueOf turns a null value into the text null. Returning true lets the
            // preference store the value as well.
            SettingsManager.setThemeMode(String.valueOf(newValue));
            markThemeChanged(fragment);
            return true;
        }

        public static boolean onAccentColorChange(SettingsFragment fragment, Preference preference, Object newValue) {
            // A value that is not an Integer is not applied and leaves the flag unset. True is
            // still returned, so the preference stores that value anyway.
            if (newValue instanceof Integer) {
                SettingsManager.setAccentColor((Integer) newValue);
                markThemeChanged(fragment);
            }
            return true;
        }

        public static boolean onLanguageChange(SettingsFragment fragment, Preference preference, Object newValue) {
            // Returning true lets the preference store the new value. The change handlers from
            // here to onAutoplayChange do only that.
            return true;
        }

        public static boolean onAudioFocusChange(SettingsFragment fragment, Preference preference, Object newValue) {
            return true;
        }

        public static boolean onGaplessChange(SettingsFragment fragment, Preference preference, Object newValue) {
            return true;
        }

        public static boolean onCrossfadeChange(SettingsFragment fragment, Preference preference, Object newValue) {
            return true;
        }

        public static boolean onNotificationStyleChange(SettingsFragment fragment, Preference preference, Object newValue) {
            return true;
        }

        public static boolean onStartScreenChange(SettingsFragment fragment, Preference preference, Object newValue) {
            return true;
        }

        public static boolean onBufferSizeChange(SettingsFragment fragment, Preference preference, Object newValue) {
            return true;
        }

        public static boolean onAutoplayChange(SettingsFragment fragment, Preference preference, Object newValue) {
            return true;
        }

        /**
         * The window of the open activity follows the switch at once.
         */
        public static boolean onKeepScreenOnChange(SettingsFragment fragment, Preference preference, Object newValue) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // Anything other than Boolean.TRUE, null included, clears the flag. Only the
                // current activity's window is changed.
                if (Boolean.TRUE.equals(newValue)) {
                    activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
            return true;
        }

        public static boolean onRateAppClick(SettingsFragment fragment, Preference preference) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // The prompt is recorded as shown before the store is launched.
                SettingsManager.setRateItShown(true);
                RatePromptFlow.launchPlayStoreDirect(activity, null);
            }
            return true;
        }

        public static boolean onShareAppClick(SettingsFragment fragment, Preference preference) {
            Context context = fragment.requireContext();
            // The shared text is the store link for this package, offered through a chooser titled
            // with the app name.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(Intent.createChooser(send, context.getString(R.string.app_name)));
            return true;
        }

        public static boolean onFeedbackClick(SettingsFragment fragment, Preference preference) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                RatePromptFlow.showSentimentDialog(activity, null);
            }
            return true;
        }

        public static boolean onPrivacyPolicyClick(SettingsFragment fragment, Preference preference) {
            return openUri(fragment.requireContext(), "https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName());
        }

        public static boolean onLicensesClick(SettingsFragment fragment, Preference preference) {
            // Returning false leaves the click to the preference's default handling;
            // onEqualizerClick and onSleepTimerClick do the same.
            return false;
        }

        /** Asks for the backup file to write (a new document). */
        public static boolean onBackupClick(SettingsFragment fragment, Preference preference) {
            // The launcher's result arrives in onDocumentPicked with isBackup set to true.
            fragment.backupPicker.launch(BackupDestinationDocumentHelper.createNewDocumentIntent());
            return true;
        }

        /** Asks for the backup file to restore from. */
        public static boolean onRestoreClick(SettingsFragment fragment, Preference preference) {
            fragment.restorePicker.launch(BackupDestinationDocumentHelper.createOpenDocumentIntent());
            return true;
        }

        /** The picked document is backed up to or restored from off the main thread. */
        private static void onDocumentPicked(SettingsFragment fragment, boolean isBackup, ActivityResult result) {
            // A cancelled pick, or a result without data, gives a null URI, and nothing happens.
            Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
            // The result can come back after the screen is gone, so isAdded is checked. The
            // application context is what goes to the thread, because the work can outlast the
            // screen.
            if (uri != null && fragment.isAdded()) {
                Context context = fragment.requireContext().getApplicationContext();
                // The work runs on its own thread named settings-backup, not on the main thread.
                new Thread(new MultiActionRunnable(fragment, isBackup, context, uri, true, 3), "settings-backup").start();
            }
        }

        /**
         * Empties the app's cache folder (downloaded artwork and the like).
         */
        public static boolean onClearCacheClick(SettingsFragment fragment, Preference preference) {
            Context context = fragment.requireContext().getApplicationContext();
            // Deletion runs on a separate thread, and the toast appears straight away, before
            // deletion has finished.
            new Thread(() -> deleteContents(context.getCacheDir()), "settings-clear-cache").start();
            Toast.makeText(context, R.string.button_done, Toast.LENGTH_SHORT).show();
            return true;
        }

        /**
         * Only the folder's contents are removed; the cache folder itself stays.
         */
        private static void deleteContents(java.io.File dir) {
            java.io.File[] files = dir.listFiles();
            // listFiles gives null for a missing or unreadable folder, which ends this branch of
            // the walk.
            if (files == null) {
                return;
            }
            for (java.io.File file : files) {
                // Children go first because File.delete only removes an empty directory. delete's
                // result is not checked, so a file left behind does not stop the rest.
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                file.delete();
            }
        }

        public static boolean onEqualizerClick(SettingsFragment fragment, Preference preference) {
            return false;
        }

        public static boolean onSleepTimerClick(SettingsFragment fragment, Preference preference) {
            return false;
        }

        public static boolean onLanguageClick(SettingsFragment fragment, Preference preference) {
            // A null URI makes openUri open the system locale settings instead of a link.
            return openUri(fragment.requireContext(), null);
        }

        public static boolean onThemeClick(SettingsFragment fragment, Preference preference) {
            // The flag is set, and then false lets the default click handling go on.
            markThemeChanged(fragment);
            return false;
        }

        public static boolean onNotificationSettingsClick(SettingsFragment fragment, Preference preference) {
            Context context = fragment.requireContext();
            // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE opens this app's own
            // notification page. startSafely returns false where no activity can handle it.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            return startSafely(context, intent);
        }

        public static boolean onBatteryOptimizationClick(SettingsFragment fragment, Preference preference) {
            return startSafely(fragment.requireContext(), new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }

        /**
         * Shows the app's version name as a toast.
         */
        public static boolean onVersionClick(SettingsFragment fragment, Preference preference) {
            Context context = fragment.requireContext();
            // If the version lookup fails, the failure is logged and the click still counts as
            // handled.
            try {
                String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                Toast.makeText(context, version, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                AppLog.w(TAG, "no version", e);
            }
            return true;
        }

        public static void onUriPicked(SettingsFragment fragment, Uri uri) {
            // A null URI, or a pick that arrives after the fragment left, is ignored.
            if (uri != null && fragment.isAdded()) {
                handlePickedUri(fragment, fragment.requireContext(), uri);
            }
        }

        public static void onActivityResultReceived(SettingsFragment fragment, Object result) {
        }

        public static void onSignInTaskComplete(SettingsFragment fragment, Task task) {
        }

        public static void onSignOutTaskComplete(SettingsFragment fragment, Task task) {
        }

        /**
         * Keeps a persistable read grant on a document picked on this screen.
         */
        public static void handlePickedUri(SettingsFragment fragment, Context context, Uri uri) {
            try {
                // takePersistableUriPermission throws SecurityException when the provider offered
                // no persistable grant. That is logged and nothing else changes.
                context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                AppLog.w(TAG, "no persistable grant for " + uri, e);
            }
        }

        /**
         * Runs off the main thread. A backup merges the local tags, artwork and lists into the picked file; a
         * restore merges the picked backup into them and writes the restored tags into the song files, whose
         * count onRestoreResult shows.
         */
        public static void handleBackupUri(SettingsFragment fragment, boolean isBackup, Context context, Uri uri, boolean showToast) {
            // Because this method runs off the main thread, every toast goes back through a
            // Handler on the main looper.
            Handler main = new Handler(Looper.getMainLooper());
            try {
                // A backup keeps this success message. A restore replaces it with the message id
                // that restoreBackupFromUri returns.
                int message = R.string.backup_restore_backup_success;
                if (isBackup) {
                    BackupDestinationDocumentHelper.mergeBackupToUri(context, uri);
                } else {
                    message = BackupDestinationDocumentHelper.restoreBackupFromUri(context, uri);
                    // Once the restore is done, the overrides collected from the restored data are
                    // written to files on this worker thread. Only the outcome is posted to the
                    // main thread, wrapped in DispatchRunnable8.
                    LibraryReloadSignal.emitEvent();
                    main.post(new DispatchRunnable8(fragment, RestoredTagFileApplyHelper.applyOverridesToFiles(context,
                            RestoredFileApplyNudge.collectApplicableOverrides(context)), 20));
                }
                // Copied into an effectively final local so the lambda can capture it, since
                // message is reassigned above.
                int shown = message;
                if (showToast) {
                    main.post(() -> Toast.makeText(context, shown, Toast.LENGTH_SHORT).show());
                }
            } catch (Exception e) {
                // An exception from either branch lands here. The failure toast is shown even when
                // showToast is false: a fixed title for a backup, and a message chosen from the
                // exception for a restore.
                AppLog.w(TAG, (isBackup ? "backup to " : "restore from ") + uri + " failed", e);
                main.post(() -> Toast.makeText(context, isBackup ? R.string.backup_auto_notification_failed_title
                        : BackupDestinationDocumentHelper.restoreSetupFailureMessageRes(e), Toast.LENGTH_LONG).show());
            }
        }

        /** Shows how many song files took the restored tags. */
        public static void onRestoreResult(SettingsFragment fragment, RestoredTagFileApplyHelper.ApplyResult result) {
            // Nothing is shown when no file needed tags (total 0) or the screen is gone. Otherwise
            // success 3 and total 5 fill the string's two arguments in that order.
            if (fragment.isAdded() && result.total > 0) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.backup_restore_apply_files_done,
                        result.success, result.total), Toast.LENGTH_LONG).show();
            }
        }

        public static void onRestoreStationsLoaded(SettingsFragment fragment, ArrayList<Station> stations) {
            if (fragment.isAdded()) {
                // Shows only the station count, with 0 for a null list.
                Toast.makeText(fragment.requireContext(), String.valueOf(stations == null ? 0 : stations.size()), Toast.LENGTH_SHORT).show();
            }
        }

        public static void onRestoreItemsClick(SettingsFragment fragment, List items, View view) {
        }

        public static void onStationsImported() {
            AppLog.d(TAG, "stations imported");
        }

        /**
         * The snackbar action of a settings change dismisses its snackbar.
         */
        public static void handleClick(Object host, View view) {
            // Hides the view that was clicked.
            view.setVisibility(View.GONE);
        }

        /**
         * Saves the text typed into an edit dialog under the preference's key and closes it.
         */
        public static void handleEditDialogClick(SettingsFragment fragment, EditText input, Context context, Preference preference, AppAlertDialog dialog) {
            // Whitespace-only input counts as empty after trim. An empty value, or a preference
            // without a key, stores nothing, but the dialog closes either way.
            String value = input.getText().toString().trim();
            if (!TextUtils.isEmpty(value) && preference != null && preference.getKey() != null) {
                SettingsManager.putString(preference.getKey(), value);
                // The value is stored through SettingsManager, not through the preference, so the
                // summary is set here to match.
                preference.setSummary(value);
            }
            dialog.dismiss();
        }

        /**
         * An edit dialog opens with its text selected and the keyboard up.
         */
        public static void configurePromptDialog(SettingsFragment fragment, EditText input, AppAlertDialog dialog, Context context, DialogInterface dialogInterface) {
            // selectAll lets the first keystroke replace the whole existing text.
            input.selectAll();
            input.requestFocus();
            android.view.inputmethod.InputMethodManager imm =
                    (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, and then the keyboard is simply not raised.
            if (imm != null) {
                imm.showSoftInput(input, 0);
            }
        }

        private static boolean openUri(Context context, String uri) {
            // A null URI means the system locale settings; onLanguageClick relies on this.
            if (uri == null) {
                return startSafely(context, new Intent(Settings.ACTION_LOCALE_SETTINGS));
            }
            return startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }

        /**
         * Only ActivityNotFoundException is caught. The boolean tells the preference whether the
         * click was handled.
         */
        private static boolean startSafely(Context context, Intent intent) {
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                AppLog.w(TAG, "no activity for " + intent, e);
                return false;
            }
        }
    }
}
