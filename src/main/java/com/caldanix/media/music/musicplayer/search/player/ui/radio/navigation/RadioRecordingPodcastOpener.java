/*
 * Opens a rebuilt station; the source navigator passes auto-play false and the recording's id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import androidx.annotation.NonNull;

import com.privelor.jukebox.model.Station;

public interface RadioRecordingPodcastOpener {

    void open(@NonNull Station station, boolean autoPlay, @NonNull String recordingId);
}
