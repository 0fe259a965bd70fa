/*
 * Holds a process-wide ContextWrapper singleton around the real Application and runs the app's
 * startup work. initialize builds the single instance and calls onCreate once. onCreate sets up
 * Firebase, remote config, lifecycle callbacks and jaudiotagger options in order, and hands the
 * heavier jobs to runStartupTask or runDelayedStartupTask, which launch them through
 * DelayedStartupCoroutine. Those jobs are preference warmup, default seeding, podcast migration,
 * analytics, the artwork map and playlist cleanup. The instance also keeps shared state for other
 * code: the user-selected artwork map, a version counter guarded by the instance lock, the upgrade
 * flag and two navigation relays. Most Context overrides forward straight to the wrapped
 * Application.
 */
package com.caldanix.media.music.musicplayer.search.player;

import com.google.firebase.FirebaseApp;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootPersistenceHelper;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryDestinationRequestRelay;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MainNavigationEffectRelay;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.tag.TagOptionSingleton;

import unnamed.ActionConsumer;
import unnamed.ActivityTrackingCallbacks;
import unnamed.AnalyticsLogger;
import unnamed.AsyncTaskRunner;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.ConsumerDispatch;
import unnamed.ContextWarmupTask;
import unnamed.CoroutineLauncher;
import unnamed.ControllerBundle;
import unnamed.CrashReporter;
import unnamed.CustomArtworkDatabaseHelper;
import unnamed.CustomArtworkRecord;
import unnamed.DelayedStartupCoroutine;
import unnamed.FontLoader;
import unnamed.ImmLeakFixCallbacks;
import unnamed.InterstitialLifecycleObserver;
import unnamed.LibraryCacheWarmer;
import unnamed.LocaleUtils;
import unnamed.MaintenanceTask;
import unnamed.MessageFormatter;
import unnamed.MusicPlayerAppTask;
import unnamed.PlaybackSourceCache;
import unnamed.PlaybackUtils;
import unnamed.PlaylistContract;
import unnamed.PlaylistItem;
import unnamed.PlaylistSyncUtils;
import unnamed.PodcastEpisodeEntry;
import unnamed.PodcastLibraryRepository;
import unnamed.PreferenceAccess;
import unnamed.RadioPlaylistRepo;
import unnamed.RadioStationStore;
import unnamed.RunnableWrapper;
import unnamed.SearchKeyUtils;
import unnamed.SettingsManager;
import unnamed.ShuttleUtils;
import unnamed.StationRepository;
import unnamed.StringUtils;

/**
 * A ContextWrapper whose base is the real Application. Its constructor is private, so instances
 * come only from initialize. It receives no framework callbacks itself: it registers lifecycle
 * callbacks on the wrapped application.
 */
public class MusicPlayerApplication extends ContextWrapper {

    private static final String TAG = "MusicPlayerApplication";

    public static final double VOLUME_INCREMENT = 0.05d;
    public static final boolean myMusicDebug = true;

    /**
     * Null until initialize runs. It is written by initialize and read by getInstance, and both
     * hold the class lock.
     */
    private static MusicPlayerApplication instance = null;

    /**
     * Set by the first call to warmStartupPreferencesAsync, so later calls return without
     * scheduling the warmup again.
     */
    private volatile boolean startupPrefsWarmupStarted;
    /**
     * Kept only in memory: setIsUpgraded also writes pref_ad_upgraded, but getIsUpgraded never
     * reads that preference back.
     */
    private boolean isUpgraded;
    private static Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * The wrapped Application. The overridden Context methods below call it directly, and
     * lifecycle callbacks are registered on it.
     */
    private final Application application;

    /**
     * Kept in static fields so the loggers stay strongly reachable. java.util.logging holds
     * loggers weakly, so a level set on an unreferenced logger can be lost when it is collected.
     */
    private static Logger jaudioTaggerLogger1 = Logger.getLogger("org.jaudiotagger.audio");
    private static Logger jaudioTaggerLogger2 = Logger.getLogger("org.jaudiotagger");

    public static String ALBUM = "com.caldanix.media.music.musicplayer.search.player.shortcuts.ALBUM";
    public static String ARTIST = "com.caldanix.media.music.musicplayer.search.player.shortcuts.ARTIST";
    public static String SKIN = "com.caldanix.media.music.musicplayer.search.player.shortcuts.SKIN";

    /**
     * Keyed by the _key column of the custom artwork table. It is filled by initializeArtworkMap
     * on a startup task, and getUserSelectedArtworkMap returns this same instance, not a copy.
     */
    private HashMap<String, CustomArtworkRecord> userSelectedArtworkMap = new HashMap<String, CustomArtworkRecord>();
    /**
     * Read and incremented only while holding the instance lock, so a 64-bit read cannot see a
     * half-written value and concurrent increments are not lost.
     */
    private long artworkRefreshVersion = 0;
    /**
     * Created once per instance; its getter always returns this same relay, so every caller shares
     * it.
     */
    private final MainNavigationEffectRelay mainNavigationEffects = new MainNavigationEffectRelay();
    private final LibraryDestinationRequestRelay libraryDestinationRequests = new LibraryDestinationRequestRelay();

    /**
     * Passes the application to ContextWrapper as its base and also keeps it in application for
     * the explicit delegating overrides.
     */
    private MusicPlayerApplication(Application app) {
        super(app);
        application = app;
    }

    /**
     * Not a framework callback: initialize calls it once, right after assigning instance, so
     * getInstance already returns this object during startup. The preference warmup is scheduled
     * first, before the rest of onCreate's work.
     */
    public void onCreate() {
        warmStartupPreferencesAsync();

        // Initialize the default Firebase app unless it already exists.
        // An existing "[DEFAULT]" app is kept; without options in the app's resources none is
        // created.
        FirebaseApp.initializeApp(application);

        // Analytics logging is started right after Firebase is initialized.
        AnalyticsLogger.start();
        runStartupTask("podcast legacy migration", new MusicPlayerAppTask(this, 2));
        // The getClass call only dereferences the getInstance result, which makes sure the
        // settings singleton exists before remote config is initialized.
        SettingsManager.getInstance().getClass();
        SettingsManager.initRemoteConfig();
        Application app = application;
        // Works around InputMethodManager keeping references to views on older Android versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager imm = (InputMethodManager) app.getSystemService("input_method");
            Field servedView;
            Field mServedView;
            Method finishInputLocked;
            try {
                // If any of the four reflective lookups fails, the catch logs the error and no
                // callback is registered, so the workaround is applied completely or not at all.
                servedView = InputMethodManager.class.getDeclaredField("mNextServedView");
                servedView.setAccessible(true);
                mServedView = InputMethodManager.class.getDeclaredField("mServedView");
                mServedView.setAccessible(true);
                finishInputLocked = InputMethodManager.class.getDeclaredMethod("finishInputLocked");
                finishInputLocked.setAccessible(true);
                Method focusIn = InputMethodManager.class.getDeclaredMethod("focusIn", new Class[]{View.class});
                focusIn.setAccessible(true);
                // The callbacks receive the manager plus handles to mServedView, mNextServedView
                // and finishInputLocked, all already made accessible.
                app.registerActivityLifecycleCallbacks(new ImmLeakFixCallbacks(imm, mServedView, servedView, finishInputLocked));
            } catch (NoSuchMethodException | NoSuchFieldException e) {
                AppLog.e("IMMLeaks", "Unexpected reflection exception", e);
            }
        }
        runStartupTask("analytics/environment startup", new MusicPlayerAppTask(this, 3));
        // Registered on the wrapped Application, because only a real Application can take activity
        // lifecycle callbacks.
        application.registerActivityLifecycleCallbacks(new ActivityTrackingCallbacks());

        InterstitialLifecycleObserver.install(this.application);
        RadioStationStore.loadFavoritesAsync();
        seedDefaultPreferencesAsync();
        // Turning off the parent "org.jaudiotagger" logger also silences child loggers that have
        // no level of their own; the audio logger is turned off explicitly as well.
        jaudioTaggerLogger1.setLevel(Level.OFF);
        jaudioTaggerLogger2.setLevel(Level.OFF);
        // jaudiotagger option that pads track and disc numbers with a leading zero when tags are
        // written, so track 3 is stored as "03".
        TagOptionSingleton.getInstance().setPadNumbers(true);

        // The artwork map is filled from a content provider query, so it runs through the startup
        // runner rather than inline in onCreate.
        runStartupTask("initArtworkMap", new MusicPlayerAppTask(this, 4));

        // These two maintenance jobs are deferred by 7.5 s and 10 s from this point, so they are
        // not part of the first startup work.
        runDelayedStartupTask(7500L, "cleanMostPlayedPlaylist", new MusicPlayerAppTask(this, 5));
        runDelayedStartupTask(10000L, "deleteOldResources", new MaintenanceTask(9));
    }

    /**
     * Logs under this class's tag with the message "<task> failed", for example "initArtworkMap
     * failed".
     */
    public static void logStartupError(String task, Throwable throwable) {
        AppLog.e(TAG, task + " failed", throwable);
    }

    /** A startup task's result; the tasks work by their side effects, so only failures are logged. */
    public static void onStartupResult(Boolean result) {
    }

    /**
     * Same path as a delayed task, with a delay of zero.
     */
    private void runStartupTask(String name, Runnable task) {
        runDelayedStartupTask(0L, name, task);
    }

    /**
     * Wraps the task, pairs it with an error handler that receives the task name, and launches it
     * as a DelayedStartupCoroutine. The wrapper type and AsyncTaskRunner.scope decide when and on
     * which thread it runs.
     */
    private void runDelayedStartupTask(long delayMs, String name, Runnable task) {
        RunnableWrapper wrapper = new RunnableWrapper(2, task);
        ConsumerDispatch consumer = new ConsumerDispatch(17);
        ActionConsumer errorHandler = new ActionConsumer(1, name);
        // A negative delay is clamped, so -5 becomes 0 and the task is not deferred.
        long delay = delayMs < 0L ? 0L : delayMs;

        CoroutineLauncher.launch(AsyncTaskRunner.scope, null, null,
                new DelayedStartupCoroutine(delay, errorHandler, consumer, wrapper), 3);
    }

    /**
     * Scheduled from onCreate after the lifecycle callbacks are registered.
     */
    private void seedDefaultPreferencesAsync() {
        runStartupTask("default preference seed", new MusicPlayerAppTask(this, 1));
    }

    private void warmStartupPreferencesAsync() {
        // The volatile flag makes a second call return early, so the warmup task is scheduled once
        // per instance.
        if (startupPrefsWarmupStarted) {
            return;
        }
        startupPrefsWarmupStarted = true;
        runStartupTask("startup preference warmup", new MusicPlayerAppTask(this, 0));
    }

    /**
     * Builds VM and thread StrictMode policies that only log violations (penaltyLog), never crash.
     * Some detectors exist only on newer SDKs and are added behind checks for API 26, 29 and 31.
     */
    private void enableStrictMode() {
        StrictMode.VmPolicy.Builder vmPolicy = new StrictMode.VmPolicy.Builder()
                .detectActivityLeaks()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .detectLeakedRegistrationObjects()
                .detectFileUriExposure()
                .detectCleartextNetwork();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            vmPolicy.detectContentUriWithoutPermission();
        }
        if (sdk >= 29) {
            vmPolicy.detectImplicitDirectBoot();
        }
        if (sdk >= 31) {
            vmPolicy.detectUnsafeIntentLaunch();
        }
        StrictMode.setVmPolicy(vmPolicy.penaltyLog().build());
        StrictMode.ThreadPolicy.Builder threadPolicy = new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork();
        if (sdk >= 26) {
            threadPolicy.detectUnbufferedIo();
        }
        StrictMode.setThreadPolicy(threadPolicy.penaltyLog().build());
    }

    /**
     * Accepts a result and ignores it.
     */
    public static void ignoreResult(Boolean ignored) {
    }

    /**
     * This and the following run* methods are static bridges: they let code outside the class
     * invoke a private startup step on a given instance.
     */
    public static void runWarmPreferences(MusicPlayerApplication app) {
        app.warmPreferences();
    }

    public static void runSeedDefaults(MusicPlayerApplication app) {
        app.seedDefaults();
    }

    public static void runPodcastLegacyMigration(MusicPlayerApplication app) {
        app.migratePodcastLegacyData();
    }

    public static void runRecordAnalyticsEnvironment(MusicPlayerApplication app) {
        app.recordAnalyticsEnvironment();
    }

    public static void runInitializeArtworkMap(MusicPlayerApplication app) {
        app.initializeArtworkMap();
    }

    /**
     * Runs the task and returns TRUE only when it completes normally. Any Throwable, checked or
     * not, is rethrown unchanged rather than wrapped.
     */
    public static Boolean runRunnable(Runnable runnable) {
        try {
            return invokeStartupTask(runnable);
        } catch (Throwable throwable) {
            // rethrowUnchecked always throws by itself; the outer throw only lets the compiler
            // accept that this path never returns.
            throw rethrowUnchecked(throwable);
        }
    }

    private static Boolean invokeStartupTask(Runnable runnable) throws Exception {
        runnable.run();
        return Boolean.TRUE;
    }

    /**
     * Preloads the preference files first, so the reads below hit memory that is already loaded.
     */
    private void seedDefaults() {
        preloadStartupSharedPreferences();
        SharedPreferences prefs = PreferenceAccess.getDefaultSharedPreferences(application);

        // Defaults from the seven settings XML files are inflated only while this flag is unset.
        // This method never sets the flag itself.
        if (!prefs.getBoolean("_has_set_default_values", false)) {
            PreferenceAccess.inflateDefaults(R.xml.settings_headers, this.application);
            PreferenceAccess.inflateDefaults(R.xml.settings_artwork, this.application);
            PreferenceAccess.inflateDefaults(R.xml.settings_blacklist, this.application);
            PreferenceAccess.inflateDefaults(R.xml.settings_display, this.application);
            PreferenceAccess.inflateDefaults(R.xml.settings_headset, this.application);
            PreferenceAccess.inflateDefaults(R.xml.settings_scrobbling, this.application);
            PreferenceAccess.inflateDefaults(R.xml.settings_themes, this.application);
        }
        // A one-time migration: it writes 255 to pref_alpha_bg and then marks the migration done,
        // so a value the user sets later is not overwritten on the next start.
        if (!MessageFormatter.getBooleanFlag("pref_alpha_bg_migrated_transparent", false)) {
            SettingsManager.putIntPref(255, "pref_alpha_bg");
            SettingsManager.putBooleanPref("pref_alpha_bg_migrated_transparent", true);
        }

        AppLog.d(TAG, "DEFAULT_PREFS_SEEDED");
    }

    /**
     * Does the same preload as default seeding but writes nothing; it only logs when finished.
     */
    private void warmPreferences() {
        preloadStartupSharedPreferences();
        AppLog.d(TAG, "STARTUP_PREFS_WARMED");
    }

    /**
     * getSharedPreferences starts loading a file in the background, and getAll blocks until that
     * load completes. Calling it here forces each listed file to be read on this thread, so later
     * reads elsewhere find it in memory.
     */
    private void preloadStartupSharedPreferences() {
        String fontStyle = "[aesthetic-prefs]";
        SharedPreferences prefs1 = application.getSharedPreferences(fontStyle, android.content.Context.MODE_PRIVATE);
        prefs1.getAll();
        prefs1 = application.getSharedPreferences("behavior_analytics", android.content.Context.MODE_PRIVATE);
        prefs1.getAll();
        prefs1 = application.getSharedPreferences("finance_promo", android.content.Context.MODE_PRIVATE);
        prefs1.getAll();
        prefs1 = application.getSharedPreferences("sleep_timer_state", android.content.Context.MODE_PRIVATE);
        prefs1.getAll();
        prefs1 = application.getSharedPreferences("browse3_music_more_choices", android.content.Context.MODE_PRIVATE);
        prefs1.getAll();
        prefs1 = application.getSharedPreferences("browse3_music_warmup", android.content.Context.MODE_PRIVATE);
        prefs1.getAll();
        HomeRootPersistenceHelper.preload(this.application);
        LibraryController.preloadUnifiedRootTabPreferences(this.application);

        Context context = this.application;
        // compareAndSet lets only the first caller schedule the playback-source warmup. If the
        // executor rejects it, the flag stays true and no retry is made.
        if (PlaybackSourceCache.loadStarted.compareAndSet(false, true)) {
            ContextWarmupTask sourceWarmup = new ContextWarmupTask(context.getApplicationContext(), 7);
            try {
                PlaybackSourceCache.executor.execute(sourceWarmup);
            } catch (RejectedExecutionException e) {
            }
        }

        Context localeContext = this.application;
        // loaded is first checked without the lock as a fast path; the check is repeated under
        // LocaleUtils.lock before scheduling.
        if (!LocaleUtils.loaded) {
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                // On the main thread the warmup is handed to a background executor once.
                boolean schedule = false;
                synchronized (LocaleUtils.lock) {
                    if (!LocaleUtils.initialized && !LocaleUtils.loaded) {
                        LocaleUtils.initialized = true;
                        schedule = true;
                    }
                }
                if (schedule) {
                    LocaleUtils.executor.execute(new ContextWarmupTask(localeContext.getApplicationContext(), 12));
                }
            } else {
                // Off the main thread the locale preferences are loaded synchronously on the
                // calling thread.
                LocaleUtils.loadPreferences(localeContext);
            }
        }

        Context cacheContext = this.application.getApplicationContext();
        // Warms four separately named library caches: music, podcast and their two search
        // variants.
        LibraryCacheWarmer.warmUp(cacheContext, "music");
        LibraryCacheWarmer.warmUp(cacheContext, "podcast");
        LibraryCacheWarmer.warmUp(cacheContext, "music_search");
        LibraryCacheWarmer.warmUp(cacheContext, "podcast_search");
    }

    /**
     * AudioColumns._ID is the "_id" column. If it were absent, getColumnIndex would return -1 and
     * getInt would throw, which the calling loop's catch handles.
     */
    private static void collectAudioId(List<Integer> ids, Cursor cursor) {
        ids.add(cursor.getInt(cursor.getColumnIndex(android.provider.MediaStore.Audio.AudioColumns._ID)));
    }

    /**
     * Playlists._ID is also "_id", the only column the playlist query asks for.
     */
    private static void collectPlaylistId(List<Integer> ids, Cursor cursor) {
        ids.add(cursor.getInt(cursor.getColumnIndex(android.provider.MediaStore.Audio.Playlists._ID)));
    }

    public static void runCleanMostPlayedPlaylist(MusicPlayerApplication app) {
        app.cleanMostPlayedPlaylist();
    }

    /**
     * Returns null until initialize has run. It shares the class lock with initialize, so another
     * thread calling it waits until onCreate has finished.
     */
    public static synchronized MusicPlayerApplication getInstance() {
        return instance;
    }

    /**
     * Gets the version name of this application.
     */
    public static String getVersion() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        return "unknown";
    }


    /**
     * Only the first call has any effect; a later call with another Application is ignored.
     * onCreate runs while the class lock is held, but calls to getInstance from the same thread
     * still succeed because the lock is reentrant.
     */
    public static synchronized void initialize(Application application) {
        if (instance == null) {
            instance = new MusicPlayerApplication(application);
            ((MusicPlayerApplication) instance).onCreate();
        }
    }

    @Override
    public Context getApplicationContext()
    {
        // Returns the real Application's application context, not this wrapper.
        return application.getApplicationContext();
    }

    @Override
    public boolean deleteDatabase(String name) {
        return application.deleteDatabase(name);
    }

    @Override
    public ComponentName startService(Intent service) {
        return application.startService(service);
    }

    /**
     * Removes entries from the most played playlist whose song IDs
     * no longer exist in the media store.
     */
    private void cleanMostPlayedPlaylist() {
        // Without read-storage permission the method returns without querying or deleting
        // anything.
        if (PlaybackUtils.checkPermissionGranted(application, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            List<Integer> allPlaylistIds = new ArrayList<>();
            // Query the media library.
            Context context = this.application;
            System.currentTimeMillis();
            // Collects the _id of every row under PlaylistContract.CONTENT_URI.
            Cursor allPlaylistsCursor = context.getContentResolver().query(
                    PlaylistContract.CONTENT_URI,
                    new String[]{
                            "_id",
                    },
                    null,
                    null,
                    null
            );
            // This main-thread check only reports to the crash reporter after the query has run;
            // it does not stop the work.
            if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                CrashReporter.getInstance().log("ThreadUtils ensureNotOnMainThread() failed");
            }

            // A null cursor leaves the list empty. A read error keeps the ids collected so far and
            // carries on.
            if (allPlaylistsCursor != null) {
                try {
                    if (allPlaylistsCursor.moveToFirst()) {
                        do {
                            collectPlaylistId(allPlaylistIds, allPlaylistsCursor);
                        } while (allPlaylistsCursor.moveToNext());
                    }
                } catch (Exception e) {
                    AppLog.e("SqlUtils", "createActionableQuery threw an error", e);
                } finally {
                    allPlaylistsCursor.close();
                }
            }

            List<Integer> allAudioIds = new ArrayList<>();
            // Query the media library.
            Context songsContext = this.application;
            System.currentTimeMillis();
            Cursor allSongsCursor = songsContext.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            "_id",
                    },
                    null,
                    null,
                    null
            );
            if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                CrashReporter.getInstance().log("ThreadUtils ensureNotOnMainThread() failed");
            }

            // Unlike the first query, a null cursor or a read error here returns before deleting.
            // Otherwise an empty audio id list would mark every collected id for removal.
            if (allSongsCursor != null) {
                try {
                    if (allSongsCursor.moveToFirst()) {
                        do {
                            collectAudioId(allAudioIds, allSongsCursor);
                        } while (allSongsCursor.moveToNext());
                    }
                } catch (Exception e) {
                    AppLog.e("SqlUtils", "createActionableQuery threw an error", e);
                    return;
                } finally {
                    allSongsCursor.close();
                }
            } else {
                return;
            }

            // Example: collected ids [3, 5, 7] with audio ids [5] give playlistToRemove [3, 7] and
            // the clause "_id IN (3,7)". The contains check scans the whole audio list for each
            // candidate.
            StringBuilder where = new StringBuilder(MediaStore.Audio.Playlists._ID + " IN (");
            List<Integer> playlistToRemove = new ArrayList<>();
            for (Integer candidateId : allPlaylistIds) {
                if (!allAudioIds.contains(candidateId)) {
                    playlistToRemove.add(candidateId);
                }
            }
            where.append(TextUtils.join(",", playlistToRemove));
            where.append(")");

            try {
                // An IllegalArgumentException from the delete is swallowed. Other exceptions
                // propagate to whatever runs this task.
                application.getContentResolver().delete(PlaylistContract.CONTENT_URI, where.toString(), null);
            } catch (IllegalArgumentException ex) {
            }
        }
    }

    public void onLowMemory() {
        // Clears only Glide's memory cache, not its disk cache. Glide requires this call on the
        // main thread.
        Glide.get(application).clearMemory();
    }

    public void onTerminate() {
    }

    /**
     * Returns whether the app has been upgraded.
     */
    public boolean getIsUpgraded() {
        // Returns only the in-memory flag. The SettingsManager.getInstance call in the false
        // branch just makes sure the settings singleton exists.
        if (isUpgraded) {
            return true;
        } else {
            SettingsManager.getInstance();
            return false;
        }
    }

    public MainNavigationEffectRelay getMainNavigationEffects() {
        return mainNavigationEffects;
    }

    public LibraryDestinationRequestRelay getLibraryDestinationRequests() {
        return libraryDestinationRequests;
    }

    /**
     * Stores the upgrade state and reports it to analytics when enabled.
     */
    public void setIsUpgraded(boolean isUpgraded) {
        // The field is updated first. The analytics user property is filled from
        // ShuttleUtils.isUpgraded() rather than from the parameter, and only while analytics is
        // enabled. The preference is written in every case.
        this.isUpgraded = isUpgraded;

        if (AnalyticsLogger.isEnabled()) {
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).setUserProperty("Upgraded", String.valueOf(ShuttleUtils.isUpgraded()));
        }
        SettingsManager.getInstance();
        SettingsManager.putBooleanPref("pref_ad_upgraded", isUpgraded);
    }

    /**
     * Locks the instance for the same reason the bump is synchronized: both accesses use one
     * monitor.
     */
    public long getArtworkRefreshVersion() {
        synchronized (this) {
            return artworkRefreshVersion;
        }
    }

    public synchronized void bumpArtworkRefreshVersion() {
        artworkRefreshVersion++;
    }

    /**
     * Returns the live map, so callers read and change the same HashMap that initializeArtworkMap
     * fills.
     */
    public Map<String, CustomArtworkRecord> getUserSelectedArtworkMap(){
        return userSelectedArtworkMap;
    }

    /**
     * Reads _key, type and _data from the custom artwork provider. When two rows share a _key, the
     * later row replaces the earlier one.
     */
    private void initializeArtworkMap(){
        String[] projectionMI = new String[] {
                "_id",
                "_key",
                "type",
                "_data"
        };
        Context queryContext = this.application;
        System.currentTimeMillis();
        Cursor cursor = queryContext.getContentResolver().query(
                CustomArtworkDatabaseHelper.CONTENT_URI,
                projectionMI,
                null,
                null,
                null);
        if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            CrashReporter.getInstance().log("ThreadUtils ensureNotOnMainThread() failed");
        }

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        putArtworkRecord(cursor);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                AppLog.e("SqlUtils", "createActionableQuery threw an error", e);
            } finally {
                cursor.close();
            }
        }

        // Adds a background_image entry of type 2 only when no database row supplied that key and
        // the file exists.
        Context context = getApplicationContext();
        if (!userSelectedArtworkMap.containsKey("background_image")
                && SearchKeyUtils.existingFileOrNull(new File(context.getFilesDir() + "background_image")) != null) {
            userSelectedArtworkMap.put("background_image",
                    new CustomArtworkRecord(2, context.getFilesDir() + "background_image"));
        }
    }


    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column, which ends the
     * caller's loop through its catch.
     */
    private void putArtworkRecord(Cursor cursor){
        userSelectedArtworkMap.put(cursor.getString(cursor.getColumnIndexOrThrow("_key")),
                new CustomArtworkRecord(cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("_data"))));
    }

    /**
     * Copies legacy podcast favorites, continue entries and playlists into the podcast library.
     */
    private void migratePodcastLegacyData() {
        // The bundle supplies the station, radio playlist and podcast library repositories and the
        // migration's own preferences.
        ControllerBundle controllerBundle = new ControllerBundle(application, 13);
        RadioPlaylistRepo radioPlaylist = (RadioPlaylistRepo) controllerBundle.radioPlaylistRepository;
        PodcastLibraryRepository podcastLibrary = (PodcastLibraryRepository) controllerBundle.podcastLibraryRepository;
        SharedPreferences prefs = (SharedPreferences) controllerBundle.prefs;
        // Once a fully successful run has set done_v2, later calls return right away.
        if (prefs.getBoolean("done_v2", false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long lastAttempt = prefs.getLong("last_attempt_at_v2", 0L);
        // Retry at most once every six hours.
        if (lastAttempt > 0L && now - lastAttempt < 21600000L) {
            AppLog.d("PodcastLegacyMigration", "legacy migration retry skipped lastAttemptAt=" + lastAttempt);
            return;
        }
        int favoriteStations = 0;
        int favoriteEpisodes = 0;
        int continueEpisodes = 0;
        int playlistEpisodes = 0;
        int unresolvedContinue = 0;
        int unresolvedPlaylist = 0;
        int failedSections = 0;
        // Each of the three sections has its own try block, so a failure in one is counted in
        // failedSections and the later sections still run.
        try {
            Iterable<?> favorites = (Iterable<?>) ((StationRepository) controllerBundle.stationRepository).getFavoriteStations();
            List<Station> podcastFavorites = new ArrayList<>();
            for (Object item : favorites) {
                if (FontLoader.isPodcastStation((Station) item)) {
                    podcastFavorites.add((Station) item);
                }
            }
            for (Station station : podcastFavorites) {
                // Episodes are migrated as episode favorites, and anything else as a show. A show
                // whose parent cannot be resolved falls back to the station itself. The counters
                // grow only when the library call returns true.
                if (FontLoader.isPodcastEpisode(station)) {
                    if (podcastLibrary.setEpisodeFavorite(controllerBundle.toFavoriteEpisode(station), station)) {
                        favoriteEpisodes++;
                    }
                } else {
                    Station show = controllerBundle.resolveShowStation(station);
                    if (show == null) show = station;
                    if (podcastLibrary.setShowFavorite(show)) {
                        favoriteStations++;
                    }
                }
            }
        } catch (Throwable t) {
            failedSections++;
            AppLog.w("PodcastLegacyMigration", "legacy favorite migration failed", t);
        }
        try {
            List<Station> recentStations = radioPlaylist.loadRecentStations(true);
            List<Station> podcastRecent = new ArrayList<>();
            for (Station station : recentStations) {
                if (FontLoader.isPodcastStation(station)) {
                    podcastRecent.add(station);
                }
            }
            for (Station station : podcastRecent) {
                PodcastEpisodeEntry entry = controllerBundle.toPodcastEntry(station);
                Station episode = entry != null ? entry.episode : null;
                // A recent station with no resolvable episode is counted as unresolved, and that
                // keeps the migration from being marked done.
                if (episode == null) {
                    unresolvedContinue++;
                } else {
                    // The continue entry is stamped with the current time at migration, not with
                    // when the station was last played.
                    podcastLibrary.saveContinuePlayback(System.currentTimeMillis(), entry.show, entry.episode);
                    continueEpisodes++;
                }
            }
        } catch (Throwable t1) {
            failedSections++;
            AppLog.w("PodcastLegacyMigration", "legacy continue migration failed", t1);
        }
        try {
            for (Object playlistObject : (Iterable<?>) radioPlaylist.getPlaylists()) {
                PlaylistItem playlist = (PlaylistItem) playlistObject;
                List<Station> stations = radioPlaylist.getPlaylistStations(playlist.id);
                List<Station> podcastStations = new ArrayList<>();
                for (Station station : stations) {
                    if (FontLoader.isPodcastStation(station)) {
                        podcastStations.add(station);
                    }
                }
                // Example: three podcast stations where one has no episode give entries of size 3,
                // validEntries of size 2, and unresolved 1.
                List<PodcastEpisodeEntry> entries = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(podcastStations, 10));
                for (Station item : podcastStations) {
                    entries.add(controllerBundle.toPodcastEntry(item));
                }
                List<PodcastEpisodeEntry> safeEntries = CollectionUtils.copyList(entries);
                List<PodcastEpisodeEntry> validEntries = new ArrayList<>();
                for (PodcastEpisodeEntry item2 : safeEntries) {
                    if (item2.episode != null) {
                        validEntries.add(item2);
                    }
                }
                int unresolved = 0;
                if (!entries.isEmpty()) {
                    for (PodcastEpisodeEntry item3 : entries) {
                        // Counts entries that are null or have a null episode. The overflow check
                        // throws if the int count wraps below zero.
                        if ((item3 != null ? item3.episode : null) == null && ++unresolved < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                unresolvedPlaylist += unresolved;
                // A playlist with no resolvable episodes creates nothing in the podcast library.
                if (validEntries.isEmpty()) continue;
                String playlistName = playlist.name;
                // A null or blank legacy name becomes "Podcast Playlist".
                if (playlistName == null) {
                    playlistName = "";
                }
                if (StringUtils.isBlank(playlistName)) {
                    playlistName = "Podcast Playlist";
                }
                long newPlaylistId;
                synchronized (podcastLibrary) {
                    newPlaylistId = podcastLibrary.createPlaylist(playlistName);
                }
                // A non-positive id means the playlist was not created; its episodes are skipped
                // and not counted.
                if (newPlaylistId <= 0) continue;
                for (PodcastEpisodeEntry item : validEntries) {
                    podcastLibrary.addEpisodeToPlaylist(newPlaylistId, item.show, item.episode);
                    playlistEpisodes++;
                }
            }
        } catch (Throwable t2) {
            failedSections++;
            AppLog.w("PodcastLegacyMigration", "legacy playlist migration failed", t2);
        }
        // Done only when no section threw and nothing was left unresolved. Otherwise the counters
        // are stored and the run is retried after the six-hour gap.
        boolean done = failedSections == 0 && unresolvedContinue == 0 && unresolvedPlaylist == 0;
        // Every run that gets past both guards records its time, increments attempt_count_v2 and
        // stores the latest counts. apply writes them asynchronously.
        SharedPreferences.Editor edit = prefs.edit()
                .putLong("last_attempt_at_v2", now)
                .putInt("attempt_count_v2", prefs.getInt("attempt_count_v2", 0) + 1)
                .putInt("favorite_shows_v2", favoriteStations)
                .putInt("favorite_episodes_v2", favoriteEpisodes)
                .putInt("continue_episodes_v2", continueEpisodes)
                .putInt("playlist_episodes_v2", playlistEpisodes)
                .putInt("unresolved_continue_v2", unresolvedContinue)
                .putInt("unresolved_playlist_v2", unresolvedPlaylist);
        if (done) {
            edit.putBoolean("done_v2", true)
                    .putLong("done_at_v2", now);
        }
        edit.apply();
        AppLog.d("PodcastLegacyMigration", "legacy migration " + (done ? "done" : "partial")
                + " favoriteShows=" + favoriteStations
                + " favoriteEpisodes=" + favoriteEpisodes
                + " continueEpisodes=" + continueEpisodes
                + " playlistEpisodes=" + playlistEpisodes
                + " unresolvedContinue=" + unresolvedContinue
                + " unresolvedPlaylist=" + unresolvedPlaylist
                + " failedSections=" + failedSections);
    }

    /**
     * Starts the analytics logger again before recording install environment details for the
     * application.
     */
    private void recordAnalyticsEnvironment() {
        AnalyticsLogger.start();
        PlaylistSyncUtils.recordInstallEnvironment(application);
    }

    /**
     * Example: uniqueName "thumbs" gives <external cache>/thumbs, or <internal cache>/thumbs when
     * external storage is unmounted and removable or has no cache dir. The directory is not
     * created here. Before initialize, the null app throws a NullPointerException, which is
     * caught, and null is returned.
     */
    public static File getDiskCacheDir(String uniqueName) {
        // If external memory is available then use it otherwise use internal storage
        File cacheDir = null;
        String cachePath = null;
        MusicPlayerApplication app = MusicPlayerApplication.getInstance();
        try {
            File externalCacheDir = app.getExternalCacheDir();
            if ((!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable())
                    || externalCacheDir == null) {
                File caheDir = app.getCacheDir();
                if (caheDir != null)
                    cachePath = caheDir.getPath();
            } else {
                cachePath = externalCacheDir.getPath();
            }
            if (cachePath != null)
                cacheDir = new File(cachePath + File.separator + uniqueName);
        } catch (RuntimeException e) {
            AppLog.e("MusicPlayerApplication","getDiskCacheDir() failed. " + e.toString());
        }
        return cacheDir;
    }

    /**
     * Because of type erasure the cast to T is not checked, so the original Throwable is thrown as
     * is, even a checked one. The RuntimeException return type only lets callers write "throw
     * rethrowUnchecked(...)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Like the other Context overrides in this class, this forwards directly to the wrapped
     * Application.
     */
    @Override
    public PackageManager getPackageManager() {
        return application.getPackageManager();
    }
    @Override
    public String getPackageName() {
        return application.getPackageName();
    }

    @Override
    public Object getSystemService(String name) {
        return application.getSystemService(name);
    }

    @Override
    public ContentResolver getContentResolver() {
        return application.getContentResolver();
    }

    @Override
    public File getCacheDir() {
        return application.getCacheDir();
    }

    @Override
    public File getFilesDir() {
        return application.getFilesDir();
    }

    @Override
    public File getExternalFilesDir(String type) {
        return application.getExternalFilesDir(type);
    }

    @Override
    public File[] getExternalFilesDirs(String type) {
        return application.getExternalFilesDirs(type);
    }

    @Override
    public File getDatabasePath(String name) {
        return application.getDatabasePath(name);
    }

    public void refreshLeakCanaryDebugConfig() {
    }

    /**
     * Looks up a debug configuration class by name and invokes its static no-argument apply
     * method. Any Throwable, including a missing class, is logged at debug level, so builds
     * without that class carry on.
     */
    private void applyLeakCanaryDebugConfig() {
        try {
            Class<?> clazz = Class.forName("com.caldanix.media.music.musicplayer.search.player.debug.LeakCanaryDebugConfig");
            Method method = clazz.getMethod("apply");
            method.invoke(null);
        } catch (Throwable e) {
            AppLog.d(TAG, "LeakCanary debug config unavailable");
        }
    }

    /**
     * Resources come from the wrapped Application, so configuration and locale match the real
     * application context.
     */
    @Override
    public Resources getResources() {
        return application.getResources();
    }

    @Override
    public Looper getMainLooper() {
        return application.getMainLooper();
    }
}
