package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingStationActionCoordinator;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * A playlist row action. Kinds 0 (the row) and 1 (the check icon) toggle the station's selection
 * in edit mode. Kind 2 is the first icon outside edit mode: in the recently played list it offers
 * the station for a playlist, in a playlist it asks before removing the station from it.
 */
public final class StationActionListener implements View.OnClickListener {
    public final PlaylistDetailFragment fragment;
    public final Station station;
    public final int kind;

    public StationActionListener(PlaylistDetailFragment fragment, Station station, int kind) {
        this.fragment = fragment;
        this.station = station;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            fragment.toggleSelection(station);
            return;
        }
        if (fragment.isRecent) {
            RadioNowPlayingStationActionCoordinator.showAddToPlaylist(fragment.requireActivity(), fragment.requireContext(), station);
            return;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(fragment.requireContext());
        dialogBuilder.setTitleResource(R.string.remove_from_playlist);
        dialogBuilder.setMessageResource(R.string.radio_playlist_remove_station_confirm);
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.setPositiveButton(R.string.remove_from_queue, new DialogClickListener(fragment, station.getStationIdProperty(), 6));
        AppAlertDialog dialog = dialogBuilder.create();
        RadioStationUtils.applyDialogColorsIfAttached(dialog);
        dialog.show();
    }
}
