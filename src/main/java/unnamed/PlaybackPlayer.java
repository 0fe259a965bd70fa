/*
 * Declares the control surface of a session-connected player. It combines Media3-style playback,
 * queue, volume, video-surface and track methods with session members such as connect, disconnect,
 * isConnected, getConnectedToken, getAvailableSessionCommands, getSessionExtras and sendRequest.
 * Queue methods take QueueItem values or raw Lists. Several parameter orders differ from Media3's
 * Player, so callers must follow the signatures declared here.
 */
package unnamed;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionToken;

import java.util.List;

public interface PlaybackPlayer {

    boolean getPlayWhenReady();

    void seekToDefaultPosition();

    void seekToDefaultPositionAt(int mediaItemIndex);

    void setVideoTextureView(TextureView textureView);

    int getPlaybackSuppressionReason();

    void seekBack();

    void setVideoSurfaceView(SurfaceView surfaceView);

    MediaMetadata getMediaMetadata();

    Timeline getCurrentTimeline();

    /**
     * items is a raw List, so elements of the wrong type compile and only fail at run time in the
     * implementation.
     */
    void setMediaItems(List items);

    void replaceMediaItems(int fromIndex, int toIndex, List items);

    long getCurrentPosition();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    long getBufferedPosition();

    void removeMediaItem(int index);

    SessionCommands getAvailableSessionCommands();

    void removeMediaItems(int fromIndex, int toIndex);

    BundleListFactory getCustomLayout();

    void seekForward();

    int getCurrentPeriodIndex();

    void setVideoSurfaceHolder(SurfaceHolder holder);

    Bundle getSessionExtras();

    void seekToPrevious();

    int getCurrentMediaItemIndex();

    /**
     * The item comes first and the index second, unlike addMediaItemsAt, which takes the index
     * first.
     */
    void addMediaItemAt(QueueItem mediaItem, int index);

    /**
     * Takes a Media3 Rating and answers with a ResultFuture rather than a direct result.
     */
    ResultFuture sendRequest(androidx.media3.common.Rating request);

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

    Tracks getCurrentTracks();

    /**
     * The start position comes before the start index, the reverse of Media3's
     * Player.setMediaItems(items, startIndex, startPositionMs).
     */
    void setMediaItemsWithStart(List items, long startPositionMs, int startIndex);

    boolean getShuffleModeEnabled();

    void setPlaybackParameters(PlaybackParameters parameters);

    MediaMetadata getPlaylistMetadata();

    PlaybackParameters getPlaybackParameters();

    boolean isPlaying();

    int getCurrentAdGroupIndex();

    CueGroup getCurrentCues();

    void connect();

    boolean isPlayingAd();

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    void replaceMediaItemAt(QueueItem mediaItem, int index);

    void setPlaylistMetadata(MediaMetadata metadata);

    long getContentBufferedPosition();

    void addMediaItems(List items);

    long getSeekBackIncrement();

    int getCurrentAdIndexInAdGroup();

    long getDuration();

    int getPlaybackState();

    int getRepeatMode();

    float getVolume();

    /**
     * The index comes first, then the position in milliseconds within that item.
     */
    void seekToMediaItemAt(int mediaItemIndex, long positionMs);

    int getNextMediaItemIndex();

    Player.Commands getAvailableCommands();

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    boolean isConnected();

    boolean isLoading();

    void setMediaItemAndPosition(QueueItem mediaItem, long positionMs);

    void addListener(Player.Listener listener);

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

    void removeListener(Player.Listener listener);

    VideoSize getVideoSize();

    void pause();

    void play();

    void prepare();

    long getMaxSeekToPreviousPosition();

    boolean hasNextMediaItem();

    int getBufferedPercentage();

    int getMediaItemCount();

    void release();

    SessionToken getConnectedToken();

    void clearMediaItems();

    void seekTo(long positionMs);

    void setPlaybackSpeed(float speed);

    void setRepeatMode(int repeatMode);

    void setVideoSurface(Surface surface);

    void setVolume(float volume);

    void stop();

    void increaseDeviceVolume();

    void addMediaItem(QueueItem mediaItem);

    void decreaseDeviceVolume();

    void clearVideoSurface();

    AudioAttributes getAudioAttributes();

    boolean hasPreviousMediaItem();

    /**
     * The flags come before the muted value, the reverse of Media3's Player.setDeviceMuted(muted,
     * flags).
     */
    void setDeviceMutedWithFlags(int flags, boolean muted);

    TrackSelectionParameters getTrackSelectionParameters();

    DeviceInfo getDeviceInfo();

    long getCurrentLiveOffset();

    void disconnect();

    void decreaseDeviceVolumeWithFlags(int flags);

    /**
     * The volume comes before the flags, the same order as Media3's Player.setDeviceVolume(volume,
     * flags).
     */
    void setDeviceVolumeWithFlags(int volume, int flags);

    void refreshState();
}
