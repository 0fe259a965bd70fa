/*
 * Serves as the shared base for the app's screens: it applies and live-updates the stored theme,
 * binds to local playback, sets up billing, gates ad SDK startup and rating prompts, and asks for
 * storage permission. Work is staged through one main-looper Handler. onCreate posts the
 * pendingBillingSetup task after 2 s and the ad SDK task after 60 s, and onResume schedules a
 * playback bind after 1 s plus one more task after 2 s. Each pending Runnable kept in a field is
 * cancelled in onDestroy. The destroyed flag, set first in onDestroy, together with isFinishing
 * and isDestroyed, lets delayed tasks and callbacks skip a dead activity. Two statics are shared
 * by every instance: a once-per-process ad init flag and a weak reference to the currently resumed
 * activity.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnection;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnectionHandle;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnectionListener;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnections;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.ads.MobileAds;
import com.privelor.jukebox.RadioPlaybackService;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.AdSdkInitListener;
import unnamed.ActivityTask;
import unnamed.AnalyticsLogger;
import unnamed.AppActivity;
import unnamed.AppThemeState;
import unnamed.AutoPermissionChecker;
import unnamed.BillingManager;
import unnamed.ColorScheme;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.DeviceChecker;
import unnamed.DispatchRunnable2;
import unnamed.LibraryReloadSignal;
import unnamed.InterstitialAdManager;
import unnamed.MessageFormatter;
import unnamed.PlaybackEvent;
import unnamed.PlaybackUiHelper;
import unnamed.PlaylistSyncUtils;
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import unnamed.PurchaseListener;
import unnamed.RadioStreamUtils;
import unnamed.RatingPrompts;
import unnamed.ThemeRefreshListener;
import unnamed.SettingsManager;
import unnamed.ShuttleUtils;
import unnamed.StationPlaybackUtils;
import unnamed.StoragePermissionRequester;
import unnamed.ThemeColorCache;
import unnamed.ThemeManager;
import androidx.activity.EdgeToEdge;

public abstract class BaseActivity extends AppActivity {

    private static final long AD_SDK_INIT_DELAY_MS = 60_000L; // delay before the first ad SDK initialization attempt
    private static final long AD_SDK_INIT_PLAYBACK_RETRY_MS = 180_000L; // retry delay when active playback defers ad SDK init
    private static final String TAG = "BaseActivity";
    /**
     * Static, so it is shared by every activity in the process. Once one instance starts ad SDK
     * initialization, later calls from any activity return early. It is reset only when
     * initialization throws, so a later scheduled run can try again.
     */
    private static boolean adSdkInitializationStarted;
    /**
     * Weakly held, so a stale host can still be garbage collected. onResume sets it to the
     * resuming activity, and onPause clears it only if it still points at the pausing one.
     */
    private static WeakReference<Activity> currentPromptHost = new WeakReference<>(null);
    /**
     * Kept in a field so that the same instance registered in onCreate can be removed in
     * onDestroy.
     */
    private final ThemeRefreshListener activityThemeRefreshListener = this::postThemeRefreshToHandler;
    /**
     * Holds the activity only through a weak reference, so passing this listener to the connection
     * does not keep a destroyed activity reachable through it.
     */
    private final LocalPlaybackConnectionListener playbackConnectionListener = new ActivityLocalPlaybackConnection(this);
    /**
     * Fetched once at construction, so this instance binds and unbinds against the same connection
     * object throughout its life.
     */
    private final LocalPlaybackConnection playbackConnection = LocalPlaybackConnections.getActive();
    private final StoragePermissionRequester storagePermissionRequester = new StoragePermissionRequester(this);
    /**
     * Bound to the main looper, so everything posted here (theme refreshes, binding, billing and
     * ad setup tasks) runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingManager billingManager;
    /**
     * Non-null means a bind call returned a handle; this does not mean the connection is up.
     * Cleared by unbindLocalPlayback.
     */
    private LocalPlaybackConnectionHandle playbackConnectionHandle;
    private Runnable pendingBillingSetup;
    private Runnable pendingBindService;
    private Runnable pendingAdSdkSetup;
    /**
     * The theme resource applied in onCreate or adopted at the last refresh. A refresh compares
     * against it to decide between a full recreate and a chrome-only repaint.
     */
    private int appliedActivityThemeResource;
    private boolean destroyed;
    /**
     * Lets onResume detect a newly granted storage permission. Only a false-to-true change since
     * the last check triggers a library reload signal.
     */
    private boolean hadStoragePermissionOnLastResume;

    /**
     * Returns null when no instance is resumed or the last host was collected.
     */
    public static Activity getCurrentPromptHost() {
        return currentPromptHost.get();
    }

    /**
     * A live preview event only repaints window chrome. Otherwise, a changed theme resource
     * recreates the activity, and onCreate then re-applies it via setTheme. If the resource is
     * unchanged, only the chrome is redone. Example: a theme id still equal to
     * appliedActivityThemeResource leads straight to applyActivityThemeChrome with no recreate.
     */
    private void applyActivityThemeRefresh(PlaybackEvent event) {
        if (!destroyed && !isFinishing()) {
            if (isDestroyed()) {
                return;
            }

            if (event != null && "skin_embedded_live_preview".equals(event.reason)) {
                this.applyActivityThemeChrome();
            } else {
                int themeResId = StationPlaybackUtils.getThemeResId(this);
                if (this.appliedActivityThemeResource != themeResId) {
                    // Recorded before recreate, so a second event arriving before the new instance
                    // exists compares against the new value and does not recreate again.
                    this.appliedActivityThemeResource = themeResId;
                    this.recreate();
                } else {
                    this.applyActivityThemeChrome();
                }
            }
        }
    }

    /**
     * The lifecycle checks matter because this can run from a delayed handler task long after the
     * activity started.
     */
    public void initAdSdks() { // initializes ad SDKs once; deferred while playback is active
        // This call is the run of the scheduled task, so the pending reference is dropped first;
        // onDestroy then has nothing stale to cancel.
        pendingAdSdkSetup = null;
        if (!destroyed) {
            if (!isFinishing()) {
                if (!isDestroyed()) {
                    if (!shouldInitializeAdSdks()) {
                        return;
                    }

                    if (adSdkInitializationStarted) {
                        return;
                    }

                    // Playback checked at run time pushes initialization back by three minutes and
                    // keeps retrying on that interval while playback continues.
                    if (isPlaybackActiveForAdSdkInitDeferral()) {
                        AppLog.d(TAG, "ad_sdk_init_deferred reason=active_playback");
                        scheduleAdSdkInitialization(AD_SDK_INIT_PLAYBACK_RETRY_MS);
                        return;
                    }

                    // Set before calling into the SDK, so a reentrant or concurrent call sees the
                    // flag and does not start a second initialization.
                    adSdkInitializationStarted = true;

                    try {
                        AppLog.d(TAG, "ad_sdk_init_start");
                        this.getApplicationContext();
                        MobileAds.initialize(this, new AdSdkInitListener());
                        AppLog.d("FBAudienceNetwork", "Meta Audience Network initialization skipped by runtime flag");
                    } catch (Throwable error) {
                        adSdkInitializationStarted = false;
                        AppLog.e(TAG, "ad_sdk_init_failed", error);
                        AnalyticsLogger.logError(TAG, "initAdSdks", error);
                    }

                }
            }
        }
    }

    /**
     * Checks local playback first, then the radio service. Any exception from either source counts
     * as not playing, so an unavailable service never blocks ad initialization forever.
     */
    private boolean isPlaybackActiveForAdSdkInitDeferral() {
        try {
            if (LocalPlaybackClients.getActive().snapshot().isPlaying()) {
                return true;
            }
        } catch (Throwable ignored) {
            // Local playback state unavailable; fall through to the radio check.
        }

        try {
            RadioPlaybackService activeService = RadioPlaybackService.getActiveService();
            return activeService != null && activeService.isPlaying();
        } catch (Throwable ignored) {
            // Treat unknown state as inactive.
            return false;
        }
    }

    /**
     * True when the purchase's product list contains either of the two premium product ids. A null
     * purchase, or any exception while reading products, yields false.
     */
    private boolean isPremiumPurchase(Purchase purchase) {
        if (purchase == null) {
            return false;
        } else {
            boolean premium = false;

            try {
                List products = purchase.getProducts();
                if (products.contains("id_upgrade_to_pro_music_player") || products.contains("premium_subscription")) {
                    return true;
                }
            } catch (Throwable ignored) {
            }
            try {
                List products = purchase.getProducts();
                if (products.contains("id_upgrade_to_pro_music_player") || products.contains("premium_subscription")) {
                    return true;
                }
            } catch (Throwable ignored) {

            }

            return premium;
        }
    }

    /**
     * Adds or clears the window keep-screen-on flag; onResume drives it from the pref_screen_on
     * setting, which defaults to true.
     */
    private void keepScreenOn(boolean enabled) {
        Window window = this.getWindow();
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    /**
     * Paints the window background with the theme palette's background color and sets light or
     * dark system bar icons from the same palette. Example: a near-white background gives a
     * luminance above 0.5, so the navigation bar gets dark icons.
     */
    public final void applyActivityThemeChrome() {
        int background = PlaybackUiHelper.buildThemePalette(this).background;
        int primary = PlaybackUiHelper.buildThemePalette(this).primary;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(background));
        Window window = this.getWindow();
        window.getDecorView();
        // The insets controller picks its implementation by API level.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());

        // Luminance above 0.5 counts as a light color. Primary drives the status bar icons and
        // background the navigation bar icons.
        controller.setAppearanceLightStatusBars(ColorUtils.computeLuminance(primary) > 0.5);
        controller.setAppearanceLightNavigationBars(ColorUtils.computeLuminance(background) > 0.5);

    }

    /**
     * Synchronized so that overlapping calls do not interleave their writes to the handle. If bind
     * throws, the exception is swallowed and the previous handle value is left as it was.
     */
    public synchronized void bindLocalPlaybackNow() {
        if (!this.destroyed && !this.isFinishing() && !this.isDestroyed()) {
            try {
                this.playbackConnectionHandle = this.playbackConnection.bind(this, this.playbackConnectionListener);
            } catch (Exception ignored) {
            }
        }
    }

    public BillingManager getBillingManager() {
        return this.billingManager;
    }

    /**
     * Clears the cached theme colors first so the later lookups rebuild them. With the carousel
     * enabled, it writes the palette's primary color into settings only when it differs. Any
     * exception is logged and the rest of the sequence is skipped. The resourceId argument is not
     * read.
     */
    public void invalidateColors(int resourceId) {
        try {
            AppLog.d(TAG, "applyThemeDefaults/start state=" + CommonUtils.getThemeDescription(this) + " legacy=" + CommonUtils.getBackgroundDescription(this));
            ThemeColorCache.cached = null;
            ColorScheme colorScheme = StationPlaybackUtils.loadThemeSettings(this).colorScheme;
            if (PlaybackUiHelper.isCarouselEnabled(this)) {
                int primary = PlaybackUiHelper.buildThemePalette(this).primary;
                if (colorScheme.primaryColor != primary) {
                    SettingsManager.getInstance().setPrimaryColor(primary);
                }
            }

            int surfaceColor = colorScheme.surfaceColor;
            CommonUtils.setAlphaValues(surfaceColor, surfaceColor);
            ThemeManager.ensureReadableAccent(this, "BaseActivity.applyThemeDefaults", false);
            ThemeManager.applyStatusBarColor(this);
            AppLog.d(TAG, "applyThemeDefaults/end state=" + CommonUtils.getThemeDescription(this) + " legacy=" + CommonUtils.getBackgroundDescription(this));
        } catch (Exception error) {
            AppLog.e(error);
        }

    }

    public final boolean isLocalPlaybackBound() {
        return this.playbackConnectionHandle != null;
    }

    public final boolean isLocalPlaybackConnected() {
        return this.playbackConnection.isConnected();
    }

    /**
     * For request 111, the static callback and message are read and nulled before use, so each
     * fires at most once even if another result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            Runnable onResult = PlaylistSyncUtils.resultCallback;
            PlaylistSyncUtils.resultCallback = null;
            Integer toastMessage = PlaylistSyncUtils.resultRequestCode;
            PlaylistSyncUtils.resultRequestCode = null;

            AppLog.d("PlaylistUtils", "package:mine DOCUMENT_EDIT_RESULT | requestCode=" + requestCode + " resultCode=" + resultCode + " hasAction=" + (onResult != null));
            // Any result other than Activity.RESULT_OK (-1) is treated as a cancel: the stored
            // message resource is shown if one was set, and the callback is dropped without
            // running.
            if (resultCode != -1) {
                AppLog.d("PlaylistUtils", "package:mine DOCUMENT_EDIT_CANCELLED | requestCode=" + requestCode);
                if (toastMessage != null) {
                    RadioStreamUtils.makeToastFromResource(MusicPlayerApplication.getInstance(), toastMessage, 0).show();
                }
            } else if (resultCode == -1 && onResult != null) {
                onResult.run();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so the chosen theme applies to everything
        // inflated afterwards. The resource id is stored for later refresh comparisons.
        this.appliedActivityThemeResource = StationPlaybackUtils.getThemeResId(this);
        this.setTheme(this.appliedActivityThemeResource);
        super.onCreate(savedInstanceState);
        // Reset explicitly because a recreated instance must start accepting delayed tasks and
        // callbacks again.
        this.destroyed = false;
        EdgeToEdge.enable(this);
        ThemeManager.addListener(this.activityThemeRefreshListener);
        this.applyActivityThemeChrome();
        // Seeds the permission baseline, so onResume reports a reload only for a grant that
        // happens after creation.
        this.hadStoragePermissionOnLastResume = AutoPermissionChecker.isStoragePermissionGranted(this);
        if (this.shouldRequestStartupStoragePermissionOnCreate()) {
            this.requestStartupStoragePermission();
        }

        // Billing setup is delayed by 2 s, and the task is kept in a field so onDestroy can cancel
        // it if the activity dies first.
        this.pendingBillingSetup = new ActivityTask(this, 0);
        this.handler.postDelayed(this.pendingBillingSetup, 2000L);
        // Stream 3 is AudioManager.STREAM_MUSIC, so the hardware volume keys adjust media volume
        // on this screen.
        this.setVolumeControlStream(3);
        this.scheduleAdSdkInitialization(AD_SDK_INIT_DELAY_MS);
    }

    @Override
    public void onDestroy() {
        // Set first so any handler task or connection callback that runs during teardown sees the
        // activity as gone and returns early.
        this.destroyed = true;
        ThemeManager.removeListener(this.activityThemeRefreshListener);
        this.unbindLocalPlayback();
        UpgradeDialog.cancelPendingCallbacks(this);
        // Tears down billing by hand: marks the service disconnected, ends the client connection
        // only when it reports ready (ignoring errors), and drops the client and activity
        // references so the manager no longer points back at this activity.
        if (this.billingManager != null) {
            AppLog.d("BillingManager", "Destroying the manager.");
            this.billingManager.serviceConnected = false;
            if (this.billingManager.billingClient != null) {
                try {
                    if (this.billingManager.billingClient.isReady()) {
                        this.billingManager.billingClient.endConnection();
                    }
                } catch (Throwable ignored) {
                }

                this.billingManager.billingClient = null;
            }

            this.billingManager.activity = null;
        }

        if (this.pendingBillingSetup != null) {
            this.handler.removeCallbacks(this.pendingBillingSetup);
            this.pendingBillingSetup = null;
        }

        if (this.pendingBindService != null) {
            this.handler.removeCallbacks(this.pendingBindService);
            this.pendingBindService = null;
        }

        if (this.pendingAdSdkSetup != null) {
            this.handler.removeCallbacks(this.pendingAdSdkSetup);
            this.pendingAdSdkSetup = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // LG devices: the menu key is consumed here and opens the options menu on key up
        return keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Other keys, and the menu key on other brands, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND)) {
            this.openOptionsMenu();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Empty hook that subclasses override to react once local playback is connected.
     */
    public void onLocalPlaybackConnected() {
    }

    /**
     * Dropping the handle here makes isLocalPlaybackBound false, so the next onResume schedules a
     * fresh bind.
     */
    public void onLocalPlaybackDisconnected() {
        this.unbindLocalPlayback();
    }

    @Override
    public void onPause() {
        // Clears the current prompt host only if it is this activity, so a pause arriving after
        // another activity has resumed does not wipe the newer host.
        UpgradeDialog.cancelPendingCallbacks(this);
        if (currentPromptHost.get() == this) {
            currentPromptHost = new WeakReference<>(null);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // Applied before super.onResume, so the keep-screen-on flag matches the preference as soon
        // as the window is shown.
        this.keepScreenOn(MessageFormatter.readBoolean("pref_screen_on", true));
        super.onResume();
        AppLog.d(TAG, "onResume/theme_guard_before state=" + CommonUtils.getThemeDescription(this));

        HashSet lightBGColr = ThemeManager.lightWarmPresets;
        SettingsManager settings = SettingsManager.getInstance();
        AppThemeState themeState = StationPlaybackUtils.loadThemeSettings(this).themeState;

        String presetId = settings.getThemePresetId();
        String imageBackground = themeState.imageBackground;
        boolean disabledLightPreset = ThemeManager.lightWarmPresets.contains(presetId);
        // A theme counts as image-based if the state reports an image background or the stored
        // image background path is non-empty.
        boolean imageTheme = themeState.hasImageBackground() || !TextUtils.isEmpty(imageBackground);
        boolean empty = TextUtils.isEmpty(settings.getGradientThemeId());
        boolean gradientTheme = !empty;
        // Presets allowed to stand without an image or gradient. Any other preset id, including an
        // empty one, with no custom background makes unsupportedColorPreset true.
        boolean safeDarkPreset = "preset_amoled".equals(presetId) ||
                "preset_neon_green".equals(presetId) ||
                "preset_light_soft_neutral".equals(presetId) ||
                "preset_neon_pink".equals(presetId) ||
                "preset_neon_cyan".equals(presetId) ||
                "preset_neon_amber".equals(presetId);
        boolean unsupportedPreset = !safeDarkPreset;
        boolean customBackground = imageTheme || !empty;
        boolean unsupportedColorPreset = !customBackground && !safeDarkPreset;
        AppThemeState backgroundImageEnabled = StationPlaybackUtils.loadThemeSettings(this).themeState;
        ColorScheme currentColors = StationPlaybackUtils.loadThemeSettings(this).colorScheme;
        boolean brokenLightFallback;
        // The broken-light check applies only with no image, no preset, no gradient, no
        // material-dynamic image and a light activity theme. It is true when the background
        // luminance exceeds 0.92, the primary's exceeds 0.85, and the primary is not already the
        // dark surface color.
        if (!backgroundImageEnabled.hasImageBackground()
                && TextUtils.isEmpty(settings.getThemePresetId())
                && TextUtils.isEmpty(settings.getGradientThemeId())
                && !settings.isMaterialDynamicImage()
                && backgroundImageEnabled.isLightTheme()) {
            int background = currentColors.backgroundColor;
            int primary = currentColors.primaryColor;
            int fallbackDarkSurface = getColor(R.color.settings_surface_dark);
            boolean veryLightBackground = ColorUtils.computeLuminance(background) > 0.92;
            boolean veryLightPrimary = ColorUtils.computeLuminance(primary) > 0.85;
            boolean notAlreadySafeDark = primary != fallbackDarkSurface;
            AppLog.d("ThemeManager", "isBrokenLightFallbackState imageTheme=" + backgroundImageEnabled.hasImageBackground()
                    + " preset=" + settings.getThemePresetId()
                    + " gradient=" + settings.getGradientThemeId()
                    + " materialDynamic=" + settings.isMaterialDynamicImage()
                    + " lightActivityTheme=" + backgroundImageEnabled.isLightTheme()
                    + " background=" + Integer.toHexString(background)
                    + " primary=" + Integer.toHexString(primary)
                    + " fallbackDarkSurface=" + Integer.toHexString(fallbackDarkSurface)
                    + " veryLightBackground=" + veryLightBackground
                    + " veryLightPrimary=" + veryLightPrimary
                    + " notAlreadySafeDark=" + notAlreadySafeDark);
            brokenLightFallback = veryLightBackground && veryLightPrimary && notAlreadySafeDark;
        } else {
            brokenLightFallback = false;
        }
        boolean unsupportedMaterialDynamicTheme = settings.isMaterialDynamicImage();

        AppLog.d("ThemeManager", "ensureAccessibleThemeForCurrentUser/start preset=" + presetId
                + " image=" + imageBackground
                + " disabledLightPreset=" + disabledLightPreset
                + " imageTheme=" + imageTheme
                + " gradientTheme=" + gradientTheme
                + " unsupportedPreset=" + unsupportedPreset
                + " unsupportedColorPreset=" + unsupportedColorPreset
                + " unsupportedMaterialDynamicTheme=" + unsupportedMaterialDynamicTheme
                + " brokenLightFallback=" + brokenLightFallback
                + " upgraded=" + ShuttleUtils.isUpgraded()
                + " demo=" + settings.isDemoMode()
                + " state=" + ThemeManager.describeState(this, settings));

        // Three outcomes. An unsupported color preset or a material-dynamic theme is replaced by a
        // random theme. A custom background, or a preset outside the light list with no broken
        // fallback, keeps its settings and only gets a readable-accent pass. Otherwise the safe
        // dark fallback below overwrites the stored theme.
        if (!unsupportedColorPreset && !unsupportedMaterialDynamicTheme) {
            if (customBackground || !disabledLightPreset && !brokenLightFallback) {
                ThemeManager.ensureReadableAccent(this, "ensure_accessible_theme", true);
            } else {
                AppLog.d("ThemeManager", "reverting unsafe theme state preset=" + presetId
                        + " image=" + imageBackground
                        + " disabledLightPreset=" + disabledLightPreset
                        + " brokenLightFallback=" + brokenLightFallback);
                // Builds the fallback from fixed dark resources; the accent is picked against the
                // dark background and surface so that it stays readable on them.
                int safeBackground = getColor(R.color.settings_bg_dark);
                int safeSurface = getColor(R.color.settings_surface_dark);
                int safeAccent = ThemeManager.pickSafeAccent(this, getColor(R.color.colorAccent), safeBackground, safeSurface);
                int safeText = getColor(R.color.amoled_text_primary);

                // Clears every custom theme source (material dynamic, gradient, image) and forces
                // the amoled preset, so the guard above accepts this state on the next resume.
                settings.setMaterialDynamicImage(false);
                settings.setGradientThemeId("");
                settings.setThemePresetId("preset_amoled");
                settings.setImagePresetId("image_preset_natural");
                settings.putStringPref("pref_theme_image_background", "");
                settings.setFontColor(safeText);
                settings.setFontColorEnabled(false);
                settings.setSkinRenderMode(false);
                settings.setMainBackgroundShown(false);
                settings.setBackgroundColor(safeBackground);
                settings.setSurfaceColor(safeSurface);
                settings.setPrimaryColor(safeSurface);
                settings.setAccentColor(safeAccent);
                settings.setSkinSampleColor(safeSurface);
                settings.setUseSecondaryBackground(false);
                CommonUtils.setAlphaValues(safeText, safeText);
                CommonUtils.applyBaseTheme(this, "black");
                ThemeManager.ensureReadableAccent(this, "safe_dark_fallback", false);
                AppLog.d("ThemeManager", "ensureAccessibleThemeForCurrentUser/reverted_unsafe state=" + ThemeManager.describeState(this, settings));
                // Notifies the registered theme listeners; for this activity that posts a refresh
                // through the handler.
                ThemeManager.requestThemeRefresh("revert_unsafe_theme_state");
            }
        } else {
            AppLog.w("ThemeManager", "reverting unsupported theme state=" + ThemeManager.describeState(this, settings));
            ThemeManager.applyRandomTheme(this, "unsupported_theme_migration");
        }
        // Runs after the guard, so a theme resource changed by the guard triggers a recreate right
        // away.
        this.applyActivityThemeRefresh();
        AppLog.d(TAG, "onResume/theme_guard_after state=" + CommonUtils.getThemeDescription(this));
        currentPromptHost = new WeakReference<>(this);
        boolean storageGranted = AutoPermissionChecker.isStoragePermissionGranted(this);
        // Only a newly granted permission emits the reload signal. When it also schedules a bind,
        // the unconditional schedule below replaces that pending task, so one bind is still
        // posted.
        if (storageGranted && !this.hadStoragePermissionOnLastResume) {
            LibraryReloadSignal.emitEvent();
            if (!this.isLocalPlaybackBound()) {
                this.scheduleLocalPlaybackBinding();
            }
        }

        this.hadStoragePermissionOnLastResume = storageGranted;
        if (!this.isLocalPlaybackBound()) {
            this.scheduleLocalPlaybackBinding();
        }

        // Purchases are re-queried only once a billing manager exists and its last response code
        // is 0.
        if (this.billingManager != null && this.billingManager.lastResponseCode == 0) {
            this.billingManager.queryPurchases(false);
        }

        // This task is not kept in a field, so onDestroy does not cancel it.
        this.handler.postDelayed(new ActivityTask(this, 4), 2000L);
    }

    /**
     * Lifecycle-guarded, so a callback arriving after teardown does not pass a dead activity to
     * the ad manager.
     */
    public void refreshAdEligibilityNow() {
        if (!this.destroyed) {
            if (!this.isFinishing()) {
                if (!this.isDestroyed()) {
                    InterstitialAdManager.INSTANCE.onReturnFromAd(this);
                }
            }
        }
    }

    /**
     * When permission is already held, the grant is only recorded, so the next onResume does not
     * treat it as new and emit a reload.
     */
    public void requestStartupStoragePermissionWhenReady() {
        if (AutoPermissionChecker.isStoragePermissionGranted(this)) {
            this.hadStoragePermissionOnLastResume = true;
        } else {
            this.requestStartupStoragePermission();
        }

    }

    /**
     * Debounces binding: any pending bind task is cancelled and a new one posted 1 s out. Repeated
     * calls within that second therefore end in a single bind.
     */
    public void scheduleLocalPlaybackBinding() {
        if (!this.destroyed) {
            if (!this.isFinishing()) {
                if (!this.isDestroyed()) {
                    if (this.pendingBindService != null) {
                        this.handler.removeCallbacks(this.pendingBindService);
                    }

                    this.pendingBindService = new ActivityTask(this, 5);
                    this.handler.postDelayed(this.pendingBindService, 1000L);
                }
            }
        }
    }

    /**
     * Each concrete screen must supply this name.
     */
    public abstract String screenName();

    public boolean shouldRequestStartupStoragePermissionOnCreate() {
        return true;
    }

    /**
     * Does nothing when not bound, so repeated calls from onDestroy and the disconnect callback
     * are harmless.
     */
    public void unbindLocalPlayback() {
        if (this.playbackConnectionHandle != null) {
            this.playbackConnection.unbind(this.playbackConnectionHandle);
            this.playbackConnectionHandle = null;
        }

    }

    private void applyActivityThemeRefresh() {
        this.applyActivityThemeRefresh((PlaybackEvent) null);
    }

    /**
     * Posts the refresh to the main looper handler, so the recreate or repaint runs on the UI
     * thread whichever thread delivers the theme event.
     */
    private void postThemeRefreshToHandler(PlaybackEvent event) {
        this.handler.post(new DispatchRunnable2(this, event, 17));
    }

    /** The posted refresh's entry: applies the theme refresh for the event on the activity. */
    public static void onPlaybackEvent(BaseActivity activity, PlaybackEvent event) {
        activity.applyActivityThemeRefresh(event);
    }

    private void requestStartupStoragePermission() {
        // Passes two tasks to the requester, one per outcome; both capture this activity, so the
        // requester must not outlive it.
        this.storagePermissionRequester.requestPermission(new ActivityTask(this, 1), new ActivityTask(this, 2), true);
    }

    /**
     * Only the latest scheduled run stays posted. Example: the 60 s startup run later replaced by
     * a 180 s deferral leaves just the 180 s run.
     */
    private void scheduleAdSdkInitialization(long delayMs) { // replaces any pending initialization run
        if (this.pendingAdSdkSetup != null) {
            this.handler.removeCallbacks(this.pendingAdSdkSetup);
        }
        this.pendingAdSdkSetup = new ActivityTask(this, 3);
        this.handler.postDelayed(this.pendingAdSdkSetup, delayMs);
    }

    /**
     * Clears the pending reference before binding, so a later scheduleLocalPlaybackBinding does
     * not try to cancel a task that already ran.
     */
    public void runScheduledLocalPlaybackBinding() {
        this.pendingBindService = null;
        this.bindLocalPlaybackNow();
    }

    public void setupBilling() {
        // Replaces any earlier manager without ending its connection; onDestroy tears down only
        // the one held at that time.
        this.billingManager = new BillingManager(this, new PurchaseListener() {
            @Override
            public void onPremiumPurchaseCompleted() {
                MusicPlayerApplication.getInstance().setIsUpgraded(true);
                SettingsManager.getInstance().setDisplayBanner(false);
                RatingPrompts.getInstance(BaseActivity.this).markPremiumUnlocked();
                UpgradeDialog.getUpgradeSuccessDialog(BaseActivity.this).show();
            }

            public void onPremiumPurchaseRestored() {
                MusicPlayerApplication.getInstance().setIsUpgraded(true);
                SettingsManager.getInstance().setDisplayBanner(false);
                RatingPrompts.getInstance(BaseActivity.this).markPremiumUnlocked();
                RadioStreamUtils.makeToastFromResource(BaseActivity.this, R.string.iab_purchase_restored, 0).show();
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) { // an active purchase known to the billing manager counts as upgraded
                // The upgrade flag is recomputed on every update and written even when false. A
                // lost purchase therefore turns the app back to non-upgraded and shows the banner
                // again. Example: no active purchase and an empty list gives upgraded=false and
                // the banner on.
                boolean upgraded = BaseActivity.this.billingManager != null && BaseActivity.this.billingManager.hasActivePurchase();

                if (!upgraded) {
                    Iterator<Purchase> iterator = purchases.iterator();

                    while (iterator.hasNext()) {
                        Purchase purchase = iterator.next();
                        // Only a premium product in PURCHASED state counts; pending purchases
                        // leave the flag false.
                        if (BaseActivity.this.isPremiumPurchase(purchase) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            upgraded = true;
                            break;
                        }
                    }
                }

                MusicPlayerApplication.getInstance().setIsUpgraded(upgraded);
                if (upgraded) {
                    SettingsManager.getInstance().setDisplayBanner(false);
                    RatingPrompts.getInstance(BaseActivity.this).markPremiumUnlocked();
                } else {
                    SettingsManager.getInstance().setDisplayBanner(true);
                }

            }
        });
    }

    /**
     * True only when not upgraded and not in demo mode, and either the banner should show or the
     * device is not restricted with pref_display_full on (default true). Example: a restricted
     * device with the banner off yields false, so ad SDKs are never started.
     */
    private boolean shouldInitializeAdSdks() {
        return !ShuttleUtils.isUpgraded() && !SettingsManager.getInstance().isDemoMode() && (!(DeviceChecker.isRestrictedDevice(MusicPlayerApplication.getInstance()) ? true : !SettingsManager.getInstance().getBooleanPref("pref_display_full", true)) || SettingsManager.getInstance().shouldShowBanner());
    }

    /**
     * Skips the prompt while local playback is primary, or while the radio service is playing. A
     * failed local check counts as not blocking, and a failed radio check still allows the prompt.
     * When allowed, the rate prompt wins if due, otherwise the paywall is offered.
     */
    public void showPromptGateOnResume() {
        if (!this.isFinishing()) {
            if (!this.isDestroyed()) {
                RatingPrompts prompts = RatingPrompts.getInstance(this);
                prompts.initConfig();
                if (!this.isFinishing()) {
                    if (!this.isDestroyed()) {
                        prompts.initConfig();
                        boolean promptAllowed = false;
                        boolean promptBlocked = false;
                        try {
                            promptBlocked = PlaybackSourceResolver.isLocalPlaybackPrimaryActive();
                        } catch (Throwable ignored) {
                        }
                        if (!promptBlocked) {
                            try {
                                RadioPlaybackService activeService = RadioPlaybackService.getActiveService();
                                if (activeService == null || !activeService.isPlaying()) {
                                    promptAllowed = true;
                                }
                            } catch (Throwable ignored) {
                                promptAllowed = true;
                            }
                        }

                        if (!promptAllowed) {
                            AppLog.d("PROMPT_TRACE", "package:mine event=prompt_blocked reason=active_playback");
                        } else {
                            boolean showRatePrompt;
                            // Reads the rate prompt decision under the shared prompts lock, so it
                            // is not made while another thread holds that lock.
                            synchronized (RatingPrompts.LOCK) {
                                showRatePrompt = prompts.shouldShowRatePrompt();
                            }

                            if (!showRatePrompt) {
                                prompts.showPaywallIfEligible(this);
                            } else {
                                prompts.launchRateFlow(this);
                            }

                        }
                    }
                }
            }
        }
    }

    public void onStartupStoragePermissionDenied() {
        RadioStreamUtils.makeToastFromResource(this, R.string.storage_permission_denied_radio_available, 1).show();
    }

    /**
     * Marks the grant as already seen, so the next onResume does not emit a second reload signal
     * for the same permission change.
     */
    public void onStoragePermissionGranted() {
        this.hadStoragePermissionOnLastResume = true;
        LibraryReloadSignal.emitEvent();
        if (!this.isLocalPlaybackBound()) {
            this.scheduleLocalPlaybackBinding();
        }

    }

    /**
     * Forwards connection events to the activity through a weak reference. If the activity has
     * been collected, events are dropped.
     */
    public static final class ActivityLocalPlaybackConnection implements LocalPlaybackConnectionListener {
        private final WeakReference<BaseActivity> activityRef;

        public ActivityLocalPlaybackConnection(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Ignores connect events for a finishing or destroyed activity, so subclass setup never
         * runs on a dead screen.
         */
        @Override
        public void onLocalPlaybackConnected() {
            BaseActivity activity = this.activityRef.get();
            if (activity != null) {
                if (!activity.destroyed) {
                    if (!activity.isFinishing()) {
                        if (!activity.isDestroyed()) {
                            activity.onLocalPlaybackConnected();
                        }
                    }
                }
            }
        }

        /**
         * Not lifecycle-gated, so a disconnect during teardown still clears the handle through
         * unbindLocalPlayback.
         */
        @Override
        public void onLocalPlaybackDisconnected() {
            BaseActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onLocalPlaybackDisconnected();
            }

        }
    }
}
