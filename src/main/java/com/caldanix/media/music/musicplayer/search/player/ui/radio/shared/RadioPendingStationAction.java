/*
 * Single-method callback that receives a Station object to act on.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import com.privelor.jukebox.model.Station;

public interface RadioPendingStationAction {
    void accept(Station station);
}
