/*
 * Listens to an ExoPlayer for a radio or podcast service, logs events under RADIO_ tags and turns
 * them into PlaybackDelegate callbacks. Each handled event reads its delegate from its own
 * DelegateHolder when the event arrives, not when the listener is built. The play-when-ready,
 * is-playing and playback-state handlers first pass the player's state, play-when-ready and
 * is-playing values to the delegate's FilterConfig tracker, then call the delegate. The is-playing
 * and playback-state handlers end by calling delegate.finish(). The remaining overrides have empty
 * bodies.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import android.content.Context;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.List;

public final class PlaybackEventListener2 implements Player.Listener {
   public final ExoPlayer player;
   /**
    * Six holders, one per handled event: playback state, audio session id, is-playing,
    * play-when-ready, media item transition and player error.
    */
   public final DelegateHolder playbackStateHolder;
   public final DelegateHolder audioSessionHolder;
   public final DelegateHolder isPlayingHolder;
   public final DelegateHolder playWhenReadyHolder;
   public final DelegateHolder stationHolder;
   public final DelegateHolder stopHolder;

   public PlaybackEventListener2(ExoPlayer player, DelegateHolder playbackStateHolder, DelegateHolder audioSessionHolder, DelegateHolder isPlayingHolder, DelegateHolder playWhenReadyHolder, DelegateHolder stationHolder, DelegateHolder stopHolder) {
      super();
      this.player = player;
      this.playbackStateHolder = playbackStateHolder;
      this.audioSessionHolder = audioSessionHolder;
      this.isPlayingHolder = isPlayingHolder;
      this.playWhenReadyHolder = playWhenReadyHolder;
      this.stationHolder = stationHolder;
      this.stopHolder = stopHolder;
   }

   /**
    * Audio attributes, like every override with an empty body below, are ignored.
    */
   @Override
   public final void onAudioAttributesChanged(AudioAttributes attributes) {
   }

   @Override
   public final void onAudioSessionIdChanged(int sessionId) {
      PlaybackDelegate delegate = this.audioSessionHolder.delegate;
      ExoPlayer playerImpl = (ExoPlayer) this.player;
      AppLog.d("RADIO_CONTEXT",
         "CALLBACK_AUDIO_SESSION_CHANGED -> session=" + sessionId + ", playWhenReady=" + playerImpl.getPlayWhenReady() + ", state="
         + playerImpl.getPlaybackState() + ", isPlaying=" + ((BasePlayer) this.player).isPlaying());
      // Only a positive session id triggers onPlaying; 0, which ExoPlayer uses for an unset
      // session, is only logged.
      if (sessionId > 0) {
         delegate.onPlaying.invoke();
      }

   }

   @Override
   public final void onAvailableCommandsChanged(Player.Commands commands) {
   }

   @Override
   public final void onCues(CueGroup cues) {
   }

   @Override
   public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
   }

   @Override
   public final void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   @Override
   public final void onEvents(Player eventPlayer, Player.Events events) {
   }

   @Override
   public final void onIsLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      PlaybackDelegate delegate = this.isPlayingHolder.delegate;
      FilterConfig tracker = delegate.tracker;
      String stationId = delegate.station.id;
      // The token is read before the tracker update below, so the first log shows the value from
      // before this event.
      long token = delegate.tracker.token;
      ExoPlayer playerImpl = (ExoPlayer) this.player;
      AppLog.d("RADIO_CONTEXT",
         "CALLBACK_IS_PLAYING_CHANGED -> isPlaying=" + isPlaying + ", state=" + playerImpl.getPlaybackState() + ", token=" + token);
      // The tracker is updated before it is read, so the trace below shows the new state and
      // playWhenReady.
      tracker.update(playerImpl.getPlaybackState(), playerImpl.getPlayWhenReady(), isPlaying);
      int state = tracker.state;
      boolean playWhenReady = tracker.playWhenReady;
      AppLog.d("RADIO_EQ_TRACE",
         StringConcat.build(state, "SERVICE_IS_PLAYING_CHANGED stationId=", stationId, " playbackState=", " playWhenReady=").append(playWhenReady)
            .append(" isPlaying=").append(isPlaying).toString());
      // onPlaybackChanged fires whether playback started or stopped.
      delegate.onPlaybackChanged.invoke();
      // Starting playback calls the four callbacks in this order: playing, start session, attach
      // session, update notification.
      if (isPlaying) {
         delegate.onPlaying.invoke();
         delegate.onStartSession.invoke();
         delegate.onAttachSession.invoke();
         delegate.onUpdateNotification.invoke();
      } else {
         // When playing stops, this handler always passes TRUE, while the playback-state handler
         // passes !ended.
         delegate.onPlayingChanged.invoke(Boolean.TRUE);
         delegate.onRefresh.invoke();
         delegate.onPlaybackSettled.invoke();
      }

      // finish() runs before the source bookkeeping below, so that bookkeeping happens after it.
      delegate.finish();
      Context appContext = delegate.appContext;
      // The supplier's result is unboxed, so a null result throws NullPointerException.
      boolean isPodcast = (Boolean) delegate.isPodcastSupplier.invoke();
      // The runnable is built on every call but only run while playing.
      CallbackRunnable callback = new CallbackRunnable(delegate, 1);
      if (isPlaying) {
         delegate.onPodcastStart.invoke();
         if (isPodcast) {
            // The source is recorded through the application context as "podcast" or "radio",
            // depending on isPodcastSupplier.
            PlaybackSourceCache.setSource(appContext.getApplicationContext(), "podcast");
         } else {
            PlaybackSourceCache.setSource(appContext.getApplicationContext(), "radio");
         }

         // The callback runnable sits between onBeforePlay and onAfterPlay, and onReady comes
         // last; the early return skips onPauseNotify.
         delegate.onBeforePlay.invoke();
         callback.run();
         delegate.onAfterPlay.invoke();
         delegate.onReady.invoke();
         return;
      }

      delegate.onPauseNotify.invoke();
   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
   }

   @Override
   public final void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
      DelegateHolder holder = this.stationHolder;
      // getClass() is called only so that a null delegate throws NullPointerException; the
      // transition itself is only logged.
      holder.delegate.getClass();
      String mediaItemId;
      // A null media item and a media item with a null id both log "null".
      if (mediaItem != null) {
         mediaItemId = mediaItem.mediaId;
         if (mediaItemId != null) {
            AppLog.d("RADIO_CONTEXT", "CALLBACK_MEDIA_ITEM_TRANSITION -> reason=" + reason + ", mediaItem=" + mediaItemId);
            return;
         }
      }

      mediaItemId = "null";
      AppLog.d("RADIO_CONTEXT", "CALLBACK_MEDIA_ITEM_TRANSITION -> reason=" + reason + ", mediaItem=" + mediaItemId);
   }

   @Override
   public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
   }

   @Override
   public final void onMetadata(Metadata metadata) {
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      PlaybackDelegate delegate = this.playWhenReadyHolder.delegate;
      FilterConfig tracker = delegate.tracker;
      ExoPlayer playerImpl = (ExoPlayer) this.player;
      AppLog.d("RADIO_CONTEXT", "CALLBACK_PLAY_WHEN_READY_CHANGED -> playWhenReady=" + playWhenReady + ", reason=" + reason + ", state=" + playerImpl.getPlaybackState());
      // Unlike the other handlers, this one uses the event's playWhenReady instead of reading it
      // back from the player, while isPlaying still comes from the player.
      tracker.update(playerImpl.getPlaybackState(), playWhenReady, ((BasePlayer) this.player).isPlaying());
      delegate.onPlaybackChanged.invoke();
      // The static store is notified after the delegate. This handler does not call finish().
      RadioStationStore.notifyListeners();
   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      DelegateHolder holder = this.playbackStateHolder;
      PlaybackDelegate delegate = holder.delegate;
      FilterConfig tracker = delegate.tracker;
      String stationId = delegate.station.id;
      // The current index is only used in the log lines below; a null supplier result throws
      // NullPointerException.
      int currentIndex = ((Number) delegate.currentIndexSupplier.invoke()).intValue();
      long token = delegate.tracker.token;
      ExoPlayer playerImpl = (ExoPlayer) this.player;
      boolean playWhenReady = playerImpl.getPlayWhenReady();
      BasePlayer playerBase = (BasePlayer) this.player;
      AppLog.d(
         "RADIO_CONTEXT",
         "CALLBACK_STATE_CHANGED -> state=" + state + ", playWhenReady=" + playWhenReady + ", isPlaying=" + playerBase.isPlaying() + ", session=" + playerImpl.getAudioSessionId() + ", token=" + token
      );
      boolean tracePlayWhenReady = playerImpl.getPlayWhenReady();
      boolean traceIsPlaying = playerBase.isPlaying();
      AppLog.d("RADIO_EQ_TRACE",
         StringConcat.build(state, "SERVICE_STATE_CHANGED stationId=", stationId, " playbackState=", " playWhenReady=").append(tracePlayWhenReady)
            .append(" isPlaying=").append(traceIsPlaying).toString());
      AppLog.d("RADIO_CONTEXT", "PLAYER_STATE=" + state + " token=" + token);
      String stateLine = "PLAYER_STATE -> state=" + state + ", playWhenReady=" + playerImpl.getPlayWhenReady() + ", currentIndex=" + currentIndex + ", stationId=" + stationId;
      AppLog.d("RADIO_DEBUG", stateLine);
      AppLog.d("RADIO_CONTEXT", stateLine);
      // All logging happens before the tracker update, so the tracker gets the same state that was
      // logged.
      tracker.update(state, playerImpl.getPlayWhenReady(), playerBase.isPlaying());
      // States follow Player constants: 1 IDLE, 2 BUFFERING, 3 READY, 4 ENDED. Any other value
      // only reaches finish().
      switch(state) {
      case 2:
      case 3:
         // Both BUFFERING and READY call onPlaying and onPlaybackChanged, but only READY runs the
         // callback runnable; BUFFERING instead logs, calls onBuffering and updates the
         // notification.
         CallbackRunnable callback = new CallbackRunnable(delegate, 0);
         delegate.onPlaying.invoke();
         delegate.onPlaybackChanged.invoke();
         if (state == 3) {
            callback.run();
         } else {
            AppLog.d("RADIO_CONTEXT", "BUFFERING token=" + delegate.tracker.token);
            delegate.onBuffering.invoke();
            delegate.onUpdateNotification.invoke();
         }

         delegate.finish();
         return;
      case 4:
         // The sleep timer is only consulted for podcasts, because the supplier check
         // short-circuits. A true result sets the flag read just below.
         if ((Boolean) delegate.isPodcastSupplier.invoke() && SleepTimer.getInstance().onItemFinished(2)) {
            delegate.sleepCompleteFlag.flag = true;
            AppLog.d("RADIO_HANDOFF", "SLEEP_ITEMS_COMPLETE source=podcast");
         }
         // fall through: ended playback is handled like idle
      case 1:
         // IDLE gives ended false, which skips all three early exits below.
         boolean ended = state == 4;
         // The flag is read after the ENDED branch may have set it, and is never cleared here. A
         // value left from an earlier event still counts.
         boolean sleepComplete = delegate.sleepCompleteFlag.flag;
         boolean stationSwitching = delegate.stationSwitchFlag.flag;
         long switchToken = delegate.tracker.token;
         // For ENDED the checks run in order: sleep completion reports "episode_end", then
         // shouldContinue, then shouldStopOnError. Each one finishes and returns before focus
         // handling. Example: ENDED with no sleep completion and shouldContinue true only calls
         // finish().
         if (ended && sleepComplete) {
            delegate.onEpisodeEnd.invoke("episode_end");
            delegate.finish();
            return;
         }

         if (ended && (Boolean) delegate.shouldContinueSupplier.invoke()) {
            delegate.finish();
            return;
         }

         if (ended && (Boolean) delegate.shouldStopOnErrorSupplier.invoke()) {
            delegate.finish();
            return;
         }

         delegate.onPlaybackSettled.invoke();
         // onPlayingChanged receives true for IDLE and false for ENDED.
         delegate.onPlayingChanged.invoke(!ended);
         delegate.onRefresh.invoke();
         // During a station switch, audio focus is kept and only a log line is written; session
         // start and detach still run.
         if (stationSwitching) {
            AppLog.d(
               "RADIO_HANDOFF", "AUDIO_FOCUS_ABANDON_SKIPPED -> station switch in progress, state=" + state + ", token=" + switchToken
            );
         } else {
            delegate.onAbandonFocus.invoke();
         }

         delegate.onStartSession.invoke();
         delegate.onDetachSession.invoke();
         delegate.onPlaybackChanged.invoke();
         // fall through
      default:
         // The IDLE and ENDED paths fall through to here, so finish() runs exactly once per event
         // on every path.
         delegate.finish();
      }
   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int reason) {
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      DelegateHolder holder = this.stopHolder;
      TripleArgAction onError = holder.delegate.onError;
      ExoPlayer player = this.player;
      // getClass() makes a null error throw before onError is called; onError receives the player
      // and the error.
      error.getClass();
      onError.invoke(player, error);
   }

   @Override
   public final void onPlayerErrorChanged(PlaybackException error) {
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
   }

   @Override
   public final void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {
   }

   @Override
   public final void onPositionDiscontinuity(int reason) {
   }

   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
   }

   @Override
   public final void onRenderedFirstFrame() {
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
   }

   @Override
   public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
   }

   @Override
   public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
   }

   @Override
   public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
   }

   @Override
   public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
   }

   @Override
   public final void onTracksChanged(Tracks tracks) {
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
   }

   @Override
   public final void onVolumeChanged(float volume) {
   }

   /**
    * The list-based cue overload is ignored as well.
    */
   @Override
   public final void onCues(List cues) {
   }
}
