/*
 * Text helpers behind the lyrics search and the now-playing title. resolveRecordingLyricsQuery
 * looks up a saved recording and splits its title and subtitle on separator symbols into cleaned
 * candidates. It skips candidates that look like recording status, clock times, long numbers or
 * language and country names, and turns the first usable one into a song and artist query.
 * trimToEmpty normalises null or padded text for the now-playing title.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import kotlin.text.Regex;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import unnamed.AppHelpers;
import unnamed.AppUtils2;
import unnamed.CollectionHelpers;
import unnamed.CollectionUtils2;
import unnamed.CommonUtils2;
import unnamed.EmptyList;
import unnamed.FontLoader;
import unnamed.IntParser;
import unnamed.PlaybackUtils;
import unnamed.RadioUtils;
import unnamed.RecordingInfo;
import unnamed.RecordingManager;
import unnamed.StringUtils;

public final class RadioMetadataFragmentCoordinatorKt {
    /**
     * Runs track-title cleanup, turns underscores into spaces and collapses whitespace runs to one
     * space. It then trims dashes, bars, bullets, middle dots, small squares, colons and spaces
     * from both ends.
     */
    private static final String cleanRecordingLyricsCandidate(String candidate) {
        String collapsed = CommonUtils2.replaceRegexTrimmed("\\s+", IntParser.replace(FontLoader.cleanTrackTitle(candidate), '_', ' '), " ");
        return StringUtils.trimChars(collapsed, ' ', '-', '\u2022', '|', '\u00b7', '\u2027', '\u25aa', '\u25ab', ':');
    }

    /**
     * Splits on runs of bar, bullet and dot characters together with any whitespace around them,
     * cleans each piece and drops blank results. Blank input gives an empty list. For example,
     * "Song - Artist | 12:30" gives the pieces "Song - Artist" and "12:30" before cleaning.
     */
    private static final List<String> splitRecordingLyricsCandidates(String raw) {
        if (StringUtils.isBlank(raw)) {
            return EmptyList.INSTANCE;
        }
        Iterable<String> pieces = new Regex("\\s*[|\u2022\u00b7\u2027\u25aa\u25ab]+\\s*").split(raw, 0);
        ArrayList<String> cleaned = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(pieces, 10));
        for (String piece : pieces) {
            cleaned.add(cleanRecordingLyricsCandidate(piece));
        }
        ArrayList<String> candidates = new ArrayList<>();
        for (String candidate : cleaned) {
            if (!StringUtils.isBlank(candidate)) {
                candidates.add(candidate);
            }
        }
        return candidates;
    }

    /**
     * Expects lower-case input. It matches the fixed recording labels, text that starts with
     * "recording " or "rec ", clock times such as "3:05" or "01:02:03", and runs of three or more
     * digits such as "123".
     */
    private static final boolean isRecordingStatusText(String raw) {
        if (PlaybackUtils.areEqual(raw, "recording")
                || PlaybackUtils.areEqual(raw, "recordings")
                || PlaybackUtils.areEqual(raw, "private recording")
                || PlaybackUtils.areEqual(raw, "private radio recording")
                || IntParser.startsWith(raw, "recording ", false)
                || IntParser.startsWith(raw, "rec ", false)) {
            return true;
        }
        Pattern compile = Pattern.compile("^\\d{1,2}:\\d{2}(:\\d{2})?$");
        if (compile.matcher(raw).matches()) {
            return true;
        }
        Pattern compile2 = Pattern.compile("^\\d{3,}$");
        return compile2.matcher(raw).matches();
    }

    /**
     * Blank and status checks use the trimmed, US-lower-cased form, but the language or country
     * check gets the original candidate.
     */
    private static final boolean isUsableRecordingLyricsCandidate(String candidate) {
        CharSequence trimmed = StringUtils.trim(candidate);
        Locale locale = Locale.US;
        String normalized = AppUtils2.toLowerCaseLocale(locale, trimmed.toString(), locale);
        return (StringUtils.isBlank(normalized) || isRecordingStatusText(normalized) || FontLoader.isLanguageOrCountryName(candidate)) ? false : true;
    }

    /**
     * Returns null unless the id matches a recording whose sourceType is "radio". Title candidates
     * come before subtitle candidates, and only the first usable candidate is tried. If
     * RadioMetadataParser.parse splits it, song and artist come from the parse; otherwise the
     * whole candidate becomes the title with an empty artist.
     */
    static final RecordingLyricsQuery resolveRecordingLyricsQuery(Context context, String stationLabelAndGenre) {
        Set countryCodes = RecordingManager.countryCodes;
        RecordingInfo recording = AppHelpers.getInstance(context).findByRecordingId(stationLabelAndGenre);
        if (recording == null || !PlaybackUtils.areEqual(recording.sourceType, "radio")) {
            return null;
        }
        Iterable<String> sources = (Iterable<String>) RadioUtils.asListOrEmpty(new String[]{recording.title, recording.subtitle});
        ArrayList<String> candidates = new ArrayList<>();
        for (String source : sources) {
            CollectionHelpers.addAll(splitRecordingLyricsCandidates(source), candidates);
        }
        for (String candidate : candidates) {
            if (isUsableRecordingLyricsCandidate(candidate)) {
                MetadataPair parsed = RadioMetadataParser.parse(candidate, recording.stationName, null);
                if (parsed != null) {
                    return new RecordingLyricsQuery(parsed.song, parsed.artist);
                }
                return new RecordingLyricsQuery(candidate, "");
            }
        }
        return null;
    }

    /**
     * Never returns null: null gives "", and any other input gives its trimmed text.
     */
    static final String trimToEmpty(String str) {
        String trimmed;
        if (str == null) {
            trimmed = null;
        } else {
            trimmed = StringUtils.trim(str).toString();
        }
        return trimmed == null ? "" : trimmed;
    }
}
