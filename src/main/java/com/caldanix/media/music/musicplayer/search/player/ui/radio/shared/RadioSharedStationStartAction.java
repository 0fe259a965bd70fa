/*
 * A callback that takes one Station to be started.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import com.privelor.jukebox.model.Station;

public interface RadioSharedStationStartAction {
    void start(Station station);
}
