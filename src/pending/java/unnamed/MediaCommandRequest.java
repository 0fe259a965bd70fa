/*
 * Cast player request whose zza passes c(), the enabled flag and custom data to zzq on the
 * player's b.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

public final class MediaCommandRequest extends com.google.android.gms.cast.p {
    public final boolean enabled;
    public final JSONObject customData;
    public final RemoteMediaPlayer player;

    public MediaCommandRequest(RemoteMediaPlayer player, GoogleApiClient client, boolean enabled, JSONObject customData) {
        super(player, client);
        this.enabled = enabled;
        this.customData = customData;
        this.player = player;
    }

    @Override
    public final void zza(zzx zzx) {
        try {
            player.b.zzq(c(), enabled, customData);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as is and the
        // method never returns normally; callers throw its result only to end the path.
        throw (T) thrown;
    }
}
