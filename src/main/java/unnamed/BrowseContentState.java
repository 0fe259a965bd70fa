/*
 * Holds a browse screen's listed content as thirty-six final values, set once by the constructor.
 * copy rebuilds the whole state, taking each value either from the old state or from its argument
 * according to two bit masks. The constructor and copy pass the values by position, so both must
 * keep the same order. Bits 5 to 7 of mask, and the bit of value 32 in mask2, match no value and
 * are ignored.
 */
package unnamed;

/**
 * The listed content of a browse screen as PlayerReducer copies it: the load phase and why it was
 * entered, the source key paged, the saved filter query, the retry count, the render state and the
 * skeleton flag, beside the values the reducer only carries over. copy keeps each value whose mask
 * bit is set (mask holds bits 0 to 31, mask2 bits 32 and up) and takes the given one otherwise; as
 * the reducer's masks give them, the bits of values 5 to 33 sit three places up, those of 34 and 35
 * four.
 */
public final class BrowseContentState {
    public final int value0;
    public final int retryCount;
    public final LoadPhase phase;
    public final String sourceKey;
    public final String phaseReason;
    public final Object value5;
    public final Object value6;
    public final int value7;
    public final int value8;
    public final boolean value9;
    public final Object value10;
    public final Object value11;
    public final Object value12;
    public final Object value13;
    public final String pageSourceKey;
    public final boolean value15;
    public final Object value16;
    public final Object value17;
    public final Object value18;
    public final Object value19;
    public final Object value20;
    public final Object value21;
    public final Object value22;
    public final String savedQuery;
    public final String value24;
    public final String value25;
    public final boolean value26;
    public final boolean value27;
    public final String value28;
    public final Object value29;
    public final long value30;
    public final long value31;
    public final Object value32;
    /**
     * Kept by the mask2 bit of value 16.
     */
    public final Object renderState;
    /**
     * Kept by the mask2 bit of value 64, not 32.
     */
    public final boolean skeletonVisible;
    /**
     * Kept by the mask2 bit of value 128.
     */
    public final int value35;

    /**
     * Assigns each argument unchanged. No value is checked, so a null phase, key or render state
     * is stored as given.
     */
    public BrowseContentState(int value0, int retryCount, LoadPhase phase, String sourceKey, String phaseReason, Object value5, Object value6, int value7, int value8, boolean value9, Object value10, Object value11, Object value12, Object value13, String pageSourceKey, boolean value15, Object value16, Object value17, Object value18, Object value19, Object value20, Object value21, Object value22, String savedQuery, String value24, String value25, boolean value26, boolean value27, String value28, Object value29, long value30, long value31, Object value32, Object renderState, boolean skeletonVisible, int value35) {
        this.value0 = value0;
        this.retryCount = retryCount;
        this.phase = phase;
        this.sourceKey = sourceKey;
        this.phaseReason = phaseReason;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.pageSourceKey = pageSourceKey;
        this.value15 = value15;
        this.value16 = value16;
        this.value17 = value17;
        this.value18 = value18;
        this.value19 = value19;
        this.value20 = value20;
        this.value21 = value21;
        this.value22 = value22;
        this.savedQuery = savedQuery;
        this.value24 = value24;
        this.value25 = value25;
        this.value26 = value26;
        this.value27 = value27;
        this.value28 = value28;
        this.value29 = value29;
        this.value30 = value30;
        this.value31 = value31;
        this.value32 = value32;
        this.renderState = renderState;
        this.skeletonVisible = skeletonVisible;
        this.value35 = value35;
    }

    /**
     * Worked example: to set only retryCount and phase, pass mask ~6, which is -7 and clears the
     * bits of values 2 and 4, together with mask2 -1; every other argument is then ignored.
     * pageSourceKey (value 14) sits on bit 14 + 3 = 17, the mask value 131072. value29 sits on bit
     * 29 + 3 = 32, the first bit of mask2.
     */
    public static BrowseContentState copy(BrowseContentState state, int value0, int retryCount, LoadPhase phase, String sourceKey, String phaseReason, Object value5, Object value6, int value7, int value8, boolean value9, Object value10, Object value11, Object value12, Object value13, String pageSourceKey, boolean value15, Object value16, Object value17, Object value18, Object value19, Object value20, Object value21, Object value22, String savedQuery, String value24, String value25, boolean value26, boolean value27, String value28, Object value29, long value30, long value31, Object value32, Object renderState, boolean skeletonVisible, int value35, int mask, int mask2) {
        // value28's bit is 0x80000000, the sign bit of an int, so any negative mask keeps value28.
        // mask -1 with mask2 -1 returns a new object holding all the same values.
        return new BrowseContentState((mask & 1) != 0 ? state.value0 : value0,
                (mask & 2) != 0 ? state.retryCount : retryCount,
                (mask & 4) != 0 ? state.phase : phase,
                (mask & 8) != 0 ? state.sourceKey : sourceKey,
                (mask & 16) != 0 ? state.phaseReason : phaseReason,
                (mask & 256) != 0 ? state.value5 : value5,
                (mask & 512) != 0 ? state.value6 : value6,
                (mask & 1024) != 0 ? state.value7 : value7,
                (mask & 2048) != 0 ? state.value8 : value8,
                (mask & 4096) != 0 ? state.value9 : value9,
                (mask & 8192) != 0 ? state.value10 : value10,
                (mask & 16384) != 0 ? state.value11 : value11,
                (mask & 32768) != 0 ? state.value12 : value12,
                (mask & 65536) != 0 ? state.value13 : value13,
                (mask & 131072) != 0 ? state.pageSourceKey : pageSourceKey,
                (mask & 262144) != 0 ? state.value15 : value15,
                (mask & 524288) != 0 ? state.value16 : value16,
                (mask & 1048576) != 0 ? state.value17 : value17,
                (mask & 2097152) != 0 ? state.value18 : value18,
                (mask & 4194304) != 0 ? state.value19 : value19,
                (mask & 8388608) != 0 ? state.value20 : value20,
                (mask & 16777216) != 0 ? state.value21 : value21,
                (mask & 33554432) != 0 ? state.value22 : value22,
                (mask & 67108864) != 0 ? state.savedQuery : savedQuery,
                (mask & 134217728) != 0 ? state.value24 : value24,
                (mask & 268435456) != 0 ? state.value25 : value25,
                (mask & 536870912) != 0 ? state.value26 : value26,
                (mask & 1073741824) != 0 ? state.value27 : value27,
                (mask & 0x80000000) != 0 ? state.value28 : value28,
                (mask2 & 1) != 0 ? state.value29 : value29,
                (mask2 & 2) != 0 ? state.value30 : value30,
                (mask2 & 4) != 0 ? state.value31 : value31,
                (mask2 & 8) != 0 ? state.value32 : value32,
                (mask2 & 16) != 0 ? state.renderState : renderState,
                (mask2 & 64) != 0 ? state.skeletonVisible : skeletonVisible,
                (mask2 & 128) != 0 ? state.value35 : value35);
    }
}
