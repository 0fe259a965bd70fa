/*
 * Scores one audio track of a track group against selector parameters and renderer support, so
 * that tracks can be ranked. The constructor works out every field once from the format, the
 * override or preferred languages, the role and selection flags and the preferred channels, and
 * nothing changes afterwards. compareCandidates walks those fields in a fixed priority order
 * through a Guava ComparisonChain, and compareTo delegates to it for sorting. getTrackType hands
 * out the 0-or-1 eligibility result.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

public final class AudioTrackCandidate extends TrackSupport implements Comparable {

    public final int channelCount;

    public final int roleScore;

    public final boolean withinRendererCapabilities;

    public final int bitrateRank;

    public final boolean hasDecoderSupport;

    public final boolean hasPrimaryFlag;

    public final boolean hasSecondaryFlag;

    public final int preferredLanguageIndex;

    public final int preferenceScore;

    public final int preferredLanguageScore;

    public AudioTrackCandidate(int index, TrackGroupInfo group, int trackIndex, SelectorParameters parameters, int support, String language, String overrideLanguage) {
        super(index, group, trackIndex);
        int preferredLanguageIndex;
        int preferredLanguageScore;
        int bitrateScore;
        this.withinRendererCapabilities = CommonUtils2.hasAccessMode(support, false);
        // Flags listed in ignoredFlags are masked out before the two lowest bits are read; for
        // example, selectionFlags 3 with ignoredFlags 2 leaves 1, so only hasPrimaryFlag is set.
        int flags = this.format.selectionFlags & (~parameters.ignoredFlags);
        this.hasPrimaryFlag = (flags & 1) != 0;
        this.hasSecondaryFlag = (flags & 2) != 0;
        BundleListFactory preferredLanguages = parameters.preferredLanguages;
        BundleListFactory candidates = preferredLanguages;
        // An override language replaces the preferred list, and an empty preferred list is swapped
        // for a one-element list, so the scoring loop below still runs once.
        if (overrideLanguage != null) {
            candidates = BundleListFactory.of(overrideLanguage);
        } else if (preferredLanguages.isEmpty()) {
            candidates = BundleListFactory.of("");
        }
        // First candidate language with a positive score wins.
        int position = 0;
        while (true) {
            if (position >= candidates.size()) {
                preferredLanguageIndex = Integer.MAX_VALUE;
                preferredLanguageScore = 0;
                break;
            }
            // If the candidates score 0 and then 3, the loop stops at position 1 with score 3;
            // when none scores above zero, the index becomes Integer.MAX_VALUE and the score 0.
            int score = TrackScoring.languageScore(this.format, (String) candidates.get(position), parameters.matchUndetermined);
            preferredLanguageScore = score;
            if (score > 0) {
                preferredLanguageIndex = position;
                break;
            }
            position++;
        }
        this.preferredLanguageIndex = preferredLanguageIndex;
        this.preferredLanguageScore = preferredLanguageScore;
        int requestedFlags = overrideLanguage != null ? 1088 : parameters.preferredFlags;
        int formatFlags = this.format.roleFlags;
        ComparatorBase defaultOrder = TrackScoring.DEFAULT_ORDER;
        // An exact non-zero role match scores Integer.MAX_VALUE, above any partial overlap;
        // otherwise the score counts shared bits, so requested 6 and format 3 share one bit and
        // give 1, and a format with no role flags gives 0.
        if (formatFlags != 0 && formatFlags == requestedFlags) {
            bitrateScore = Integer.MAX_VALUE;
        } else {
            bitrateScore = Integer.bitCount(requestedFlags & formatFlags);
        }
        this.bitrateRank = bitrateScore;
        this.hasDecoderSupport = (this.format.roleFlags & 1088) != 0;
        int channelScore = TrackScoring.preferenceIndex(this.format, parameters.preferredChannels);
        this.channelCount = channelScore;
        boolean undetermined = TrackScoring.normalizeLanguage(language) == null;
        this.roleScore = TrackScoring.languageScore(this.format, language, undetermined);
        // Any one of these makes the track eligible: a positive language score, a role overlap or
        // a channel match while no preferred languages are set, the primary flag, the secondary
        // flag with a positive roleScore, or forceEligible; the channel test treats
        // Integer.MAX_VALUE as no match.
        boolean eligible = preferredLanguageScore > 0 || (preferredLanguages.isEmpty() && bitrateScore > 0) || ((preferredLanguages.isEmpty() && channelScore != Integer.MAX_VALUE) || this.hasPrimaryFlag || ((this.hasSecondaryFlag && this.roleScore > 0) || parameters.forceEligible));
        this.preferenceScore = (CommonUtils2.hasAccessMode(support, parameters.lenientSupport) && eligible) ? 1 : 0;
    }

    public final int compareCandidates(AudioTrackCandidate other) {
        ComparisonChain chain;
        Ordering reversed = Ordering.natural().reverse();
        Ordering secondaryOrder = this.preferredLanguageScore != 0 ? Ordering.natural().reverse() : Ordering.natural();

        // Each step only breaks ties left by the earlier ones. The candidate that compares greater
        // is within capabilities, then has the lower language index, the higher language score,
        // the higher bitrateRank, the lower channelCount, the primary flag, and last the higher
        // roleScore. For hasSecondaryFlag the order depends on this candidate alone: with a
        // language match, the candidate without the flag compares greater, otherwise the one with
        // it does.
        chain = ComparisonChain.start().compareFalseFirst(this.withinRendererCapabilities,
                other.withinRendererCapabilities).compare(this.preferredLanguageIndex,
                other.preferredLanguageIndex, reversed).compare(this.preferredLanguageScore,
                other.preferredLanguageScore).compare(this.bitrateRank,
                other.bitrateRank).compare(this.channelCount, other.channelCount,
                reversed).compareFalseFirst(this.hasPrimaryFlag, other.hasPrimaryFlag).compare(this.hasSecondaryFlag,
                other.hasSecondaryFlag, secondaryOrder).compare(this.roleScore, other.roleScore);
        // Only this candidate's bitrateRank is checked, and compareTrueFirst makes the side that
        // has hasDecoderSupport compare lower.
        if (this.bitrateRank == 0) {
            chain = chain.compareTrueFirst(this.hasDecoderSupport,
                    other.hasDecoderSupport);
        }
        return chain.result();
    }


    @Override
    public int getTrackType() {
        // Returns 1 when the constructor found the track both supported under lenientSupport and
        // eligible, otherwise 0.
        return this.preferenceScore;
    }

    @Override
    public boolean isCompatibleWith(TrackSupport trackSupport) {
        return false;
    }

    @Override
    public int compareTo(Object o) {
        return compareCandidates((AudioTrackCandidate) o);
    }


}
