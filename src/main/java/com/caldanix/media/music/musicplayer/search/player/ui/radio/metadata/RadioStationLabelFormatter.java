/*
 * Builds a station label from a name and a code. Each is trimmed, and a fallback value is used
 * when a part is empty.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import unnamed.StringUtils;

public final class RadioStationLabelFormatter {
  public static final RadioStationLabelFormatter INSTANCE = new RadioStationLabelFormatter();
  
  private RadioStationLabelFormatter() {}
  
  public static final String format(String rawName, String rawCode, String fallbackName, String fallbackCode) {
    String stationName = StringUtils.trim((rawName != null) ? rawName : "").toString();
    String stationCode = StringUtils.trim((rawCode != null) ? rawCode : "").toString();
    // A fallback is used only when the primary part is empty after trimming. A fallback made only
    // of spaces trims to "" and leaves the part empty.
    if (stationCode.length() == 0 && fallbackCode != null && fallbackCode.length() != 0)
      stationCode = StringUtils.trim(fallbackCode).toString(); 
    if (stationName.length() == 0 && fallbackName != null && fallbackName.length() != 0)
      stationName = StringUtils.trim(fallbackName).toString(); 
    // E.g. code "K12" and name "City Jazz" give "K12(City Jazz)" with no space. A single part is
    // returned alone, and with neither part the label is "unknown".
    if (stationCode.length() > 0 && stationName.length() > 0)
      return stationCode + "(" + stationName + ")"; 
    if (stationCode.length() > 0)
      return stationCode; 
    if (stationName.length() > 0)
      return stationName; 
    stationCode = "unknown";
    return stationCode;
  }
}
