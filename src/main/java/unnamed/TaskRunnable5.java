/*
 * One Runnable that dispatches on an integer type to one of many deferred actions, each casting
 * target to the class that case expects. A type paired with the wrong target fails with
 * ClassCastException. Most cases forward to a single method. The longer ones refresh bandwidth
 * estimates after a network type change, handle an online-check timeout, step a lifecycle down,
 * set a search button's visibility, and retry or settle a radio skip.
 */
package unnamed;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioLargePlayerReturnInterstitialScheduler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogEffectsDebouncer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabRebindScheduler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueBottomSheetDialogFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState;
import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Locale;

public final class TaskRunnable5 implements Runnable {
    /**
     * Selects the case in run(), and with it the class that target must be.
     */
    public final int type;
    public final Object target;

    public TaskRunnable5(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                // Case 1 reaches the bandwidth meter through a weak reference and does nothing
                // once the holder has been collected.
                ExecutorWeakRef observer = (ExecutorWeakRef) this.target;
                SingleRefHolder holder = (SingleRefHolder) observer.callbackRef.get();
                if (holder == null) {
                    return;
                }
                int networkType = observer.handler.networkType;
                DefaultBandwidthMeter dataSource4 = holder.target;
                // All of the meter's updates happen under its own lock.
                synchronized (dataSource4) {
                    int i = dataSource4.networkType;
                    // Updates only if no type was known yet or resets on type change are enabled,
                    // and only if the type actually changed or the country is still unknown.
                    if ((i == 0 || dataSource4.resetOnNetworkTypeChange) && (i != networkType || dataSource4.countryCode == null)) {
                        dataSource4.networkType = networkType;
                        // Network types 0, 1 and 8 are recorded but leave the estimate and the
                        // sample untouched.
                        if (networkType != 1 && networkType != 0 && networkType != 8) {
                            if (dataSource4.countryCode == null) {
                                Context context = dataSource4.context;
                                String deviceInfo = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;
                                String country;
                                TelephonyManager telephonyManager;
                                String networkCountryIso;
                                // The country comes from the telephony network ISO when a context,
                                // the service and a non-empty value all exist, else from the
                                // default locale. It is upper-cased either way and looked up only
                                // once.
                                if (context != null
                                        && (telephonyManager = (TelephonyManager) context.getSystemService("phone"))
                                        != null
                                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                    country = TextCase.toUpperInvariant(networkCountryIso);
                                } else {
                                    country = TextCase.toUpperInvariant(Locale.getDefault().getCountry());
                                }
                                dataSource4.countryCode = country;
                            }

                            // The estimate is re-seeded for the new type, then the running sample
                            // is reported before being discarded.
                            dataSource4.bitrateEstimate = dataSource4.getInitialBitrateEstimate(networkType);
                            dataSource4.clock.getClass();
                            long elapsedRealtimeMs = SystemClock.elapsedRealtime();
                            int i2 = (int) (elapsedRealtimeMs - dataSource4.sampleStartTimeMs);
                            // With no stream active, the elapsed time is reported as 0.
                            if (dataSource4.streamCount <= 0) {
                                i2 = 0;
                            }

                            dataSource4.maybeNotifyBandwidthSample(i2, dataSource4.sampleBytesTransferred, dataSource4.bitrateEstimate);
                            // Restarts the sample window at now and zeroes the totals, so traffic
                            // from the old network type is not carried into the new estimate.
                            dataSource4.sampleStartTimeMs = elapsedRealtimeMs;
                            dataSource4.sampleBytesTransferred = 0L;
                            dataSource4.totalBytesTransferred = 0L;
                            dataSource4.totalElapsedTimeMs = 0L;
                            // The percentile window is emptied, its sort order reset to -1 and its
                            // index and weight zeroed.
                            PercentileWindow percentileWindow = dataSource4.slidingPercentile;
                            ((ArrayList) percentileWindow.samples).clear();
                            percentileWindow.sortOrder = -1;
                            percentileWindow.nextSampleIndex = 0;
                            percentileWindow.totalWeight = 0;
                        }
                    }
                }

                return;
            }
            case 2:
                ((NowPlayingEqualizerView) this.target).syncAnimatorState();
                return;
            case 3: {
                OnlineStateTracker ps = (OnlineStateTracker) this.target;
                // Case 3 runs when the online check's timer fires: the pending queue reference is
                // dropped, a warning is logged and the tracker moves to state 3.
                ps.queue = null;
                boolean z = ps.onlineState == 1;
                // The timer is expected to be cancelled on any state change, so reaching here
                // outside state 1 breaks an invariant.
                Checks.checkState(z, "Timer should be canceled if we transitioned to a different state.");

                Locale locale = Locale.ENGLISH;
                ps.logOfflineWarning("Backend didn't respond within 10 seconds\n");
                ps.setOnlineState(3);
                return;
            }
            case 4:
                ((DeferredAction) this.target).run();
                return;
            case 5:
                ((PlaybackController) this.target).pendingSeekCount--;
                return;
            case 6:
                PlayerPresenter.runPendingUpdate((PlayerPresenter) this.target);
                return;
            case 7:
                ((RecyclerView) this.target).scrollToPosition(0);
                return;
            case 8: {
                // Case 8 sends ON_PAUSE when the resumed count is 0, then ON_STOP when the started
                // count is 0 too. With both counts at 0, both events go out and pendingPause is
                // set.
                AppLifecycleOwner appLifecycleOwner = (AppLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = appLifecycleOwner.registry;
                if (appLifecycleOwner.resumedCount == 0) {
                    appLifecycleOwner.firstResume = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }

                // ON_STOP also needs firstResume, which the pause branch above sets.
                if (appLifecycleOwner.startedCount == 0 && appLifecycleOwner.firstResume) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    appLifecycleOwner.pendingPause = true;
                    return;
                }

                return;
            }
            case 9:
                ((RadioBackPressFragmentController) this.target).focusRadioSection();
                return;
            case 10:
                ((RadioQueueNavigationFragmentController) this.target).openMiniPlayerBrowseContext();
                return;
            case 11: {
                RadioGenreStationFragment fragment = (RadioGenreStationFragment) this.target;
                // Case 11 does nothing if the search button view has not been set.
                View view = fragment.searchButton;
                if (view == null) {
                    return;
                }

                Fragment child = fragment.getChildFragmentManager().findFragmentById(R.id.radio_genre_station_container);
                // The button is hidden when the container holds a Browse3Radio or PodcastBrowse
                // fragment, or when it is not already VISIBLE. So this task can keep or remove
                // visibility but never restores it.
                view.setVisibility((child instanceof Browse3RadioFragment || child instanceof PodcastBrowseFragment || fragment.searchButton == null || fragment.searchButton.getVisibility() != View.VISIBLE) ? View.GONE : View.VISIBLE);
                return;
            }
            case 12:
                RadioLargePlayerReturnInterstitialScheduler.showReturnInterstitial((Fragment) this.target);
                return;
            case 13:
                RadioLibraryTabRebindScheduler.runPendingRebind((RadioLibraryTabRebindScheduler) this.target);
                return;
            case 14:
                ((RadioMiniPlayerFragmentController) this.target).clearPendingStation();
                return;
            case 15:
                RadioNowPlayingDialogEffectsDebouncer.runEffects((RadioNowPlayingDialogEffectsDebouncer) this.target);
                return;
            case 16:
                ((RadioRecordingDiscoveryHintUiController) this.target).dismiss();
                return;
            case 17:
                ((RadioVisualizerState) this.target).hide();
                return;
            case 18:
                ((RadioPlaybackFailureHandler) this.target).stopPlayback.invoke();
                return;
            case 19:
                ((PlaybackStateRestorer) this.target).emptyMessageSupplier.invoke();
                return;
            case 20:
                ((DelayedRefresher) this.target).refresh();
                return;
            case 21:
                ((RadioPlaybackServiceFragmentController) this.target).syncPlaybackStateFromService();
                return;
            case 22: {
                // Case 22 settles a user skip after a timeout for the session's current station.
                RadioSession session = (RadioSession) this.target;
                String id = session.station.name;
                int index = ((Number) session.streamState.invoke()).intValue();
                NavigationSkipState radioState = session.radioState;
                UserSkipState requests = session.requests;
                // Acts only if the radio state still refers to this station and is active.
                if (radioState.stationId.equals(id) && radioState.active) {
                    int state = com.privelor.jukebox.RadioPlaybackService2.getPlaybackPlayer(session.player).getPlaybackState();
                    boolean playWhenReady = com.privelor.jukebox.RadioPlaybackService2.getPlaybackPlayer(session.player).getPlayWhenReady();
                    // Player state 3 (ready) with playWhenReady set means playback is running, so
                    // the skip request flag is cleared.
                    if (state == 3 && playWhenReady) {
                        requests.value = false;
                    } else if (radioState.retried) {
                        AppLog.d("RADIO_CONTEXT",
                                StringConcat.build(index, "USER_SKIP_TIMEOUT_WAIT_FOR_CONFIRMED_FAILURE -> stationId=", id,
                                ", index=", ", state=").append(state).append(", playWhenReady=").append(playWhenReady)
                                .toString());
                    } else {
                        // On the first timeout, it marks the retry so it happens at most once,
                        // logs, then invokes sessionD.
                        radioState.retried = true;
                        AppLog.d("RADIO_CONTEXT",
                                StringConcat.build(index, "USER_SKIP_TIMEOUT_RETRY_CURRENT -> stationId=", id, ", index=",
                                ", state=").append(state).append(", playWhenReady=").append(playWhenReady).toString());
                        session.sessionD.invoke();
                    }
                }

                return;
            }
            case 23:
                // Case 23 shows a toast with duration 0 on the given activity.
                RadioStreamUtils.makeToast((Activity) this.target, "Unable to load playlists", 0).show();
                return;
            case 24: {
                // Case 24 throws through throwUninitialized when recyclerView is unset; otherwise
                // it requests a new layout.
                RecyclerView recyclerView = (((RadioPlaylistFragment) this.target).recyclerView);
                if (recyclerView == null) {
                    PlaybackUtils.throwUninitialized("recyclerView");
                    throw null;
                }
                recyclerView.requestLayout();
                return;
            }
            case 25:
                RadioQueueBottomSheetDialogFragment.refreshSelectorAndDismiss((RadioQueueBottomSheetDialogFragment) this.target);
                return;
            case 26:
                RadioRecordingDialogFragmentController.invokeStopFromDialogDefault((RadioRecordingDialogFragmentController) this.target);
                return;
            case 27:
                ((RadioSharedMiniPodcastFragmentController) this.target).updateControls();
                return;
            case 28:
                ((RetryState) this.target).attempts = 0;
                return;
            // Any type not listed, such as 0, a negative value or anything above 28, lands here,
            // and target must then be the theme background controller.
            default:
                ((RadioThemeBackgroundFragmentController) this.target).applyPendingRefresh();
                return;
        }
    }
}
