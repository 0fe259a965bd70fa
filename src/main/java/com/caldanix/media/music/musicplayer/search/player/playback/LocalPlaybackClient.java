package com.caldanix.media.music.musicplayer.search.player.playback;

import androidx.annotation.NonNull;

/**
 * Local playback client API.
 */
public interface LocalPlaybackClient extends LocalPlaybackQueueClient, LocalPlaybackQueueEditor {
    boolean isAvailable();

    void addListener(@NonNull LocalPlaybackListener listener);

    void removeListener(@NonNull LocalPlaybackListener listener);

    void openEqualizerSession(boolean force, int priority);

    void refreshMetadataAndQueue();

    void closeEqualizerSessions(boolean force, int priority);

    void toggleFavorite();

    void cycleRepeat();

    void setShuffleMode(@NonNull LocalPlaybackShuffleMode mode);

    void updateEqualizer();

    /**
     * Speed comes before pitch; both are floats, so swapped arguments still compile.
     */
    void setPlaybackParameters(float speed, float pitch);

    void toggleShuffle();

    void togglePlayback();

    void stopAndDismissNotification();

    void skipPrevious(boolean fromNotification);

    void skipNext();

    void resume();

    void pause();

    void yieldToRemotePlayback(@NonNull String remoteRouteId);

    /**
     * Never returns null.
     */
    @NonNull
    LocalPlaybackSnapshot snapshot();

    /**
     * Applies a metadata update.
     */
    int applyMetadataUpdate(@NonNull LocalPlaybackMetadataUpdate update);

    /**
     * Restores the playback queue described by the request.
     */
    void restoreQueue(@NonNull LocalPlaybackRestoreRequest request);

    /**
     * Requests playback of an external URI.
     */
    void playExternalUri(@NonNull String uri);

    /**
     * Seeks the local player to the given position.
     */
    void seekTo(long positionMs);
}
