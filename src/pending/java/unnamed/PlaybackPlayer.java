package unnamed;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.PlaybackException;

import java.util.List;

/**
 * Combines playback, queue, volume and video-output controls with session members such as connect,
 * sendRequest and getAvailableSessionCommands. The List parameters are raw types, so the compiler
 * does not check their element types.
 */
public interface PlaybackPlayer {

    boolean getPlayWhenReady();

    void seekToDefaultPosition();

    void seekToDefaultPositionAt(int mediaItemIndex);

    void setVideoTextureView(TextureView textureView);

    int getPlaybackSuppressionReason();

    void seekBack();

    void setVideoSurfaceView(SurfaceView surfaceView);

    ItemMetadata getMediaMetadata();

    PlaybackTimeline getCurrentTimeline();

    void setMediaItems(List items);

    void replaceMediaItems(int fromIndex, int toIndex, List items);

    long getCurrentPosition();

    void setTrackSelectionParameters(TrackSelectionSettings parameters);

    long getBufferedPosition();

    void removeMediaItem(int index);

    SessionCommandSet getAvailableSessionCommands();

    void removeMediaItems(int fromIndex, int toIndex);

    BundleListFactory getCustomLayout();

    void seekForward();

    int getCurrentPeriodIndex();

    void setVideoSurfaceHolder(SurfaceHolder holder);

    Bundle getSessionExtras();

    void seekToPrevious();

    int getCurrentMediaItemIndex();

    void addMediaItemAt(QueueItem mediaItem, int index);

    ResultFuture sendRequest(SessionRequest request);

    PlaybackException getPlayerError();

    void setPlayWhenReady(boolean playWhenReady);

    void setDeviceVolume(int volume);

    long getTotalBufferedDuration();

    long getContentPosition();

    void addMediaItemsAt(int index, List items);

    void seekToNext();

    long getContentDuration();

    void seekToPreviousMediaItem();

    void increaseDeviceVolumeWithFlags(int flags);

    TrackList getCurrentTracks();

    /**
     * The argument order differs from seekToMediaItemAt: here the start position comes before the
     * start index.
     */
    void setMediaItemsWithStart(List items, long startPositionMs, int startIndex);

    boolean getShuffleModeEnabled();

    void setPlaybackParameters(SpeedPitchParameters parameters);

    ItemMetadata getPlaylistMetadata();

    SpeedPitchParameters getPlaybackParameters();

    boolean isPlaying();

    int getCurrentAdGroupIndex();

    CaptionCues getCurrentCues();

    void connect();

    boolean isPlayingAd();

    void setAudioAttributes(PlayerAudioAttributes audioAttributes, boolean handleAudioFocus);

    void replaceMediaItemAt(QueueItem mediaItem, int index);

    void setPlaylistMetadata(ItemMetadata metadata);

    long getContentBufferedPosition();

    void addMediaItems(List items);

    long getSeekBackIncrement();

    int getCurrentAdIndexInAdGroup();

    long getDuration();

    int getPlaybackState();

    int getRepeatMode();

    float getVolume();

    /**
     * The index comes first and the position second, the reverse of setMediaItemsWithStart.
     */
    void seekToMediaItemAt(int mediaItemIndex, long positionMs);

    int getNextMediaItemIndex();

    PlayerCommandSet getAvailableCommands();

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    boolean isConnected();

    boolean isLoading();

    void setMediaItemAndPosition(QueueItem mediaItem, long positionMs);

    void addListener(PlayerEventListener listener);

    boolean isDeviceMuted();

    void setMediaItem(QueueItem mediaItem);

    void seekToNextMediaItem();

    void moveMediaItem(int currentIndex, int newIndex);

    void setDeviceMuted(boolean muted);

    void moveMediaItems(int fromIndex, int toIndex, int newIndex);

    int getPreviousMediaItemIndex();

    int getDeviceVolume();

    long getSeekForwardIncrement();

    void replaceQueue(List items);

    void removeListener(PlayerEventListener listener);

    VideoDimensions getVideoSize();

    void pause();

    void play();

    void prepare();

    long getMaxSeekToPreviousPosition();

    boolean hasNextMediaItem();

    int getBufferedPercentage();

    int getMediaItemCount();

    void release();

    ControllerToken getConnectedToken();

    void clearMediaItems();

    void seekTo(long positionMs);

    void setPlaybackSpeed(float speed);

    void setRepeatMode(int repeatMode);

    void setVideoSurface(Surface surface);

    /**
     * The player volume is a float, separate from the integer device volume used by
     * setDeviceVolume and its variants.
     */
    void setVolume(float volume);

    void stop();

    void increaseDeviceVolume();

    void addMediaItem(QueueItem mediaItem);

    void decreaseDeviceVolume();

    void clearVideoSurface();

    PlayerAudioAttributes getAudioAttributes();

    boolean hasPreviousMediaItem();

    /**
     * Flags come first here, while setDeviceVolumeWithFlags takes the volume first and the flags
     * second.
     */
    void setDeviceMutedWithFlags(int flags, boolean muted);

    TrackSelectionSettings getTrackSelectionParameters();

    OutputDeviceInfo getDeviceInfo();

    long getCurrentLiveOffset();

    void disconnect();

    void decreaseDeviceVolumeWithFlags(int flags);

    /**
     * The volume comes first and the flags second, the reverse of setDeviceMutedWithFlags.
     */
    void setDeviceVolumeWithFlags(int volume, int flags);

    void refreshState();
}
