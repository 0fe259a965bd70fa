/*
 * Contract for building a station logo URL string from two string values.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

public interface RadioStationLogoUrlResolver {
    String resolve(String primaryValue, String secondaryValue);
}
