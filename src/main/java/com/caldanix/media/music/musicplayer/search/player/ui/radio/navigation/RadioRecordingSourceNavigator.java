/*
 * Decides where a tap on a recording row leads: to the caller's title fallback, to a dialog
 * offering the radio station, or to a podcast or audiobook screen opened from a station rebuilt
 * from the recording's fields. Both non-null branches require a station id and a stream URL. Every
 * outcome runs through a callback the caller supplies.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.AppAlertDialog;
import androidx.fragment.app.Fragment;
import unnamed.DialogBuilder;
import unnamed.PlaybackUtils;
import unnamed.RadioStationUtils;
import unnamed.RecordingInfo;

/**
 * Opens the source screen for a recording row.
 *
 * <p>Radio recordings can still offer a station shortcut. Podcast/audiobook recordings carry enough
 * station data to rebuild a station and open it as a podcast or audiobook.</p>
 */
public final class RadioRecordingSourceNavigator {
    public static final RadioRecordingSourceNavigator INSTANCE = new RadioRecordingSourceNavigator();

    private RadioRecordingSourceNavigator() {}

    /**
     * A null recording goes straight to the title fallback. Otherwise only a sourceType matching
     * "radio" gets the dialog, and any other value, such as podcast or audiobook, takes the
     * podcast-style path.
     */
    public static void open(
            @NonNull Fragment fragment,
            @Nullable RecordingInfo recording,
            @NonNull Runnable fallbackTitle,
            @NonNull RadioRecordingItemAction playRadioStation,
            @NonNull RadioRecordingPodcastOpener openPodcast) {
        if (recording == null) {
            fallbackTitle.run();
            return;
        }

        if (PlaybackUtils.objectsEqual(recording.sourceType, "radio")) {
            INSTANCE.openRadioSourceDialog(fragment, recording, fallbackTitle, playRadioStation);
            return;
        }

        INSTANCE.openPodcastSource(recording, fallbackTitle, openPodcast);
    }

    private void openRadioSourceDialog(
            @NonNull Fragment fragment,
            @NonNull RecordingInfo recording,
            @NonNull Runnable fallbackTitle,
            @NonNull RadioRecordingItemAction playRadioStation) {
        // The play-station button needs both a station id and a stream URL, so a recording missing
        // either one skips the dialog entirely. Both fields are read with length(), so they must
        // not be null.
        if (recording.stationId.length() == 0 || recording.streamUrl.length() == 0) {
            fallbackTitle.run();
            return;
        }
        // requireContext throws if the fragment is detached. The message names the station, or the
        // search query when stationName is empty; for example, stationName "" and query "jazz"
        // builds the source text from "jazz". The cancel button has no listener and only closes
        // the dialog.
        AppAlertDialog sourceDialog = new DialogBuilder(fragment.requireContext())
                .setTitle(recording.title)
                .setMessage(fragment.getString(R.string.recording_info_source, recording.stationName.length() == 0 ? recording.query : recording.stationName))
                .setPositiveButton(R.string.recording_title, (dialog, which) -> fallbackTitle.run())
                .setNeutralButtonResource(R.string.recording_play_station, (dialog, which) -> playRadioStation.run(recording))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        sourceDialog.setOnShowListener(dialog -> dismissDialogOnShow(sourceDialog, dialog));
        sourceDialog.show();
    }

    /**
     * Only re-applies the dialog colours through RadioStationUtils; the dialog stays open.
     */
    public static void dismissDialogOnShow(@NonNull AppAlertDialog dialog, DialogInterface shown) {
        applyDialogColors(dialog);
    }

    private static void applyDialogColors(@NonNull AppAlertDialog dialog) {
        RadioStationUtils.applyDialogColorsIfAttached(dialog);
    }

    private void openPodcastSource(
            @NonNull RecordingInfo recording,
            @NonNull Runnable fallbackTitle,
            @NonNull RadioRecordingPodcastOpener openPodcast) {
        String stationId = recording.stationId;
        String query = recording.query;
        String streamUrl = recording.streamUrl;
        // This is the same guard as the radio path: without a station id and a stream URL, no
        // playable station can be rebuilt, so the title fallback runs.
        if (stationId.length() == 0 || streamUrl.length() == 0) {
            fallbackTitle.run();
            return;
        }

        Station station = new Station();
        station.setStationIdProperty(recording.stationId);
        // Empty fields fall back to other values: the name uses the query when stationName is
        // empty, and the logo below uses artworkUrl when logo is empty.
        station.name = recording.stationName.length() == 0 ? query : recording.stationName;
        station.ctqueryString = query;
        station.logo = recording.logo.length() == 0 ? recording.artworkUrl : recording.logo;
        station.uriString = streamUrl;
        // Only "audiobook" is kept as is; any other non-radio sourceType, such as "podcast" or an
        // unknown value, is marked "podcast".
        station.mt = PlaybackUtils.objectsEqual(recording.sourceType, "audiobook") ? "audiobook" : "podcast";

        // Opens without auto-play. The recording's sourceId, not its stationId, is what identifies
        // the recording. RecordingInfo keeps the source id in its seventh field, named genre.
        openPodcast.open(station, false, recording.genre);
    }
}
