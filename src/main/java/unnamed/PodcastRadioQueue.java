/*
 * Drives a station queue by combining the injected providers, state holders and handlers. The two
 * autoplay methods decide what follows a finished item, with separate podcast and recording rules,
 * and either start a new index or run queueEndHandler; playNext and playPrevious hand everything
 * to PlayerUtils2.playQueueItem with a step of 1 or -1. Every start of playback goes through
 * indexPlayer.start, where replayIndex differs from playIndex only in its last argument. The
 * constructor stores the list and state objects by reference, so changes made here are seen by
 * whoever else holds them.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

public final class PodcastRadioQueue {

  public final RadioPlaybackService2 player;
  public final List stations;
  public final BroadcastAction playbackSource;

  public final CachedStrings episodeInfo;
  public final PlaybackRuntimeState playbackState;
  public final PlaybackNavigationState sourceInfo;
  public final RepeatState repeatShuffleSettings;
  public final PodcastTransientState autoplayState;
  public final UserSkipState playbackFlags;

  public final NavigationSkipState queueIndex;
  public final BroadcastAction currentIndexProvider;
  public final BroadcastAction positionProvider;
  public final PlayerCommand autoplayEnabledProvider;
  public final PlayerCommand hasNextProvider;
  public final PlayerCommand queueEmptyHandler;
  public final PlayerCommand queueProvider;
  public final PlayerCommand shuffleProvider;
  public final PlayerCommand repeatProvider;
  public final PlayerCommand stateChangeHandler;
  public final JukeboxCommandDispatcher endOfQueueHandler;
  public final PlayerCommand queueEndHandler;
  public final PlayerCommand playStationHandler;
  public final ActionCallback2 playerController;
  public final StationAction indexPlayer;

  public PodcastRadioQueue(
      RadioPlaybackService2 player, ArrayList stations,
      BroadcastAction cast, CachedStrings titleInfo, PlaybackRuntimeState playbackState,
      PlaybackNavigationState sourceInfo, RepeatState repeatState, PodcastTransientState autoplayState,
      UserSkipState playbackFlags, NavigationSkipState queueIndex,
      BroadcastAction currentIndexProvider, BroadcastAction positionProvider,
      PlayerCommand autoplayEnabledProvider, PlayerCommand hasNextProvider,
      PlayerCommand queueEmptyHandler, PlayerCommand queueProvider,
      PlayerCommand shuffleProvider, PlayerCommand repeatProvider,
      PlayerCommand stateChangeHandler, JukeboxCommandDispatcher endOfQueueHandler,
      PlayerCommand queueEndHandler, PlayerCommand playStationHandler,
      ActionCallback2 playerController, StationAction indexPlayer
  ) {
    this.player = player;
    this.stations = stations;
    this.playbackSource = cast;
    this.episodeInfo = titleInfo;
    this.playbackState = playbackState;
    this.sourceInfo = sourceInfo;
    this.repeatShuffleSettings = repeatState;
    this.autoplayState = autoplayState;
    this.playbackFlags = playbackFlags;
    this.queueIndex = queueIndex;
    this.currentIndexProvider = currentIndexProvider;
    this.positionProvider = positionProvider;
    this.autoplayEnabledProvider = autoplayEnabledProvider;
    this.hasNextProvider = hasNextProvider;
    this.queueEmptyHandler = queueEmptyHandler;
    this.queueProvider = queueProvider;
    this.shuffleProvider = shuffleProvider;
    this.repeatProvider = repeatProvider;
    this.stateChangeHandler = stateChangeHandler;
    this.endOfQueueHandler = endOfQueueHandler;
    this.queueEndHandler = queueEndHandler;
    this.playStationHandler = playStationHandler;
    this.playerController = playerController;
    this.indexPlayer = indexPlayer;
  }

  public final boolean autoplayPodcastNext() {
    // Both flags are fetched from their providers on each call, and the values below are read
    // before the guard, so they reflect state at entry.
    boolean autoplayEnabled = (Boolean) this.autoplayEnabledProvider.invoke();
    boolean shuffleEnabled = (Boolean) this.shuffleProvider.invoke();
    long endedAtMs = this.playbackState.playbackToken;
    PodcastTransientState autoplayState = this.autoplayState;
    List stations = this.stations;
    PlaybackNavigationState sourceInfo = this.sourceInfo;
    String sourceType = sourceInfo.sourceType;
    String showId = sourceInfo.targetKey;
    String episodeId = this.episodeInfo.name;
    // Read before playIndex runs, so the position-clearing task further down works on the station
    // current at entry, not the next one.
    Station previousStation = RadioPlaybackService2.getPodcastStation2(this.repeatProvider.player);
    RadioPlaybackService2 player = this.player;
    ActionCallback2 playerController = this.playerController;
    // Proceeds only when the autoplay provider reports false, the shuffle provider reports true,
    // and this playback end has not been handled yet. A second call for the same playback attempt
    // (playbackToken) returns false.
    if (!autoplayEnabled && shuffleEnabled && autoplayState.lastAutoAdvanceMs != endedAtMs) {
      // The token is stored before any check below, so even a call that then hits the end of the
      // queue consumes it.
      autoplayState.lastAutoAdvanceMs = endedAtMs;
      // Runs before hasNext is read, on every first-time advance, including ones that then end at
      // the end of the queue.
      this.endOfQueueHandler.invoke("podcastAutoAdvance");
      boolean hasNext = (Boolean) this.hasNextProvider.invoke();
      BroadcastAction indexProvider = this.currentIndexProvider;
      if (!hasNext) {
        logQueueEvent("PODCAST_AUTOPLAY_END_OF_QUEUE -> index=",
            ((Number) indexProvider.invoke()).intValue(), ", queueSize=", stations.size(), "RADIO_CONTEXT");
        this.queueEndHandler.invoke();
        return false;
      }
      int fromIndex = ((Number) indexProvider.invoke()).intValue();
      int toIndex = fromIndex + 1;
      // If getOrNull yields no station at toIndex, the end-of-queue path runs as well, so
      // hasNextProvider and the list must both agree there is a next item.
      Station nextStation = (Station) CollectionUtils.getOrNull(toIndex, stations);
      if (nextStation == null) {
        logQueueEvent("PODCAST_AUTOPLAY_END_OF_QUEUE -> index=", fromIndex, ", queueSize=",
            stations.size(), "RADIO_CONTEXT");
        this.queueEndHandler.invoke();
        return false;
      }
      int queueSize = stations.size();
      String stationId = nextStation.getStationIdProperty();
      // Null ids and names are logged as empty strings.
      String safeStationId = stationId == null ? "" : stationId;
      String name = nextStation.name;
      String safeName = name == null ? "" : name;
      AppLog.d("RADIO_CONTEXT", Logger2.buildMessage("PODCAST_AUTOPLAY_NEXT -> fromIndex=", fromIndex, ", toIndex=", toIndex, ", stationId=").append(safeStationId).append(", name=").append(safeName).toString());
      Bundle bundle = new Bundle();
      bundle.putString("source_type", sourceType);
      bundle.putString("show_id", showId);
      bundle.putString("episode_id", episodeId);
      String nextEpisodeId = nextStation.getStationIdProperty();
      // A null next id is sent as an empty string; the other bundle strings are put as read.
      bundle.putString("next_episode_id", nextEpisodeId == null ? "" : nextEpisodeId);
      bundle.putInt("from_index", fromIndex);
      bundle.putInt("to_index", toIndex);
      bundle.putInt("queue_size", queueSize);
      AnalyticsLogger.logEvent(bundle, "podcast_episode_autoplay_next");
      // The state-change handler runs and playbackFlags.value is cleared before the next index
      // starts.
      this.stateChangeHandler.invoke();
      this.playbackFlags.value = false;
      // Clearing is skipped when there is no previous station or its id is null or empty, and it
      // is queued on the service executor rather than run inline.
      if (previousStation != null && !TextUtils.isEmpty(previousStation.getStationIdProperty())) {
        Runnable task = () -> RadioStationUtils.clearPodcastPosition(player, previousStation);
        playerController.service.runOnServiceExecutor(task);
      }

      String pendingStationId = nextStation.getStationIdProperty();
      // Stored before playIndex so it is already set when the new index begins; a null id becomes
      // an empty string.
      autoplayState.pendingStationId = pendingStationId == null ? "" : pendingStationId;
      this.playIndex(toIndex);
      return true;
    }
    return false;
  }

  public final boolean autoplayRecordingNext() {
    boolean autoplayEnabled = (Boolean) this.autoplayEnabledProvider.invoke();
    int queueSize = this.stations.size();
    // Index and size are read before the autoplay check, so the logs below show the values at
    // entry.
    int currentIndex = ((Number) this.currentIndexProvider.invoke()).intValue();
    // Unlike the podcast path, this one needs autoplay enabled, and an empty queue returns false
    // without calling any handler.
    if (autoplayEnabled && queueSize != 0) {
      RepeatState repeatState = this.repeatShuffleSettings;
      int repeatMode = repeatState.repeatMode;
      boolean shuffle = repeatState.shuffleEnabled;
      AppLog.d("RADIO_CONTEXT", Logger2.buildMessage("RECORDING_AUTOPLAY_CHECK -> index=", currentIndex, ", queueSize=", queueSize, ", repeatMode=").append(repeatMode).append(", shuffle=").append(shuffle).toString());
      // Repeat-one replays the same index through replayIndex instead of moving on.
      if (repeatState.isRepeatOne()) {
        logQueueEvent("RECORDING_AUTOPLAY_REPEAT_ONE -> index=", currentIndex, ", queueSize=", queueSize, "RADIO_CONTEXT");
        this.replayIndex(currentIndex);
        return true;
      } else {
        int nextIndex = currentIndex + 1;
        // Past either end, repeatMode 1 wraps to index 0 and any other mode yields -1; with 3
        // stations and currentIndex 2, nextIndex 3 becomes 0 under repeatMode 1, otherwise the
        // queue ends.
        if (nextIndex < 0 || nextIndex >= queueSize) {
          if (repeatState.repeatMode == 1) {
            nextIndex = 0;
          } else {
            nextIndex = -1;
          }
        }

        if (nextIndex < 0) {
          logQueueEvent("RECORDING_AUTOPLAY_END_OF_QUEUE -> index=", currentIndex, ", queueSize=", queueSize, "RADIO_CONTEXT");
          this.queueEndHandler.invoke();
          return false;
        } else {
          AppLog.d("RADIO_CONTEXT", Logger2.buildMessage("RECORDING_AUTOPLAY_NEXT -> fromIndex=", currentIndex, ", toIndex=", nextIndex, ", queueSize=").append(queueSize).toString());
          this.playIndex(nextIndex);
          return true;
        }
      }
    } else {
      return false;
    }
  }

  public final void playNext() {
    // Uses step 1 and the text 'canPlayNext returned false'; each QueueRunnable,
    // TrackNavigationTask and StringForwarder is bound to this queue with its own code, and
    // playPrevious passes the same kinds with different codes.
    PlayerUtils2.playQueueItem(
        "next", "NEXT_CLICK", "NEXT", "playNext", "canPlayNext returned false", 1,
        new QueueRunnable(this, 1),
        new QueueRunnable(this, 2),
        new TrackNavigationTask(this, 0), new QueueRunnable(this, 3),
        RadioPlaybackService2.getStation2(this.playbackSource.service),
        this.episodeInfo, RadioPlaybackService2.getStreamErrorMessage(this.queueProvider.player),
        this.sourceInfo, this.stations,
        ((Number)this.currentIndexProvider.invoke()).intValue(),
        PlaybackUiHelper.isInitialized,
        new TrackNavigationTask(this, 1),
        new StringForwarder(this, 0), new TrackNavigationTask(this, 2),
        new StringForwarder(this, 1), new TrackNavigationTask(this, 3),
        new StringForwarder(this, 2)
    );
  }

  public final void playPrevious() {
    // Mirrors playNext with step -1, the previous labels, and null where playNext passes its
    // message.
    PlayerUtils2.playQueueItem(
        "previous", "PREVIOUS_CLICK", "PREVIOUS", "playPrevious", null, -1,
        new QueueRunnable(this, 0),
        new QueueRunnable(this, 4),
        new TrackNavigationTask(this, 4), new QueueRunnable(this, 5),
        RadioPlaybackService2.getStation2(this.playbackSource.service),
        this.episodeInfo, RadioPlaybackService2.getStreamErrorMessage(this.queueProvider.player),
        this.sourceInfo, this.stations,
        ((Number)this.currentIndexProvider.invoke()).intValue(),
        PlaybackUiHelper.isInitialized,
        new TrackNavigationTask(this, 5),
        new StringForwarder(this, 3), new TrackNavigationTask(this, 6),
        new StringForwarder(this, 4), new TrackNavigationTask(this, 7),
        new StringForwarder(this, 5)
    );
  }

  public final void playStationAt(int index) {
    boolean matchesSource;
    // The source match is checked before playIndex runs; an index outside the list counts as no
    // match, yet playIndex is still called with it and playStationHandler then runs.
    if (index >= 0 && index < this.stations.size()
            && RadioStationUtils.matchesSource(
                    (Station) this.stations.get(index), this.sourceInfo.sourceType, this.sourceInfo.targetKey)) {
      matchesSource = true;
    } else {
      matchesSource = false;
    }
    this.playIndex(index);
    if (!matchesSource) {
      this.playStationHandler.invoke();
    }
  }

  public final void playIndex(int targetIndex) {
    indexPlayer.start(targetIndex, true, true, false);
  }

  public final void replayIndex(int targetIndex) {
    indexPlayer.start(targetIndex, true, true, true);
  }

  /**
   * Concatenates directly, so 'X index=', 3, ', queueSize=', 5 logs 'X index=3, queueSize=5' under
   * the tag.
   */
  private static void logQueueEvent(String event, int index, String sizeLabel, int queueSize, String tag) {
    AppLog.d(tag, event + index + sizeLabel + queueSize);
  }
}
