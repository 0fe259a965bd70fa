package unnamed;

/**
 * The last radio navigation as saved in preferences: the source type and the target's type, key,
 * title, subtitle, filter id and empty-list message ("" when unset).
 */
public final class LastNavigationState {
    public final String sourceType;
    public final String targetType;
    public final String targetKey;
    public final String title;
    public final String subtitle;
    public final String filterId;
    public final String emptyMessage;

    public LastNavigationState(String sourceType, String targetType, String targetKey, String title, String subtitle, String filterId, String emptyMessage) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.targetKey = targetKey;
        this.title = title;
        this.subtitle = subtitle;
        this.filterId = filterId;
        this.emptyMessage = emptyMessage;
    }
}
