package unnamed;

import android.app.RecoverableSecurityException;

/**
 * The outcome of copying the app's playlists to the device: how many there were, how many were
 * written, how many need the user's permission, and the device playlist (or -1) whose write the
 * permissionException asks for.
 */
public final class PlaylistSyncResult {
    public final int total;
    public final int synced;
    public final int permissionRequired;
    public final long pendingPlaylistId;
    public final RecoverableSecurityException permissionException;

    public PlaylistSyncResult(int total, int synced, int permissionRequired, long pendingPlaylistId, RecoverableSecurityException permissionException) {
        this.total = total;
        this.synced = synced;
        this.permissionRequired = permissionRequired;
        this.pendingPlaylistId = pendingPlaylistId;
        this.permissionException = permissionException;
    }
}
