/*
 * Single-method source that hands out a SharedStationData value through consume.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import unnamed.SharedStationData;

public interface RadioShareTargetProvider {
    SharedStationData consume();
}
