/*
 * Final-field record of one radio station: identity (appStationId, sourceType, sourceStationId,
 * name, rawSourceKey), stream and link URLs, location, languages, genres and tags, stream
 * statistics, source references and a free-form extra map. Instances come from three places. The
 * full constructor stores values as given. A mask constructor replaces chosen arguments with null
 * or empty defaults. copy builds a new record from an existing one, replacing only selected
 * fields. equals, hashCode and toString each cover all 23 fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class RadioStation {
    public final String appStationId;
    /**
     * Compared by reference in equals, not with objectsEqual.
     */
    public final SourceType sourceType;
    public final String sourceStationId;
    public final String name;
    public final String streamUrl;
    public final String homepageUrl;
    public final String imageUrl;
    public final String country;
    public final String countryCode;
    public final String state;
    public final List languageCodes;
    public final String primaryGenre;
    public final List secondaryGenres;
    public final List tags;
    /**
     * The boxed number and flag fields may be null; hashCode counts a null as 0.
     */
    public final Integer bitrateKbps;
    public final String mediaType;
    public final String currentTrack;
    public final Integer listenerCount;
    public final Integer maxListeners;
    public final Boolean isAlive;
    public final List sourceRefs;
    public final String rawSourceKey;
    /**
     * Never null after construction, which lets hashCode call extra.hashCode() directly.
     */
    public final Map extra;

    /**
     * Throws NullPointerException if appStationId, sourceType, name, languageCodes,
     * secondaryGenres or extra is null. Every other field, including tags and sourceRefs, is
     * stored as given, and the lists and map are kept by reference.
     */
    public RadioStation(String appStationId, SourceType sourceType, String sourceStationId, String name, String streamUrl, String homepageUrl, String imageUrl, String country, String countryCode, String state, List languageCodes, String primaryGenre, List secondaryGenres, List tags, Integer bitrateKbps, String mediaType, String currentTrack, Integer listenerCount, Integer maxListeners, Boolean isAlive, List sourceRefs, String rawSourceKey, Map extra) {
        appStationId.getClass();
        sourceType.getClass();
        name.getClass();
        languageCodes.getClass();
        secondaryGenres.getClass();
        extra.getClass();
        this.appStationId = appStationId;
        this.sourceType = sourceType;
        this.sourceStationId = sourceStationId;
        this.name = name;
        this.streamUrl = streamUrl;
        this.homepageUrl = homepageUrl;
        this.imageUrl = imageUrl;
        this.country = country;
        this.countryCode = countryCode;
        this.state = state;
        this.languageCodes = languageCodes;
        this.primaryGenre = primaryGenre;
        this.secondaryGenres = secondaryGenres;
        this.tags = tags;
        this.bitrateKbps = bitrateKbps;
        this.mediaType = mediaType;
        this.currentTrack = currentTrack;
        this.listenerCount = listenerCount;
        this.maxListeners = maxListeners;
        this.isAlive = isAlive;
        this.sourceRefs = sourceRefs;
        this.rawSourceKey = rawSourceKey;
        this.extra = extra;
    }

    public RadioStation(String appStationId, SourceType sourceType, String sourceStationId, String name, String streamUrl, String homepageUrl, String imageUrl, String country, String countryCode, String state, List languageCodes, String primaryGenre, List secondaryGenres, List tags, Integer bitrateKbps, String mediaType, String currentTrack, Integer listenerCount, Integer maxListeners, Boolean isAlive, List sourceRefs, String rawSourceKey, Map extra, int mask) {
        // Each set bit in mask discards its argument. Bits 32 to 512 (homepageUrl through state),
        // 16384 and 65536 to 524288 (bitrateKbps, currentTrack, listenerCount, maxListeners,
        // isAlive) give null. 1024 and 4096 give EmptyList for the two language and genre lists,
        // and 4194304 gives EmptyMapHolder for extra. Other bits do nothing. Example: mask 1088
        // (64 + 1024) stores a null imageUrl and an empty languageCodes list, so a null
        // languageCodes argument still passes the null check.
        this(appStationId, sourceType, sourceStationId, name, streamUrl, (mask & 32) != 0 ? null : homepageUrl, (mask & 64) != 0 ? null : imageUrl, (mask & 128) != 0 ? null : country, (mask & 256) != 0 ? null : countryCode, (mask & 512) != 0 ? null : state, (mask & 1024) != 0 ? EmptyList.INSTANCE : languageCodes, primaryGenre, (mask & 4096) != 0 ? EmptyList.INSTANCE : secondaryGenres, tags, (mask & 16384) != 0 ? null : bitrateKbps, mediaType, (mask & 65536) != 0 ? null : currentTrack, (mask & 131072) != 0 ? null : listenerCount, (mask & 262144) != 0 ? null : maxListeners, (mask & 524288) != 0 ? null : isAlive, sourceRefs, rawSourceKey, (mask & 4194304) != 0 ? EmptyMapHolder.INSTANCE : extra);
    }

    /**
     * The mask here has the opposite sense to the constructor's: a set bit keeps original's value
     * and a clear bit takes the argument, with one bit per field from 16 (streamUrl) to 4194304
     * (extra). Example: mask 48 keeps streamUrl and homepageUrl and takes every other replaceable
     * field from the arguments, so changing a single field means setting every other field's bit.
     */
    public static RadioStation copy(RadioStation original, String streamUrl, String homepageUrl, String imageUrl, String country, String countryCode, String state, List languageCodes, String primaryGenre, List secondaryGenres, List tags, Integer bitrateKbps, String mediaType, String currentTrack, Integer listenerCount, Integer maxListeners, Boolean isAlive, List sourceRefs, Map extra, int mask) {
        // appStationId, sourceType, sourceStationId, name and rawSourceKey always come from
        // original; no mask bit or argument can change them.
        String appStationId = original.appStationId;
        SourceType sourceType = original.sourceType;
        String sourceStationId = original.sourceStationId;
        String name = original.name;
        String streamUrl2 = (mask & 16) != 0 ? original.streamUrl : streamUrl;
        String homepageUrl2 = (mask & 32) != 0 ? original.homepageUrl : homepageUrl;
        String imageUrl2 = (mask & 64) != 0 ? original.imageUrl : imageUrl;
        String country2 = (mask & 128) != 0 ? original.country : country;
        String countryCode2 = (mask & 256) != 0 ? original.countryCode : countryCode;
        String state2 = (mask & 512) != 0 ? original.state : state;
        List languageCodes2 = (mask & 1024) != 0 ? original.languageCodes : languageCodes;
        String primaryGenre2 = (mask & 2048) != 0 ? original.primaryGenre : primaryGenre;
        List secondaryGenres2 = (mask & 4096) != 0 ? original.secondaryGenres : secondaryGenres;
        List tags2 = (mask & 8192) != 0 ? original.tags : tags;
        Integer bitrateKbps2 = (mask & 16384) != 0 ? original.bitrateKbps : bitrateKbps;
        String mediaType2 = (mask & 32768) != 0 ? original.mediaType : mediaType;
        String currentTrack2 = (mask & 65536) != 0 ? original.currentTrack : currentTrack;
        Integer listenerCount2 = (mask & 131072) != 0 ? original.listenerCount : listenerCount;
        Integer maxListeners2 = (mask & 262144) != 0 ? original.maxListeners : maxListeners;
        Boolean isAlive2 = (mask & 524288) != 0 ? original.isAlive : isAlive;
        List sourceRefs2 = (mask & 1048576) != 0 ? original.sourceRefs : sourceRefs;
        String rawSourceKey = original.rawSourceKey;
        Map extra2 = (mask & 4194304) != 0 ? original.extra : extra;
        // These checks run on the merged values. A null tags or sourceRefs, whether it comes from
        // original or from an argument, throws NullPointerException here, though the constructor
        // does not check those two.
        appStationId.getClass();
        sourceType.getClass();
        name.getClass();
        languageCodes2.getClass();
        secondaryGenres2.getClass();
        tags2.getClass();
        sourceRefs2.getClass();
        extra2.getClass();
        return new RadioStation(appStationId, sourceType, sourceStationId, name, streamUrl2, homepageUrl2, imageUrl2, country2, countryCode2, state2, languageCodes2, primaryGenre2, secondaryGenres2, tags2, bitrateKbps2, mediaType2, currentTrack2, listenerCount2, maxListeners2, isAlive2, sourceRefs2, rawSourceKey, extra2);
    }

    /**
     * Returns true for the same instance. Otherwise it needs another RadioStation whose sourceType
     * is the same reference and whose other 22 fields all match under PlaybackUtils.objectsEqual;
     * any mismatch returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RadioStation)) {
            return false;
        }
        RadioStation o = (RadioStation) other;
        if (!PlaybackUtils.objectsEqual(this.appStationId, o.appStationId) || this.sourceType != o.sourceType || !PlaybackUtils.objectsEqual(this.sourceStationId, o.sourceStationId) || !PlaybackUtils.objectsEqual(this.name, o.name) || !PlaybackUtils.objectsEqual(this.streamUrl, o.streamUrl) || !PlaybackUtils.objectsEqual(this.homepageUrl, o.homepageUrl) || !PlaybackUtils.objectsEqual(this.imageUrl, o.imageUrl) || !PlaybackUtils.objectsEqual(this.country, o.country) || !PlaybackUtils.objectsEqual(this.countryCode, o.countryCode) || !PlaybackUtils.objectsEqual(this.state, o.state) || !PlaybackUtils.objectsEqual(this.languageCodes, o.languageCodes) || !PlaybackUtils.objectsEqual(this.primaryGenre, o.primaryGenre) || !PlaybackUtils.objectsEqual(this.secondaryGenres, o.secondaryGenres) || !PlaybackUtils.objectsEqual(this.tags, o.tags) || !PlaybackUtils.objectsEqual(this.bitrateKbps, o.bitrateKbps) || !PlaybackUtils.objectsEqual(this.mediaType, o.mediaType) || !PlaybackUtils.objectsEqual(this.currentTrack, o.currentTrack) || !PlaybackUtils.objectsEqual(this.listenerCount, o.listenerCount) || !PlaybackUtils.objectsEqual(this.maxListeners, o.maxListeners) || !PlaybackUtils.objectsEqual(this.isAlive, o.isAlive) || !PlaybackUtils.objectsEqual(this.sourceRefs, o.sourceRefs) || !PlaybackUtils.objectsEqual(this.rawSourceKey, o.rawSourceKey) || !PlaybackUtils.objectsEqual(this.extra, o.extra)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order, multiplying the running value by 31 after each.
     * Nullable fields add 0 when null. name and the four lists are mixed in through
     * Logger2.hashCombine or CommonUtils2.combineHash. Example start: with appStationId hashing to
     * a and sourceType to s, the value after the second step is (a*31 + s)*31.
     */
    public final int hashCode() {
        int result = this.appStationId.hashCode() * 31;
        int hashCode = (this.sourceType.hashCode() + result) * 31;
        String str = this.sourceStationId;
        int result2 = Logger2.hashCombine((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.name);
        result2 = (result2 + (this.streamUrl == null ? 0 : this.streamUrl.hashCode())) * 31;
        result2 = (result2 + (this.homepageUrl == null ? 0 : this.homepageUrl.hashCode())) * 31;
        String str2 = this.imageUrl;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        result3 = (result3 + (this.country == null ? 0 : this.country.hashCode())) * 31;
        result3 = (result3 + (this.countryCode == null ? 0 : this.countryCode.hashCode())) * 31;
        String str3 = this.state;
        int hashCombine = CommonUtils2.combineHash((result3 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.languageCodes);
        hashCombine = CommonUtils2.combineHash(CommonUtils2.combineHash((hashCombine + (this.primaryGenre == null ? 0 : this.primaryGenre.hashCode())) * 31, 31, this.secondaryGenres), 31, this.tags);
        int result4 = (hashCombine + (this.bitrateKbps == null ? 0 : this.bitrateKbps.hashCode())) * 31;
        String str4 = this.mediaType;
        result4 = (result4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        result4 = (result4 + (this.currentTrack == null ? 0 : this.currentTrack.hashCode())) * 31;
        result4 = (result4 + (this.listenerCount == null ? 0 : this.listenerCount.hashCode())) * 31;
        result4 = (result4 + (this.maxListeners == null ? 0 : this.maxListeners.hashCode())) * 31;
        int result5 = CommonUtils2.combineHash((result4 + (this.isAlive == null ? 0 : this.isAlive.hashCode())) * 31, 31, this.sourceRefs);
        result5 = (result5 + (this.rawSourceKey == null ? 0 : this.rawSourceKey.hashCode())) * 31;
        // extra is added last with no further multiply by 31.
        return this.extra.hashCode() + result5;
    }

    /**
     * Produces RadioStation(appStationId=…, sourceType=…, …) with every field in declaration
     * order; null fields print as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("RadioStation(appStationId=").append(this.appStationId).append(", sourceType=").append(this.sourceType).append(", sourceStationId=");
        sb.append(this.sourceStationId).append(", name=").append(this.name).append(", streamUrl=");
        sb.append(this.streamUrl).append(", homepageUrl=").append(this.homepageUrl).append(", imageUrl=");
        sb.append(this.imageUrl).append(", country=").append(this.country).append(", countryCode=");
        sb.append(this.countryCode).append(", state=").append(this.state).append(", languageCodes=");
        sb.append(this.languageCodes).append(", primaryGenre=").append(this.primaryGenre).append(", secondaryGenres=");
        sb.append(this.secondaryGenres).append(", tags=").append(this.tags).append(", bitrateKbps=");
        sb.append(this.bitrateKbps).append(", mediaType=").append(this.mediaType).append(", currentTrack=");
        sb.append(this.currentTrack).append(", listenerCount=").append(this.listenerCount).append(", maxListeners=");
        sb.append(this.maxListeners).append(", isAlive=").append(this.isAlive).append(", sourceRefs=");
        sb.append(this.sourceRefs).append(", rawSourceKey=").append(this.rawSourceKey).append(", extra=");
        return sb.append(this.extra).append(")").toString();
    }
}
