/*
 * Cast player request whose zza passes c(), the stored value and custom data to zzE on the
 * player's b; every other argument is fixed.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

public final class QueueUpdateRequest extends com.google.android.gms.cast.p {
    public final int value;
    public final JSONObject customData;
    public final RemoteMediaPlayer player;

    public QueueUpdateRequest(int value, RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
        super(player, client);
        this.value = value;
        this.customData = customData;
        this.player = player;
    }

    @Override
    public final void zza(zzx zzx) {
        try {
            player.b.zzE(c(), 0, -1L, null, 0, null, value, customData);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast under erasure rethrows the throwable itself; the method never
        // returns.
        throw (T) thrown;
    }
}
