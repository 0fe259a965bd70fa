/*
 * Static helpers read and write the app's SharedPreferences, fetched on each call through
 * PreferenceAccess. Enumerated strings such as theme mode, card style and skin render mode are
 * checked on both write and read, so unknown values fall back to defaults. Remote config feature
 * flags are read through RemoteConfigWrapper after a lazy, one-time start of its fetch chain. Two
 * pieces of one-time work are guarded: the remote config start by double-checked locking on a
 * volatile flag, and the artwork defaults migration by a persisted flag plus a volatile in-process
 * flag.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class SettingsManager {

    /**
     * Stays null until getInstance first creates it.
     */
    public static SettingsManager instance = null;
    public static final String themeBaseKey = "pref_theme_base";

    /**
     * Accepts only "light", "dark" or "black". Any other value, null included, is stored as
     * "auto", so values written here always pass getThemeMode's check.
     */
    public static void setThemeMode(String s) {
        boolean flag;
        boolean flag1;
        boolean flag2;
        flag = "light".equals(s);
        flag1 = "dark".equals(s);
        flag2 = "black".equals(s);
        if (flag || flag1 || flag2) {
            putStringPref(themeBaseKey, s);
            return;
        } else {
            putStringPref(themeBaseKey, "auto");
            return;
        }
    }

    public static final String deleteArtworkKey = "pref_delete_artwork";
    public static final String backupTagArtworkKey = "pref_backup_tag_artwork";
    public static final String restoreTagArtworkKey = "pref_restore_tag_artwork";
    public static final String downloadSimpleLastfmScrobblerKey =
        "pref_download_simple_lastfm_scrobbler";

    public static final String blacklistViewKey = "pref_blacklist_view";
    public static final String radioBlacklistViewKey = "pref_radio_blacklist_view";
    public static final String whitelistViewKey = "pref_whitelist_view";
    public static final String radioAddStationKey = "pref_radio_add_station";
    public static final String localPlaylistsSettingsKey = "pref_local_playlists_settings";
    public static final String importDevicePlaylistsKey = "pref_import_device_playlists";
    public static final String importM3uPlaylistsKey = "pref_import_m3u_playlists";
    public static final String syncDevicePlaylistsKey = "pref_sync_device_playlists";
    public static final String exportAllPlaylistsKey = "pref_export_all_playlists";
    public static final String rememberShuffleKey = "pref_remember_shuffle";

    public static final String primaryColorKey = "pref_theme_primary_color";
    public static final String accentColorKey = "pref_theme_accent_color";
    public static final String backgroundColorKey = "pref_theme_background_color";
    public static final String fontColorEnabledKey = "pref_theme_font_color_enabled";
    public static final String materialDynamicImageKey = "pref_theme_material_dynamic_image";
    public static final String navBarKey = "pref_nav_bar";
    public static final String usePaletteKey = "pref_theme_use_palette";
    public static final String usePaletteNowPlayingKey = "pref_theme_use_palette_now_playing";

    /**
     * Fixed-size list from Arrays.asList; isImagePresetId tests membership against all six ids.
     */
    public static final List imagePresetIds = Arrays.asList(new String[]{
        "image_preset_natural", "image_preset_deep", "image_preset_vivid", "image_preset_immersive", "image_preset_purple", "image_preset_teal"
    });
    /**
     * The first three ids of imagePresetIds, in the same order.
     */
    public static final List basicImagePresetIds = Arrays.asList(new String[]{
        "image_preset_natural", "image_preset_deep", "image_preset_vivid"
    });
    public static final String rateItKey = "pref_rate_it";

    /**
     * Gathers purchase state from three sources plus the recording flags. It then appends each
     * remote config recording key as value/source, such as "rcMaster=true/remote". Calling it can
     * start the remote config fetch, since isRemoteFlagEnabled calls initRemoteConfig. The
     * forcePro and debugRecording values are fixed text.
     */
    public static String buildDebugSummary() {
        boolean flag = MusicPlayerApplication.getInstance().getIsUpgraded();
        boolean flag1 = getBooleanPref("pref_ad_upgraded", false);
        boolean flag2 = ShuttleUtils.isUpgraded();
        boolean flag3 = isRemoteFlagEnabled("recording_master_enabled");
        boolean flag4 = isRadioRecordingEnabled();
        // The audiobook flag needs both the master key and the audiobook key enabled.
        boolean flag5 = isRemoteFlagEnabled("recording_master_enabled") && isRemoteFlagEnabled("recording_audiobook_enabled");
        RemoteConfigWrapper remoteconfigwrapper = RemoteConfigWrapper.getInstance();
        StringBuilder stringbuilder = AppUtils2.newBuilderFlags(
            "premium=", flag2, " appUpgraded=", flag, " legacyUpgraded=");
        AppUtils2.appendFlags(stringbuilder, flag1, " forcePro=false debugRecording=false master=", flag3, " radio=");
        AppUtils2.appendFlags(stringbuilder, flag4, " audiobook=", flag5, " rcMaster=");
        return stringbuilder.append(remoteconfigwrapper.getBoolean("recording_master_enabled"))
            .append("/").append(describeRemoteSource(remoteconfigwrapper, "recording_master_enabled"))
            .append(" rcRadio=").append(remoteconfigwrapper.getBoolean("recording_radio_enabled"))
            .append("/").append(describeRemoteSource(remoteconfigwrapper, "recording_radio_enabled"))
            .append(" rcAudiobook=").append(remoteconfigwrapper.getBoolean("recording_audiobook_enabled"))
            .append("/").append(describeRemoteSource(remoteconfigwrapper, "recording_audiobook_enabled")).toString();
    }
    public static final String moreAppsKey = "pref_more_apps";
    public static final String upgradeKey = "pref_upgrade";
    public static final String voiceRadioKey = "pref_voule_radio";
    /**
     * Set by initRemoteConfig only after its task chain is built. It is volatile so the unlocked
     * first check sees other threads' writes.
     */
    public static volatile boolean remoteConfigInitialized = false;
    /**
     * In-process guard for migrateArtworkDefaults; unlike the persisted migrated flag, it starts
     * false in each new process.
     */
    public static volatile boolean artworkMigrationStarted = false;

    /**
     * true stores "palette" and false stores "image"; isPaletteSkinMode reads this key back.
     */
    public static void setSkinRenderMode(boolean flag) {
        String s = flag ? "palette" : "image";
        if ("palette".equalsIgnoreCase(s)) {
            s = "palette";
        } else {
            s = "image";
        }
        putStringPref("pref_skin_render_mode", s);
    }

    public static void setRateItShown(boolean flag) {
        putBooleanPref(rateItKey, flag);
    }

    /**
     * Maps the value source to a label: 2 gives remote, 1 default, 0 static, and any other n gives
     * "source_n". Any Throwable from the lookup returns "error", so one bad key does not stop
     * buildDebugSummary.
     */
    public static String describeRemoteSource(RemoteConfigWrapper remoteconfigwrapper, String s) {
        try {
            int i = remoteconfigwrapper.getValue(s).source;
            if (i == 2) {
                return "remote";
            }
            if (i == 1) {
                return "default";
            }
            if (i == 0) {
                return "static";
            }
            return (new StringBuilder()).append("source_").append(i).toString();
        } catch (Throwable throwable) {
            return "error";
        }
    }

    public static boolean hasRated() {
        return getBooleanPref("has_rated", false);
    }

    // Starts the remote config fetch once per process (1 hour minimum fetch interval).
    public static void initRemoteConfig() {
        // Unlocked fast path. The second check inside the lock stops two threads that both passed
        // it from starting the chain twice.
        if (!remoteConfigInitialized) {
            synchronized (SettingsManager.class) {
                if (remoteConfigInitialized) {
                    return;
                }
                try {
                    RemoteConfigWrapper remoteconfigwrapper = RemoteConfigWrapper.getInstance();
                    PositionHolder positionholder = new PositionHolder();
                    positionholder.fetchIntervalSeconds = 3600L;
                    PositionHolder positionholder1 = new PositionHolder(positionholder);
                    remoteconfigwrapper.ensureInitialized().continueWithTask(new MultiHandler(remoteconfigwrapper, positionholder1, 14)).continueWithTask(new ConfigContinuation(remoteconfigwrapper, 2)).addOnCompleteListener(new Preconditions2());
                    // Set only after the chain is built, so if anything above throws, the flag
                    // stays false and a later call retries.
                    remoteConfigInitialized = true;
                } catch (Throwable throwable) {
                    // Failures are logged, not rethrown, so callers such as isRemoteFlagEnabled
                    // carry on.
                    AppLog.w("SettingsManager", "remote config startup init failed", throwable);
                }
            }
        }
    }

    public static boolean isDemoMode() {
        return getBooleanPref("pref_demo_mode", false);
    }

    /**
     * Trims the value. Null, or anything other than the three known styles, becomes
     * "image_card_style_balanced"; " image_card_style_soft " is stored as "image_card_style_soft".
     */
    public static void setImageCardStyle(String s) {
        String string = s == null ? "" : s.trim();
        if (!"image_card_style_soft".equals(string) && !"image_card_style_solid".equals(string) && !"image_card_style_balanced".equals(string)) {
            string = "image_card_style_balanced";
        }
        putStringPref("pref_image_theme_card_style", string);
    }

    public static void setImagePresetId(String s) {
        // s must be non-null, since trim is called on it; the value is not checked against
        // imagePresetIds.
        putStringPref("pref_image_theme_preset_id", s.trim());
    }

    public static void setSkinSampleColor(int i) {
        putIntPref(i, "pref_theme_skin_sample_color");
    }

    public static void setUseSecondaryBackground(boolean flag) {
        putBooleanPref("pref_theme_use_secondary_background", flag);
    }

    public static void setMainBackgroundShown(boolean flag) {
        putBooleanPref("pref_show_bg_main", flag);
    }

    public static void setAccentColor(int i) {
        putIntPref(i, accentColorKey);
    }

    public static void setBackgroundColor(int i) {
        putIntPref(i, backgroundColorKey);
    }

    public static void setPrimaryColor(int i) {
        putIntPref(i, primaryColorKey);
    }

    public static void setSurfaceColor(int i) {
        putIntPref(i, "pref_theme_surface_color");
    }

    public static void setDisplayBanner(boolean flag) {
        putBooleanPref("pref_display_banner", flag);
    }

    public static void setGradientThemeId(String s) {
        String s1;
        // Null is stored as the empty string, which is also getGradientThemeId's default.
        if (s == null) {
            s1 = "";
        } else {
            s1 = s.trim();
        }
        putStringPref("pref_gradient_theme_id", s1);
    }

    public static void setFontColor(int i) {
        putIntPref(i, "pref_theme_font_color");
    }

    public static void setFontColorEnabled(boolean flag) {
        putBooleanPref(fontColorEnabledKey, flag);
    }

    public static void setMaterialDynamicImage(boolean flag) {
        putBooleanPref(materialDynamicImageKey, flag);
    }

    public static boolean isMaterialDynamicImage() {
        return getBooleanPref(materialDynamicImageKey, false);
    }

    public static void setThemePresetId(String s) {
        putStringPref("pref_theme_preset_id", s);
    }

    public static SettingsManager getInstance() {
        // Creates the instance on the first call and returns that same one afterwards.
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public static SharedPreferences getPreferences() {
        // Fetched again on every call; every read and write helper here goes through it.
        return PreferenceAccess.getSharedPreferences(MusicPlayerApplication.getInstance());
    }

    public static void runInBackground(Runnable runnable) {
        // migrateArtworkDefaults uses this to queue its migration task.
        AsyncTaskRunner.execute(new RunnableWrapper(3, runnable), new ConsumerDispatch(5), new ConsumerDispatch(27));
    }

    public static int getLaunchCount() {
        return getIntPref("launch_count", 0);
    }

    // Today's date as a yyyyMMdd number.
    public static int getTodayDateCode() {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, hence
        // the + 1.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(1) * 10000 + (calendar.get(2) + 1) * 100 + calendar.get(5);
    }

    /**
     * Counts paywall displays per day. A stored day equal to today with count 2 writes 3, while
     * any other stored day restarts the count and writes 1. Negative stored counts are clamped to
     * 0 first, and day and count go through one editor so they are applied together.
     */
    public static void recordPaywallShown() {
        SharedPreferences.Editor editor;
        int j;
        int i = getTodayDateCode();
        int l = getTodayDateCode();
        int k;
        if (getIntPref("pref_paywall_shown_day", -1) != l) {
            k = 0;
        } else {
            k = Math.max(0, getIntPref("pref_paywall_shown_count", 0));
        }
        j = k + 1;
        editor = getPreferences().edit();
        editor.putInt("pref_paywall_shown_day", i);
        editor.putInt("pref_paywall_shown_count", Math.max(0, j));
        editor.apply();
        return;
    }

    public static void recordSensitiveAction() {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Stores the current wall-clock time in milliseconds, clamped to at least 0.
        editor.putLong("pref_paywall_last_sensitive_action_ms", Math.max(0L, System.currentTimeMillis()));
        editor.apply();
    }

    public static int getIntPref(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static boolean getBooleanPref(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static String getStringPref(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * Takes the value before the key, unlike the other put helpers. Each put uses its own editor
     * and apply(), which updates memory at once and writes to disk asynchronously.
     */
    public static void putIntPref(int value, String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putBooleanPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putStringPref(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final boolean isRadioArtworkDownloadEnabled() {
        // Runs the migration check first, but the read does not wait for the background task. A
        // call made before the task finishes sees the value stored before migration, or false when
        // unset.
        migrateArtworkDefaults();
        return getBooleanPref("pref_radio_download_artwork", false);
    }

    public final void migrateArtworkDefaults() {
        SharedPreferences preferences = getPreferences();
        boolean migrated = preferences.getBoolean("pref_artwork_opt_in_defaults_migrated", false);
        // Skips when the persisted migrated flag is set, which this method only reads. The
        // volatile flag stops later calls in the same process from queueing the task again.
        if (migrated || artworkMigrationStarted) {
            return;
        }
        artworkMigrationStarted = true;
        runInBackground(new MaintenanceTask(this, 14));
    }

    public static String getThemeMode() {
        // Uses the same three names as setThemeMode, so anything else found under the key reads
        // back as "auto".
        String s = getStringPref(themeBaseKey, "auto");
        boolean flag = "light".equals(s);
        boolean flag1 = "dark".equals(s);
        boolean flag2 = "black".equals(s);
        if (flag || flag1 || flag2) {
            return s;
        } else {
            return "auto";
        }
    }

    public static int getPrimaryColor() {
        // The default 0xffffffff is the same int as getFontColor's default of -1.
        return getIntPref(primaryColorKey, 0xffffffff);
    }

    public static boolean shouldShowBanner() {
        // Ad-free installs get false whatever the stored choice; otherwise the stored choice
        // applies, true when unset.
        if (DeviceChecker.isAdFree(MusicPlayerApplication.getInstance())) {
            return false;
        } else {
            return getBooleanPref("pref_display_banner", true);
        }
    }

    public static String getGradientThemeId() {
        return getStringPref("pref_gradient_theme_id", "");
    }

    public static int getFontColor() {
        return getIntPref("pref_theme_font_color", -1);
    }

    public static boolean isFontColorEnabled() {
        return getBooleanPref(fontColorEnabledKey, false);
    }

    public static boolean isRadioRecordingEnabled() {
        // Both the master and radio keys must be enabled. Master is checked first, so the radio
        // key is not read when master is off.
        if (!isRemoteFlagEnabled("recording_master_enabled")) {
            return false;
        }
        return isRemoteFlagEnabled("recording_radio_enabled");
    }

    // Flags that only have the static value, or that cannot be read, count as enabled.
    public static boolean isRemoteFlagEnabled(String s) {
        try {
            // Called on every flag read, so the first read in a process starts the fetch chain.
            initRemoteConfig();
            RemoteConfigWrapper remoteconfigwrapper = RemoteConfigWrapper.getInstance();
            if (remoteconfigwrapper.getValue(s).source == 0) {
                return true;
            }
            return remoteconfigwrapper.getBoolean(s);
        } catch (Throwable throwable) {
            AppLog.w("SettingsManager", "remote config flag read failed for ".concat(s), throwable);
            return true;
        }
    }

    public static boolean isSkinFontColorEnabled() {
        // Font color applies only in image mode; palette mode turns it off whatever the stored
        // flag says.
        return isFontColorEnabled() && !isPaletteSkinMode();
    }

    public static String getThemePresetId() {
        return getStringPref("pref_theme_preset_id", "preset_neon_green");
    }

    public static String getImagePresetId() {
        return getStringPref("pref_image_theme_preset_id", "image_preset_natural");
    }

    public static String getImageCardStyle() {
        // Same three-style check as setImageCardStyle, so an unknown stored value reads back as
        // balanced.
        String s = getStringPref("pref_image_theme_card_style", "image_card_style_balanced");
        if (!"image_card_style_soft".equals(s) && !"image_card_style_solid".equals(s) && !"image_card_style_balanced".equals(s)) {
            return "image_card_style_balanced";
        }
        return s;
    }

    public static boolean isImagePresetId(String s) {
        String s1;
        // Null or empty returns false. Otherwise the id must exactly match, case-sensitively, one
        // of all six imagePresetIds, not just the basic three.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        for (Iterator iterator = imagePresetIds.iterator(); iterator.hasNext();) {
            s1 = (String)iterator.next();
            if (s1.equals(s)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isPaletteSkinMode() {
        String s = getStringPref("pref_skin_render_mode", "image");
        // Case-insensitive: a stored "PALETTE" counts as palette mode, while null, empty or any
        // other value counts as image mode, the default.
        if (!TextUtils.isEmpty(s) && "palette".equalsIgnoreCase(s)) {
            s = "palette";
        } else {
            s = "image";
        }
        return "palette".equals(s);
    }

    public static boolean isMainBackgroundShown() {
        // True only when the stored flag is true (the default) and palette mode is off; x ^ true
        // negates x.
        boolean flag = getBooleanPref("pref_show_bg_main", true);
        if (flag) {
            flag = isPaletteSkinMode() ^ true;
        }
        return flag;
    }

    public static void clearAppUpdateGrace() {
        // Removes both grace keys in one editor so they are cleared together.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove("pref_app_update_grace_version_code");
        editor.remove("pref_app_update_grace_started_ms");
        editor.apply();
    }

    /** Same as getBooleanPref. */
    public static boolean getBoolean(String key, boolean defValue) {
        return getBooleanPref(key, defValue);
    }

    /** Same as getIntPref. */
    public static int getInt(String key, int defValue) {
        return getIntPref(key, defValue);
    }

    /** Same as getStringPref. */
    public static String getString(String key, String defValue) {
        return getStringPref(key, defValue);
    }

    /** Same as putBooleanPref. */
    public static void putBoolean(String key, boolean value) {
        putBooleanPref(key, value);
    }

    /** Same as putIntPref: value first, then key. */
    public static void putInt(int value, String key) {
        putIntPref(value, key);
    }

    /** Same as putStringPref. */
    public static void putString(String key, String value) {
        putStringPref(key, value);
    }

    /** Same as putStringPref. */
    public static void setStringPref(String key, String value) {
        putStringPref(key, value);
    }

    /** Same as setThemePresetId. */
    public static void setPresetId(String s) {
        setThemePresetId(s);
    }

    /** Same as getImageCardStyle. */
    public static String getCardStyle() {
        return getImageCardStyle();
    }

    /** Image cards are drawn in the soft style. */
    public static boolean useImageCards() {
        return "image_card_style_soft".equals(getImageCardStyle());
    }

    /** The stored banner choice alone, without the ad-free check of shouldShowBanner. */
    public static boolean isBannerEnabled() {
        return getBooleanPref("pref_display_banner", true);
    }

    /** Same as migrateArtworkDefaults. */
    public final void ensureInitialized() {
        migrateArtworkDefaults();
    }
}
