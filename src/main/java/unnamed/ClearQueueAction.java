package unnamed;

/**
 * Asks the screen for the permission to write system settings, which setting a song as the
 * ringtone needs; the answer comes back as a RingtonePermissionResult.
 */
public final class ClearQueueAction implements SongAction {
    public static final ClearQueueAction INSTANCE = new ClearQueueAction();

    private ClearQueueAction() {
    }
}
