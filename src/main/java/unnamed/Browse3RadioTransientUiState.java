/*
 * Holds one immutable snapshot of the radio browse screen's transient state: generation counters,
 * row load status and its source keys, source-switch bookkeeping, empty-state and paging keys,
 * sub-filter and category-count data, remote search progress, timing marks and render flags. The
 * constructor stores every argument, rejects a null rowsStatus or null collections, and derives
 * three alias fields from other arguments. copy builds a successor, taking each field from the old
 * state where its bit in mask1 or mask2 is set and from the argument otherwise. equals and
 * hashCode cover the same forty stored values in the same order, and toString labels each of them,
 * so adding a field means touching all three plus copy.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Browse3RadioTransientUiState {

    /**
     * Set from the first constructor argument and mirrored into generation; copy keeps the old
     * value when mask1 has bit value 1.
     */
    public final int browseGeneration;
    /** browseGeneration under the name the browse lambdas read. */
    public final int generation;
    /** True while the last remote search failed (its query is kept in remoteSearchFailedQuery). */
    public final boolean remoteLoadFailed;
    /** sourceSwitchGeneration under the name the source switch lambdas read. */
    public final int sourceGeneration;
    /**
     * copy keeps it under mask1 bit 2. It is the second term of hashCode, so browseGeneration 2
     * and renderRevision 3 give (2 × 31 + 3) × 31 = 2015 before rowsStatus is added.
     */
    public final int renderRevision;
    /** Values that Browse3RadioFragment reads into its search arguments and getters. */
    public List results;
    /**
     * This field and the three after it are plain mutable fields outside the constructor. They
     * start null, are never written here, and take no part in equals, hashCode, toString or copy,
     * so two states that differ only in them compare equal.
     */
    public String selectionKey;
    public Boolean remoteEnabled;
    public String label;
    public String statusMessage;

    /**
     * Never null, because the constructor rejects null. equals compares it with == rather than
     * equals, and copy keeps it under mask1 bit 4.
     */
    public final LoadState rowsStatus;
    /**
     * rowsStatusSourceKey, rowsStatusReason and displayedSourceKey may be null, and hashCode adds
     * 0 for a null one; copy keeps them under mask1 bits 8, 16 and 32.
     */
    public final String rowsStatusSourceKey;
    public final String rowsStatusReason;
    public final String displayedSourceKey;

    /**
     * The three local availability fields have no copy arguments: unless mask1 bits 64, 128 and
     * 256 are set, copy resets them to false, null and null.
     */
    public final boolean localAvailable;
    public final String localAvailabilitySourceKey;
    public final String localAvailabilityPendingKey;

    /**
     * The six source switch fields map to mask1 bits 512 through 16384 in declaration order.
     */
    public final String sourceSwitchPendingKey;
    public final int sourceSwitchCachedRows;
    /**
     * Also exposed as sourceGeneration, which is assigned from the same constructor argument.
     */
    public final int sourceSwitchGeneration;
    public final boolean sourceSwitchAwaitingPagesUpdate;
    /**
     * The timed-out and known-empty keys may be null and hash to 0 when null.
     */
    public final String sourceSwitchTimedOutKey;
    public final String sourceSwitchKnownEmptyKey;

    /**
     * These four map to mask1 bits 32768, 65536, 131072 and 262144; the three keys may be null.
     */
    public final String visibleEmptyStateKey;
    public final String pendingEmptyStateKey;
    public final String submittedPagingSourceKey;
    public final boolean pendingScrollToTop;

    /**
     * Never null after construction. It is compared with PlaybackUtils.objectsEqual and mixed into
     * hashCode through CommonUtils2.combineHash; copy keeps it under mask1 bit 524288 and rejects
     * a null result.
     */
    public final List availableSubFilters;

    /**
     * The three sub filter keys use mask1 bits 1048576, 2097152 and 4194304 and may be null.
     */
    public final String subFilterSourceKey;
    public final String subFilterPendingSourceKey;
    public final String subFilterItemsSourceKey;
    /**
     * Never null; copy keeps it under mask1 bit 8388608 and hashCode mixes it with
     * CommonUtils2.combineHash.
     */
    public final List subFilterItems;

    /**
     * This key may be null (mask1 bit 16777216). categoryCounts (bit 33554432) is never null, and
     * its own hashCode is added directly into the hash chain.
     */
    public final String categoryCountContextKey;
    public final Map categoryCounts;

    /**
     * The constructor does not check it, but equals calls its equals directly, so a state compared
     * with equals must hold a non-null value here. copy enforces that with requireNonNull and
     * keeps it under mask1 bit 67108864.
     */
    public final String activeSearchQuery;
    /**
     * pendingRemoteSearchQuery and pendingRemoteSearchScope (mask1 bits 134217728 and 268435456)
     * are likewise read without null checks in equals.
     */
    public final String pendingRemoteSearchQuery;
    public final String pendingRemoteSearchScope;
    /**
     * The two remote search flags use mask1 bits 536870912 and 1073741824 and hash as 1231 or
     * 1237.
     */
    public final boolean remoteSearchInFlight;
    public final boolean remoteSearchRefreshObserved;
    /**
     * Feeds remoteLoadFailed. copy keeps it under the sign bit 0x80000000 of mask1 and rejects a
     * null result.
     */
    public final String remoteSearchFailedQuery;
    /**
     * The remaining fields map to mask2: this key to bit 1, the two millisecond stamps to bits 2
     * and 4, and lastMoodSearchResultLogKey to bit 8.
     */
    public final String pendingListTopResetKey;
    /**
     * Both long stamps are folded into hashCode as the upper 32 bits XORed with the lower 32, as
     * Long.hashCode does.
     */
    public final long searchSkeletonHoldUntilMs;
    public final long moodSelectionStartedAtMs;
    public final String lastMoodSearchResultLogKey;

    /**
     * Never null when built through copy (mask2 bit 16); equals calls its equals directly.
     */
    public final BrowseLanguagePickerRenderState languagePickerRenderState;
    /**
     * copy has no argument for it, so it becomes true unless mask2 bit 32 keeps the old value.
     */
    public final boolean moodChipsShownLogged;
    /**
     * showingSkeleton and radioStationUiRevision use mask2 bits 64 and 128.
     */
    public final boolean showingSkeleton;

    public final int radioStationUiRevision;

    public Browse3RadioTransientUiState(
            int browseGeneration,
            int renderRevision,
            LoadState rowsStatus,
            String rowsStatusSourceKey,
            String rowsStatusReason,
            String displayedSourceKey,
            boolean localAvailable,
            String localAvailabilitySourceKey,
            String localAvailabilityPendingKey,
            String sourceSwitchPendingKey,
            int sourceSwitchCachedRows,
            int sourceSwitchGeneration,
            boolean sourceSwitchAwaitingPagesUpdate,
            String sourceSwitchTimedOutKey,
            String sourceSwitchKnownEmptyKey,
            String visibleEmptyStateKey,
            String pendingEmptyStateKey,
            String submittedPagingSourceKey,
            boolean pendingScrollToTop,
            List availableSubFilters,
            String subFilterSourceKey,
            String subFilterPendingSourceKey,
            String subFilterItemsSourceKey,
            List subFilterItems,
            String categoryCountContextKey,
            Map categoryCounts,
            String activeSearchQuery,
            String pendingRemoteSearchQuery,
            String pendingRemoteSearchScope,
            boolean remoteSearchInFlight,
            boolean remoteSearchRefreshObserved,
            String remoteSearchFailedQuery,
            String pendingListTopResetKey,
            long searchSkeletonHoldUntilMs,
            long moodSelectionStartedAtMs,
            String lastMoodSearchResultLogKey,
            BrowseLanguagePickerRenderState languagePickerRenderState,
            boolean moodChipsShownLogged,
            boolean showingSkeleton,
            int radioStationUiRevision
    ) {
        // Only these four arguments are rejected when null, each with a NullPointerException
        // before any field is assigned; every other reference argument is stored as given.
        Objects.requireNonNull(rowsStatus);
        Objects.requireNonNull(availableSubFilters);
        Objects.requireNonNull(subFilterItems);
        Objects.requireNonNull(categoryCounts);
        this.browseGeneration = browseGeneration;
        // The alias fields are computed from the same arguments, so they always agree with
        // browseGeneration, sourceSwitchGeneration and remoteSearchFailedQuery and need no copy
        // bits of their own.
        this.generation = browseGeneration;
        // A null or empty query gives false; any other text, such as "rock", gives true.
        this.remoteLoadFailed = remoteSearchFailedQuery != null && !remoteSearchFailedQuery.isEmpty();
        this.sourceGeneration = sourceSwitchGeneration;
        this.renderRevision = renderRevision;
        this.rowsStatus = rowsStatus;
        this.rowsStatusSourceKey = rowsStatusSourceKey;
        this.rowsStatusReason = rowsStatusReason;
        this.displayedSourceKey = displayedSourceKey;
        this.localAvailable = localAvailable;
        this.localAvailabilitySourceKey = localAvailabilitySourceKey;
        this.localAvailabilityPendingKey = localAvailabilityPendingKey;
        this.sourceSwitchPendingKey = sourceSwitchPendingKey;
        this.sourceSwitchCachedRows = sourceSwitchCachedRows;
        this.sourceSwitchGeneration = sourceSwitchGeneration;
        this.sourceSwitchAwaitingPagesUpdate = sourceSwitchAwaitingPagesUpdate;
        this.sourceSwitchTimedOutKey = sourceSwitchTimedOutKey;
        this.sourceSwitchKnownEmptyKey = sourceSwitchKnownEmptyKey;
        this.visibleEmptyStateKey = visibleEmptyStateKey;
        this.pendingEmptyStateKey = pendingEmptyStateKey;
        this.submittedPagingSourceKey = submittedPagingSourceKey;
        this.pendingScrollToTop = pendingScrollToTop;
        this.availableSubFilters = availableSubFilters;
        this.subFilterSourceKey = subFilterSourceKey;
        this.subFilterPendingSourceKey = subFilterPendingSourceKey;
        this.subFilterItemsSourceKey = subFilterItemsSourceKey;
        this.subFilterItems = subFilterItems;
        this.categoryCountContextKey = categoryCountContextKey;
        this.categoryCounts = categoryCounts;
        this.activeSearchQuery = activeSearchQuery;
        this.pendingRemoteSearchQuery = pendingRemoteSearchQuery;
        this.pendingRemoteSearchScope = pendingRemoteSearchScope;
        this.remoteSearchInFlight = remoteSearchInFlight;
        this.remoteSearchRefreshObserved = remoteSearchRefreshObserved;
        this.remoteSearchFailedQuery = remoteSearchFailedQuery;
        this.pendingListTopResetKey = pendingListTopResetKey;
        this.searchSkeletonHoldUntilMs = searchSkeletonHoldUntilMs;
        this.moodSelectionStartedAtMs = moodSelectionStartedAtMs;
        this.lastMoodSearchResultLogKey = lastMoodSearchResultLogKey;
        this.languagePickerRenderState = languagePickerRenderState;
        this.moodChipsShownLogged = moodChipsShownLogged;
        this.showingSkeleton = showingSkeleton;
        this.radioStationUiRevision = radioStationUiRevision;
    }

    // A set bit in mask1/mask2 keeps the value from state instead of the argument.
    public static Browse3RadioTransientUiState copy(
            Browse3RadioTransientUiState state,
            int browseGeneration,
            int renderRevision,
            LoadState rowsStatus,
            String rowsStatusSourceKey,
            String rowsStatusReason,
            String displayedSourceKey,
            String sourceSwitchPendingKey,
            int sourceSwitchCachedRows,
            int sourceSwitchGeneration,
            boolean sourceSwitchAwaitingPagesUpdate,
            String sourceSwitchTimedOutKey,
            String sourceSwitchKnownEmptyKey,
            String visibleEmptyStateKey,
            String pendingEmptyStateKey,
            String submittedPagingSourceKey,
            boolean pendingScrollToTop,
            List availableSubFilters,
            String subFilterSourceKey,
            String subFilterPendingSourceKey,
            String subFilterItemsSourceKey,
            List subFilterItems,
            String categoryCountContextKey,
            Map categoryCounts,
            String activeSearchQuery,
            String pendingRemoteSearchQuery,
            String pendingRemoteSearchScope,
            boolean remoteSearchInFlight,
            boolean remoteSearchRefreshObserved,
            String remoteSearchFailedQuery,
            String pendingListTopResetKey,
            long searchSkeletonHoldUntilMs,
            long moodSelectionStartedAtMs,
            String lastMoodSearchResultLogKey,
            BrowseLanguagePickerRenderState languagePickerRenderState,
            boolean showingSkeleton,
            int radioStationUiRevision,
            int mask1,
            int mask2
    ) {
        // Values that must be non-null are resolved first, so the checks below test the value
        // actually stored. A null argument is accepted when its bit is set, because state's value
        // replaces it: mask1 = 4 with a null rowsStatus keeps state.rowsStatus and passes.
        LoadState newRowsStatus = (mask1 & 4) != 0 ? state.rowsStatus : rowsStatus;
        List newAvailableSubFilters = (524288 & mask1) != 0 ? state.availableSubFilters : availableSubFilters;
        List newSubFilterItems = (8388608 & mask1) != 0 ? state.subFilterItems : subFilterItems;
        Map newCategoryCounts = (33554432 & mask1) != 0 ? state.categoryCounts : categoryCounts;
        String newActiveSearchQuery = (67108864 & mask1) != 0 ? state.activeSearchQuery : activeSearchQuery;
        // 0x80000000 is the sign bit, so mask1 uses all 32 bits, one per field from
        // browseGeneration to remoteSearchFailedQuery in constructor order; mask2 covers the
        // remaining eight fields with bits 1 to 128.
        String newRemoteSearchFailedQuery = (mask1 & 0x80000000) != 0 ? state.remoteSearchFailedQuery : remoteSearchFailedQuery;
        BrowseLanguagePickerRenderState newLanguagePickerRenderState = (mask2 & 16) != 0 ? state.languagePickerRenderState : languagePickerRenderState;
        // A null state has already thrown at the first field read above. The later checks throw
        // NullPointerException when a resolved value is still null.
        Objects.requireNonNull(state);
        Objects.requireNonNull(newRowsStatus);
        Objects.requireNonNull(newAvailableSubFilters);
        Objects.requireNonNull(newSubFilterItems);
        Objects.requireNonNull(newCategoryCounts);
        Objects.requireNonNull(newActiveSearchQuery);
        Objects.requireNonNull(newRemoteSearchFailedQuery);
        Objects.requireNonNull(newLanguagePickerRenderState);
        // Worked case: mask1 = -1 with mask2 = 255 takes every field from state and yields a state
        // equal to it. mask1 = 3 with mask2 = 0 keeps only the two generation counters and takes
        // the rest from the arguments, with localAvailable false, both availability keys null and
        // moodChipsShownLogged true.
        return new Browse3RadioTransientUiState(
                (mask1 & 1) != 0 ? state.browseGeneration : browseGeneration,
                (mask1 & 2) != 0 ? state.renderRevision : renderRevision,
                newRowsStatus,
                (mask1 & 8) != 0 ? state.rowsStatusSourceKey : rowsStatusSourceKey,
                (mask1 & 16) != 0 ? state.rowsStatusReason : rowsStatusReason,
                (mask1 & 32) != 0 ? state.displayedSourceKey : displayedSourceKey,
                (mask1 & 64) != 0 ? state.localAvailable : false,
                (mask1 & 128) != 0 ? state.localAvailabilitySourceKey : null,
                (mask1 & 256) != 0 ? state.localAvailabilityPendingKey : null,
                (mask1 & 512) != 0 ? state.sourceSwitchPendingKey : sourceSwitchPendingKey,
                (mask1 & 1024) != 0 ? state.sourceSwitchCachedRows : sourceSwitchCachedRows,
                (mask1 & 2048) != 0 ? state.sourceSwitchGeneration : sourceSwitchGeneration,
                (mask1 & 4096) != 0 ? state.sourceSwitchAwaitingPagesUpdate : sourceSwitchAwaitingPagesUpdate,
                (mask1 & 8192) != 0 ? state.sourceSwitchTimedOutKey : sourceSwitchTimedOutKey,
                (mask1 & 16384) != 0 ? state.sourceSwitchKnownEmptyKey : sourceSwitchKnownEmptyKey,
                (32768 & mask1) != 0 ? state.visibleEmptyStateKey : visibleEmptyStateKey,
                (65536 & mask1) != 0 ? state.pendingEmptyStateKey : pendingEmptyStateKey,
                (131072 & mask1) != 0 ? state.submittedPagingSourceKey : submittedPagingSourceKey,
                (262144 & mask1) != 0 ? state.pendingScrollToTop : pendingScrollToTop,
                newAvailableSubFilters,
                (1048576 & mask1) != 0 ? state.subFilterSourceKey : subFilterSourceKey,
                (2097152 & mask1) != 0 ? state.subFilterPendingSourceKey : subFilterPendingSourceKey,
                (4194304 & mask1) != 0 ? state.subFilterItemsSourceKey : subFilterItemsSourceKey,
                newSubFilterItems,
                (16777216 & mask1) != 0 ? state.categoryCountContextKey : categoryCountContextKey,
                newCategoryCounts,
                newActiveSearchQuery,
                (134217728 & mask1) != 0 ? state.pendingRemoteSearchQuery : pendingRemoteSearchQuery,
                (268435456 & mask1) != 0 ? state.pendingRemoteSearchScope : pendingRemoteSearchScope,
                (536870912 & mask1) != 0 ? state.remoteSearchInFlight : remoteSearchInFlight,
                (1073741824 & mask1) != 0 ? state.remoteSearchRefreshObserved : remoteSearchRefreshObserved,
                newRemoteSearchFailedQuery,
                (mask2 & 1) != 0 ? state.pendingListTopResetKey : pendingListTopResetKey,
                (mask2 & 2) != 0 ? state.searchSkeletonHoldUntilMs : searchSkeletonHoldUntilMs,
                (mask2 & 4) != 0 ? state.moodSelectionStartedAtMs : moodSelectionStartedAtMs,
                (mask2 & 8) != 0 ? state.lastMoodSearchResultLogKey : lastMoodSearchResultLogKey,
                newLanguagePickerRenderState,
                (mask2 & 32) != 0 ? state.moodChipsShownLogged : true,
                (mask2 & 64) != 0 ? state.showingSkeleton : showingSkeleton,
                (mask2 & 128) != 0 ? state.radioStationUiRevision : radioStationUiRevision
        );
    }

    @Override
    public boolean equals(Object object) {
        // After the identity shortcut, each of the forty stored constructor values is compared in
        // declaration order, and the first mismatch ends the check; the alias fields and the
        // mutable fields are not compared.
        if (this == object) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(object instanceof Browse3RadioTransientUiState)) {
            return false;
        }
        Browse3RadioTransientUiState state = (Browse3RadioTransientUiState) object;
        return this.browseGeneration == state.browseGeneration &&
                this.renderRevision == state.renderRevision &&
                this.rowsStatus == state.rowsStatus &&
                PlaybackUtils.objectsEqual(this.rowsStatusSourceKey, state.rowsStatusSourceKey) &&
                PlaybackUtils.objectsEqual(this.rowsStatusReason, state.rowsStatusReason) &&
                PlaybackUtils.objectsEqual(this.displayedSourceKey, state.displayedSourceKey) &&
                this.localAvailable == state.localAvailable &&
                PlaybackUtils.objectsEqual(this.localAvailabilitySourceKey, state.localAvailabilitySourceKey) &&
                PlaybackUtils.objectsEqual(this.localAvailabilityPendingKey, state.localAvailabilityPendingKey) &&
                PlaybackUtils.objectsEqual(this.sourceSwitchPendingKey, state.sourceSwitchPendingKey) &&
                this.sourceSwitchCachedRows == state.sourceSwitchCachedRows &&
                this.sourceSwitchGeneration == state.sourceSwitchGeneration &&
                this.sourceSwitchAwaitingPagesUpdate == state.sourceSwitchAwaitingPagesUpdate &&
                PlaybackUtils.objectsEqual(this.sourceSwitchTimedOutKey, state.sourceSwitchTimedOutKey) &&
                PlaybackUtils.objectsEqual(this.sourceSwitchKnownEmptyKey, state.sourceSwitchKnownEmptyKey) &&
                PlaybackUtils.objectsEqual(this.visibleEmptyStateKey, state.visibleEmptyStateKey) &&
                PlaybackUtils.objectsEqual(this.pendingEmptyStateKey, state.pendingEmptyStateKey) &&
                PlaybackUtils.objectsEqual(this.submittedPagingSourceKey, state.submittedPagingSourceKey) &&
                this.pendingScrollToTop == state.pendingScrollToTop &&
                PlaybackUtils.objectsEqual(this.availableSubFilters, state.availableSubFilters) &&
                PlaybackUtils.objectsEqual(this.subFilterSourceKey, state.subFilterSourceKey) &&
                PlaybackUtils.objectsEqual(this.subFilterPendingSourceKey, state.subFilterPendingSourceKey) &&
                PlaybackUtils.objectsEqual(this.subFilterItemsSourceKey, state.subFilterItemsSourceKey) &&
                PlaybackUtils.objectsEqual(this.subFilterItems, state.subFilterItems) &&
                PlaybackUtils.objectsEqual(this.categoryCountContextKey, state.categoryCountContextKey) &&
                PlaybackUtils.objectsEqual(this.categoryCounts, state.categoryCounts) &&
                this.activeSearchQuery.equals(state.activeSearchQuery) &&
                this.pendingRemoteSearchQuery.equals(state.pendingRemoteSearchQuery) &&
                this.pendingRemoteSearchScope.equals(state.pendingRemoteSearchScope) &&
                this.remoteSearchInFlight == state.remoteSearchInFlight &&
                this.remoteSearchRefreshObserved == state.remoteSearchRefreshObserved &&
                this.remoteSearchFailedQuery.equals(state.remoteSearchFailedQuery) &&
                PlaybackUtils.objectsEqual(this.pendingListTopResetKey, state.pendingListTopResetKey) &&
                this.searchSkeletonHoldUntilMs == state.searchSkeletonHoldUntilMs &&
                this.moodSelectionStartedAtMs == state.moodSelectionStartedAtMs &&
                PlaybackUtils.objectsEqual(this.lastMoodSearchResultLogKey, state.lastMoodSearchResultLogKey) &&
                this.languagePickerRenderState.equals(state.languagePickerRenderState) &&
                this.moodChipsShownLogged == state.moodChipsShownLogged &&
                this.showingSkeleton == state.showingSkeleton &&
                this.radioStationUiRevision == state.radioStationUiRevision;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain over the fields, in the same order as equals. Null
        // strings add 0, booleans add 1231 or 1237 as Boolean.hashCode does, and collections,
        // strings and the picker state are folded through CommonUtils2, Logger2 or their own
        // hashCode. Int overflow wraps silently, as is usual for hashes.
        int hash = (((this.browseGeneration * 31) + this.renderRevision) * 31) + this.rowsStatus.hashCode();
        String value = this.rowsStatusSourceKey;
        int sourceKeyHash = hash * 31 + (value == null ? 0 : value.hashCode());
        String value2 = this.rowsStatusReason;
        int localHash2 = (sourceKeyHash * 31 + (value2 == null ? 0 : value2.hashCode())) * 31;
        String value3 = this.displayedSourceKey;
        int displayedSourceHash = localHash2 + (value3 == null ? 0 : value3.hashCode());
        int availabilityHash = (displayedSourceHash * 31) + (this.localAvailable ? 1231 : 1237);
        String value4 = this.localAvailabilitySourceKey;
        int pendingAvailabilityHash = (availabilityHash * 31) + (value4 == null ? 0 : value4.hashCode());
        String value5 = this.localAvailabilityPendingKey;
        int switchHash = (pendingAvailabilityHash * 31) + (value5 == null ? 0 : value5.hashCode());
        String value6 = this.sourceSwitchPendingKey;
        int result = (((((((switchHash * 31) + (value6 == null ? 0 : value6.hashCode())) * 31) + this.sourceSwitchCachedRows) * 31)
                + this.sourceSwitchGeneration) * 31)
                + (this.sourceSwitchAwaitingPagesUpdate ? 1231 : 1237);
        String value7 = this.sourceSwitchTimedOutKey;
        int result2 = (result * 31) + (value7 == null ? 0 : value7.hashCode());
        String value8 = this.sourceSwitchKnownEmptyKey;
        int result3 = (result2 * 31) + (value8 == null ? 0 : value8.hashCode());
        String value9 = this.visibleEmptyStateKey;
        int result4 = (result3 * 31) + (value9 == null ? 0 : value9.hashCode());
        String value10 = this.pendingEmptyStateKey;
        int result5 = (result4 * 31) + (value10 == null ? 0 : value10.hashCode());
        String value11 = this.submittedPagingSourceKey;
        // From here on, each step multiplies by 31 after adding a field rather than before it, so
        // a field inserted in this stretch must follow that add-then-multiply shape.
        int emptyStateHash = CommonUtils2.combineHash(
                ((((result5 * 31) + (value11 == null ? 0 : value11.hashCode())) * 31) + (this.pendingScrollToTop ? 1231 : 1237)) * 31,
                31,
                this.availableSubFilters
        );
        String value12 = this.subFilterSourceKey;
        int subFilterHash = (emptyStateHash + (value12 == null ? 0 : value12.hashCode())) * 31;
        String value13 = this.subFilterPendingSourceKey;
        int pendingSubFilterHash = (subFilterHash + (value13 == null ? 0 : value13.hashCode())) * 31;
        String value14 = this.subFilterItemsSourceKey;
        int listHash = CommonUtils2.combineHash((pendingSubFilterHash + (value14 == null ? 0 : value14.hashCode())) * 31, 31, this.subFilterItems);
        String value15 = this.categoryCountContextKey;
        int countHash = (listHash + (value15 == null ? 0 : value15.hashCode())) * 31;
        int searchHash = (this.categoryCounts.hashCode() + countHash) * 31;
        int pendingRemoteSearchQuery = Logger2.mixHash(Logger2.mixHash(Logger2.mixHash(searchHash, 31, this.activeSearchQuery), 31, this.pendingRemoteSearchQuery), 31, this.pendingRemoteSearchScope);
        int top31 = (((pendingRemoteSearchQuery + (this.remoteSearchInFlight ? 1231 : 1237)) * 31) + (this.remoteSearchRefreshObserved ? 1231 : 1237));
        int searchFailedQuery = Logger2.mixHash(top31 * 31, 31, this.remoteSearchFailedQuery);
        String listTopResetKey = this.pendingListTopResetKey;
        int top31Result = (searchFailedQuery + (listTopResetKey == null ? 0 : listTopResetKey.hashCode())) * 31;
        long j = this.searchSkeletonHoldUntilMs;
        // The long is narrowed after XORing its halves: for 0x100000002 the result is 1 ^ 2 = 3.
        int top31ResultRemainder = (top31Result + ((int) ((j >>> 32) ^ j))) * 31;
        long j2 = this.moodSelectionStartedAtMs;
        int resultMood = (top31ResultRemainder + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        String moodListTopResetKey = this.lastMoodSearchResultLogKey;
        int hashCode = (resultMood + (moodListTopResetKey != null ? moodListTopResetKey.hashCode() : 0)) * 31;
        int flagsTwo = (((this.languagePickerRenderState.hashCode() + hashCode) * 31) + (this.moodChipsShownLogged ? 1231 : 1237)) * 31;
        return ((flagsTwo + (this.showingSkeleton ? 1231 : 1237)) * 31) + this.radioStationUiRevision;
    }

    @Override
    public String toString() {
        // The labels held in str1 to str7 are appended further down, in field order, and are kept
        // in locals only so they can be passed to the helper calls.
        String str1 = ", displayedSourceKey=";
        String str2 = ", localAvailabilityPendingKey=";
        String str3 = ", subFilterSourceKey=";
        String str4 = ", remoteSearchFailedQuery=";
        String str5 = ", lastMoodSearchResultLogKey=";
        String str6 = ", showingSkeleton=";
        // Direct appends are mixed with Logger2, CommonUtils2 and AppUtils2 helper calls. The last
        // string each helper receives is the label of the field appended right after it.
        StringBuilder result = Logger2.newBuilder("Browse3RadioTransientUiState(browseGeneration=", this.browseGeneration, ", renderRevision=", this.renderRevision, ", rowsStatus=");
        String str7 = ", pendingRemoteSearchScope=";
        result.append(this.rowsStatus);
        result.append(", rowsStatusSourceKey=");
        result.append(this.rowsStatusSourceKey);
        result.append(", rowsStatusReason=");
        Logger2.appendPair(result, this.rowsStatusReason, str1, this.displayedSourceKey, ", localAvailable=");
        result.append(this.localAvailable);
        result.append(", localAvailabilitySourceKey=");
        result.append(this.localAvailabilitySourceKey);
        result.append(str2);
        Logger2.appendPair(result, this.localAvailabilityPendingKey, ", sourceSwitchPendingKey=", this.sourceSwitchPendingKey, ", sourceSwitchCachedRows=");
        Logger2.appendIntAndLong(result, this.sourceSwitchCachedRows, ", sourceSwitchGeneration=", this.sourceSwitchGeneration, ", sourceSwitchAwaitingPagesUpdate=");
        result.append(this.sourceSwitchAwaitingPagesUpdate);
        result.append(", sourceSwitchTimedOutKey=");
        result.append(this.sourceSwitchTimedOutKey);
        result.append(", sourceSwitchKnownEmptyKey=");
        Logger2.appendPair(result, this.sourceSwitchKnownEmptyKey, ", visibleEmptyStateKey=", this.visibleEmptyStateKey, ", pendingEmptyStateKey=");
        Logger2.appendPair(result, this.pendingEmptyStateKey, ", submittedPagingSourceKey=", this.submittedPagingSourceKey, ", pendingScrollToTop=");
        result.append(this.pendingScrollToTop);
        result.append(", availableSubFilters=");
        result.append(this.availableSubFilters);
        result.append(str3);
        Logger2.appendPair(result, this.subFilterSourceKey, ", subFilterPendingSourceKey=", this.subFilterPendingSourceKey, ", subFilterItemsSourceKey=");
        result.append(this.subFilterItemsSourceKey);
        result.append(", subFilterItems=");
        result.append(this.subFilterItems);
        result.append(", categoryCountContextKey=");
        result.append(this.categoryCountContextKey);
        result.append(", categoryCounts=");
        result.append(this.categoryCounts);
        result.append(", activeSearchQuery=");
        Logger2.appendPair(result, this.activeSearchQuery, ", pendingRemoteSearchQuery=", this.pendingRemoteSearchQuery, str7);
        CommonUtils2.appendFields(result, this.pendingRemoteSearchScope, ", remoteSearchInFlight=", this.remoteSearchInFlight, ", remoteSearchRefreshObserved=");
        result.append(this.remoteSearchRefreshObserved);
        result.append(str4);
        result.append(this.remoteSearchFailedQuery);
        result.append(", pendingListTopResetKey=");
        result.append(this.pendingListTopResetKey);
        result.append(", searchSkeletonHoldUntilMs=");
        result.append(this.searchSkeletonHoldUntilMs);
        AppUtils2.appendLong(result, ", moodSelectionStartedAtMs=", this.moodSelectionStartedAtMs, str5);
        result.append(this.lastMoodSearchResultLogKey);
        result.append(", languagePickerRenderState=");
        result.append(this.languagePickerRenderState);
        result.append(", moodChipsShownLogged=");
        AppUtils2.appendFlags(result, this.moodChipsShownLogged, str6, this.showingSkeleton, ", radioStationUiRevision=");
        // The closing parenthesis is passed here together with the last field.
        return MessageFormatter.formatWithSuffix(this.radioStationUiRevision, ")", result);
    }
}
