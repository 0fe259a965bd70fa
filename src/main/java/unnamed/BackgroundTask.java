/*
 * Bundles several one-shot tasks into a single Runnable whose kind, fixed at construction, picks
 * the branch run() takes, and each branch works on the stored context. Most kinds pass the context
 * to one static helper. Kind 0 moves stored app locales into the Android 13 locale manager, kinds
 * 8 and 14 load a saved mini snapshot string into a shared holder, kind 10 hands a kind 11 task to
 * a new worker thread, and kind 13 warms the radio cache. Any kind outside 0 to 14 prewarms the
 * settings screen.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackControllerStore;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryHomeChromeCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs one of several deferred tasks; kind selects which one.
public final class BackgroundTask implements Runnable {
    /**
     * Read only by run(); each value from 0 to 14 has its own case and every other value falls to
     * default.
     */
    public final int kind;
    /**
     * Used by every branch; kind 10 passes it on to the kind 11 task it creates.
     */
    public final Context context;

    public BackgroundTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = this.context;
                // Only on Android 13+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The enabled state of this component acts as a stored marker: the block below
                    // runs only while the component is not enabled, and step 3 enables it, so
                    // later runs skip the block.
                    ComponentName component = new ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(component)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // 1. Read the locales currently set for the app
                        LocaleListCompat currentLocales;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Object sysService = null;
                            // Walks weak references to LocaleManagerState instances, skips cleared
                            // references and null contexts, and takes the locale service from the
                            // first context it finds; getClass() on the list throws
                            // NullPointerException if the list is null.
                            WeakReferenceList refList = LocaleManagerState.managers;
                            refList.getClass();
                            WeakReferenceIterator refIter = new WeakReferenceIterator(refList);
                            while (refIter.hasNext()) {
                                LocaleManagerState lms = (LocaleManagerState) ((WeakReference) refIter.next()).get();
                                if (lms != null) {
                                    Context lmsContext = ((ActivityDelegate) lms).context;
                                    if (lmsContext != null) {
                                        sysService = lmsContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            // When no live context is found, the current locales count as empty,
                            // so the stored locales are applied next.
                            if (sysService != null) {
                                LocaleList androidLocales =
                                        ((android.app.LocaleManager) sysService).getApplicationLocales();
                                currentLocales = new LocaleListCompat(new PlatformLocaleList(androidLocales));
                            } else {
                                currentLocales = LocaleListCompat.EMPTY;
                            }
                        } else {
                            currentLocales = LocaleManagerState.storedLocales;
                            if (currentLocales == null) currentLocales = LocaleListCompat.EMPTY;
                        }
                        // 2. If no locales are set, apply the stored ones
                        if (currentLocales.localeList.isEmpty()) {
                            // LocaleList.forLanguageTags parses the stored tags. If the locale
                            // service is null nothing is applied, but step 3 still enables the
                            // component, so the locales are not tried again.
                            String storedLocalesTag = CodeUtils.loadAppLocales(context);
                            Object mgr = context.getSystemService("locale");
                            if (mgr != null) {
                                ((android.app.LocaleManager) mgr).setApplicationLocales(
                                        LocaleList.forLanguageTags(storedLocalesTag));
                            }
                        }
                        // 3. Mark the holder service as enabled
                        context.getPackageManager().setComponentEnabledSetting(component,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every run of kind 0, including below Android 13 and when the block was
                // skipped.
                LocaleManagerState.localesChecked = true;
                break;
            }

            // Kinds 1 to 7, 9 and 12 each pass the context to one static helper and do nothing
            // more.
            case 1:
                LibraryHomeChromeCoordinator.showSleepTimer$lambda$19(context);
                break;

            case 2:
                LibraryHomeChromeCoordinator.showSleepTimer$lambda$20(context);
                break;

            case 3:
                LibraryHomeChromeCoordinator.showSleepTimer$lambda$19$lambda$18(context);
                break;

            case 4:
                MainActivity.cleanupBackupRepairTempFiles(context);
                break;

            case 5:
                MainActivity.showBackupSuccessToast(context);
                break;

            case 6:
                Media3LocalPlaybackControllerStore.prewarm(context);
                break;

            case 7:
                PlaybackSourceCache.loadSourceFromPrefs(context);
                break;

            case 8: {
                // Writes snapshot, then loaded, then ready. A failure while reading preferences is
                // swallowed and leaves snapshot null, but both flags are still set to true.
                SnapshotState snapshotState = RadioSnapshotHolder.current;
                context.getClass();
                String snapshot = null;
                try {
                    snapshot = context.getApplicationContext()
                            .getSharedPreferences("radio_service_state", Context.MODE_PRIVATE)
                            .getString("lastPodcastMiniSnapshot", null);
                } catch (Throwable ignored) {
                }
                snapshotState.snapshot = snapshot;
                snapshotState.loaded.set(true);
                snapshotState.ready.set(true);
                break;
            }

            case 9:
                ProEqualizerFragment.prewarm(context);
                break;

            case 10:
                // With zero core threads, at most one thread and zero keep-alive, this executor
                // starts one thread for the kind 11 task and lets it end once idle; each run of
                // kind 10 builds a new executor.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                        .execute(new BackgroundTask(context, 11));
                break;

            case 11:
                DrawableToBitmapConverter.startConversion(context,
                        new ConfiguredExecutor(2), DrawableToBitmapConverter.defaultListener, false);
                break;

            case 12: {
                context.getClass();
                LocaleUtils.loadPreferences(context);
                break;
            }

            case 13:
                // A failure is logged under RADIO_WARM_CACHE_FAILED and not rethrown. The finally
                // clears RadioCacheWarmer.warming whether warming succeeds or throws.
                try {
                    RadioCacheWarmer.warmRadioCache(context);
                } catch (Throwable e) {
                    AppLog.w("RadioLaunchWarmCache", "RADIO_WARM_CACHE_FAILED", e);
                } finally {
                    RadioCacheWarmer.warming = false;
                }
                break;

            case 14: {
                // Same steps as kind 8, but it fills the podcast holder and reads the other
                // snapshot key.
                SnapshotState podcastSnapshotState = PodcastSnapshotHolder.current;
                context.getClass();
                String podcastSnapshot = null;
                try {
                    podcastSnapshot = context.getApplicationContext()
                            .getSharedPreferences("radio_service_state", Context.MODE_PRIVATE)
                            .getString("lastRadioMiniSnapshot", null);
                } catch (Throwable ignored) {
                }
                podcastSnapshotState.snapshot = podcastSnapshot;
                podcastSnapshotState.loaded.set(true);
                podcastSnapshotState.ready.set(true);
                break;
            }

            default:
                // Reached by any kind not matched above, negative values included.
                SettingsParentFragment.SettingsFragment.prewarm(context);
                break;
        }
    }
}
