/*
 * Returns a new Station carrying the listed fields of the source, or null for null input;
 * reassigning a field on the source later does not change the copy.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import com.privelor.jukebox.model.Station;

public final class RadioSharedNowPlayingStationSnapshot {
    public static final RadioSharedNowPlayingStationSnapshot INSTANCE = new RadioSharedNowPlayingStationSnapshot();

    private RadioSharedNowPlayingStationSnapshot() {
    }

    public static final Station copy(Station station) {
        if (station == null) {
            return null;
        }
        // Fields are assigned directly, so any object a field references is shared with the
        // source, not duplicated; fields not listed keep the new Station's defaults.
        Station copy = new Station();
        copy.name = station.name;
        copy.brbitrate = station.brbitrate;
        copy.ctqueryString = station.ctqueryString;
        copy.genre = station.genre;
        copy.setStationIdProperty(station.getStationIdProperty());
        copy.lc = station.lc;
        copy.mt = station.mt;
        copy.logo = station.logo;
        copy.ml = station.ml;
        copy.genre2 = station.genre2;
        copy.genre3 = station.genre3;
        copy.cst = station.cst;
        copy.uriString = station.uriString;
        copy.uriArrayList = station.uriArrayList;
        return copy;
    }
}
