/*
 * Package helper that returns "" for null and trims any other string, so callers never get null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import unnamed.StringUtils;

public final class RadioStripSubtitleStateKt {
  static final String trimToEmpty(String value) {
    String trimmed;
    if (value != null) {
      trimmed = StringUtils.trim(value).toString();
    } else {
      trimmed = null;
    } 
    return (trimmed != null) ? trimmed : "";
  }
}
