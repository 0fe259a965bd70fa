package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;

public final class RadioSession {
   public final RadioPlaybackService2 player;
   public final FavoritesStore dispatcher;
   public final AnalyticsTracker requests;
   public final SessionComponent metadata;
   public final SessionComponent hlsProbe;
   public final SessionComponent cdnMonitor;
   public final NetworkMonitor cdn;
   public final ActionProvider2 radioState;
   public final SessionComponent logger;
   public final ValueSupplier3 pauseDurationSaver;
   public final RadioParams station;
   public final SelectionAction resilientManager;
   public final ActionHandler monitor;
   public final StationPlaybackTracker resyncDelay;
   public final ActionHandler cdnErrorCallback;
   public final ActionProvider2 metaFetcher;
   public final ProductQueryBuilder timeoutHolder;
   public final ValueSupplier3 currentPauseSessionDuration;
   public final StateFlowHolder playbackObserver;
   public final FilterConfig config;
   public final SessionComponent cachedCurrentTrack;
   public final AutoSkipSession streams;
   public final SessionComponent debugListener;
   public final SortOrderType selectedStream;
   public final PlaybackController networkCallback;

   public RadioSession(final qu0 scope, final RadioPlaybackService2 player, final SessionComponent logger, final SessionComponent debugListener,
         final FilterConfig config, final SortOrderType selectedStream, final RadioParams station, final AutoSkipSession streams, final AnalyticsTracker requests, final NetworkMonitor cdn, final PlaybackController networkCallback, final FavoritesStore dispatcher, final StationPlaybackTracker resyncDelay, final SessionComponent metadata, final SessionComponent cachedCurrentTrack, final ActionProvider2 radioState, final SessionComponent hlsProbe, final SelectionAction resilientManager, final ActionHandler monitor, final ActionHandler cdnErrorCallback, final ActionProvider2 metaFetcher, final SessionComponent cdnMonitor, final ValueSupplier3 pauseDurationSaver, final ValueSupplier3 currentPauseSessionDuration) {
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
      AutoSkipSession streams = this.streams;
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
      timeoutSet.endAction = CoroutineLauncher.launch((qu0)timeoutSet.animators, null, null, new PlaylistActionCoroutine(onExpired, token, stationId, null, 2), 3);
      timeoutSet.interpolator = CoroutineLauncher.launch((qu0)timeoutSet.animators, null, null, new DelayedCallback(pauseDuration, onTimeout, token, stationId, null), 3);
      AppLog.d("RADIO_CONTEXT", "TIMEOUT_SCHEDULED token=" + token + " station=" + stationId);
   }
}
