/*
 * When its c() hook runs, turns a stored action code into a call on remoteMediaClient.c, passing
 * d() and the stored JSON payload. Codes 0 to 2 share one zzE call that differs in two arguments.
 * Codes 3 and 4 call zzk and zzl, and every other code calls zzm.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;

import org.json.JSONObject;

public final class RemoteMediaCommandRequest extends com.google.android.gms.cast.framework.media.f {
    public final int actionType;
    public final JSONObject payload;
    public final RemoteMediaClient client;

    /**
     * The client goes to the superclass with false and is also kept in client for use in c().
     */
    public RemoteMediaCommandRequest(RemoteMediaClient remoteMediaClient, JSONObject jSONObject, int i) {
        super(remoteMediaClient, false);
        this.actionType = i;
        this.payload = jSONObject;
        this.client = remoteMediaClient;
    }

    @Override
    public final void c() throws zzap {
        int i = this.actionType;
        JSONObject jSONObject = this.payload;
        RemoteMediaClient remoteMediaClient = this.client;
        // The fifth and sixth zzE arguments are 0 and true for case 0, -1 and null for case 1, and
        // 1 and null for case 2. A negative code or any code above 4 reaches default.
        switch (i) {
            case 0:
                remoteMediaClient.c.zzE(d(), 0, -1L, null, 0, true, null, this.payload);
                return;
            case 1:
                remoteMediaClient.c.zzE(d(), 0, -1L, null, -1, null, null, this.payload);
                return;
            case 2:
                remoteMediaClient.c.zzE(d(), 0, -1L, null, 1, null, null, this.payload);
                return;
            case 3:
                remoteMediaClient.c.zzk(d(), jSONObject);
                return;
            case 4:
                remoteMediaClient.c.zzl(d(), jSONObject);
                return;
            default:
                remoteMediaClient.c.zzm(d(), jSONObject);
                return;
        }
    }
}
