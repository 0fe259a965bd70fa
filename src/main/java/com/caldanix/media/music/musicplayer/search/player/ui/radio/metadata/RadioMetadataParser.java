/*
 * Turns one raw stream metadata string into an artist and song pair, or null. parse cleans the
 * text with FontLoader.cleanTrackTitle, drops empty or ad-like text, then splits once on a dash
 * with whitespace on both sides. The pair is kept only when both halves are non-empty, not ad-like
 * and not a language or country name. Two-part rejections go to an optional Logger.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;

import unnamed.FontLoader;
import unnamed.StringUtils;

public final class RadioMetadataParser {
  public static final RadioMetadataParser INSTANCE = new RadioMetadataParser();
  
  private RadioMetadataParser() {}
  
  /**
   * The text is lower-cased with Locale.US before matching, so case does not matter; any one
   * marker, a URL prefix included, marks the whole string as an ad.
   */
  private final boolean isAdText(String lower) {
    Locale locale = Locale.US;
    lower = lower.toLowerCase(locale);
    return 
      (StringUtils.contains(lower, "advert", false) || 
      StringUtils.contains(lower, "ad break", false) || 
      StringUtils.contains(lower, "sponsor", false) || 
      StringUtils.contains(lower, "jingle", false) || 
      StringUtils.contains(lower, "http://", false) || 
      StringUtils.contains(lower, "https://", false) || 
      StringUtils.contains(lower, "www.", false) || 
      StringUtils.contains(lower, "listen live", false));
  }
  
  /**
   * Comma, ampersand and slash are matched on the original text. Word markers carry spaces on both
   * sides, so "ft" inside "often" does not count.
   */
  private final boolean looksLikeExplicitArtist(String cleaned) {
    Locale locale = Locale.US;
    String lower = cleaned.toLowerCase(locale);
    return 
      (StringUtils.contains(cleaned, ",", false) || 
      StringUtils.contains(lower, " feat ", false) || 
      StringUtils.contains(lower, " feat. ", false) || 
      StringUtils.contains(lower, " ft ", false) || 
      StringUtils.contains(lower, " ft. ", false) || 
      StringUtils.contains(lower, " featuring ", false) || 
      StringUtils.contains(cleaned, "&", false) || 
      StringUtils.contains(lower, " x ", false) || 
      StringUtils.contains(lower, " vs ", false) || 
      StringUtils.contains(cleaned, "/", false));
  }
  
  /**
   * Returns null for empty or ad text, for text with no spaced dash, and for halves that fail the
   * checks. By default the text is read as "artist - title".
   */
  public static final MetadataPair parse(String rawMetadata, String stationName, Logger logger) {
    String cleaned = FontLoader.cleanTrackTitle(rawMetadata);
    if (cleaned.length() == 0 || INSTANCE.isAdText(cleaned))
      return null; 
    boolean accepted = false;
    // A limit of 2 splits only at the first spaced dash, so "A - B - C" gives "A" and "B - C", and
    // an unspaced hyphen as in "Jay-Z" stays intact.
    List<String> parts = (new Regex("\\s+-\\s+")).split(cleaned, 2);
    if (parts.size() >= 2) {
      String first = FontLoader.cleanTrackTitle(parts.get(0));
      String second = FontLoader.cleanTrackTitle(parts.get(1));
      // Each half is cleaned and checked on its own; e.g. "English - French" is rejected because
      // both halves are language names.
      if (first.length() != 0 && second.length() != 0 && !INSTANCE.isAdText(first) && !INSTANCE.isAdText(second)
          && !FontLoader.isLanguageOrCountryName(first) && !FontLoader.isLanguageOrCountryName(second))
        accepted = true;  
      if (accepted) {
        // Swap when only the second part looks like an artist ("title - artist")
        if (INSTANCE.looksLikeExplicitArtist(second) && !INSTANCE.looksLikeExplicitArtist(first))
          return new MetadataPair(second, first); 
        return new MetadataPair(first, second);
      } 
      // Only reached when a split gave two halves that failed the checks. Text without a spaced
      // dash returns null without any log line.
      if (logger != null)
        logger.log("event=metadata_rejected station=" + stationName + " raw=" + cleaned + " first=" + first + " second=" + second); 
    } 
    return null;
  }
  
  public static interface Logger {
    void log(String message);
  }
}
