package unnamed;

/**
 * The PlaylistDialogActionCallback contract that DispatchRunnable5 calls: only those members.
 */
public interface PlaylistDialogActionCallback {
}
