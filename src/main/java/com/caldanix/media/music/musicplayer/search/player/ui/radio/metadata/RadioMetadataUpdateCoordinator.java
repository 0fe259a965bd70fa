/*
 * Decides how one incoming raw metadata string changes the shown now-playing state and returns the
 * outcome as a RadioMetadataUpdateResult. resolve tries RadioMetadataParser first. A parsed pair
 * is applied unless its lower-cased station, artist and song key equals lastSongKey; in that case
 * a noOp keeps the current values. When parsing fails, stations whose id starts with "recording_"
 * may show the bare cleaned title as the song, and otherwise every field is cleared. The class
 * keeps no state: current values come in as arguments, and the caller stores the result.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import unnamed.FontLoader;
import unnamed.StringUtils;

public final class RadioMetadataUpdateCoordinator {
  public static final RadioMetadataUpdateCoordinator INSTANCE = new RadioMetadataUpdateCoordinator();
  
  private RadioMetadataUpdateCoordinator() {}
  
  /**
   * Expects trimmed lower-case text. Matches fixed recording labels, the "recording " and "rec "
   * prefixes, clock-like times such as "3:05" or "1:02:33", and runs of three or more digits such
   * as "1234".
   */
  private final boolean isRecordingStatusText(String lower) {
    return 
      (java.util.Objects.equals(lower, "recording") || 
      java.util.Objects.equals(lower, "recordings") || 
      java.util.Objects.equals(lower, "private recording") || 
      java.util.Objects.equals(lower, "private radio recording") || 
      StringsKt.startsWith(lower, "recording ", false) || 
      StringsKt.startsWith(lower, "rec ", false) || 
      Pattern.compile("^\\d{1,2}:\\d{2}(:\\d{2})?$").matcher(lower).matches() || 
      Pattern.compile("^\\d{3,}$").matcher(lower).matches());
  }
  
  /**
   * Trims and lower-cases for the blank and status checks, but passes the untrimmed text to
   * isLanguageOrCountryName. E.g. "Recording 12" fails through the "recording " prefix, while
   * "Night Drive" passes.
   */
  private final boolean isUsableRecordingFallback(String cleaned) {
    String raw = StringUtils.trim(cleaned).toString();
    Locale locale = Locale.US;
    String lower = raw.toLowerCase(locale);
    if (!StringUtils.isBlank(lower) && !FontLoader.isLanguageOrCountryName(cleaned) && 
      !isRecordingStatusText(lower))
      return true; 
    return false;
  }
  
  /**
   * Returns "" for null and the trimmed string otherwise, so the result is never null.
   */
  private final String trimToEmpty(String value) {
    String trimmed;
    if (value != null) {
      trimmed = StringUtils.trim(value).toString();
    } else {
      trimmed = null;
    } 
    return (trimmed != null) ? trimmed : "";
  }
  
  /**
   * log is called directly here, so it must be non-null, although parse accepts a null Logger. The
   * other current-value arguments are used as given, without trimming.
   */
  public static final RadioMetadataUpdateResult resolve(String rawMetadata, String stationId, String stationName, String currentArtist, String currentSong, String currentMetadataStationId, String currentArtistArtworkInFlightKey, String lastSongKey, String stripSubtitle, boolean requiresRecordingProbeBeforeFallback, RadioMetadataParser.Logger log) {
    String stationId1 = INSTANCE.trimToEmpty(stationId);
    String normalizedRaw = INSTANCE.trimToEmpty(rawMetadata);
    log.log("event=metadata_in station=" + stationName + " raw=" + normalizedRaw + " prevArtist=" + currentArtist + " prevSong=" + currentSong + " strip=" + stripSubtitle);
    // Passes the original rawMetadata; parse does its own cleaning.
    MetadataPair parsed = RadioMetadataParser.parse(rawMetadata, stationName, log);
    if (parsed == null) {
      // The fallback receives the trimmed station id and the cleaned, trimmed raw text. A null
      // return means the station is not a recording station or no fallback case applied.
      RadioMetadataUpdateResult recordingFallback = INSTANCE.resolveFallbackForRecordingStation(stationId1, FontLoader.cleanTrackTitle(normalizedRaw), currentMetadataStationId, currentSong, currentArtist, currentArtistArtworkInFlightKey, lastSongKey, stationName, requiresRecordingProbeBeforeFallback, log);
      if (recordingFallback != null)
        return recordingFallback; 
      log.log("event=metadata_parsed station=" + stationName + " raw=" + normalizedRaw + " parsed=none");
      // Clears artist, song, station, subtitle and lastSongKey without artwork.
      return RadioMetadataUpdateResult.Companion.apply("", "", "", "", "", "", false);
    } 
    // Built from the stationId argument as passed, not from the trimmed stationId1. E.g. station
    // "s1", artist "Queen", song "Bohemian Rhapsody" gives "s1|queen|bohemian rhapsody" after
    // lower-casing.
    String parsedKey = stationId + "|" + parsed.artist + "|" + parsed.song;
    Locale locale = Locale.US;
    parsedKey = parsedKey.toLowerCase(locale);
    // When a stream repeats the song already shown, the result is a noOp, so artwork, lyrics and
    // dialog are not refreshed again.
    if (parsedKey.equals(lastSongKey))
      return RadioMetadataUpdateResult.Companion.noOp(currentArtist, currentSong, currentMetadataStationId, currentArtistArtworkInFlightKey, lastSongKey); 
    String clean = INSTANCE.trimToEmpty(rawMetadata);
    String parsedArtist = parsed.artist, parsedSong = parsed.song;
    log.log("event=metadata_parsed station=" + stationName + " raw=" + clean + " artist=" + parsedArtist + " song=" + parsedSong);
    // The subtitle is "song - artist", e.g. "Bohemian Rhapsody - Queen". Artwork fetch is
    // requested, and the in-flight artwork key passes through unchanged.
    return RadioMetadataUpdateResult.Companion.apply(parsedArtist, parsedSong, stationId, currentArtistArtworkInFlightKey, parsedKey, parsedSong + " - " + parsedArtist, true);
  }
  
  /**
   * Returns a result only for station ids starting with "recording_", ignoring case. Null tells
   * resolve to clear everything.
   */
  private final RadioMetadataUpdateResult resolveFallbackForRecordingStation(String stationId, String cleaned, String currentMetadataStationId, String currentSong, String currentArtist, String currentArtistArtworkInFlightKey, String lastSongKey, String stationName, boolean requiresRecordingProbeBeforeFallback, RadioMetadataParser.Logger log) {
    // Recording stations may send a bare title without an artist part
    if (StringsKt.startsWith(stationId, "recording_", true)) {
      // Earlier metadata counts only when the stored metadata station id ends with this station id
      // and the song or artist is non-blank.
      boolean hasPreviousRecordingMetadata = (StringsKt.endsWith(currentMetadataStationId, stationId, false) && (!StringUtils.isBlank(currentSong) || !StringUtils.isBlank(currentArtist)));

      // Blank text with earlier metadata keeps the current values. Blank text without it falls
      // through to null, and resolve clears the state.
      if (StringUtils.isBlank(cleaned)) {
        if (hasPreviousRecordingMetadata) {
          return RadioMetadataUpdateResult.Companion.noOp(currentArtist, currentSong, currentMetadataStationId, currentArtistArtworkInFlightKey, lastSongKey);
        }
      } else {
        // While a probe is still required, non-blank text does not replace recording metadata that
        // is already shown.
        if (hasPreviousRecordingMetadata && requiresRecordingProbeBeforeFallback) {
          return RadioMetadataUpdateResult.Companion.noOp(currentArtist, currentSong, currentMetadataStationId, currentArtistArtworkInFlightKey, lastSongKey);
        }
        // Unusable text, such as a bare time or a status label, also falls through to null.
        if (isUsableRecordingFallback(cleaned)) {
          Locale locale = Locale.US;
          // The double bar leaves the artist slot of the parsed-key format empty; e.g. station
          // "recording_a" with "Night Drive" gives "recording_a||night drive".
          String key = stationId + "||" + cleaned.toLowerCase(locale);
          if (key.equals(lastSongKey)) {
            return RadioMetadataUpdateResult.Companion.noOp(currentArtist, currentSong, currentMetadataStationId, currentArtistArtworkInFlightKey, lastSongKey);
          }
          log.log("event=metadata_recording_fallback station=" + stationName + " raw=" + cleaned);
          // The cleaned title serves as both song and subtitle, the artist is empty, and no
          // artwork fetch is requested.
          return RadioMetadataUpdateResult.Companion.apply("", cleaned, stationId, currentArtistArtworkInFlightKey, key, cleaned, false);
        }
      }
    }
    return null;
  }
}
