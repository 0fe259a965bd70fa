/*
 * Runs the two station actions offered from the now-playing view: adding the station to a playlist
 * and toggling it as a favorite.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;

import com.privelor.jukebox.model.Station;

import unnamed.AppUtils;
import androidx.fragment.app.FragmentActivity;
import unnamed.MusicUtils;
import unnamed.RadioPlaylistRepo;
import unnamed.RadioStationStore;
import unnamed.RadioUtils;

public final class RadioNowPlayingStationActionCoordinator {
    public static final RadioNowPlayingStationActionCoordinator INSTANCE = new RadioNowPlayingStationActionCoordinator();

    private RadioNowPlayingStationActionCoordinator() {
    }

    public static final void showAddToPlaylist(FragmentActivity hostActivity, Context context, Station station) {
        MusicUtils.fetchRadioPlaylist(hostActivity, new RadioPlaylistRepo(context), RadioUtils.singletonList(station));
    }

    public static final void toggleFavorite(Context context, Station station, Runnable onStationFavoriteChanged) {
        // The returned flag, which is passed to the toast, is the state the store reports after
        // toggling; the callback runs afterward and must not be null.
        boolean favorite = RadioStationStore.toggleFavorite(station);
        AppUtils.showFavoriteToast(context, station, favorite);
        onStationFavoriteChanged.run();
    }
}
