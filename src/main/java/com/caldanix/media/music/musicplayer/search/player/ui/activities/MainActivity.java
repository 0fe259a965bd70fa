/*
 * Runs the app's single main screen. It adds the root MainController fragment and turns launch and
 * new intents into root-section choices and library or playback requests; these intents come from
 * shortcuts, notification taps, shared radio links, external audio URIs and system playlists. It
 * keeps the root background, status-bar icons and colours in step with the current theme. A
 * single-thread executor does file, playlist and backup work and posts results back through a
 * main-thread handler, and onDestroy cancels those posts and shuts the executor down. The rest
 * drives backup and restore prompts, applying restored tags to audio files behind a MediaStore
 * write request, and snackbars for finished recording cuts.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import android.graphics.drawable.Drawable;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommand;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommands;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackStartRequest;
import com.caldanix.media.music.musicplayer.search.player.playback.SystemPlaylistPlaybackReader;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ChangelogDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryDestinationRequest;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryDestinationRequestRelay;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MainController;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MainNavigationEffect;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MainNavigationEffectRelay;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.insets.EdgeToEdgeInsets;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedNowPlayingRequestCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupDestinationDocumentHelper;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.RestoredFileApplyNudge;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.RestoredTagFileApplyHelper;
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.BaseWidgetProvider;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.cutter.RecordingCutterActivity;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import unnamed.AnalyticsLogger;
import unnamed.AppThemeState;
import unnamed.AsyncTaskRunner;
import unnamed.AudioUtil;
import unnamed.BackgroundState;
import unnamed.BehaviorAnalytics;
import unnamed.BrowseTarget;
import unnamed.CommonUtils;
import unnamed.ConsumerDispatch;
import unnamed.DeferredCall;
import unnamed.CutResult;
import unnamed.CutterSaveListener;
import unnamed.DeviceChecker;
import unnamed.LibraryReloadSignal;
import unnamed.FontLoader;
import unnamed.GradientTheme;
import unnamed.GradientThemes;
import unnamed.HideViewAction;
import unnamed.MaintenanceTask;
import unnamed.MediaCategory;
import unnamed.PlaybackEvent;
import unnamed.PlaybackUiHelper;
import unnamed.PlayerUtils2;
import unnamed.PlaylistRef;
import unnamed.PlaylistLoadTask;
import unnamed.PlaylistRecord;
import unnamed.PlaylistSyncUtils;
import unnamed.RadioStationUtils;
import unnamed.RadioStreamUtils;
import unnamed.ThemeRefreshListener;
import unnamed.SectionKey;
import unnamed.SettingsManager;
import unnamed.SharedRadioLinks;
import unnamed.SharedRadioTarget;
import unnamed.ShuttleUtils;
import unnamed.Song2;
import unnamed.SongOverride;
import unnamed.LibrarySnapshotState;
import unnamed.StationPlaybackUtils;
import unnamed.TextHelpers;
import unnamed.ThemeColors;
import unnamed.ThemeManager;
import unnamed.TrackListeners;

/**
 * Implements ToolbarListener so every toolbar a child screen reports through toolbarAttached gets
 * the shared popup styling, and supplies the screen name used for this activity.
 */
public class MainActivity extends BaseCastActivity implements ToolbarListener {

    public static RadioPlaybackService myServiceEngine;
    /**
     * Actions read by handleLaunchIntent. The current-playback action reopens a now-playing
     * surface, while the playback-root action only selects a root section and sends a library
     * request; both are built by the factory methods below.
     */
    public static final String ACTION_OPEN_CURRENT_PLAYBACK = "frees.com.beautifulapps.media.music.musicplayer.search.player.PLAYBACK_VIEWER";
    public static final String ACTION_OPEN_PLAYBACK_ROOT = "frees.com.beautifulapps.media.music.musicplayer.search.player.PLAYBACK_ROOT";
    /**
     * Extra holding one of the three launch-source values below. It decides radio versus library
     * in resolvePlaybackLaunchRootSection and the surface opened in openRequestedPlaybackSurface,
     * and when it is present isPlainLauncherIntent returns false.
     */
    public static final String EXTRA_PLAYBACK_LAUNCH_SOURCE = "com.caldanix.media.music.musicplayer.search.player.extra.PLAYBACK_LAUNCH_SOURCE";
    public static final String PLAYBACK_LAUNCH_SOURCE_LOCAL = "local";
    public static final String PLAYBACK_LAUNCH_SOURCE_PODCAST = "podcast";
    public static final String PLAYBACK_LAUNCH_SOURCE_RADIO = "radio";
    /**
     * Extra where enqueueSharedRadioTarget stores a parsed shared-radio payload on the current
     * intent. handleLaunchIntent keeps that intent afterwards, and its presence stops
     * isPlainLauncherIntent from clearing the pending shared request.
     */
    public static final String EXTRA_PENDING_SHARED_RADIO_PAYLOAD = "com.privelor.jukebox.extra.PENDING_SHARED_RADIO_PAYLOAD";
    private static final String TAG = "MainActivity";
    private static final String INSET_TAG = "INSET_TRACE";
    /**
     * Delay used both for the broadcast-triggered repair prompt and for the second prompt attempt
     * scheduled in onResume.
     */
    private static final long BACKUP_PROMPT_AFTER_DATA_CHANGE_DELAY_MS = 2500L;
    /**
     * Accepted by handleLaunchIntent alongside the current-playback actions; it is also the last
     * check before the library default in resolvePlaybackLaunchRootSection, where it picks the
     * radio section when no playback state decides.
     */
    private static final String ACTION_OPEN_RADIO_FROM_NOTIFICATION =
            "com.privelor.jukebox.action.OPEN_RADIO_FROM_NOTIFICATION";
    /**
     * True only when the stored launch count was 0 before onCreate incremented it; it picks a
     * random theme and skips the theme bootstrap for the first session.
     */
    boolean isFirstTime;
    boolean isCreated;
    static int showedAdInSessionCount;
    /**
     * Computed once in onCreate: false on ad-free devices, otherwise the stored native-banner
     * preference, which defaults to true.
     */
    private boolean showNativeBanner;

    private View contentView;
    /**
     * Written by loadBackgroundImage on the main thread and read by the background loader. resid
     * keeps Integer.MAX_VALUE and isRes stays false when the image string is not a plain integer.
     */
    int resid;
    boolean isRes;
    /**
     * Time of the first back press; dispatchBackPress compares against it with a 5000 ms window.
     */
    private long lastBacktime;
    /**
     * Registered in the constructor, so it handles every system back press first.
     * dispatchBackPress turns it off only for the moment it forwards the second press, so the
     * default back handling can run.
     */
    private final OnBackPressedCallback systemBackPressedCallback =
            new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dispatchBackPress();
                }
            };
    /**
     * Back presses counted toward the double-press exit; 0 means the next press only shows the
     * hint toast.
     */
    private int count = 0;
    /**
     * Text built from every input of the last applied root background. applyRootBackground(false)
     * returns early when nothing has changed, so repeated theme callbacks don't reload the
     * artwork.
     */
    private String lastRootBackgroundSignature;
    MainNavigationEffectRelay mainNavigationEffects;
    LibraryDestinationRequestRelay libraryDestinationRequests;
    private ViewGroup rootLayout;
    private ImageView rootBackgroundImage;
    /**
     * One thread, so background tasks run one at a time in the order runOnBackground submitted
     * them; onDestroy calls shutdownNow, after which runOnBackground drops new tasks.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Every result from the executor comes back through this handler, and onDestroy clears all its
     * pending callbacks, including the delayed launch-intent handling and the backup prompts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when a playback request arrives before the local playback service is connected;
     * onLocalPlaybackConnected replays it from getIntent().
     */
    private boolean hasPendingPlaybackRequest;
    private boolean radioStartupContentReady;
    /**
     * Only ever cancelled and cleared here, both when radio startup content reports ready and when
     * the overlay is restarted.
     */
    private Runnable startupOverlayTimeoutRunnable;
    /**
     * Created once in onResume and kept, so the instance removed in onPause is the same one that
     * was added.
     */
    private ThemeRefreshListener themeRefreshListener;
    private PlayStoreLifecycleCoordinator playStoreLifecycleCoordinator;
    /**
     * A single method-reference instance held in a field, because TrackListeners removes by
     * identity: a fresh this::showCutterSaveResult in onPause would not match the one added in
     * onResume.
     */
    private final CutterSaveListener cutterSaveListener = this::showCutterSaveResult;
    /**
     * Guards against registering the receiver twice across repeated onResume calls and against
     * unregistering one that was never registered.
     */
    private boolean autoBackupPromptReceiverRegistered;
    /**
     * Limits the stale backup temp-file cleanup to one run per activity instance, even though
     * onResume schedules it every time.
     */
    private boolean backupRepairTempCleanupScheduled;
    /**
     * Set while a background readiness check for the missing-destination prompt is running, so
     * resume and broadcast triggers don't start a second check.
     */
    private boolean backupRepairReadinessCheckInFlight;
    /**
     * Remembers that the user chose an existing backup file, so the picker result restores from it
     * before merging. It is saved in the instance state because the picker can outlive this
     * activity instance.
     */
    private boolean restoreSelectedBackupBeforeAutoBackup;
    /**
     * Makes the launch-time restored-file nudge check run at most once per activity instance; the
     * home-screen path ignores it.
     */
    private boolean restoredFileApplyNudgeChecked;
    /**
     * The repair snackbar currently shown, if any. Its dismiss callback clears it only when it is
     * still the same snackbar, so an older snackbar's callback can't clear a newer one.
     */
    private Snackbar autoBackupRepairSnackbar;
    /**
     * Overrides waiting on the MediaStore write-permission dialog. The result handler reads and
     * resets them, so each list is applied at most once.
     */
    private List<SongOverride> pendingRestoredFileApplyOverrides = Collections.emptyList();
    /**
     * Both launchers are registered in onCreate, because registerForActivityResult must run before
     * the activity is started.
     */
    private ActivityResultLauncher<IntentSenderRequest> restoredFileWritePermissionLauncher;
    private ActivityResultLauncher<Intent> backupDestinationLauncher;
    /**
     * Handles the two backup actions registered in registerAutoBackupPromptReceiver. A status
     * broadcast shows feedback right away on the main thread; any other action (the
     * user-action-required one) schedules the repair prompt after the data-change delay.
     */
    private final BroadcastReceiver autoBackupPromptReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent becomes an empty action, which matches no status and falls through to
            // the delayed prompt.
            String action = intent == null ? "" : intent.getAction();
            if (TextUtils.equals(action,
                    "com.caldanix.media.music.musicplayer.search.player.action.BACKUP_AUTO_BACKUP_STATUS")) {
                mainHandler.post(() -> showAutoBackupStatusFeedback(intent));
                return;
            }
            AppLog.d("BackupAuto", "package:mine event=auto_backup_prompt_broadcast action=" + action);
            mainHandler.postDelayed(
                    () -> showAutoBackupRepairPromptIfNeeded("broadcast"),
                    BACKUP_PROMPT_AFTER_DATA_CHANGE_DELAY_MS);
        }
    };

    /**
     * Adding the callback in the constructor puts it on the dispatcher before any fragment
     * callbacks, and callbacks added later are asked first, so this handler only runs when nothing
     * above it takes the press.
     */
    public MainActivity() {
        getOnBackPressedDispatcher().addCallback(systemBackPressedCallback);
    }

    /**
     * Builds an intent that brings this activity to the front and selects a root section. Radio or
     * podcast sources force the radio section; anything else, including null, forces the library.
     * For example, "podcast" gives nav_radio plus the source extra, and null gives nav_library
     * with no source extra.
     */
    public static Intent createOpenPlaybackRootIntent(Context context, String launchSource) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_OPEN_PLAYBACK_ROOT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_force_root_section",
                TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_RADIO)
                        || TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_PODCAST)
                        ? R.id.nav_radio
                        : R.id.nav_library);
        if (!TextUtils.isEmpty(launchSource)) {
            intent.putExtra(EXTRA_PLAYBACK_LAUNCH_SOURCE, launchSource);
        }
        return intent;
    }

    /**
     * Unlike the root intent, an unknown or null source sets no forced section here, so
     * resolvePlaybackLaunchRootSection picks one from the live playback state when the intent is
     * handled.
     */
    public static Intent createOpenCurrentPlaybackIntent(Context context, String launchSource) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_OPEN_CURRENT_PLAYBACK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_LOCAL)) {
            intent.putExtra("extra_force_root_section", R.id.nav_library);
        } else if (TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_RADIO)
                || TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_PODCAST)) {
            intent.putExtra("extra_force_root_section", R.id.nav_radio);
        }
        if (!TextUtils.isEmpty(launchSource)) {
            intent.putExtra(EXTRA_PLAYBACK_LAUNCH_SOURCE, launchSource);
        }
        return intent;
    }

    public static Intent createLocalMusicShortcutIntent(Context context, String action) {
        // Reuses the local playback-root intent (forced library section and the "local" source)
        // and only swaps in the shortcut action that handleLaunchIntent matches.
        return createOpenPlaybackRootIntent(context, PLAYBACK_LAUNCH_SOURCE_LOCAL).setAction(action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the backup-file choice before anything else, so a picker result that comes back
        // after recreation still knows whether to restore first.
        if (savedInstanceState != null) {
            restoreSelectedBackupBeforeAutoBackup =
                    savedInstanceState.getBoolean("restore_selected_backup_before_auto_backup", false);
        }
        // The raw ActivityResult casts just forward to the handlers below; the write-request
        // launcher feeds the restored-tag apply flow and the document launcher feeds backup
        // destination setup.
        restoredFileWritePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> onRestoredFileWritePermissionResult((ActivityResult) result));
        backupDestinationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleBackupDestinationResult((ActivityResult) result));
        MusicPlayerApplication app = MusicPlayerApplication.getInstance();
        mainNavigationEffects = app.getMainNavigationEffects();
        libraryDestinationRequests = app.getLibraryDestinationRequests();
        // The coordinator's callback routes each shared radio target it yields into the same
        // enqueue path used by shared links.
        playStoreLifecycleCoordinator = new PlayStoreLifecycleCoordinator(this,
                target -> onSharedRadioTargetReceived((SharedRadioTarget) target));
        // The count is read before it is incremented, so isFirstTime is true only for the very
        // first launch (stored 0, now written as 1).
        int launchCount = SettingsManager.getInstance().getLaunchCount();
        isFirstTime = (launchCount == 0);
        SettingsManager.getInstance().putInt(launchCount + 1, "launch_count");
        // The theme must be set before setContentView for the inflated views to use it, so the
        // random first-launch theme and the black app style are applied here.
        if (isFirstTime) {
            ThemeManager.applyRandomTheme(this, "MainActivity.firstLaunch");
            setTheme(R.style.AppTheme_Black);
        }

        showNativeBanner = !DeviceChecker.isAdFree(MusicPlayerApplication.getInstance())
                && SettingsManager.getInstance().getBoolean("pref_display_banner_native", true);

        if (isFirstTime) {
            initializeFirstLaunchAdFlagsAsync();
        }
        // getLaunchCount is read after the increment, so demo mode is switched off from the 21st
        // launch on, and the preference write makes this a one-time change.
        if (SettingsManager.getInstance().getLaunchCount() > 20
                && SettingsManager.getInstance().isDemoMode()) {
            SettingsManager.getInstance().putBoolean("pref_demo_mode", false);
        }

        setContentView(R.layout.activity_main);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        showChangelogDialog();

        // initDrawer sets rootLayout, which applyRootFallbackBackground needs; without that order
        // the fallback would return early and paint nothing.
        rootBackgroundImage = findViewById(R.id.rootBackgroundImage);
        contentView = findViewById(R.id.mainContainer);
        initDrawer();
        applyRootFallbackBackground();
        contentView.setBackgroundColor(Color.TRANSPARENT);

        // The listener only logs the root insets and returns them unchanged, and
        // requestApplyInsets makes it run at least once for the current layout.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (view, insets) -> logRootInsets(view, insets));
        ViewCompat.requestApplyInsets(contentView);

        // Routes the start intent through the same delayed path as onNewIntent; the lifecycle
        // coordinator also gets the raw intent for its referrer request.
        handleIntent(getIntent());
        playStoreLifecycleCoordinator.requestInstallReferrer(getIntent());
        // After recreation the FragmentManager restores the existing MainController, so adding it
        // again would put two root controllers in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.mainContainer, MainController.newInstance(), null);
            transaction.commit();
        }

        // A forced background pass right after layout inflation; the fuller theme pass runs in
        // applyInitialRootTheme once the content view has been posted to.
        applyRootBackground(true);
        applySystemBarIconAppearance();

        contentView.post(this::applyInitialRootTheme);

        // Runs once per process.
        if (LibrarySnapshotState.inProgress.compareAndSet(false, true)) {
            // compareAndSet flips the shared flag atomically, so a second activity instance in the
            // same process skips the load.
            AsyncTaskRunner.execute(
                    new PlaylistLoadTask(1),
                    new ConsumerDispatch(10),
                    new ConsumerDispatch(11));
        }

        isCreated = true;

        if (!isLocalPlaybackBound()) bindLocalPlaybackNow();

        AppLog.d("MainActivity", "package:mine THEME_BOOTSTRAP_FLAGS | isFirstTime=" + isFirstTime);
        // Runs in every session so a missing image background is replaced by a random theme, but
        // the status-bar and colour refresh for it are only applied after the first session.
        boolean invalidImageThemeFallbackApplied = ensureValidImageThemeOrFallbackToSupportedTheme();
        if (isFirstTime) {
            AppLog.d("MainActivity", "package:mine THEME_BOOTSTRAP_SKIPPED_FIRST_SESSION | reason=avoid_startup_recreate_and_strictmode");
        } else {
            if (invalidImageThemeFallbackApplied) {
                ThemeManager.applyStatusBarColor(this);
                ThemeManager.requestThemeRefresh("MainActivity.invalidImageFallback.neon");
                applyRootBackground(true);
                applySystemBarIconAppearance();
            }
            invalidateColors(0);
        }

        SettingsManager settings = SettingsManager.getInstance();
        // Queued through the settings manager's own background path, not this activity's executor,
        // so it is not affected when onDestroy shuts the executor down.
        settings.runInBackground(new MaintenanceTask(settings, 15));

        playStoreLifecycleCoordinator.onCreated();
    }

    /**
     * The masks 64, 32 and 16 are the tappable-element, mandatory-gesture and system-gesture types
     * of WindowInsetsCompat.Type. Returning the insets untouched leaves them unconsumed for child
     * views.
     */
    private WindowInsetsCompat logRootInsets(View view, WindowInsetsCompat insets) {
        Insets bars = EdgeToEdgeInsets.systemBarsAndCutout(insets);
        Insets tappable = insets.getInsets(64);
        Insets mandatory = insets.getInsets(32);
        Insets gestures = insets.getInsets(16);
        AppLog.d(INSET_TAG,
                "ACTIVITY_ROOT_INSETS orientation=" + getResources().getConfiguration().orientation + " bars=["
                        + bars.left + "," + bars.top + "," + bars.right + "," + bars.bottom + "] tappable=[" + tappable.left + ","
                        + tappable.top + "," + tappable.right + "," + tappable.bottom + "] mandatory=[" + mandatory.left + ","
                        + mandatory.top + "," + mandatory.right + "," + mandatory.bottom + "] gestures=[" + gestures.left + ","
                        + gestures.top + "," + gestures.right + "," + gestures.bottom + "]");
        return insets;
    }

    // Static handlers for MainActivityCallbacks: the shared radio target, the two activity results
    // and the root insets.

    public static void consumeSharedRadioTarget(MainActivity activity, SharedRadioTarget target) {
        activity.onSharedRadioTargetReceived(target);
    }

    public static void handleRestoredFileWritePermissionResult(MainActivity activity, ActivityResult result) {
        activity.onRestoredFileWritePermissionResult(result);
    }

    public static void handleBackupDestinationResult(MainActivity activity, ActivityResult result) {
        activity.handleBackupDestinationResult(result);
    }

    public static WindowInsetsCompat applyRootInsets(MainActivity activity, View view, WindowInsetsCompat insets) {
        return activity.logRootInsets(view, insets);
    }

    private void onSharedRadioTargetReceived(SharedRadioTarget target) {
        // Falls back to a fresh intent when there is none, so the payload always has an intent to
        // ride on.
        enqueueSharedRadioTarget(target, getIntent() != null ? getIntent() : new Intent());
    }

    private void maybeShowRestoredFileApplyNudge() {
        // Launch-time path: it passes true, so the nudge check runs at most once per activity
        // instance.
        checkForRestoredFileApplyNudge(true);
    }

    private void onRestoredFileWritePermissionResult(ActivityResult result) {
        // The pending list is taken and cleared before the result is checked, so a denied request
        // drops the list and a later result can't apply it again.
        List<SongOverride> applyOverrides = pendingRestoredFileApplyOverrides;
        pendingRestoredFileApplyOverrides = Collections.emptyList();
        if (result.getResultCode() == Activity.RESULT_OK) {
            runRestoredFileApply(applyOverrides);
            return;
        }
        showBackupToast(this, R.string.backup_restore_write_permission_denied);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read at the top of onCreate under the same key.
        outState.putBoolean("restore_selected_backup_before_auto_backup",
                restoreSelectedBackupBeforeAutoBackup);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because later steps read getIntent(): the pending playback replay,
        // requestRootSelection's fallback extra and the shared radio payload.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * A plain launcher start clears any pending shared-radio request at once. The real handling
     * runs 350 ms later on the main thread, after onCreate has returned and the committed
     * MainController transaction has had time to run; onDestroy drops it if it is still pending.
     */
    private void handleIntent(Intent intent) {
        if (isPlainLauncherIntent(intent)) {
            RadioSharedNowPlayingRequestCoordinator.clear();
        }
        mainHandler.postDelayed(() -> handleLaunchIntent(intent), 350L);
    }

    /**
     * True only for MAIN or the MediaStore music-player action with no data URI and neither
     * launch-source nor shared-radio extra. For example, a launcher tap is plain, while a
     * notification intent carrying source "radio" is not.
     */
    private boolean isPlainLauncherIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        return (Intent.ACTION_MAIN.equals(action)
                || MediaStore.INTENT_ACTION_MUSIC_PLAYER.equals(action))
                && intent.getData() == null
                && TextUtils.isEmpty(intent.getStringExtra(EXTRA_PLAYBACK_LAUNCH_SOURCE))
                && TextUtils.isEmpty(intent.getStringExtra(EXTRA_PENDING_SHARED_RADIO_PAYLOAD));
    }

    private boolean handleSharedRadioIntent(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            SharedRadioTarget target = null;
            if (data != null && TextUtils.equals("radioplayer", data.getScheme())
                    && TextUtils.equals("radio", data.getHost())
                    && TextHelpers.orEmpty(data.getPath()).equals("/play")) {
                target = SharedRadioLinks.parsePayload(data.getQueryParameter("payload"));
            }
            // A link whose payload does not parse yields no target and returns false, so
            // handleLaunchIntent goes on to the other action checks.
            if (target != null) {
                enqueueSharedRadioTarget(target, intent);
                return true;
            }
        }
        return false;
    }

    private void enqueueSharedRadioTarget(SharedRadioTarget target, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        // The forced section and payload are written onto the intent and that intent is made
        // current, so a RadioFragment that resumes later can find the request on getIntent().
        intent.putExtra("extra_force_root_section", R.id.nav_radio);
        intent.putExtra(EXTRA_PENDING_SHARED_RADIO_PAYLOAD, target.payload);
        setIntent(intent);
        requestRootSelection(R.id.nav_radio);
        // A radio screen resumed before the payload came (a link while the app runs) takes it now.
        RadioFragment radio = RadioSharedNowPlayingRequestCoordinator.activeHost();
        if (radio != null && radio.isResumed()) {
            radio.radioSharedRequestCallbacks().consumePendingSharedRadioRequest();
        }
    }

    @Override
    public void onLocalPlaybackConnected() {
        super.onLocalPlaybackConnected();
        handlePendingPlaybackRequest();
    }

    /**
     * Replays from getIntent(), so whatever replaced the intent in the meantime (setIntent in
     * onNewIntent or a cleared intent) decides what plays.
     */
    private void handlePendingPlaybackRequest() {
        if (hasPendingPlaybackRequest) {
            handlePlaybackRequest(getIntent());
        }
    }

    private void handlePlaybackRequest(Intent intent) {
        if (intent == null) return;
        // Without a connected service nothing is played now; the flag makes
        // onLocalPlaybackConnected call back here with the current intent.
        if (!isLocalPlaybackConnected()) {
            hasPendingPlaybackRequest = true;
            return;
        }

        Uri uri = intent.getData();
        String mimeType = intent.getType();
        // A non-empty data URI is played directly as an external URI. The intent is then cleared
        // so a later pending replay or re-delivery does not start it again.
        if (uri != null && uri.toString().length() > 0) {
            maybePersistReadPermission(intent, uri);
            LocalPlaybackClients.getActive().playExternalUri(uri.toString());
            setIntent(new Intent());

        } else if (MediaStore.Audio.Playlists.CONTENT_TYPE.equals(mimeType)) {
            long id = parseIdFromIntent(intent, "playlistId", "playlist");
            if (id >= 0) runOnBackground("handlePlaybackRequest.playlist", () -> loadSystemPlaylistSongs(id));
        }
        // Reset on every connected pass, even when neither branch matched, so an unrecognised
        // intent is not retried on the next connection.
        hasPendingPlaybackRequest = false;
    }

    private void maybePersistReadPermission(Intent intent, Uri uri) {
        if (uri != null && "content".equalsIgnoreCase(uri.getScheme())) {
            try {
                int flags = intent.getFlags();
                // Only the read and write grant bits that came with the intent are kept, and the
                // persistable grant is only requested when read access was granted.
                int grantFlags = flags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if ((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) {
                    getContentResolver().takePersistableUriPermission(uri, grantFlags);
                }
            } catch (Exception ignored) {
                // The permission is not persistable.
            }
        }
    }

    /**
     * Checks run in a fixed order: shared radio link first, then shortcuts, library sections,
     * theme studio, playback root and current playback. Anything unmatched falls to
     * handlePlaybackRequest, which handles data URIs and system playlists. A null intent reaches
     * the catch block and is only logged.
     */
    private void handleLaunchIntent(Intent intent) {
        try {
            boolean handled = true;
            boolean sharedRadio = false;
            if (handleSharedRadioIntent(intent)) {
                sharedRadio = true;
            } else if ("com.caldanix.media.music.musicplayer.search.player.shortcuts.PLAY".equals(intent.getAction())
                    || "com.caldanix.media.music.musicplayer.search.player.shortcuts.SHUFFLE".equals(intent.getAction())) {
                LocalPlaybackCommands.launch(
                        this,
                        "com.caldanix.media.music.musicplayer.search.player.shortcuts.SHUFFLE".equals(intent.getAction())
                                ? LocalPlaybackCommand.SHUFFLE_LIBRARY
                                : LocalPlaybackCommand.PLAY_LIBRARY,
                        false);
            } else if ("com.caldanix.media.music.musicplayer.search.player.shortcuts.PLAYLIST".equals(intent.getAction())) {
                // Non-section targets go through openLocalMusicFromLaunchIntent's other branch: a
                // local library request plus a navigation effect carrying the target.
                openLocalMusicFromLaunchIntent(new PlaylistRef(-6L));
            } else if ("com.caldanix.media.music.musicplayer.search.player.shortcuts.FOLDERS".equals(intent.getAction())) {
                openLocalMusicFromLaunchIntent(new SectionKey(MediaCategory.FOLDERS));
            } else if (MusicPlayerApplication.ALBUM.equals(intent.getAction())) {
                requestRootSelection(R.id.nav_library);
                libraryDestinationRequests.send(
                        LibraryDestinationRequest.Companion.localSection(MediaCategory.ALBUMS));
            } else if (MusicPlayerApplication.ARTIST.equals(intent.getAction())) {
                requestRootSelection(R.id.nav_library);
                libraryDestinationRequests.send(
                        LibraryDestinationRequest.Companion.localSection(MediaCategory.ARTISTS));
            } else if (MusicPlayerApplication.SKIN.equals(intent.getAction())) {
                requestRootSelection(R.id.nav_library);
                libraryDestinationRequests.send(LibraryDestinationRequest.Companion.themeStudio());
            } else if (ACTION_OPEN_PLAYBACK_ROOT.equals(intent.getAction())) {
                // Only the section is chosen here; no now-playing surface is opened, unlike the
                // current-playback branch below.
                int rootSection = resolvePlaybackLaunchRootSection(intent);
                requestRootSelection(rootSection);
                if (rootSection == R.id.nav_radio) {
                    libraryDestinationRequests.send(LibraryDestinationRequest.Companion.radio());
                } else {
                    libraryDestinationRequests.send(LibraryDestinationRequest.Companion.local());
                }
            } else if (ACTION_OPEN_CURRENT_PLAYBACK.equals(intent.getAction())
                    || "MyService".equals(intent.getAction())
                    || "RadioPlaybackService".equals(intent.getAction())
                    || ACTION_OPEN_RADIO_FROM_NOTIFICATION.equals(intent.getAction())) {
                // Storing the resolved section on the intent and making it current lets later
                // readers of getIntent() see the same choice that was made here.
                int rootSection = resolvePlaybackLaunchRootSection(intent);
                intent.putExtra("extra_force_root_section", rootSection);
                setIntent(intent);
                requestRootSelection(rootSection);
                openRequestedPlaybackSurface(intent, rootSection);
            } else {
                handled = false;
            }

            // Unmatched intents skip the analytics event and the intent reset, because
            // handlePlaybackRequest manages the intent itself and may keep it pending.
            if (!handled) {
                handlePlaybackRequest(intent);
                return;
            }
            Bundle params = new Bundle();
            String action = intent.getAction() == null ? "null" : intent.getAction();
            params.putString("action", action);
            AnalyticsLogger.logEvent(params, "launch_intent_handled");
            // A shared radio intent is kept, since its extras still hold the payload a
            // RadioFragment will read; every other handled intent is replaced so a recreation does
            // not handle it again.
            if (!sharedRadio) {
                setIntent(new Intent());
            }
        } catch (Exception e) {
            AudioUtil.logError(TAG, "Error handling launch intent", e);
        }
    }

    /**
     * Runs on the background executor. Both the result and any failure are posted to the UI
     * thread, because playback and toasts are started from there.
     */
    private void loadSystemPlaylistSongs(long playlistId) {
        try {
            SystemPlaylistPlaybackReader.Result playlistPlaybackResult = SystemPlaylistPlaybackReader.read(this, playlistId);
            PlaylistRecord playlist = playlistPlaybackResult.playlist;
            List<Song2> songs = playlistPlaybackResult.songs;
            runOnUiThread(() -> playSongsFromPlaylist(songs, playlist));
        } catch (Exception e) {
            runOnUiThread(() -> logPlaybackRequestError(e));
        }
    }

    public void playSongsFromPlaylist(List<Song2> songs, PlaylistRecord playlist) {
        // An empty playlist only shows a toast, and the intent is still cleared so the same
        // request is not retried.
        if (songs.isEmpty()) {
            RadioStreamUtils.makeToastFromResource(this, R.string.empty_playlist, Toast.LENGTH_SHORT).show();
            setIntent(new Intent());
            return;
        }

        // The ordered set sends each event once, in insertion order. For example, type 3 logs
        // "play_recent" then "play_playlist_recent", type 1 logs "play_playlist" then
        // "play_playlist_recently_added", and a null playlist logs only "play_playlist".
        LinkedHashSet<String> analyticsEvents = new LinkedHashSet<>();
        if (playlist == null) {
            analyticsEvents.add("play_playlist");
        } else if (playlist.type == 3) {
            analyticsEvents.add("play_recent");
        } else {
            analyticsEvents.add("play_playlist");
        }

        if (playlist != null) {
            String event = null;
            switch (playlist.type) {
                case 1:
                    event = "play_playlist_recently_added";
                    break;
                case 2:
                    event = "play_playlist_most_played";
                    break;
                case 3:
                    event = "play_playlist_recent";
                    break;
                case 4:
                    event = "play_playlist_favorites";
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(event)) {
                analyticsEvents.add(event);
            }
        }
        for (String analyticsEvent : analyticsEvents) BehaviorAnalytics.logEvent(analyticsEvent);
        if (playlist != null) {
            BehaviorAnalytics.logOnce("user_uses_playlist", "once_user_uses_playlist");
        }
        // Starts playback of the whole mapped list at index 0, then clears the intent so the
        // playlist is not queued again.
        LocalPlaybackClients.getActive()
                .play(new LocalPlaybackStartRequest(LegacyPlaybackModelMapper.fromSongs(songs), 0, false));
        setIntent(new Intent());
    }

    /**
     * Reads the long extra first and falls back to parsing the string extra. For example, with no
     * long extra and "playlist"="42" it returns 42; with "abc" it logs and returns the -1 default.
     */
    private long parseIdFromIntent(Intent intent, String key, String idField) {
        long id = intent.getLongExtra(key, -1L);
        if (id < 0L) {
            String idText = intent.getStringExtra(idField);
            if (idText != null) {
                try {
                    return Long.parseLong(idText);
                } catch (NumberFormatException e) {
                    AudioUtil.logError(TAG, "Invalid id in launch intent: " + idField, e);
                    return id;
                }
            }
        }
        return id;
    }

    public static void logPlaybackRequestError(Exception e) {
        AudioUtil.logError(TAG, "Error handling playback request", e);
    }

    private void initializeFirstLaunchAdFlagsAsync() {
        runOnBackground("first_launch_ad_flags", MainActivity::initializeFirstLaunchAdFlags);
    }

    /**
     * Picks one of three ad layouts at random, each with probability one in three: 0 keeps the
     * banner and the native banner, 1 has the native banner plus full-screen but no plain banner,
     * and 2 has the banner plus full-screen. The ad count then starts at 1; note that putInt takes
     * the value first and the key second.
     */
    public static void initializeFirstLaunchAdFlags() {
        int randomAdPlacement = new Random().nextInt(3);
        SettingsManager.getInstance().setDisplayBanner(true);
        if (randomAdPlacement == 0) {
            SettingsManager.getInstance().putBoolean("pref_display_banner_native", true);
        } else if (randomAdPlacement == 1) {
            SettingsManager.getInstance().putBoolean("pref_display_banner_native", true);
            SettingsManager.getInstance().setDisplayBanner(false);
            SettingsManager.getInstance().putBoolean("pref_display_full", true);
        } else {
            SettingsManager.getInstance().putBoolean("pref_display_full", true);
        }
        SettingsManager.getInstance().putInt(1, "ad_count");
    }

    private void showChangelogDialog() {
        int versionCode = SettingsManager.getInstance().getInt("version_code", -1);
        // A stored code of -1 means no version was ever recorded, so fresh installs never see the
        // changelog. An upgrade from a stored 8050 shows it once, if show_on_launch is still true.
        if (versionCode != -1 && versionCode < 8060
                && SettingsManager.getInstance().getBoolean("show_on_launch", true)) {
            ChangelogDialog.getChangelogDialog(this).show();
        }
        // Written on every launch, so the dialog appears at most once per upgrade past this code.
        SettingsManager.getInstance().putInt(8060, "version_code");
    }

    private void setColorGradient(Context context) {
    }

    /**
     * Both entry points ignore their inputs and run the non-forced pass, so the colour passed in
     * has no effect and nothing reloads when the signature is unchanged.
     */
    private void setDrawerBG() {
        applyRootBackground(false);
    }

    public void setDrawerColor(int color) {
        applyRootBackground(false);
    }

    private void applyRootBackground(boolean force) {
        try {
            // With neither a root layout nor an image view there is nothing to paint, and the
            // signature is left as it was.
            if (rootLayout == null && rootBackgroundImage == null) {
                return;
            }
            AppThemeState themeState = StationPlaybackUtils.loadThemeSettings(this).themeState;
            BackgroundState background = CommonUtils.createBackgroundState(this);
            int bgColor = background.backgroundSecondary;
            boolean isGradient = background.useSecondaryBackground;
            int gradientStartColor = background.background;
            boolean imageTheme = themeState.hasImageBackground();
            boolean imageOnMain = themeState.renderImageBackground;
            String bg = themeState.imageBackground;
            int blur = themeState.blurStrength;
            int imageCardAlphaPercent =
                    resolveImageThemeBackgroundAlphaPercent(imageTheme, imageOnMain, bg);
            // Every input that changes the picture goes into the signature, including which view
            // is the target and the card alpha. A change to the alpha preference alone is
            // therefore enough to repaint.
            String signature = imageTheme + "|" + imageOnMain + "|" + blur + "|" + bg + "|"
                    + isGradient + "|" + gradientStartColor + "|" + bgColor + "|"
                    + (rootBackgroundImage != null ? "imageView" : "root") + "|"
                    + imageCardAlphaPercent;
            if (!force && signature.equals(lastRootBackgroundSignature)) {
                return;
            }
            lastRootBackgroundSignature = signature;
            // The image branch first paints the colour or gradient fallback under the image, so
            // the root is never bare while the artwork loads.
            if (imageTheme && imageOnMain && !bg.isEmpty()) {
                applyRootFallbackBackground();
                if (rootBackgroundImage != null) {
                    // On API 31 and up a blur of 0 or 1 removes any render effect left from an
                    // earlier blurred theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && blur <= 1) {
                        rootBackgroundImage.setRenderEffect(null);
                    }
                    // A bundled drawable id is shown at once from resources; the loader then
                    // replaces it.
                    applyImmediateImageResourcePlaceholder(bg);
                    ShuttleUtils.loadBackgroundArtwork(this, bg, rootBackgroundImage, true);
                } else if (rootLayout != null) {
                    ShuttleUtils.loadBackgroundArtwork(this, bg, rootLayout, true);
                }
                return;
            }

            // Non-image themes clear the image view's effect, alpha and drawable, so artwork from
            // an earlier image theme doesn't stay on top of the colour background.
            if (rootBackgroundImage != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    rootBackgroundImage.setRenderEffect(null);
                }
                rootBackgroundImage.setAlpha(1f);
                rootBackgroundImage.setImageDrawable(null);
            }
            if (rootLayout == null) {
                return;
            }
            // A single colour uses the primary background value; only when the secondary
            // background is enabled does a gradient get built.
            if (!isGradient) {
                rootLayout.setBackgroundColor(gradientStartColor);
                return;
            }
            // A saved gradient theme wins, with its stored orientation (default "VERTICAL");
            // otherwise a right-to-left two-stop gradient runs from the primary to the secondary
            // background colour.
            GradientTheme gradientTheme = null;
            String gradientId = SettingsManager.getInstance().getGradientThemeId();
            if (!TextUtils.isEmpty(gradientId)) {
                gradientTheme = GradientThemes.findById(gradientId);
            }
            if (gradientTheme != null) {
                GradientDrawable.Orientation orientation = GradientThemes.parseOrientation(
                        SettingsManager.getInstance().getString("gradient_orientation", "VERTICAL"));
                rootLayout.setBackground(GradientThemes.createDrawable(gradientTheme, orientation));
            } else {
                GradientDrawable gradient = new GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        new int[]{gradientStartColor, bgColor});
                rootLayout.setBackground(gradient);
            }
        } catch (Exception e) {
            AudioUtil.logError(TAG, "Error applying root background", e);
        }
    }

    /**
     * Same colour-or-gradient choice as applyRootBackground but without images or the signature,
     * so it can run before the first real pass and under image themes.
     */
    private void applyRootFallbackBackground() {
        if (rootLayout == null) {
            return;
        }
        try {
            BackgroundState background = CommonUtils.createBackgroundState(this);
            int primaryColor = background.background;
            if (!background.useSecondaryBackground) {
                rootLayout.setBackgroundColor(primaryColor);
                return;
            }
            String gradientId = SettingsManager.getInstance().getGradientThemeId();
            GradientTheme gradientTheme = TextUtils.isEmpty(gradientId) ? null : GradientThemes.findById(gradientId);
            if (gradientTheme != null) {
                rootLayout.setBackground(
                        GradientThemes.createDrawable(gradientTheme, GradientThemes.parseOrientation(
                                SettingsManager.getInstance().getString("gradient_orientation", "VERTICAL"))));
                return;
            }
            int secondaryColor = background.backgroundSecondary;
            GradientDrawable fallbackGradient = new GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    new int[]{primaryColor, secondaryColor});
            rootLayout.setBackground(fallbackGradient);
        } catch (Exception e) {
            // If building the state fails, the root still gets the palette background colour, so
            // it is never left without a background.
            rootLayout.setBackgroundColor(PlaybackUiHelper.buildThemePalette(this).backgroundColor);
            AudioUtil.logError(TAG, "Error applying root fallback background", e);
        }
    }

    /**
     * 100 when the image is not drawn on the main screen, 0 for a bundled numeric image, and
     * otherwise the stored card alpha preference, which defaults to 100.
     */
    private int resolveImageThemeBackgroundAlphaPercent(
            boolean imageTheme,
            boolean imageOnMain,
            String bg) {
        if (!imageTheme || !imageOnMain) {
            return 100;
        }
        if (!isCustomImageThemeSource(bg)) {
            return 0;
        }
        return SettingsManager.getInstance().getInt(
                "pref_image_theme_card_surface_alpha_scale_percent", 100);
    }

    private boolean isCustomImageThemeSource(String bg) {
        if (TextUtils.isEmpty(bg)) {
            return false;
        }
        String normalized = bg.trim();
        for (int i = 0; i < normalized.length(); i++) {
            if (!Character.isDigit(normalized.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the stored image background could not be found and a random theme was
     * applied in its place; onCreate then repaints the status bar and root.
     */
    private boolean ensureValidImageThemeOrFallbackToSupportedTheme() {
        AppThemeState themeState = StationPlaybackUtils.loadThemeSettings(this).themeState;
        if (!themeState.hasImageBackground()) {
            return false;
        }

        String bg = themeState.imageBackground;
        if (isThemeImageBackgroundAvailable(bg)) {
            return false;
        }
        AppLog.w("MainActivity",
                "package:mine THEME_INVALID_IMAGE_FALLBACK_SUPPORTED | imageId=" + bg + " | imageTheme="
                        + themeState.hasImageBackground());
        ThemeManager.applyRandomTheme(this, "MainActivity.invalidImageFallback");
        return true;
    }

    /**
     * Numeric values must be one of the bundled background ids. Content URIs must open, file URIs
     * and absolute paths must exist, and android.resource URIs are accepted without a check.
     */
    private boolean isThemeImageBackgroundAvailable(String bgImage) {
        if (bgImage == null || bgImage.trim().isEmpty()) {
            return false;
        }
        String normalized = bgImage.trim();
        try {
            // A digit string too large for an int throws here and continues as a path; with no
            // scheme and not absolute, it ends up accepted by the final return.
            return containsBuiltInBackgroundResId(Integer.parseInt(normalized));
        } catch (NumberFormatException ignored) {
            // custom uri/path background
        }

        Uri uri = Uri.parse(normalized);
        String scheme = uri.getScheme();
        if ("content".equalsIgnoreCase(scheme)) {
            try {
                // Opening and closing the stream is the whole test; any failure, including a
                // revoked permission, counts as unavailable.
                InputStream is = getContentResolver().openInputStream(uri);
                boolean available = is != null;
                if (is != null) {
                    is.close();
                }
                return available;
            } catch (Exception ignored) {
                return false;
            }
        }
        if ("file".equalsIgnoreCase(scheme)) {
            String path = uri.getPath();
            return path != null && new File(path).exists();
        }
        if ("android.resource".equalsIgnoreCase(scheme)) {
            return true;
        }
        // Relative paths and other schemes such as http can't be checked here, so they are treated
        // as available.
        File file = new File(normalized);
        if (file.isAbsolute()) {
            return file.exists();
        }
        return true;
    }

    private boolean containsBuiltInBackgroundResId(int resId) {
        // A linear scan of the bundled background ids, so only ids from that table count as built
        // in.
        for (int value : FontLoader.BACKGROUND_RESOURCE_IDS) {
            if (value == resId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the shared resid and isRes fields before queueing the load, because
     * loadScaledBackgroundImage reads them on the executor thread to choose between a resource id
     * and the raw string.
     */
    private void loadBackgroundImage(String bgImage) {
        try {
            isRes = false;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            resid = Integer.MAX_VALUE;
            try {
                resid = Integer.valueOf(bgImage);
                isRes = true;
            } catch (Exception ignored) {
                // Not a resource id.
            }
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            runOnBackground("loadBackgroundImage", () -> loadScaledBackgroundImage(displayMetrics, bgImage));
        } catch (Exception e) {
            AudioUtil.logError(TAG, "loadBackgroundImage failed", e);
        }
    }

    /**
     * A bitmap decoded by the background loader is applied directly. Otherwise the image is loaded
     * again asynchronously through Glide, using the same resource-or-string choice.
     */
    public void applyBackgroundBitmap(Bitmap resource, String bgImage) {
        if (resource != null && rootLayout != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
            rootLayout.setBackground(drawable);
            return;
        }

        Object source = bgImage;
        RequestBuilder<Bitmap> request = Glide.with(this)
                .asBitmap()
                .load(isRes ? Integer.valueOf(resid) : source);
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable drawable =
                        new BitmapDrawable(getResources(), resource);
                if (rootLayout != null) {
                    rootLayout.setBackground(drawable);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Requests the light status-bar appearance (which draws dark icons) when the surface colour's
     * luminance is above 0.5. For example, white at 1.0 selects it, and black at 0 clears it.
     */
    private void applySystemBarIconAppearance() {
        View decorView = getWindow().getDecorView();
        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(this);
        boolean lightSystemBarIcons = ColorUtils.calculateLuminance(palette.surfaceColor) > 0.5;
        windowInsetsControllerCompat.setAppearanceLightStatusBars(lightSystemBarIcons);
        // On API 30 and up the same flag is also set on the platform controller, with the mask
        // limited to that one flag so other appearance bits are left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            if (insetsController != null) {
                int appearance =
                        lightSystemBarIcons
                                ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                                : 0;
                insetsController.setSystemBarsAppearance(
                        appearance,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }
    }

    /**
     * Last-resort load of the raw string through Glide; skipped once the activity is finishing or
     * there is no root layout.
     */
    private void loadBackgroundImageFromPath(String bgImage) {
        if (isFinishing() || rootLayout == null) {
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(bgImage);
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable drawable =
                        new BitmapDrawable(getResources(), resource);
                if (rootLayout != null) {
                    rootLayout.setBackground(drawable);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Anything that does not parse as an int is ignored, leaving the image view as it was until
     * the artwork loader fills it.
     */
    private void applyImmediateImageResourcePlaceholder(String bgImage) {
        if (rootBackgroundImage == null) {
            return;
        }
        try {
            int resId = Integer.parseInt(bgImage);
            rootBackgroundImage.setImageResource(resId);
            rootBackgroundImage.setAlpha(1f);
        } catch (Exception ignored) {
            // Not a bundled drawable id.
        }
    }

    /**
     * Asks for 1.5 times the screen size in each dimension. For example, 1080x2400 pixels requests
     * 1620x3600, giving room beyond the screen.
     */
    public void loadScaledBackgroundImage(DisplayMetrics displayMetrics, String bgImage) {
        try {
            int width = displayMetrics.widthPixels + (displayMetrics.widthPixels / 2);
            int height = displayMetrics.heightPixels + (displayMetrics.heightPixels / 2);

            RequestBuilder<Bitmap> wk = Glide.with(this).asBitmap().load(isRes ? Integer.valueOf(resid) : bgImage);

            FutureTarget<Bitmap> bl = wk.submit(width, height);

            // get() blocks until Glide has decoded the bitmap, so this method must only run on the
            // background executor, never on the main thread.
            Bitmap response = (Bitmap) bl.get();

            runOnUiThread(() -> applyBackgroundBitmap(response, bgImage));
        } catch (Exception e) {
            // Any failure, including an interrupt from shutdownNow, falls back to the asynchronous
            // path load on the UI thread.
            AudioUtil.logError(TAG, "Fallback background load path failed", e);
            runOnUiThread(() -> loadBackgroundImageFromPath(bgImage));
        }
    }

    public void invalidateBackgroundImage() {
        // Non-forced, so the image is reloaded only when the background signature has changed.
        applyRootBackground(false);
    }

    /**
     * Forwards the section to the visible home root when there is one. Otherwise it stores the
     * radio or library section on the current intent under the same extra the factory methods use;
     * any other id is dropped.
     */
    private void requestRootSelection(int itemId) {
        AppLog.d("MainActivity", "MAIN_ROOT_REQUEST item=" + itemId);
        HomeRootFragment homeRootFragment = findVisibleHomeRootFragment();
        if (homeRootFragment != null) {
            homeRootFragment.requestRootSelection(itemId);
            AppLog.d("MainActivity", "MAIN_ROOT_REQUEST forwardedToHomeRoot item=" + itemId);
            return;
        }

        if (itemId == R.id.nav_radio || itemId == R.id.nav_library) {
            AppLog.d("MainActivity", "MAIN_ROOT_REQUEST homeRootMissing forcingIntent item=" + itemId);
            getIntent().putExtra("extra_force_root_section", itemId);
        }
    }

    /**
     * Looks inside the MainController's child manager for the tagged home root and only returns it
     * once it is added, so a fragment still being attached is not sent requests.
     */
    private HomeRootFragment findVisibleHomeRootFragment() {
        Fragment root = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        if (!(root instanceof MainController)) {
            return null;
        }
        Fragment homeRoot = ((MainController) root)
                .getChildFragmentManager()
                .findFragmentByTag("HomeRootFragment");
        return homeRoot instanceof HomeRootFragment && homeRoot.isAdded()
                ? (HomeRootFragment) homeRoot
                : null;
    }

    private void openLocalMusicFromLaunchIntent(BrowseTarget target) {
        requestRootSelection(R.id.nav_library);
        // A section target only opens that library section; any other target opens the local
        // library root and also sends a navigation effect that carries the target.
        if (target instanceof SectionKey) {
            libraryDestinationRequests.send(
                    LibraryDestinationRequest.Companion.localSection(
                            ((SectionKey) target).section));
        } else {
            libraryDestinationRequests.send(LibraryDestinationRequest.Companion.local());
            mainNavigationEffects.send(
                    MainNavigationEffect.Companion.openLocalMusic(target));
        }
    }

    /**
     * Podcast opens the podcast now-playing view. Radio, or a forced radio section, opens the
     * radio now-playing view, and both of these also send a radio library request; anything else
     * opens the local player.
     */
    private void openRequestedPlaybackSurface(Intent intent, int forcedRootSection) {
        String launchSource =
                intent == null ? null : intent.getStringExtra(EXTRA_PLAYBACK_LAUNCH_SOURCE);
        if (TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_PODCAST)) {
            AppLog.d("MainActivity", "PLAYBACK_NOTIFICATION_OPEN target=podcast");
            RadioFragment.requestOpenPodcastNowPlayingFromSharedMiniPlayer();
            libraryDestinationRequests.send(
                    LibraryDestinationRequest.Companion.radio());
        } else if (TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_RADIO)
                || forcedRootSection == R.id.nav_radio) {
            AppLog.d("MainActivity", "PLAYBACK_NOTIFICATION_OPEN target=radio");
            RadioFragment.requestOpenRadioNowPlayingFromSharedMiniPlayer(null);
            libraryDestinationRequests.send(
                    LibraryDestinationRequest.Companion.radio());
        } else {
            AppLog.d("MainActivity", "PLAYBACK_NOTIFICATION_OPEN target=local");
            MiniPlayerFragment.requestOpenLocalPlayerFromNotification();
        }
    }

    /**
     * An explicit source wins. Without one the order is: local music playing, then radio playing
     * or buffering, then a paused local item with no radio session, then any radio session, then
     * the notification radio action, and otherwise the library. For example, a paused local song
     * while a station id is still set resolves to the radio section.
     */
    private int resolvePlaybackLaunchRootSection(Intent intent) {
        String launchSource =
                intent == null ? null : intent.getStringExtra(EXTRA_PLAYBACK_LAUNCH_SOURCE);
        if (TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_LOCAL)) {
            return R.id.nav_library;
        }
        if (TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_RADIO)
                || TextUtils.equals(launchSource, PLAYBACK_LAUNCH_SOURCE_PODCAST)) {
            return R.id.nav_radio;
        }
        LocalPlaybackSnapshot snapshot = LocalPlaybackClients.getActive().snapshot();
        boolean localPlaying = snapshot.isPlaying();
        LocalPlaybackItem currentItem = snapshot.getCurrentItem();
        boolean hasLocalItem = currentItem != null;
        boolean radioActive = RadioPlaybackService.isActiveStationPlaying()
                || RadioPlaybackService.isActiveStationBuffering();
        boolean radioSession = RadioPlaybackService.isActiveStationSession()
                || !TextUtils.isEmpty(RadioPlaybackService.getActiveCurrentStationId());
        if (localPlaying) {
            return R.id.nav_library;
        }
        if (radioActive) {
            return R.id.nav_radio;
        }
        if (hasLocalItem && !radioSession) {
            return R.id.nav_library;
        }
        if (radioSession) {
            return R.id.nav_radio;
        }
        if (hasLocalItem) {
            return R.id.nav_library;
        }
        if (intent != null && ACTION_OPEN_RADIO_FROM_NOTIFICATION.equals(intent.getAction())) {
            return R.id.nav_radio;
        }
        return R.id.nav_library;
    }

    @Override
    public void onResume() {
        super.onResume();
        CutterSaveListener listener = cutterSaveListener;
        List<CutResult> pendingResults;
        // The listener is added and the cached results copied under the same lock, so a result
        // saved concurrently is either in the copy or delivered to the new listener.
        synchronized (TrackListeners.lock) {
            TrackListeners.listeners.add(listener);
            pendingResults = new ArrayList<>(TrackListeners.cache.values());
        }
        // Cached results are posted one by one after the lock is released. Each one is shown in
        // showCutterSaveResult, which removes its cache entry so it is not shown again.
        for (CutResult result : pendingResults) {
            TrackListeners.mainHandler.post(new DeferredCall(listener, result, 0));
        }
        // Each of these is paired with teardown in onPause or onDestroy: the receiver is
        // unregistered, the cleanup is guarded by its once-only flag, and the coordinator gets
        // matching lifecycle calls.
        registerAutoBackupPromptReceiver();
        scheduleBackupRepairTempCleanup();
        playStoreLifecycleCoordinator.onResume();
        AppThemeState themeState = StationPlaybackUtils.loadThemeSettings(this).themeState;
        AppLog.d("MainActivity",
                "onResume/themeSnapshot imageTheme=" + themeState.hasImageBackground()
                        + " bg=" + themeState.imageBackground
                        + " bgOnMain=" + themeState.renderImageBackground
                        + " blur=" + themeState.blurStrength
                        + " contrast=" + themeState.textContrast
                        + " text=" + Integer.toHexString(PlaybackUiHelper.getBackgroundTextColor(this)));
        // The colour refresh runs 10 ms later on the handler, after the current resume work has
        // finished.
        mainHandler.postDelayed(this::refreshColorsOnResume, 10L);
        if (themeRefreshListener == null) {
            themeRefreshListener = event -> onThemeChanged((PlaybackEvent) event);
        }
        ThemeManager.addListener(themeRefreshListener);
        // The prompt is tried at once and again after the delay, when the data-change prompts are
        // marked ready; the recent status then shows any auto-backup result recorded while the
        // screen was away.
        showAutoBackupRepairPromptIfNeeded("resume");
        mainHandler.postDelayed(this::onBackupDataChangePromptsReady, BACKUP_PROMPT_AFTER_DATA_CHANGE_DELAY_MS);
        showRecentAutoBackupStatusIfNeeded();
    }

    /**
     * Runs 2500 ms after resume; it marks the prompts ready before trying again with its own
     * source tag, so the log shows which attempt showed the prompt.
     */
    public void onBackupDataChangePromptsReady() {
        BackupRestoreAutoBackupManager.markBackupDataChangePromptsReady();
        showAutoBackupRepairPromptIfNeeded("resume_delayed");
    }

    @Override
    public boolean shouldRequestStartupStoragePermissionOnCreate() {
        // Overrides the base activity hook to opt this screen out of the startup storage
        // permission request in onCreate.
        return false;
    }

    /**
     * The launch path passes true and runs once per instance; the home path passes false and
     * checks every time. Either way the check runs on the executor.
     */
    private void checkForRestoredFileApplyNudge(boolean changedTagsAtLaunch) {
        if (changedTagsAtLaunch && restoredFileApplyNudgeChecked) {
            return;
        }
        if (changedTagsAtLaunch) {
            restoredFileApplyNudgeChecked = true;
        }
        runOnBackground("restored_file_apply_nudge", this::checkAutoRestoreNudgeInBackground);
    }

    /**
     * Runs on the executor. With nothing to apply it marks the install as seen, so later checks
     * can stop early; otherwise the nudge is posted to the main thread.
     */
    public void checkAutoRestoreNudgeInBackground() {
        Context appContext = getApplicationContext();
        if (!RestoredFileApplyNudge.shouldCheckForAutoRestore(appContext)) {
            return;
        }
        List<SongOverride> overrides =
                RestoredFileApplyNudge.collectApplicableOverrides(appContext);
        if (overrides.isEmpty()) {
            RestoredFileApplyNudge.markCurrentInstallSeen(appContext);
            return;
        }
        mainHandler.post(() -> showRestoredFileApplySnackbar(overrides, true));
    }

    private void requestRestoredFileApplyPermission(List<SongOverride> overrides) {
        if (overrides.isEmpty()) {
            return;
        }
        // API 30 and up need a MediaStore write request before files owned by other apps can be
        // changed, so the URIs are gathered on the executor first; older versions apply directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && restoredFileWritePermissionLauncher != null) {
            runOnBackground("restored_file_apply_permission",
                    () -> requestRestoredFilePermission(overrides));
            return;
        }
        runRestoredFileApply(overrides);
    }

    private void runRestoredFileApplyFromPermission(List<SongOverride> overrides) {
        runRestoredFileApply(overrides);
    }

    private void requestRestoredFilePermission(List<SongOverride> overrides) {
        try {
            List<Uri> uris = RestoredTagFileApplyHelper.collectWriteUris(
                    getApplicationContext(),
                    overrides);
            // When no file needs a grant, the apply runs at once without showing a system dialog.
            if (uris.isEmpty()) {
                mainHandler.post(() -> runRestoredFileApplyFromPermission(overrides));
                return;
            }
            IntentSender intentSender = MediaStore.createWriteRequest(
                    getContentResolver(),
                    uris).getIntentSender();
            IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
            // The list is stored before the launch is posted, so the result handler finds it when
            // the user answers.
            pendingRestoredFileApplyOverrides = overrides;
            mainHandler.post(() -> launchRestoredFileWritePermission(request));
        } catch (Exception e) {
            AudioUtil.logError(TAG, "Failed to request restored file apply permission", e);
            pendingRestoredFileApplyOverrides = Collections.emptyList();
            mainHandler.post(() -> runRestoredFileApplyNow(overrides));
        }
    }

    private void launchRestoredFileWritePermission(IntentSenderRequest request) {
        ActivityResultLauncher<IntentSenderRequest> launcher = restoredFileWritePermissionLauncher;
        if (launcher != null) {
            launcher.launch(request);
        }
    }

    /**
     * Reports how many of the total files were written, then emits a library reload so the changed
     * tags show up in the lists.
     */
    private void showRestoredFileApplyResult(RestoredTagFileApplyHelper.ApplyResult result) {
        RadioStreamUtils.makeStyledToast(
                this,
                getString(R.string.backup_restore_apply_files_done,
                        result.success,
                        result.total),
                Toast.LENGTH_LONG).show();
        LibraryReloadSignal.emitEvent();
    }

    public void showRestoredFileApplyFailure() {
        showBackupToast(this, R.string.backup_restore_apply_files_failed);
    }

    private void runRestoredFileApplyNow(List<SongOverride> overrides) {
        runRestoredFileApply(overrides);
    }

    /**
     * Runs on the executor. The install is marked as applied once the helper returns, whatever the
     * success count was, and only a thrown exception shows the failure toast.
     */
    private void applyRestoredFileOverrides(List<SongOverride> overrides) {
        try {
            RestoredTagFileApplyHelper.ApplyResult result =
                    RestoredTagFileApplyHelper.applyOverridesToFiles(
                            getApplicationContext(),
                            overrides);
            RestoredFileApplyNudge.markAppliedForCurrentInstall(
                    getApplicationContext());
            mainHandler.post(() -> showRestoredFileApplyResult(result));
        } catch (Exception e) {
            AudioUtil.logError(TAG, "Failed to apply restored tags to files", e);
            mainHandler.post(this::showRestoredFileApplyFailure);
        }
    }

    private void registerAutoBackupPromptReceiver() {
        if (autoBackupPromptReceiverRegistered) {
            return;
        }
        // One non-exported receiver covers both the user-action-required prompt and the
        // auto-backup status broadcast.
        IntentFilter filter = new IntentFilter(
                "com.caldanix.media.music.musicplayer.search.player.action.BACKUP_USER_ACTION_REQUIRED");
        filter.addAction("com.caldanix.media.music.musicplayer.search.player.action.BACKUP_AUTO_BACKUP_STATUS");
        // 4: not exported
        ContextCompat.registerReceiver(
                this,
                autoBackupPromptReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        autoBackupPromptReceiverRegistered = true;
    }

    /**
     * The IllegalArgumentException is caught so that a receiver the system already dropped doesn't
     * crash onPause; the flag is reset either way.
     */
    private void unregisterAutoBackupPromptReceiver() {
        if (!autoBackupPromptReceiverRegistered) {
            return;
        }
        try {
            unregisterReceiver(autoBackupPromptReceiver);
        } catch (IllegalArgumentException ignored) {
            // Receiver was not registered.
        }
        autoBackupPromptReceiverRegistered = false;
    }

    private void scheduleBackupRepairTempCleanup() {
        if (backupRepairTempCleanupScheduled) {
            return;
        }
        backupRepairTempCleanupScheduled = true;
        // The task is static and only gets the application context, so the queued work does not
        // hold this activity.
        Context appContext = getApplicationContext();
        runOnBackground("backup_repair_temp_cleanup",
                () -> cleanupBackupRepairTempFiles(appContext));
    }

    public static void cleanupBackupRepairTempFiles(Context context) {
        BackupRestoreAutoBackupManager.cleanupStaleBackupTempFiles(context);
    }

    private void showAutoBackupRepairPromptIfNeeded() {
        showAutoBackupRepairPromptIfNeeded("direct");
    }

    /**
     * Gates run in a fixed order: setup in progress, the now-playing view, a missing root layout,
     * snooze state and the readiness check. The pending flag is read before the refresh, so the
     * logs show whether a queued home prompt was deferred or skipped.
     */
    private void showAutoBackupRepairPromptIfNeeded(String source) {
        if (BackupRestoreAutoBackupManager.isBackupSetupInProgress()) {
            AppLog.d("BackupAuto",
                    "package:mine event=auto_backup_prompt_skipped source=" + source
                            + " reason=backup_setup_in_progress");
            return;
        }
        Context appContext = getApplicationContext();
        boolean pendingHomePrompt =
                BackupRestoreAutoBackupManager.hasPendingHomeRepairPrompt(appContext);
        BackupRestoreAutoBackupManager.refreshRepairPromptState(appContext);
        // The radio now-playing view being present defers the prompt; the pending home prompt
        // stays set for a later attempt.
        if (findViewById(R.id.radio_now_playing_root) != null) {
            if (pendingHomePrompt) {
                AppLog.d("BackupAuto",
                        "package:mine event=auto_backup_prompt_deferred source=" + source
                                + " reason=now_playing_visible");
            }
            return;
        }
        if (rootLayout == null) {
            if (pendingHomePrompt) {
                AppLog.d("BackupAuto",
                        "package:mine event=auto_backup_prompt_deferred source=" + source
                                + " reason=root_missing");
            }
            return;
        }
        if (!BackupRestoreAutoBackupManager.shouldShowRepairPrompt(appContext)) {
            if (pendingHomePrompt) {
                AppLog.d("BackupAuto",
                        "package:mine event=auto_backup_prompt_skipped source=" + source
                                + " reason=snoozed_or_not_ready");
            }
            return;
        }
        String reason = BackupRestoreAutoBackupManager.failureReason(appContext);
        // A missing destination first needs proof that there is data to save. The
        // ":readiness_verified" suffix marks the second pass, so the check runs once and does not
        // loop.
        if ("missing_destination".equals(reason)
                && !source.endsWith(":readiness_verified")) {
            verifyBackupReadinessBeforeSetupPrompt(source, appContext);
            return;
        }
        // An existing snackbar that is shown or queued blocks a second copy of the same prompt.
        if (autoBackupRepairSnackbar != null) {
            boolean currentOrNext = autoBackupRepairSnackbar.isShownOrQueued();
            if (currentOrNext || autoBackupRepairSnackbar.isShown()) {
                AppLog.d("BackupAuto",
                        "package:mine event=auto_backup_prompt_skipped source=" + source
                                + " reason=already_showing");
                return;
            }
        }

        int messageRes = autoBackupRepairMessageRes(reason);
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until the user acts on it
        // or dismisses it.
        Snackbar snackbar = RadioStationUtils.makeStyledSnackbarRes(
                rootLayout,
                messageRes,
                -2);
        autoBackupRepairSnackbar = snackbar;
        snackbar.setAction(
                R.string.backup_auto_pick_destination_action,
                v -> openBackupDestinationChoice(v));
        // The field is cleared only when it still points at this snackbar. A swipe counts as
        // "later" and records the prompt as shown; other dismissals don't.
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar dismissedSnackbar, int event) {
                if (autoBackupRepairSnackbar == dismissedSnackbar) {
                    autoBackupRepairSnackbar = null;
                }
                // 0: swiped away
                if (event == 0) {
                    dismissAutoBackupRepairPrompt(appContext);
                }
            }
        });
        styleTopSnackbar(snackbar);
        PlayerUtils2.showAutoBackupSnackbar(
                this,
                snackbar,
                PlaybackUiHelper.buildThemePalette(this).secondaryColor,
                () -> dismissAutoBackupRepairPrompt(appContext));
        snackbar.show();
        // Recorded as displayed and the pending home prompt cleared only after show(), so a prompt
        // blocked by an earlier gate stays pending.
        BackupRestoreAutoBackupManager.markRepairPromptDisplayed(appContext);
        BackupRestoreAutoBackupManager.clearPendingHomeRepairPrompt(appContext);
        AppLog.d("BackupAuto",
                "package:mine event=auto_backup_prompt_shown source=" + source
                        + " reason=" + reason);
    }

    private void openBackupDestinationChoice(View userView) {
        showBackupDestinationChoiceDialog();
    }

    /**
     * Only one check runs at a time; the flag is cleared on the main thread whether the check
     * succeeds or fails.
     */
    private void verifyBackupReadinessBeforeSetupPrompt(String source, Context appContext) {
        if (backupRepairReadinessCheckInFlight) {
            return;
        }
        backupRepairReadinessCheckInFlight = true;
        runOnBackground("backup_prompt_readiness",
                () -> checkBackupReadinessInBackground(appContext, source));
    }

    public void checkBackupReadinessInBackground(Context appContext, String source) {
        try {
            boolean hasSavableBackupData =
                    BackupRestoreAutoBackupManager.hasSavableBackupData(appContext);
            mainHandler.post(
                    () -> onBackupReadinessVerified(hasSavableBackupData, source, appContext));
        } catch (Exception e) {
            AudioUtil.logError("BackupAuto", "Backup prompt readiness check failed", e);
            mainHandler.post(this::clearBackupReadinessCheck);
        }
    }

    /**
     * With savable data the prompt runs again with the verified suffix; with none, the
     * missing-destination prompt state is cleared, since there is nothing to back up yet.
     */
    public void onBackupReadinessVerified(boolean ready, String source, Context appContext) {
        backupRepairReadinessCheckInFlight = false;
        if (ready) {
            showAutoBackupRepairPromptIfNeeded(source + ":readiness_verified");
            return;
        }
        BackupRestoreAutoBackupManager.clearMissingDestinationPromptWhenNoBackupData(
                appContext);
        AppLog.d("BackupAuto",
                "package:mine event=auto_backup_prompt_skipped source=" + source
                        + " reason=no_savable_data");
    }

    public void clearBackupReadinessCheck() {
        backupRepairReadinessCheckInFlight = false;
    }

    /**
     * "missing_destination" gets the pick-destination message, and any reason starting with
     * "destination_unavailable" (for example "destination_unavailable_removed") gets the
     * unavailable message. Everything else, including null, gets the generic repair message.
     */
    private int autoBackupRepairMessageRes(String reason) {
        if ("missing_destination".equals(reason)) {
            return R.string.backup_auto_pick_destination_message;
        }
        if (!TextUtils.isEmpty(reason)
                && reason.startsWith("destination_unavailable")) {
            return R.string.backup_auto_destination_unavailable_message;
        }
        return R.string.backup_auto_repair_destination_message;
    }

    /**
     * Used for both a swipe and the helper's dismiss action: it records the prompt as shown and
     * tells the user setup is still possible from settings.
     */
    private void dismissAutoBackupRepairPrompt(Context appContext) {
        BackupRestoreAutoBackupManager.markRepairPromptShown(appContext);
        RadioStreamUtils.makeToastFromResource(
                appContext,
                R.string.backup_auto_setup_later_from_settings,
                Toast.LENGTH_LONG).show();
    }

    /**
     * A null intent means the status was not broadcast, so the last stored status and reason are
     * read instead. During the initial grace period nothing is shown or marked.
     */
    private void showAutoBackupStatusFeedback(Intent intent) {
        Context appContext = getApplicationContext();
        if (BackupRestoreAutoBackupManager.isInitialBackupMessagingGraceActive(appContext)) {
            AppLog.d("BackupAuto",
                    "package:mine event=auto_backup_status_suppressed reason=initial_grace");
            return;
        }
        String status = intent == null
                ? BackupRestoreAutoBackupManager.lastAutoBackupStatus(appContext)
                : intent.getStringExtra("com.caldanix.media.music.musicplayer.search.player.extra.AUTO_BACKUP_STATUS");
        String reason = intent == null
                ? BackupRestoreAutoBackupManager.lastAutoBackupStatusReason(appContext)
                : intent.getStringExtra("com.caldanix.media.music.musicplayer.search.player.extra.AUTO_BACKUP_REASON");
        // Success gives a short toast only when the manager allows it for that status. The status
        // is marked as seen in either case, so it is not offered again on resume.
        if ("success".equals(status)) {
            if (BackupRestoreAutoBackupManager.shouldShowAutoBackupStatusMessage(appContext, status)) {
                RadioStreamUtils.makeToastFromResource(
                        appContext,
                        R.string.backup_auto_success_message,
                        Toast.LENGTH_SHORT).show();
                BackupRestoreAutoBackupManager.markAutoBackupStatusMessageShown(appContext, status);
            }
            BackupRestoreAutoBackupManager.markAutoBackupStatusShown(appContext);
            return;
        }

        // Statuses other than success or failure return without marking anything.
        if (!"failure".equals(status)) {
            return;
        }

        // Failures that need the user (no destination, no permission, destination unavailable) get
        // a long toast; other failures get the snackbar that stays until OK is pressed.
        if (isAutoBackupUserActionReason(reason)) {
            if (BackupRestoreAutoBackupManager.shouldShowAutoBackupStatusMessage(appContext, status)) {
                RadioStreamUtils.makeToastFromResource(
                        appContext,
                        R.string.backup_auto_needs_action_message,
                        Toast.LENGTH_LONG).show();
                BackupRestoreAutoBackupManager.markAutoBackupStatusMessageShown(appContext, status);
            }
            BackupRestoreAutoBackupManager.markAutoBackupStatusShown(appContext);
            return;
        }

        if (BackupRestoreAutoBackupManager.shouldShowAutoBackupStatusMessage(appContext, status)) {
            showPersistentBackupFailure(R.string.backup_auto_failed_message);
            BackupRestoreAutoBackupManager.markAutoBackupStatusMessageShown(appContext, status);
        }
        BackupRestoreAutoBackupManager.markAutoBackupStatusShown(appContext);
    }

    private void showRecentAutoBackupStatusIfNeeded() {
        if (!BackupRestoreAutoBackupManager.shouldShowRecentAutoBackupStatus(
                getApplicationContext())) {
            return;
        }
        showAutoBackupStatusFeedback(null);
    }

    /**
     * && binds tighter than ||, so this reads as either of the two exact reasons, or a non-empty
     * reason starting with "destination_unavailable".
     */
    private boolean isAutoBackupUserActionReason(String reason) {
        return "missing_destination".equals(reason)
                || "missing_permission".equals(reason)
                || !TextUtils.isEmpty(reason)
                && reason.startsWith("destination_unavailable");
    }

    /**
     * Item 0 picks an existing backup file and item 1 creates a new one. Both the Cancel button
     * and a back-press cancel go through handleBackupDestinationUri(null), which snoozes the
     * prompt and shows a cancelled toast.
     */
    private void showBackupDestinationChoiceDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.backup_auto_choose_destination_title);
        builder.setItems(
                new CharSequence[]{
                        getString(R.string.backup_auto_use_existing_file),
                        getString(R.string.backup_auto_create_new_file)
                },
                this::onBackupChoiceSelected);
        AlertDialog dialog = builder
                .setNegativeButton(
                        R.string.cancel,
                        this::cancelBackupDestinationSetup)
                .setOnCancelListener(this::onChoiceDialogDismissed)
                .create();
        // Colours are applied once the dialog is shown, because its views only exist after show().
        dialog.setOnShowListener(shownDialog -> onChoiceDialogShown(dialog, shownDialog));
        dialog.show();
    }

    private void onBackupChoiceSelected(DialogInterface dialog, int which) {
        if (which == 0) {
            launchExistingBackupDocumentPicker();
        } else {
            // A new file must not restore first, so the flag set by any earlier existing-file
            // choice is cleared.
            restoreSelectedBackupBeforeAutoBackup = false;
            launchBackupDocumentIntent(
                    BackupDestinationDocumentHelper.createNewDocumentIntent());
        }
    }

    private void launchExistingBackupDocumentPicker() {
        // The flag is set before launch and saved in the instance state, so the result still
        // restores first if the activity was recreated while the picker was open.
        restoreSelectedBackupBeforeAutoBackup = true;
        launchBackupDocumentIntent(
                BackupDestinationDocumentHelper.createOpenDocumentIntent());
    }

    private void launchBackupDocumentIntent(Intent intent) {
        ActivityResultLauncher<Intent> launcher = backupDestinationLauncher;
        if (launcher == null) {
            return;
        }
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            RadioStreamUtils.makeToastFromResource(
                    this,
                    R.string.R_string_toast_no_document_provider,
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelBackupDestinationSetup(DialogInterface dialog, int which) {
        handleBackupDestinationUri(null);
    }

    private void onChoiceDialogDismissed(DialogInterface dialog) {
        handleBackupDestinationUri(null);
    }

    private static void onChoiceDialogShown(AlertDialog dialog, DialogInterface ignored) {
        RadioStationUtils.applyDialogColorsIfAttached(dialog);
    }

    /**
     * Anything but RESULT_OK with data becomes a null URI, which takes the cancelled path.
     */
    private void handleBackupDestinationResult(ActivityResult result) {
        Intent data = result.getData();
        handleBackupDestinationUri(
                result.getResultCode() == Activity.RESULT_OK && data != null
                        ? data.getData()
                        : null);
    }

    private void handleBackupDestinationUri(Uri uri) {
        Context appContext = getApplicationContext();
        // The choice is read and reset at once, so it applies to this result only.
        boolean restoreSelectedBackup = restoreSelectedBackupBeforeAutoBackup;
        restoreSelectedBackupBeforeAutoBackup = false;
        if (uri == null) {
            BackupRestoreAutoBackupManager.markRepairPromptShown(appContext);
            RadioStreamUtils.makeToastFromResource(
                    appContext,
                    R.string.backup_auto_setup_cancelled,
                    Toast.LENGTH_LONG).show();
            return;
        }
        // A chosen destination makes the repair prompt out of date, so it is dismissed and
        // forgotten.
        Snackbar repairSnackbar = autoBackupRepairSnackbar;
        if (repairSnackbar != null) {
            // 3: dismissed manually
            repairSnackbar.dismiss();
            autoBackupRepairSnackbar = null;
        }
        // The grant is persisted on the main thread before any work is queued. beginBackupSetup
        // makes showAutoBackupRepairPromptIfNeeded skip until runBackupMerge's finally block ends
        // setup.
        boolean permissionPersisted =
                BackupDestinationDocumentHelper.persistBackupWritePermission(appContext, uri);
        BackupRestoreAutoBackupManager.beginBackupSetup();
        runOnBackground(
                restoreSelectedBackup
                        ? "backup_destination_restore_merge"
                        : "backup_destination_merge",
                () -> runBackupMerge(
                        restoreSelectedBackup,
                        appContext,
                        uri,
                        permissionPersisted));
    }

    /**
     * Runs on the executor. For an existing file it restores from it, reloads the library, and
     * then merges into the same URI; a new file is only merged into. The destination is saved only
     * when its grant was persisted, and endBackupSetup runs in finally whatever the outcome.
     */
    public void runBackupMerge(
            boolean selectedExistingBackup,
            Context appContext,
            Uri uri,
            boolean permissionPersisted) {
        try {
            if (selectedExistingBackup) {
                int restoreMessageRes =
                        BackupDestinationDocumentHelper.restoreBackupFromUri(appContext, uri);
                LibraryReloadSignal.emitEvent();
                if (permissionPersisted) {
                    BackupRestoreAutoBackupManager.saveBackupDestination(appContext, uri);
                }
                mainHandler.post(() -> showBackupToast(appContext, restoreMessageRes));
            } else if (permissionPersisted) {
                BackupRestoreAutoBackupManager.saveBackupDestination(appContext, uri);
            }
            BackupDestinationDocumentHelper.mergeBackupToUri(appContext, uri);
            if (permissionPersisted) {
                BackupDestinationDocumentHelper.markBackupSucceeded(appContext);
            }
            // The existing-file path already posted its restore message, so only the new-file path
            // gets the success toast.
            if (!selectedExistingBackup) {
                mainHandler.post(() -> showBackupSuccessToast(appContext));
            }
        } catch (Exception e) {
            AudioUtil.logError("BackupRestore", "Backup failed for uri=" + uri, e);
            // The restore flag decides which failure UI is shown: a retryable file-choice
            // snackbar, or a plain persistent failure.
            mainHandler.post(() -> showBackupDestinationFailure(selectedExistingBackup, e));
        } finally {
            BackupRestoreAutoBackupManager.endBackupSetup();
        }
    }

    private void showExistingBackupRestoreFailure(Exception e) {
        Context appContext = getApplicationContext();
        // The manager limits how often this prompt appears; when it is suppressed nothing is shown
        // at all.
        if (!BackupRestoreAutoBackupManager.shouldShowBackupFileSelectionFailurePrompt(appContext)) {
            AppLog.d("BackupAuto",
                    "package:mine event=backup_file_selection_failure_prompt_suppressed reason=daily_limit");
            return;
        }
        int messageRes = BackupDestinationDocumentHelper.restoreSetupFailureMessageRes(e);
        BackupRestoreAutoBackupManager.markBackupFileSelectionFailurePromptShown(appContext);
        // Without a root layout the message falls back to a long toast, which has no retry action.
        if (rootLayout == null) {
            RadioStreamUtils.makeToastFromResource(
                    appContext,
                    messageRes,
                    Toast.LENGTH_LONG).show();
            return;
        }
        Snackbar snackbar = RadioStationUtils.makeStyledSnackbarRes(
                rootLayout,
                messageRes,
                -2);
        // The retry action reopens the destination dialog. Before that the user must choose
        // between an existing and a new file again, and the restore flag is set or cleared
        // accordingly.
        snackbar.setAction(
                R.string.backup_auto_choose_another_file,
                v -> retryBackupDestinationChoice(v));
        styleTopSnackbar(snackbar);
        PlayerUtils2.showAutoBackupSnackbar(
                this,
                snackbar,
                PlaybackUiHelper.buildThemePalette(this).secondaryColor,
                new HideViewAction(
                        23,
                        snackbar));
        snackbar.show();
    }

    private void retryBackupDestinationChoice(View userView) {
        showBackupDestinationChoiceDialog();
    }

    /**
     * An indefinite snackbar with an OK action, or a long toast when there is no root layout to
     * attach it to.
     */
    private void showPersistentBackupFailure(int messageRes) {
        if (rootLayout == null) {
            RadioStreamUtils.makeToastFromResource(
                    getApplicationContext(),
                    messageRes,
                    Toast.LENGTH_LONG).show();
            return;
        }
        Snackbar snackbar = RadioStationUtils.makeStyledSnackbarRes(
                rootLayout,
                messageRes,
                -2);
        snackbar.setAction(
                android.R.string.ok,
                v -> dismissSnackbarOnOk(snackbar, v));
        styleTopSnackbar(snackbar);
        snackbar.show();
    }

    private static void dismissSnackbarOnOk(Snackbar snackbar, View actionView) {
        snackbar.dismiss();
    }

    private static void dismissSnackbarOnAction(Snackbar snackbar, View actionView) {
        snackbar.dismiss();
    }

    private static void showBackupToast(Context context, int messageRes) {
        RadioStreamUtils.makeToastFromResource(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void showBackupSuccessToast(Context context) {
        RadioStreamUtils.makeToastFromResource(
                context,
                R.string.backup_restore_backup_success,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Existing-file failures get the retryable prompt, which passes the exception along so the
     * message matches it; new-file failures get the generic persistent message.
     */
    private void showBackupDestinationFailure(boolean selectedExistingBackup, Exception e) {
        if (selectedExistingBackup) {
            showExistingBackupRestoreFailure(e);
            return;
        }
        showPersistentBackupFailure(R.string.backup_restore_failed);
    }

    /**
     * Returns early with no root layout or nothing to apply. Marking the install as prompted
     * happens before show(), so the nudge counts once it has been built.
     */
    private void showRestoredFileApplySnackbar(List<SongOverride> overrides, boolean markNudge) {
        if (rootLayout == null || overrides.isEmpty()) {
            return;
        }
        if (markNudge) {
            RestoredFileApplyNudge.markPromptedForCurrentInstall(getApplicationContext());
        }
        Snackbar snackbar = RadioStationUtils.makeStyledSnackbar(
                rootLayout,
                getString(R.string.backup_restore_apply_files_snackbar, overrides.size()),
                -2);
        // The action starts the permission-or-apply flow for the same overrides the count was
        // built from.
        snackbar.setAction(
                R.string.backup_restore_apply_files_action,
                v -> requestRestoredFileApplyFromSnackbar(overrides, v));
        styleTopSnackbar(snackbar);
        snackbar.show();
    }

    public void requestRestoredFileApplyFromSnackbar(List<SongOverride> overrides, View userView) {
        requestRestoredFileApplyPermission(overrides);
    }

    /**
     * Applies the palette's surface, text and accent colours, and lets messages wrap to three
     * lines.
     */
    private void styleTopSnackbar(Snackbar snackbar) {
        View view = snackbar.getView();
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(this);
        view.setBackgroundColor(palette.surfaceColor);
        TextView text = view.findViewById(R.id.snackbar_text);
        if (text != null) {
            text.setTextColor(palette.primaryTextColor);
            text.setMaxLines(3);
        }
        TextView action = view.findViewById(R.id.snackbar_action);
        if (action != null) {
            action.setTextColor(palette.accentColor);
        }

        // Only when the parent uses FrameLayout params is the snackbar moved to the top, offset by
        // the status-bar inset so it sits below the bar.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            frameParams.gravity = Gravity.TOP;
            frameParams.topMargin = getStatusBarTopInset();
            view.setLayoutParams(frameParams);
        }
    }

    /**
     * Returns 0 before the root layout exists or before it has insets, which places the snackbar
     * flush with the top.
     */
    private int getStatusBarTopInset() {
        if (rootLayout == null) {
            return 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(rootLayout);
        if (insets == null) {
            return 0;
        }
        return EdgeToEdgeInsets.systemBarsAndCutout(insets).top;
    }

    /**
     * An empty list never reaches the executor, and the file writes themselves always run off the
     * main thread.
     */
    private void runRestoredFileApply(List<SongOverride> overrides) {
        if (overrides.isEmpty()) {
            return;
        }
        runOnBackground("restored_file_apply",
                () -> applyRestoredFileOverrides(overrides));
    }

    // Static steps for MainActivityTask, one for each restored-file step posted above; any other
    // kind shows the nudge snackbar as the background check does.
    public static void runRestoredFileApplyNow(MainActivity activity, List<SongOverride> overrides) {
        activity.runRestoredFileApplyNow(overrides);
    }

    public static void applyRestoredFileOverrides(MainActivity activity, List<SongOverride> overrides) {
        activity.applyRestoredFileOverrides(overrides);
    }

    public static void runRestoredFileApplyFromPermission(MainActivity activity, List<SongOverride> overrides) {
        activity.runRestoredFileApplyFromPermission(overrides);
    }

    public static void requestRestoredFilePermission(MainActivity activity, List<SongOverride> overrides) {
        activity.requestRestoredFilePermission(overrides);
    }

    public static void showRestoredFileApplyNudge(MainActivity activity, List<SongOverride> overrides) {
        activity.showRestoredFileApplySnackbar(overrides, true);
    }

    public void maybeShowRestoredFileApplyNudgeOnHome() {
        checkForRestoredFileApplyNudge(false);
    }

    /**
     * Tasks after onDestroy's shutdownNow are logged and dropped. A rejection during the shutdown
     * race is caught, so callers never see an exception.
     */
    private void runOnBackground(String taskName, Runnable task) {
        if (backgroundExecutor.isShutdown() || backgroundExecutor.isTerminated()) {
            AppLog.w(TAG, "Skipping background task " + taskName + " because executor is shut down");
            return;
        }
        try {
            backgroundExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            AudioUtil.logError(TAG, "Rejected background task: " + taskName, e);
        }
    }

    /**
     * The first press shows a hint and records the time. A second press within 5000 ms leaves the
     * activity, while one after 5000 ms only resets the count, so the press after that shows the
     * hint again.
     */
    private void dispatchBackPress() {
        int pressCount = count;
        if (pressCount == 0) {
            count = pressCount + 1;
            lastBacktime = System.currentTimeMillis();
            AppLog.d("MainActivity", "BACK_TRACE activity_fallback first_press");
            RadioStreamUtils.makeStyledToast(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            return;
        }
        if (System.currentTimeMillis() - lastBacktime > 5000L) {
            count = 0;
            AppLog.d("MainActivity", "BACK_TRACE activity_fallback timeout_reset");
            return;
        }
        AppLog.d("MainActivity", "BACK_TRACE activity_fallback super_onBackPressed");
        // The callback is turned off so that the re-dispatched press reaches the default handling
        // instead of coming back here, and it is turned on again right after.
        systemBackPressedCallback.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
        systemBackPressedCallback.setEnabled(true);
    }

    @Override
    public void toolbarAttached(Toolbar toolbar) {
        // Gives every toolbar a child screen reports the shared popup styling.
        ToolbarPopupStyler.attach(toolbar);
    }

    @Override
    public String screenName() {
        return TAG;
    }

    /**
     * Cancels any pending startup-overlay timeout once radio content is ready.
     */
    public void onRadioStartupContentReady() {
        radioStartupContentReady = true;
        if (startupOverlayTimeoutRunnable != null) {
            mainHandler.removeCallbacks(startupOverlayTimeoutRunnable);
            startupOverlayTimeoutRunnable = null;
        }
    }

    /**
     * Cancels any earlier timeout, so at most one is pending at a time.
     */
    private void startStartupLoadingOverlay() {
        if (startupOverlayTimeoutRunnable != null) {
            mainHandler.removeCallbacks(startupOverlayTimeoutRunnable);
            startupOverlayTimeoutRunnable = null;
        }
    }

    private void initDrawer() {
        // The drawer layout is the root that backgrounds and snackbars attach to; many methods
        // return early while it is null.
        rootLayout = findViewById(R.id.drawer_layout);
    }

    @Override
    public void onDestroy() {
        if (playStoreLifecycleCoordinator != null) {
            playStoreLifecycleCoordinator.onDestroy();
        }
        // The static playlist-sync callback and request code are cleared so they don't keep
        // pointing at this destroyed activity.
        PlaylistSyncUtils.resultCallback = null;
        PlaylistSyncUtils.resultRequestCode = null;
        // Pending posts are removed and the executor is interrupted before super.onDestroy, so
        // queued work and delayed prompts don't run against the finished activity.
        mainHandler.removeCallbacksAndMessages(null);
        backgroundExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Undoes onResume in the same listener order: the cutter listener is removed under the
        // lock, then the receiver and the theme listener are removed.
        CutterSaveListener listener = cutterSaveListener;
        synchronized (TrackListeners.lock) {
            TrackListeners.listeners.remove(listener);
        }
        unregisterAutoBackupPromptReceiver();
        ThemeManager.removeListener(themeRefreshListener);
        super.onPause();
    }

    /**
     * Shows a finished cut's outcome on the given main screen (TrackListeners' delivery).
     */
    public static void showCutterSaveOutcome(MainActivity activity, CutResult result) {
        activity.showCutterSaveResult(result);
    }

    /**
     * Skips when there is nowhere to show the result or the activity is going away. The cache
     * entry is then kept, so the result is shown again on the next resume.
     */
    private void showCutterSaveResult(CutResult result) {
        if (rootLayout == null || isFinishing() || isDestroyed()) {
            return;
        }
        String message;
        if (result.success) {
            message = getString(R.string.recording_cutter_saved_snackbar, result.title);
        } else {
            message = getString(R.string.recording_cutter_save_failed);
        }
        Snackbar snackbar = RadioStationUtils.makeStyledSnackbar(
                rootLayout,
                message,
                -2);
        Intent openIntent = null;
        // A recording id opens that recording as a saved clip. Otherwise an existing output file
        // opens as a local song with its title and duration, and a missing file gets no open
        // action.
        if (result.recordingId != null) {
            openIntent = new Intent(this, RecordingCutterActivity.class)
                    .putExtra("recording_id", result.recordingId)
                    .putExtra("open_as_saved_clip", true);
        } else if (result.filePath != null) {
            File file = new File(result.filePath);
            if (file.exists()) {
                openIntent = new Intent(this, RecordingCutterActivity.class)
                        .putExtra("source_mode", "local_song")
                        .putExtra("source_uri", Uri.fromFile(file).toString())
                        .putExtra("source_title", result.title)
                        .putExtra("source_duration_ms", result.durationMs)
                        .putExtra("open_as_saved_clip", true);
            }
        }
        // Only a successful save with an open target gets the Open action; anything else gets OK,
        // which just dismisses.
        if (result.success && openIntent != null) {
            Intent cutterIntent = openIntent;
            snackbar.setAction(
                    R.string.recording_cutter_open,
                    v -> openCutterRecording(cutterIntent, v));
        } else {
            snackbar.setAction(
                    android.R.string.ok,
                    v -> dismissSnackbarOnAction(snackbar, v));
        }
        styleTopSnackbar(snackbar);
        snackbar.show();
        // The cached entry is removed after showing, so onResume does not deliver the same result
        // again.
        TrackListeners.removeEntry(result.id);
    }

    public void openCutterRecording(Intent intent, View userView) {
        startActivity(intent);
    }

    /**
     * Posted from onCreate, it runs after the first layout: it applies the status-bar colour and a
     * theme refresh, forces the background, and starts the launch-time restored-file check.
     */
    public void applyInitialRootTheme() {
        ThemeManager.applyStatusBarColor(this);
        ThemeManager.requestThemeRefresh("MainActivity.onCreate.initial");
        applyRootBackground(true);
        applySystemBarIconAppearance();
        maybeShowRestoredFileApplyNudge();
    }

    /**
     * Runs 10 ms after resume. The background is left alone here; only the theme listener forces a
     * repaint.
     */
    public void refreshColorsOnResume() {
        ThemeManager.applyStatusBarColor(this);
        invalidateColors(0);
        applySystemBarIconAppearance();
    }

    /**
     * On a theme change the background is forced even if its signature is unchanged, and the
     * home-screen widgets are redrawn with the new theme.
     */
    private void onThemeChanged(PlaybackEvent event) {
        ThemeManager.applyStatusBarColor(this);
        invalidateColors(0);
        applyRootBackground(true);
        applySystemBarIconAppearance();
        BaseWidgetProvider.refreshAllForTheme(getApplicationContext());
    }

}
