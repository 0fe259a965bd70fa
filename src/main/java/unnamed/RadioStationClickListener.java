/*
 * Handles a dialog button for a recording list entry in one of two modes fixed at construction.
 * Mode 0 turns a non-radio entry into a podcast or audiobook Station and hands it to the nearest
 * RadioFragment for episode browsing. Any other mode builds a private radio Station from the
 * entry, starts the playback service, and prepares playback on it either directly or once a
 * binding connects.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

public final class RadioStationClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RecordingListFragment fragment;
    public final RecordingInfo item;

    public RadioStationClickListener(RecordingListFragment fragment, RecordingInfo item, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        RecordingInfo item = this.item;
        RecordingListFragment fragment = this.fragment;
        // Mode 0 opens episodes; all other modes start radio playback.
        switch (mode) {
            case 0:
                // A null item, a "radio" source type, or a blank station id or stream URL leaves
                // the click without effect.
                if (item != null) {
                    String uri = item.streamUrl;
                    String id = item.stationId;
                    String type = item.sourceType;
                    if (!PlaybackUtils.objectsEqual(type, "radio") && !StringUtils.isBlank(id) && !StringUtils.isBlank(uri)) {
                        Station station = new Station();
                        station.setStationIdProperty(id);
                        station.name = item.stationName;
                        station.ctqueryString = item.query;
                        station.logo = item.logo;
                        station.uriString = uri;
                        // Source type "audiobook" keeps that media type; every other type is
                        // labelled "podcast".
                        station.mt = !PlaybackUtils.objectsEqual(type, "audiobook") ? "podcast" : "audiobook";
                        Fragment parentFragment = fragment.getParentFragment();
                        RadioFragment radioFragment;
                        // Walks up the parent chain until a RadioFragment appears; reaching the
                        // top without one falls back to searching the activity's top-level
                        // fragments, and if that also finds none the station is dropped silently.
                        while (true) {
                            if (parentFragment == null) {
                                List list = fragment.requireActivity().getSupportFragmentManager().getFragments();
                                list.getClass();
                                radioFragment = RecordingListFragment.findRadioFragment(list);
                                break;
                            }
                            if (parentFragment instanceof RadioFragment) {
                                radioFragment = (RadioFragment) parentFragment;
                                break;
                            }
                            parentFragment = parentFragment.getParentFragment();
                        }
                        if (radioFragment != null) {
                            radioFragment.openPodcastEpisodes(station, false, item.id);
                        }
                        return;
                    }
                }
                return;
            default:
                {
                    // A detached fragment has no context, so nothing is played.
                    Context context = fragment.getContext();
                    if (context != null) {
                        String url = PlaybackUtils.buildStreamUrl(item.streamUrl);
                        // If the built stream URL is blank, the trimmed raw URL is used instead;
                        // the Uri list is only set when the result is non-blank.
                        if (StringUtils.isBlank(url)) {
                            url = StringUtils.trim(item.streamUrl).toString();
                        }
                        Station station = new Station();
                        station.setStationIdProperty(item.id);
                        station.name = fragment.getDisplayTitle(item);
                        station.ctqueryString = fragment.getRecordingTitle(item);
                        station.logo = ArtworkUrlFilter.getValidUrl(item.artworkUrl);
                        station.uriString = url;
                        if (!StringUtils.isBlank(url)) {
                            Uri uri = Uri.parse(url);
                            uri.getClass();
                            station.uriArrayList = RadioUtils.arrayListOf(new Uri[]{uri});
                        }
                        station.mt = "private_radio_station";
                        station.brbitrate = "Radio";
                        Intent intent = new Intent(context, RadioPlaybackService.class);
                        RecordingListFragment.startRecordingService(context, "recording_source_station", intent);
                        RadioPlaybackService.Companion.getClass();
                        com.privelor.jukebox.RadioPlaybackService2.Companion.getClass();
                        com.privelor.jukebox.RadioPlaybackService2 service = RadioPlaybackUtils.getRadioService();
                        // When a service instance is already available the station is prepared at
                        // once as a one-item queue at index 0; otherwise the intent is bound with
                        // flag 1, Context.BIND_AUTO_CREATE, and StationServiceConnection receives
                        // the station.
                        if (service != null) {
                            try {
                                service.prepare(station, RadioUtils.singletonList(station), 0);
                            } catch (Throwable e) {
                                RadioStreamUtils.makeToastFromResource(context, R.string.recording_start_failed, 0).show();
                            }
                        } else {
                            context.bindService(intent, new StationServiceConnection(context, station), 1);
                        }
                    }
                    return;
                }
        }
    }
}
