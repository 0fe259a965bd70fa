package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;

public final class RadioSession {
   public final RadioPlaybackService2 player;
   public final CancellationFlag dispatcher;
   public final UserSkipState requests;
   public final SessionComponent metadata;
   public final SessionComponent hlsProbe;
   public final SessionComponent cdnMonitor;
   public final StatusFlags cdn;
   public final JukeboxCommandDispatcher radioState;
   public final SessionComponent logger;
   public final ValueSupplier3 pauseDurationSaver;
   public final PlaybackNavigationState station;
   public final SelectionAction resilientManager;
   public final Check2 monitor;
   public final StationPlaybackTracker resyncDelay;
   public final Check2 cdnErrorCallback;
   public final JukeboxCommandDispatcher metaFetcher;
   public final ProductQueryBuilder timeoutHolder;
   public final ValueSupplier3 currentPauseSessionDuration;
   public final StateFlowHolder playbackObserver;
   public final PlaybackRuntimeState config;
   public final SessionComponent cachedCurrentTrack;
   public final NavigationSkipState streams;
   public final SessionComponent debugListener;
   public final CachedStrings selectedStream;
   public final RetryState networkCallback;

   public RadioSession(final CoroutineScope scope, final RadioPlaybackService2 player, final SessionComponent logger, final SessionComponent debugListener,
         final PlaybackRuntimeState config, final CachedStrings selectedStream, final PlaybackNavigationState station, final NavigationSkipState streams, final UserSkipState requests, final StatusFlags cdn, final RetryState networkCallback, final CancellationFlag dispatcher, final StationPlaybackTracker resyncDelay, final SessionComponent metadata, final SessionComponent cachedCurrentTrack, final JukeboxCommandDispatcher radioState, final SessionComponent hlsProbe, final SelectionAction resilientManager, final Check2 monitor, final Check2 cdnErrorCallback, final JukeboxCommandDispatcher metaFetcher, final SessionComponent cdnMonitor, final ValueSupplier3 pauseDurationSaver, final ValueSupplier3 currentPauseSessionDuration) {
      this.player = player;
      this.logger = logger;
      this.debugListener = debugListener;
      this.config = config;
      this.selectedStream = selectedStream;
      this.station = station;
      this.streams = streams;
      this.requests = requests;
      this.cdn = cdn;
      this.networkCallback = networkCallback;
      this.dispatcher = dispatcher;
      this.resyncDelay = resyncDelay;
      this.metadata = metadata;
      this.cachedCurrentTrack = cachedCurrentTrack;
      this.radioState = radioState;
      this.hlsProbe = hlsProbe;
      this.resilientManager = resilientManager;
      this.monitor = monitor;
      this.cdnErrorCallback = cdnErrorCallback;
      this.metaFetcher = metaFetcher;
      this.cdnMonitor = cdnMonitor;
      this.pauseDurationSaver = pauseDurationSaver;
      this.currentPauseSessionDuration = currentPauseSessionDuration;
      ProductQueryBuilder holder = new ProductQueryBuilder(0);
      holder.timeoutSet = new ViewPropertyAnimatorSet(scope);
      this.timeoutHolder = holder;
      this.playbackObserver = new StateFlowHolder(25, scope);
   }

   public final void cancelTimeout() {
      ViewPropertyAnimatorSet timeoutSet = (ViewPropertyAnimatorSet)this.timeoutHolder.timeoutSet;
      if (timeoutSet.reset()) {
         AppLog.d("RADIO_CONTEXT", "CANCELLED_TIMEOUT");
      }

   }

   public final void clearTimeout() {
      ((ViewPropertyAnimatorSet)this.timeoutHolder.timeoutSet).reset();
   }

   public final void reset() {
      StateFlowHolder observer = this.playbackObserver;
      CancellableJob job = (TaskHandle)observer.value;
      if (job != null) {
         job.cancel(null);
      }

      observer.value = null;
      NavigationSkipState streams = this.streams;
      streams.activeFeedPlaylistId = "";
      streams.liveChecksCount = false;
   }

   // Restarts the timeout jobs for the currently selected station.
   public final void scheduleTimeout() {
      ProductQueryBuilder holder = this.timeoutHolder;
      long token = this.config.delay;
      String stationId = this.selectedStream.name;
      long pauseDuration = ((Number)this.pauseDurationSaver.invoke()).longValue();
      BufferingTimeoutHandler onTimeout = new BufferingTimeoutHandler(this, 0);
      BufferingTimeoutHandler onExpired = new BufferingTimeoutHandler(this, 1);
      ViewPropertyAnimatorSet timeoutSet = (ViewPropertyAnimatorSet)holder.timeoutSet;
      timeoutSet.reset();
      timeoutSet.running = true;
      timeoutSet.listener = stationId;
      timeoutSet.endAction = CoroutineLauncher.launch((CoroutineScope)timeoutSet.animators, null, null, new PlaylistActionCoroutine(onExpired, token, stationId, null, 2), 3);
      timeoutSet.interpolator = CoroutineLauncher.launch((CoroutineScope)timeoutSet.animators, null, null, new DelayedCallback(pauseDuration, onTimeout, token, stationId, null), 3);
      AppLog.d("RADIO_CONTEXT", "TIMEOUT_SCHEDULED token=" + token + " station=" + stationId);
   }
}
