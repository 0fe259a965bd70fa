/*
 * Serves two lookups and one conversion over curated station data. matchesSearchTerm normalizes a
 * query with TextNormalizer, splits it at '_', sets aside live and channel words as an HLS filter
 * and requires each remaining word to appear in the genre, subgenre or scope tag lists;
 * matchesLanguage checks a language name against the stored codes and their English names.
 * toStation maps an entry into a RadioStation with one CURATED source. equals compares all sixteen
 * fields, while hashCode and toString switch on whether station is set.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * A curated station record that can be searched by term or language and turned into a
 * RadioStation. The constructor only null-checks stationId and name. toStation and hashCode also
 * dereference countryCode, fallbackUrls and verificationStatus, so those must be non-null as well.
 * An entry can instead wrap a Station with its country, languages and tags; such an entry has no
 * stationId or name.
 */
public final class CuratedStationEntry {
    /**
     * Used as both the RadioStation id and its source id in toStation; null in the wrapping form.
     */
    public final String stationId;
    public final String name;
    public final String streamUrl;
    public final String imageUrl;
    public final String countryCode;
    public final String region;
    public final String streamType;
    public final int qualityScore;
    public final List languages;
    public final List genres;
    public final List subgenres;
    public final List scopeTags;
    public final List fallbackUrls;
    public final String verificationStatus;
    /**
     * Set only by the wrapping constructor, together with tags; hashCode and toString take their
     * short form when it is non-null.
     */
    public final Station station;
    public final List tags;

    /**
     * Wrapping form: curated fields stay null and qualityScore is 0, so equals tells it apart from
     * any curated entry, whose stationId is never null.
     */
    public CuratedStationEntry(Station station, String countryCode, List languages, List tags) {
        this.station = station;
        this.countryCode = countryCode;
        this.languages = languages;
        this.tags = tags;
        this.stationId = null;
        this.name = null;
        this.streamUrl = null;
        this.imageUrl = null;
        this.region = null;
        this.streamType = null;
        this.qualityScore = 0;
        this.genres = null;
        this.subgenres = null;
        this.scopeTags = null;
        this.fallbackUrls = null;
        this.verificationStatus = null;
    }

    /**
     * Curated form: station and tags are null, and the lists are kept as the references passed in.
     */
    public CuratedStationEntry(String stationId, String name, String streamUrl, String imageUrl, String countryCode, String region, String streamType, int qualityScore, List languages, List genres, List subgenres, List scopeTags, List fallbackUrls, String verificationStatus) {
        Objects.requireNonNull(stationId);
        Objects.requireNonNull(name);
        this.stationId = stationId;
        this.name = name;
        this.streamUrl = streamUrl;
        this.imageUrl = imageUrl;
        this.countryCode = countryCode;
        this.region = region;
        this.streamType = streamType;
        this.qualityScore = qualityScore;
        this.languages = languages;
        this.genres = genres;
        this.subgenres = subgenres;
        this.scopeTags = scopeTags;
        this.fallbackUrls = fallbackUrls;
        this.verificationStatus = verificationStatus;
        this.station = null;
        this.tags = null;
    }

    /**
     * Reports HLS when the normalized stream type contains "mpegurl" or the normalized URL
     * contains "m3u8", "m3u" or "playlist"; e.g. a URL ending in .m3u8 matches even with no stream
     * type. A null streamType becomes "" so only the URL decides.
     */
    public final boolean isHlsStream() {
        String normalizedType = this.streamType != null ? TextNormalizer.normalize(this.streamType) : null;
        if (normalizedType == null) {
            normalizedType = "";
        }
        String normalizedUrl = TextNormalizer.normalize(this.streamUrl);
        return StringUtils.contains(normalizedType, "mpegurl", false) || StringUtils.contains(normalizedUrl, "m3u8", false) || StringUtils.contains(normalizedUrl, "m3u", false) || StringUtils.contains(normalizedUrl, "playlist", false);
    }

    /**
     * Returns false for an empty normalized term; otherwise the tokens drive the match as traced
     * below. E.g. a term normalizing to "live_jazz" on an HLS entry with a genre normalizing to
     * "jazz" leaves keyword jazz and matches, while on a non-HLS entry it fails before any tag is
     * read.
     */
    public final boolean matchesSearchTerm(String term) {
        String normalizedTerm = TextNormalizer.normalize(term);
        if (normalizedTerm.length() == 0) {
            return false;
        }
        Iterable parts = (Iterable) StringUtils.split(normalizedTerm, new char[]{'_'}, 6);
        // Blank pieces, such as the empty ones between doubled underscores, are dropped before any
        // test.
        ArrayList tokens = new ArrayList();
        for (Object part : parts) {
            if (!StringUtils.isBlank((String) part)) {
                tokens.add(part);
            }
        }
        // Set if any token is live, channel or channels; the scan stops at the first one found.
        boolean hasLiveToken = false;
        for (Object token : tokens) {
            String value = (String) token;
            if (ObjectUtils.areEqual(value, "live") || ObjectUtils.areEqual(value, "channel") || ObjectUtils.areEqual(value, "channels")) {
                hasLiveToken = true;
                break;
            }
        }
        // "live"/"channel" terms only match HLS streams
        if (hasLiveToken && !isHlsStream()) {
            return false;
        }
        // Keywords are the tokens left after removing live, channel and channels, which act only
        // as the HLS filter; e.g. tokens [live, news] leave [news].
        ArrayList keywords = new ArrayList();
        for (Object token : tokens) {
            String value = (String) token;
            if (!((!ObjectUtils.areEqual(value, "live") && !ObjectUtils.areEqual(value, "channel") && !ObjectUtils.areEqual(value, "channels")) ? false : true)) {
                keywords.add(token);
            }
        }
        // No keywords left: a term made only of live or channel words matches any HLS entry, since
        // the filter above already passed; otherwise the whole normalized term must equal a
        // normalized genre or subgenre exactly.
        if (keywords.isEmpty()) {
            if (hasLiveToken) {
                return true;
            }
            Iterable genreTags = this.genres;
            // The isEmpty check only skips the loop for an empty collection; the same guard recurs
            // for each list below.
            if (!(genreTags instanceof Collection) || !((Collection) genreTags).isEmpty()) {
                Iterator genreIterator = genreTags.iterator();
                while (genreIterator.hasNext()) {
                    if (ObjectUtils.areEqual(TextNormalizer.normalize((String) genreIterator.next()), normalizedTerm)) {
                        return true;
                    }
                }
            }
            Iterable subgenreTags = this.subgenres;
            if (!(subgenreTags instanceof Collection) || !((Collection) subgenreTags).isEmpty()) {
                Iterator subgenreIterator = subgenreTags.iterator();
                while (subgenreIterator.hasNext()) {
                    if (ObjectUtils.areEqual(TextNormalizer.normalize((String) subgenreIterator.next()), normalizedTerm)) {
                        return true;
                    }
                }
            }
            return false;
        }
        // every keyword must match a genre, a subgenre or a scope tag
        Iterator keywordIterator = keywords.iterator();
        // A match in any list continues this outer loop with the next keyword; falling through all
        // three lists ends the search.
        keywordLoop:
        while (keywordIterator.hasNext()) {
            String keyword = (String) keywordIterator.next();
            Iterable genreTags = this.genres;
            if (!(genreTags instanceof Collection) || !((Collection) genreTags).isEmpty()) {
                Iterator genreIterator = genreTags.iterator();
                while (genreIterator.hasNext()) {
                    String genre = TextNormalizer.normalize((String) genreIterator.next());
                    // Exact or substring match, so a keyword that is only part of a longer
                    // normalized genre still counts.
                    if (ObjectUtils.areEqual(genre, keyword) || StringUtils.contains(genre, keyword, false)) {
                        continue keywordLoop;
                    }
                }
            }
            Iterable subgenreTags = this.subgenres;
            if (!(subgenreTags instanceof Collection) || !((Collection) subgenreTags).isEmpty()) {
                Iterator subgenreIterator = subgenreTags.iterator();
                while (subgenreIterator.hasNext()) {
                    String subgenre = TextNormalizer.normalize((String) subgenreIterator.next());
                    if (ObjectUtils.areEqual(subgenre, keyword) || StringUtils.contains(subgenre, keyword, false)) {
                        continue keywordLoop;
                    }
                }
            }
            Iterable scopeTagList = this.scopeTags;
            if (!(scopeTagList instanceof Collection) || !((Collection) scopeTagList).isEmpty()) {
                Iterator scopeTagIterator = scopeTagList.iterator();
                while (scopeTagIterator.hasNext()) {
                    // Scope tags are tried last and accept substring matches only.
                    if (StringUtils.contains(TextNormalizer.normalize((String) scopeTagIterator.next()), keyword, false)) {
                        continue keywordLoop;
                    }
                }
            }
            // This keyword matched nowhere, so the term fails; e.g. keywords [jazz, talk] fail if
            // talk appears in no list, even when jazz does.
            return false;
        }
        // Every keyword found a list entry containing it.
        return true;
    }

    /**
     * True if any stored language, normalized, equals the normalized name, or if its US-English
     * display name does; e.g. a stored "de" matches "German" through new
     * Locale("de").getDisplayLanguage(Locale.US).
     */
    public final boolean matchesLanguage(String languageName) {
        Objects.requireNonNull(languageName);
        String normalizedName = TextNormalizer.normalize(languageName);
        // An empty normalized name matches no language.
        if (normalizedName.length() == 0) {
            return false;
        }
        Iterable languageCodes = this.languages;
        if (!(languageCodes instanceof Collection) || !((Collection) languageCodes).isEmpty()) {
            Iterator iterator = languageCodes.iterator();
            while (iterator.hasNext()) {
                String language = (String) iterator.next();
                if (ObjectUtils.areEqual(TextNormalizer.normalize(language), normalizedName)) {
                    return true;
                }
                // A blank code skips the Locale lookup and leaves the display name empty.
                String code = StringUtils.trim(language).toString();
                String displayName = "";
                if (code.length() != 0) {
                    String displayLanguage = new Locale(code).getDisplayLanguage(Locale.US);
                    Objects.requireNonNull(displayLanguage);
                    displayName = StringUtils.trim(displayLanguage).toString();
                }
                if (ObjectUtils.areEqual(TextNormalizer.normalize(displayName), normalizedName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a RadioStation whose source list holds one CURATED RadioSourceRef; importBatchId is
     * stored both on that source and on the station.
     */
    public final RadioStation toStation(String importBatchId) {
        // Extras hold values RadioStation has no named slot for; each key is added only when its
        // value is present, so an entry with no region, a blank status and no fallback URLs yields
        // an empty map.
        LinkedHashMap extras = new LinkedHashMap();
        String region = this.region;
        if (region != null && !StringUtils.isBlank(region)) {
            extras.put("cst", region);
        }
        if (!StringUtils.isBlank(this.verificationStatus)) {
            extras.put("verification_status", this.verificationStatus);
        }
        if (!this.fallbackUrls.isEmpty()) {
            // Fallback URLs are stored as one string, one URL per line.
            extras.put("fallback_urls", CollectionUtils.joinToString(this.fallbackUrls, "\n", null, null, null, 62));
        }
        String countryCode = this.countryCode;
        // Only a two-letter code is turned into an English country name, e.g. "FR" into "France";
        // codes of other lengths give no name.
        String countryName = countryCode.length() == 2 ? StringUtils.trim(new Locale("", countryCode).getDisplayCountry(Locale.US)).toString() : null;
        // A zero-length code is passed on as null.
        String countryCodeOrNull = countryCode.length() == 0 ? null : countryCode;
        String primaryGenre = (String) CollectionUtils.firstOrNull(this.genres);
        // otherGenres is subgenres plus every genre after the first, with duplicates collapsed by
        // the set; e.g. genres [pop, rock] and subgenres [indie, rock] give primary pop and
        // otherGenres holding indie and rock once each.
        List otherGenres = CollectionUtils.toList(CollectionUtils.toMutableSet(CollectionUtils.plus(this.subgenres, CollectionUtils.drop(this.genres, 1))));
        // tags merges scope tags, subgenres and all genres, so the primary genre also appears
        // among them.
        List tags = CollectionUtils.toList(CollectionUtils.toMutableSet(CollectionUtils.plus(this.scopeTags, CollectionUtils.plus(this.subgenres, this.genres))));
        // Only the exact status "working" counts as working; any other value gives false.
        Boolean working = Boolean.valueOf(this.verificationStatus.equals("working"));
        String id = this.stationId;
        SourceType sourceType = SourceType.CURATED;
        String sourceId = this.stationId;
        String streamUrl = this.streamUrl;
        List sources = RadioUtils.listOf(new RadioSourceRef(sourceType, sourceId, streamUrl, importBatchId));
        // A display name that comes back empty counts as no country name.
        if (countryName != null && countryName.length() == 0) {
            countryName = null;
        }
        List languages = this.languages;
        // Slots with no curated source are passed as null.
        return new RadioStation(id, sourceType, sourceId, this.name, streamUrl, null, this.imageUrl, countryName, countryCodeOrNull, region, languages, primaryGenre, otherGenres, tags, null, this.streamType, null, null, null, working, sources, importBatchId, extras, 475168);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CuratedStationEntry)) {
            return false;
        }
        CuratedStationEntry curatedStationEntry = (CuratedStationEntry) other;
        // Compares all sixteen fields; station is compared by reference, so two entries wrapping
        // equal but distinct Station objects are unequal.
        if (!Intrinsics.areEqual(this.stationId, curatedStationEntry.stationId) || !Intrinsics.areEqual(this.name, curatedStationEntry.name) || !Intrinsics.areEqual(this.streamUrl, curatedStationEntry.streamUrl) || !Intrinsics.areEqual(this.imageUrl, curatedStationEntry.imageUrl) || !Intrinsics.areEqual(this.countryCode, curatedStationEntry.countryCode) || !Intrinsics.areEqual(this.region, curatedStationEntry.region) || !Intrinsics.areEqual(this.streamType, curatedStationEntry.streamType) || this.qualityScore != curatedStationEntry.qualityScore || !Intrinsics.areEqual(this.languages, curatedStationEntry.languages) || !Intrinsics.areEqual(this.genres, curatedStationEntry.genres) || !Intrinsics.areEqual(this.subgenres, curatedStationEntry.subgenres) || !Intrinsics.areEqual(this.scopeTags, curatedStationEntry.scopeTags) || !Intrinsics.areEqual(this.fallbackUrls, curatedStationEntry.fallbackUrls) || !Intrinsics.areEqual(this.verificationStatus, curatedStationEntry.verificationStatus) || this.station != curatedStationEntry.station || !Intrinsics.areEqual(this.tags, curatedStationEntry.tags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Wrapping form hashes station, countryCode, languages and tags only.
        if (this.station != null) {
            int hash = CommonUtils2.combineHash(Logger2.combineHash(this.station.hashCode() * 31, 31, this.countryCode), 31, this.languages);
            return this.tags.hashCode() + hash;
        }
        // Curated form folds in the fields from stationId through fallbackUrls in declaration
        // order, using 0 for a null imageUrl, region or streamType, and adds the hash of
        // verificationStatus last.
        int nameHash = Logger2.hashStep(Logger2.hashStep(this.stationId.hashCode() * 31, 31, this.name), 31, this.streamUrl);
        String imageUrl = this.imageUrl;
        int countryHash = Logger2.hashStep((nameHash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31, 31, this.countryCode);
        String region = this.region;
        int regionHash = (countryHash + (region == null ? 0 : region.hashCode())) * 31;
        String streamType = this.streamType;
        return this.verificationStatus.hashCode() + CommonUtils2.combineHash(CommonUtils2.combineHash(CommonUtils2.combineHash(CommonUtils2.combineHash(CommonUtils2.combineHash((((regionHash + (streamType != null ? streamType.hashCode() : 0)) * 31) + this.qualityScore) * 31, 31, this.languages), 31, this.genres), 31, this.subgenres), 31, this.scopeTags), 31, this.fallbackUrls);
    }

    @Override
    public final String toString() {
        String stationId = this.stationId;
        String name = this.name;
        String streamUrl = this.streamUrl;
        String imageUrl = this.imageUrl;
        String countryCode = this.countryCode;
        String region = this.region;
        String streamType = this.streamType;
        int qualityScore = this.qualityScore;
        List languages = this.languages;
        List genres = this.genres;
        List subgenres = this.subgenres;
        List scopeTags = this.scopeTags;
        List fallbackUrls = this.fallbackUrls;
        String verificationStatus = this.verificationStatus;
        // The wrapping form prints only its four fields; the locals read above serve the curated
        // form.
        if (this.station != null) {
            return "CuratedStationEntry(station=" + this.station + ", countryCode=" + this.countryCode + ", languages=" + this.languages + ", tags=" + this.tags + ")";
        }
        StringBuilder sb = new StringBuilder("CuratedStationEntry(id=");
        sb.append(stationId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", streamUrl=");
        StringHelpers.appendParts(sb, streamUrl, ", imageUrl=", imageUrl, ", countryCode=");
        StringHelpers.appendParts(sb, countryCode, ", region=", region, ", streamType=");
        sb.append(streamType);
        sb.append(", qualityScore=");
        sb.append(qualityScore);
        sb.append(", languages=");
        sb.append(languages);
        sb.append(", genres=");
        sb.append(genres);
        sb.append(", subgenres=");
        sb.append(subgenres);
        sb.append(", scopeTags=");
        sb.append(scopeTags);
        sb.append(", fallbackUrls=");
        sb.append(fallbackUrls);
        sb.append(", verificationStatus=");
        sb.append(verificationStatus);
        sb.append(")");
        return sb.toString();
    }
}
