/*
 * Immutable record with value equality over its 21 final fields, plus four mutable title
 * candidates that equality, hashing and toString leave out. The full constructor rejects null in
 * six required fields. The mask constructor swaps chosen arguments for defaults and then delegates
 * to it. copy rebuilds an item, keeping or replacing its timing, version, mood and source-type
 * fields according to a second bit mask. Since equals and hashCode read every final field, two
 * items that differ only in updatedAt or score are unequal.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BrowseItem {
    public final String itemId;
    public final StationType mediaType;
    public final String title;
    public final String subtitle;
    public final String artworkUrl;
    public final String playableUrl;
    public final String feedUrl;
    public final String country;
    public final String language;
    public final String primaryGenre;
    public final String secondaryGenres;
    public final String sourceType;
    public final String sourceStationId;
    /**
     * Boxed so it may be null; hashCode counts a null as 0.
     */
    public final Integer episodeCount;
    public final String rawJson;
    public final double score;
    public final long updatedAt;
    public final String version;
    /**
     * Never null once constructed: the constructor rejects null here and in moodScores, and
     * hashCode calls their hashCode without a check.
     */
    public final Set moodTags;
    public final Map moodScores;
    public final float moodConfidence;
    /** Title candidates that Browse3RadioFragment.resolveTitle tries around title, in order. */
    public String overrideTitle;
    /**
     * Like overrideTitle, these candidates are non-final, start null and are left out of equals,
     * hashCode and toString, so changing one never alters an item's equality or hash code.
     */
    public String altTitle;
    public String secondaryTitle;
    public String fallbackTitle;

    public BrowseItem(String itemId, StationType mediaType, String title, String subtitle, String artworkUrl, String playableUrl, String feedUrl, String country, String language, String primaryGenre, String secondaryGenres, String sourceType, String sourceStationId, Integer episodeCount, String rawJson, double score, long updatedAt, String version, Set moodTags, Map moodScores, float moodConfidence) {
        // Each getClass call throws NullPointerException on a null required argument before any
        // field is assigned; subtitle, the URLs, country, language, genres, source fields,
        // episodeCount and rawJson may be null.
        itemId.getClass();
        mediaType.getClass();
        title.getClass();
        version.getClass();
        moodTags.getClass();
        moodScores.getClass();
        this.itemId = itemId;
        this.mediaType = mediaType;
        this.title = title;
        this.subtitle = subtitle;
        this.artworkUrl = artworkUrl;
        this.playableUrl = playableUrl;
        this.feedUrl = feedUrl;
        this.country = country;
        this.language = language;
        this.primaryGenre = primaryGenre;
        this.secondaryGenres = secondaryGenres;
        this.sourceType = sourceType;
        this.sourceStationId = sourceStationId;
        this.episodeCount = episodeCount;
        this.rawJson = rawJson;
        this.score = score;
        this.updatedAt = updatedAt;
        this.version = version;
        this.moodTags = moodTags;
        this.moodScores = moodScores;
        this.moodConfidence = moodConfidence;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseItem)) {
            return false;
        }
        BrowseItem browseItem = (BrowseItem) obj;
        // mediaType is compared by reference. score and moodConfidence go through Double.compare
        // and Float.compare, so NaN equals NaN while 0.0 and -0.0 differ, which matches the
        // bit-based hashing of those fields below.
        return PlaybackUtils.objectsEqual(this.itemId, browseItem.itemId) && this.mediaType == browseItem.mediaType && PlaybackUtils.objectsEqual(this.title, browseItem.title) && PlaybackUtils.objectsEqual(this.subtitle, browseItem.subtitle) && PlaybackUtils.objectsEqual(this.artworkUrl, browseItem.artworkUrl) && PlaybackUtils.objectsEqual(this.playableUrl, browseItem.playableUrl) && PlaybackUtils.objectsEqual(this.feedUrl, browseItem.feedUrl) && PlaybackUtils.objectsEqual(this.country, browseItem.country) && PlaybackUtils.objectsEqual(this.language, browseItem.language) && PlaybackUtils.objectsEqual(this.primaryGenre, browseItem.primaryGenre) && PlaybackUtils.objectsEqual(this.secondaryGenres, browseItem.secondaryGenres) && PlaybackUtils.objectsEqual(this.sourceType, browseItem.sourceType) && PlaybackUtils.objectsEqual(this.sourceStationId, browseItem.sourceStationId) && PlaybackUtils.objectsEqual(this.episodeCount, browseItem.episodeCount) && PlaybackUtils.objectsEqual(this.rawJson, browseItem.rawJson) && Double.compare(this.score, browseItem.score) == 0 && this.updatedAt == browseItem.updatedAt && PlaybackUtils.objectsEqual(this.version, browseItem.version) && PlaybackUtils.objectsEqual(this.moodTags, browseItem.moodTags) && PlaybackUtils.objectsEqual(this.moodScores, browseItem.moodScores) && Float.compare(this.moodConfidence, browseItem.moodConfidence) == 0;
    }

    /**
     * Classic 31-multiplier polynomial over the final fields in declaration order, spread across
     * named intermediates. Each nullable field adds 0 when null, and the required ones are
     * dereferenced directly because the constructor guarantees them.
     */
    public final int hashCode() {
        int itemIdHash = this.itemId.hashCode() * 31;
        int mediaTypeHash = this.mediaType.hashCode() + itemIdHash;
        String title = this.title;
        int titleHash = HashUtil.combine(mediaTypeHash * 31, 31, title);
        String subtitle = this.subtitle;
        int subtitleHash = titleHash + (subtitle == null ? 0 : subtitle.hashCode());
        String artworkUrl = this.artworkUrl;
        int subtitleStep = subtitleHash * 31;
        int artworkHash = (subtitleStep + (artworkUrl == null ? 0 : artworkUrl.hashCode())) * 31;
        String playableUrl = this.playableUrl;
        int playableHash = artworkHash + (playableUrl == null ? 0 : playableUrl.hashCode());
        String feedUrl = this.feedUrl;
        int playableStep = playableHash * 31;
        int feedHash = (playableStep + (feedUrl == null ? 0 : feedUrl.hashCode())) * 31;
        String country = this.country;
        int countryHash = (feedHash + (country == null ? 0 : country.hashCode())) * 31;
        String language = this.language;
        int languageHash = countryHash + (language == null ? 0 : language.hashCode());
        String primaryGenre = this.primaryGenre;
        int languageStep = languageHash * 31;
        int primaryGenreHash = (languageStep + (primaryGenre == null ? 0 : primaryGenre.hashCode())) * 31;
        String secondaryGenres = this.secondaryGenres;
        int secondaryGenresHash = primaryGenreHash + (secondaryGenres == null ? 0 : secondaryGenres.hashCode());
        String sourceType = this.sourceType;
        int secondaryGenresStep = secondaryGenresHash * 31;
        int sourceTypeHash = (secondaryGenresStep + (sourceType == null ? 0 : sourceType.hashCode())) * 31;
        String sourceStationId = this.sourceStationId;
        int sourceStationIdHash = sourceTypeHash + (sourceStationId == null ? 0 : sourceStationId.hashCode());
        Integer episodeCount = this.episodeCount;
        int sourceStationIdStep = sourceStationIdHash * 31;
        int episodeCountHash = (sourceStationIdStep + (episodeCount == null ? 0 : episodeCount.hashCode())) * 31;
        String rawJson = this.rawJson;
        int rawJsonHash = (episodeCountHash + (rawJson != null ? rawJson.hashCode() : 0)) * 31;
        // Each long is folded to an int by XOR-ing its high and low halves, as Long.hashCode does;
        // updatedAt 4294967297 (2^32 + 1) folds to 0, since both halves are 1. score is first
        // turned into its IEEE bits, as Double.hashCode does.
        long scoreBits = Double.doubleToLongBits(this.score);
        long updatedAt = this.updatedAt;
        int versionHash = HashUtil.combine(((rawJsonHash + (int) (scoreBits ^ (scoreBits >>> 32))) * 31 + (int) (updatedAt ^ (updatedAt >>> 32))) * 31, 31, this.version);
        int moodTagsHash = (this.moodTags.hashCode() + versionHash) * 31;
        int moodScoresHash = (this.moodScores.hashCode() + moodTagsHash) * 31;
        // floatToIntBits keeps moodConfidence hashing consistent with Float.compare in equals.
        return Float.floatToIntBits(this.moodConfidence) + moodScoresHash;
    }

    /**
     * Prints every final field as name=value in declaration order inside BrowseItem(...); the
     * title candidates never appear. Each HashUtil.appendFieldPair call is handed one value, the
     * next label, the following value and the label after it.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowseItem(itemId=");
        sb.append(this.itemId);
        sb.append(", mediaType=");
        sb.append(this.mediaType);
        sb.append(", title=");
        HashUtil.appendFieldPair(sb, this.title, ", subtitle=", this.subtitle, ", artworkUrl=");
        HashUtil.appendFieldPair(sb, this.artworkUrl, ", playableUrl=", this.playableUrl, ", feedUrl=");
        HashUtil.appendFieldPair(sb, this.feedUrl, ", country=", this.country, ", language=");
        HashUtil.appendFieldPair(sb, this.language, ", primaryGenre=", this.primaryGenre, ", secondaryGenres=");
        HashUtil.appendFieldPair(sb, this.secondaryGenres, ", sourceType=", this.sourceType, ", sourceStationId=");
        sb.append(this.sourceStationId);
        sb.append(", episodeCount=");
        sb.append(this.episodeCount);
        sb.append(", rawJson=");
        sb.append(this.rawJson);
        sb.append(", score=");
        sb.append(this.score);
        TextBuilders.appendBetween(sb, ", updatedAt=", this.updatedAt, ", version=");
        sb.append(this.version);
        sb.append(", moodTags=");
        sb.append(this.moodTags);
        sb.append(", moodScores=");
        sb.append(this.moodScores);
        sb.append(", moodConfidence=");
        sb.append(this.moodConfidence);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Defaulting constructor. Each set mask bit replaces one argument: 64 feedUrl→null, 8192
     * episodeCount→null, 16384 rawJson→null, 32768 score→0.0, 65536 updatedAt→current time, 262144
     * moodTags→Collections.emptySet(), 524288 moodScores→Collections.emptyMap(), 1048576 moodConfidence→0. Other bits are ignored.
     * For example, mask 98304 (32768|65536) yields score 0.0 and updatedAt now.
     */
    public BrowseItem(String itemId, StationType mediaType, String title, String subtitle, String artworkUrl, String playableUrl, String feedUrl, String country, String language, String primaryGenre, String secondaryGenres, String sourceType, String sourceStationId, Integer episodeCount, String rawJson, double score, long updatedAt, String version, Set moodTags, Map moodScores, float moodConfidence, int mask) {
        // Defaults are substituted before delegating, so null moodTags or moodScores pass the
        // required-field checks when bit 262144 or 524288 is set. Every other argument, including
        // the unmasked required ones, goes through unchanged. The current time is read only when
        // bit 65536 is set.
        this(itemId, mediaType, title, subtitle, artworkUrl, playableUrl, (mask & 64) != 0 ? null : feedUrl, country, language, primaryGenre, secondaryGenres, sourceType, sourceStationId, (mask & 8192) != 0 ? null : episodeCount, (mask & 16384) != 0 ? null : rawJson, (mask & 32768) != 0 ? 0.0d : score, (mask & 65536) != 0 ? System.currentTimeMillis() : updatedAt, version, (mask & 262144) != 0 ? Collections.emptySet() : moodTags, (mask & 524288) != 0 ? Collections.emptyMap() : moodScores, (mask & 1048576) != 0 ? 0.0f : moodConfidence);
    }

    /**
     * Uses the opposite convention to the mask constructor: a set bit keeps the source item's
     * value and a clear bit takes the matching argument. Fields without a bit are always copied
     * from item. Example: mask 198656 (2048 | 65536 | 131072) keeps sourceType, updatedAt and
     * version from item and takes moodTags, moodScores and moodConfidence from the arguments.
     */
    public static BrowseItem copy(BrowseItem item, long updatedAt, String version, Set moodTags, Map moodScores, float moodConfidence, int mask) {
        String itemId = item.itemId;
        StationType mediaType = item.mediaType;
        String title = item.title;
        String subtitle = item.subtitle;
        String artworkUrl = item.artworkUrl;
        String playableUrl = item.playableUrl;
        String feedUrl = item.feedUrl;
        String country = item.country;
        String language = item.language;
        String primaryGenre = item.primaryGenre;
        String secondaryGenres = item.secondaryGenres;
        // sourceType has no argument: when bit 2048 is clear it becomes the fixed string
        // "podcast_favorite_show".
        String sourceType = (mask & 2048) != 0 ? item.sourceType : "podcast_favorite_show";
        String sourceStationId = item.sourceStationId;
        Integer episodeCount = item.episodeCount;
        String rawJson = item.rawJson;
        double score = item.score;
        if ((mask & 65536) != 0) {
            updatedAt = item.updatedAt;
        }
        if ((mask & 131072) != 0) {
            version = item.version;
        }
        if ((mask & 262144) != 0) {
            moodTags = item.moodTags;
        }
        if ((mask & 524288) != 0) {
            moodScores = item.moodScores;
        }
        float confidence = (mask & 1048576) != 0 ? item.moodConfidence : moodConfidence;
        // Values taken from arguments must be non-null: with bit 131072 clear, a null version
        // throws NullPointerException here, before any BrowseItem is built.
        itemId.getClass();
        mediaType.getClass();
        title.getClass();
        version.getClass();
        moodTags.getClass();
        moodScores.getClass();
        return new BrowseItem(itemId, mediaType, title, subtitle, artworkUrl, playableUrl, feedUrl, country, language, primaryGenre, secondaryGenres, sourceType, sourceStationId, episodeCount, rawJson, score, updatedAt, version, moodTags, moodScores, confidence);
    }
}
