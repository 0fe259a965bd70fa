package unnamed;

/**
 * How copying one local playlist to the device ended (PlaylistSyncUtils.syncPlaylistsToDevice):
 * status 1 synced, 2 needs write permission (error holds the RecoverableSecurityException, or
 * null), 3 failed; deviceId is the device playlist's id, -1 when none was known.
 */
public final class PlaylistSyncOutcome {
    public final int status;
    public final long deviceId;
    public final Object error;

    public PlaylistSyncOutcome(int status, long deviceId, Object error) {
        this.status = status;
        this.deviceId = deviceId;
        this.error = error;
    }
}
