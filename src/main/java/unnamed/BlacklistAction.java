package unnamed;

/**
 * Effect hiding the items named by visibilityValue for the mutation requestId.
 */
public final class BlacklistAction {
    public final long requestId;
    public final String visibilityValue;

    public BlacklistAction(long requestId, String visibilityValue) {
        this.requestId = requestId;
        this.visibilityValue = visibilityValue;
    }
}
