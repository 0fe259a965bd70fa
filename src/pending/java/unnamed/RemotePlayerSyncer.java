package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.GoogleApiClient;

public final class RemotePlayerSyncer extends com.google.android.gms.cast.p {

    public final RemoteMediaPlayer player;

    /**
     * @param player The {@link RemoteMediaPlayer} whose results will be processed.
     * @param apiClient The {@link GoogleApiClient} to use.
     */
    public RemotePlayerSyncer(RemoteMediaPlayer player, GoogleApiClient apiClient) {
        // The same player goes to the superclass and is also kept here for zza.
        super(player, apiClient);
        this.player = player;
    }

    @Override
    public final void zza(zzx zzx) {
        // The zzx argument is not used; only this instance's state and the stored player are
        // involved.
        player.b.zzs(c());
    }
}
