package unnamed;

/**
 * The outcome of saving tags: how many files failed and why, and who to tell.
 */
public final class TagSaveResult {
    public final TagSaveCallback callback;
    public final int failedCount;
    public final String errorMessage;

    public TagSaveResult(TagSaveCallback callback, int failedCount, String errorMessage) {
        this.callback = callback;
        this.failedCount = failedCount;
        this.errorMessage = errorMessage;
    }
}
