package unnamed;

/**
 * The browse event that dismisses the shown notice.
 */
public final class NoticeCleared {
    public static final NoticeCleared INSTANCE = new NoticeCleared();

    private NoticeCleared() {
    }
}
