/*
 * Single-method callback that receives a SharedStationData target value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import unnamed.SharedStationData;

public interface RadioShareTargetStateSetter {
    void set(SharedStationData target);
}
