package unnamed;

/**
 * The content part of the browse screen state that PlayerReducer rebuilds: the load phase and
 * its status tag, the source and page keys, the retry count, the saved search query, the render
 * state and whether the loading skeleton shows.
 */
public final class BrowseContentState {
    public final int retryCount;
    public final LoadPhase loadPhase;
    public final String sourceKey;
    public final String status;
    public final String pageKey;
    public final String savedQuery;
    public final Object renderState;
    public final boolean skeletonVisible;

    public BrowseContentState(int retryCount, LoadPhase loadPhase, String sourceKey, String status, String pageKey,
            String savedQuery, Object renderState, boolean skeletonVisible) {
        this.retryCount = retryCount;
        this.loadPhase = loadPhase;
        this.sourceKey = sourceKey;
        this.status = status;
        this.pageKey = pageKey;
        this.savedQuery = savedQuery;
        this.renderState = renderState;
        this.skeletonVisible = skeletonVisible;
    }

    /**
     * A copy with the given values. The callers pass a value for every slot of the state's full
     * layout; a set bit in mask (slots 1 to 32) or mask2 (slots 33 on) keeps the current value.
     * The slots that nothing reads are not kept.
     */
    public static BrowseContentState copy(BrowseContentState state, int slot1, int retryCount, LoadPhase loadPhase,
            String sourceKey, String status, Object slot6, Object slot7, int slot8, int slot9, boolean slot10,
            Object slot11, Object slot12, Object slot13, Object slot14, String pageKey, boolean slot16,
            Object slot17, Object slot18, Object slot19, Object slot20, Object slot21, Object slot22, Object slot23,
            String savedQuery, String slot25, String slot26, boolean slot27, boolean slot28, String slot29,
            Object slot30, long slot31, long slot32, Object slot33, Object renderState, boolean skeletonVisible,
            int slot36, int mask, int mask2) {
        return new BrowseContentState(
                (mask & 2) != 0 ? state.retryCount : retryCount,
                (mask & 4) != 0 ? state.loadPhase : loadPhase,
                (mask & 8) != 0 ? state.sourceKey : sourceKey,
                (mask & 16) != 0 ? state.status : status,
                (mask & 131072) != 0 ? state.pageKey : pageKey,
                (mask & 67108864) != 0 ? state.savedQuery : savedQuery,
                (mask2 & 16) != 0 ? state.renderState : renderState,
                (mask2 & 64) != 0 ? state.skeletonVisible : skeletonVisible);
    }
}
