/*
 * Runs one of two station actions, chosen by kind, using the callbacks bundled in a
 * RecordingCutterLauncher. Both do nothing unless enabledCheck returns true, and both return Unit.
 * Kind 0 shows a favourite toast with the flag returned for the station and then calls
 * albumSource. Any other kind builds a PlaylistRemovalRequest for the station in the current
 * playlist and asks the user to confirm it in a dialog.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Iterator;

public final class StationActionFunction implements ZeroArgAction {

    public final int kind;
    public final RecordingCutterLauncher actions;
    public final Station station;

    public StationActionFunction(RecordingCutterLauncher recordingCutterLauncher, Station station, int kind) {
        this.kind = kind;
        this.actions = recordingCutterLauncher;
        this.station = station;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Station station = this.station;
        RecordingCutterLauncher recordingCutterLauncher = this.actions;
        switch (i) {
            case 0:
                if (((Boolean) recordingCutterLauncher.enabledCheck.invoke()).booleanValue()) {
                    // errorSource is called before the toast and albumSource only after it, so the
                    // toast sees the flag from this call.
                    boolean isFavorite = (Boolean) recordingCutterLauncher.errorSource.invoke(station);
                    AppUtils.showFavoriteToast((Context) recordingCutterLauncher.contextProvider.invoke(), station, isFavorite);
                    recordingCutterLauncher.albumSource.invoke();
                }
                return unit;
            default:
                ActionInvoker actionInvoker = recordingCutterLauncher.contextProvider;
                if (!((Boolean) recordingCutterLauncher.enabledCheck.invoke()).booleanValue()) {
                    return unit;
                }
                // Without a current playlist id, no request is built and no dialog appears.
                Long playlistId = recordingCutterLauncher.artistSource.fragment.playlistId();
                PlaylistRemovalRequest removalRequest = null;
                if (playlistId != null) {
                    long longValue = playlistId.longValue();
                    String radioStationId = station.getStationIdProperty();
                    if (radioStationId != null) {
                        // The station id is trimmed and null becomes empty, so a missing or
                        // whitespace-only id fails the blank check below and stops the request.
                        radioStationId = StringUtils.trim(radioStationId).toString();
                    }
                    if (radioStationId == null) {
                        radioStationId = "";
                    }
                    if (!StringUtils.isBlank(radioStationId)) {
                        Iterator it = ((Iterable) recordingCutterLauncher.stationSource.fragment
                                .currentSourceList()).iterator();
                        Object found;
                        // Linear scan of the current source list for the first PlaylistItem whose
                        // id equals the playlist id; found stays null when none matches.
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                            if (((PlaylistItem) found).id == longValue) {
                                break;
                            }
                        }
                        PlaylistItem playlistItem = (PlaylistItem) found;
                        // Falls back to the generic label when the playlist is missing or has a blank name.
                        String playlistName = playlistItem != null && (playlistName = playlistItem.name) != null && !StringUtils.isBlank(playlistName) ?
                                playlistName : ((Context) actionInvoker.invoke()).getString(R.string.radio_chip_playlist_fallback);
                        // A null station name is sent as an empty string, and the id sent is the
                        // trimmed one.
                        removalRequest = new PlaylistRemovalRequest(longValue, radioStationId, station.name != null ?
                                station.name : "", playlistName);
                    }
                }
                if (removalRequest != null) {
                    DialogBuilder dialogBuilder = new DialogBuilder((Context) actionInvoker.invoke());
                    dialogBuilder.setTitleResource(R.string.remove_from_playlist);
                    dialogBuilder.setMessageResource(R.string.radio_playlist_remove_station_confirm);
                    dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                    // Cancel has no listener and just closes the dialog; only the positive button
                    // passes the request on, through a DialogClickListener of kind 2.
                    dialogBuilder.setPositiveButton(R.string.remove_from_queue,
                            new DialogClickListener(recordingCutterLauncher, removalRequest, 2));
                    AppAlertDialog dialog = dialogBuilder.create();
                    // Dialog colours are applied to the created dialog before it is shown.
                    RadioStationUtils.applyDialogColorsIfAttached(dialog);
                    dialog.show();
                }
                return unit;
        }
    }
}
