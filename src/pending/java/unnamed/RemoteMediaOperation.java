/*
 * Command object built on the Cast framework class f, carrying a RemoteMediaClient, an item id, a
 * position and custom JSON. The constructor hands the client and false to the superclass, and c()
 * later sends the stored values through zzE on client.c.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;
import com.google.android.gms.cast.internal.zzar;
import com.google.android.gms.cast.internal.zzat;

import org.json.JSONObject;

public final class RemoteMediaOperation extends com.google.android.gms.cast.framework.media.f {
    public final RemoteMediaClient client;

    public final int itemId;
    public final long position;
    public final JSONObject customData;

    public RemoteMediaOperation(RemoteMediaClient client, int itemId, long position, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.itemId = itemId;
        this.position = position;
        this.customData = customData;
    }

    @Override
    public final void c() throws zzap {
        zzar connection = client.c;
        zzat operation = d();
        JSONObject customData = this.customData;
        // zzE receives the result of d() first, then itemId and position, then null, 0, null and
        // null in the slots before customData.
        connection.zzE(operation, itemId, position, null, 0, null, null, customData);
    }
}
