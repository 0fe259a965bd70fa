/*
 * Cast media request that, when c runs, calls zzq on the remote client's c member with the result
 * of d(), the autoPlay flag and the customData JSON.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.f;
import com.google.android.gms.cast.internal.zzap;

import org.json.JSONObject;

public final class SetCustomDataRequest extends f {
    public final boolean autoPlay;
    public final JSONObject customData;
    public final RemoteMediaClient remoteClient;

    public SetCustomDataRequest(RemoteMediaClient remoteMediaClient, boolean z, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.autoPlay = z;
        this.customData = jSONObject;
        this.remoteClient = remoteMediaClient;
    }

    @Override
    public final void c() throws zzap {
        // A zzap thrown by zzq is passed on to the caller of c.
        this.remoteClient.c.zzq(d(), this.autoPlay, this.customData);
    }
}
