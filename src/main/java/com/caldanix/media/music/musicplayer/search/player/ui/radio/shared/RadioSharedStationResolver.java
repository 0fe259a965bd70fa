/*
 * Turns shared station data into a playable Station, and checks whether a station carries a usable
 * id. The resolver first copies every shared field into a new Station. If the trimmed stream URI
 * is non-empty, that copy wins at once. Otherwise it looks up the same id in turn among stored
 * stations, search results and manually added stations, and returns the first hit. If none match,
 * it returns the copy even though it has no stream. The static methods share only the private
 * trimToEmpty helper, reached through INSTANCE.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import kotlin.collections.CollectionsKt;

import android.net.Uri;

import com.privelor.jukebox.model.SearchStation;
import com.privelor.jukebox.model.Station;
import com.privelor.jukebox.model.StationAddedManually;

import java.util.Iterator;
import java.util.List;

import unnamed.PlaybackUtils;
import unnamed.RadioUtils;
import unnamed.SharedStationData;
import unnamed.StringUtils;

public final class RadioSharedStationResolver {
    public static final RadioSharedStationResolver INSTANCE = new RadioSharedStationResolver();

    private RadioSharedStationResolver() {
    }

    /**
     * Builds a station from shared data; when it carries no stream URI, falls back to a stored
     * station, a search result or a manually added station with the same id.
     */
    public static final Station resolve(SharedStationData data) {
        Uri parse;
        Object cached;
        Station created = new Station();
        String stationUuid = data.stationUuid;
        created.setStationIdProperty(stationUuid);
        created.name = data.name;
        created.uriString = data.uriString;
        // Uri.parse gets "" when the URI is null, so the list on the next line always holds one
        // element.
        parse = Uri.parse(created.uriString != null ? created.uriString : "");
        created.uriArrayList = RadioUtils.arrayListOf(new Uri[]{parse});
        created.logo = data.logo;
        created.brbitrate = data.bitrate;
        created.genre = data.genre;
        created.lc = data.lc;
        created.mt = data.mt;
        // A whitespace-only URI such as "  " trims to "" with length 0, so it counts as missing
        // and the lookups run.
        if (INSTANCE.trimToEmpty(created.uriString).length() > 0) {
            return created;
        }
        Station saved = Station.Companion.getStation(stationUuid);
        if (saved != null) {
            return saved;
        }
        // A null result from listAll becomes an empty list, so the loop simply finds nothing.
        List allSearchStations = Station.Companion.listAll(SearchStation.class);
        if (allSearchStations == null) {
            allSearchStations = CollectionsKt.emptyList();
        }
        Iterator it = allSearchStations.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // The first search result whose stationId equals the shared id wins; objectsEqual
                // is used so null ids can be compared.
                if (PlaybackUtils.objectsEqual(((SearchStation) next).stationId, stationUuid)) {
                    cached = next;
                    break;
                }
            } else {
                cached = null;
                break;
            }
        }
        SearchStation searchStation = (SearchStation) cached;
        if (searchStation != null) {
            return SearchStation.Companion.getStation(searchStation);
        }
        // This point is reached only when cached is null, and the loop below leaves it null if no
        // manual station matches.
        List manualList = Station.Companion.listAll(StationAddedManually.class);
        if (manualList == null) {
            manualList = CollectionsKt.emptyList();
        }
        Iterator it2 = manualList.iterator();
        while (true) {
            if (it2.hasNext()) {
                Object next2 = it2.next();
                if (PlaybackUtils.objectsEqual(((StationAddedManually) next2).getStationIdProperty(), stationUuid)) {
                    cached = next2;
                    break;
                }
            } else {
                break;
            }
        }
        StationAddedManually manual = (StationAddedManually) cached;
        if (manual != null) {
            return manual;
        }
        return created;
    }

    public static final boolean hasStationId(Station station) {
        // A null station, a null id or a blank id such as " " all give false.
        return INSTANCE.trimToEmpty(station != null ? station.getStationIdProperty() : null).length() > 0;
    }

    /**
     * Null becomes "", and any other string is trimmed, so callers can always call length().
     */
    private final String trimToEmpty(String str) {
        String trimmed;
        if (str != null) {
            trimmed = StringUtils.trim(str).toString();
        } else {
            trimmed = null;
        }
        return trimmed == null ? "" : trimmed;
    }
}
