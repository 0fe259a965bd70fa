/*
 * Starts playback of the station a recording came from. It rebuilds a Station from the recording's
 * stored id, name, query, logo and stream address and hands it to the radio service as a one-item
 * queue.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.RadioPlaybackUtils;
import unnamed.RadioStreamUtils;
import unnamed.RadioUtils;
import unnamed.RecordingInfo;

/**
 * Plays original station associated with recording metadata.
 */
public final class RadioRecordingOriginalStationPlayer {

    public static final RadioRecordingOriginalStationPlayer INSTANCE = new RadioRecordingOriginalStationPlayer();

    private RadioRecordingOriginalStationPlayer() {
    }

    public static void play(@NonNull Context context, @Nullable RadioPlaybackService radioService,
                            @NonNull RecordingInfo info) {
        Station station = new Station();
        station.setStationIdProperty(info.stationId);
        // An empty stored name falls back to a generic station label from resources.
        String stationName = info.stationName.length() > 0
                ? info.stationName
                : context.getString(R.string.radio_details_station_info_fallback);
        station.name = stationName;
        station.ctqueryString = info.query;
        station.logo = info.logo;
        station.uriString = info.streamUrl;
        station.mt = "private_radio_station";
        station.brbitrate = "Radio";
        try {
            // The given service is preferred and otherwise the shared one is looked up; when
            // neither exists the call does nothing and shows no message.
            RadioPlaybackService service = radioService != null
                    ? radioService
                    : RadioPlaybackUtils.getRadioService();
            if (service != null) {
                // Index 0 selects the only station in the list.
                service.prepare(station, RadioUtils.singletonList(station), 0);
            }
        } catch (Exception ignored) {
            // Any exception from the lookup or from prepare ends in a short failure toast.
            Toast.makeText(context, R.string.recording_start_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
