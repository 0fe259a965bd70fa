/*
 * A command on a RemoteMediaClient whose kind selects which method of the client's c field runs
 * when c() is invoked.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;

public final class RemoteMediaCommand extends com.google.android.gms.cast.framework.media.f {
    public final int kind;
    public final RemoteMediaClient client;

    public RemoteMediaCommand(RemoteMediaClient remoteMediaClient, int i) {
        super(remoteMediaClient, false);
        this.kind = i;
        this.client = remoteMediaClient;
    }

    /**
     * Each branch passes this.d(): kind 0 calls zzH, kind 1 calls zzo, and any other kind calls
     * zzs.
     */
    @Override
    public final void c() throws zzap {
        switch (this.kind) {
            case 0:
                this.client.c.zzH(this.d());
                break;
            case 1:
                this.client.c.zzo(this.d());
                break;
            default:
                this.client.c.zzs(this.d());
                break;
        }
    }

    /**
     * This constructor fixes kind at 0 and passes true to the superclass, where the two-argument
     * constructor passes false.
     */
    public RemoteMediaCommand(RemoteMediaClient remoteMediaClient) {
        super(remoteMediaClient, true);
        this.kind = 0;
        this.client = remoteMediaClient;
    }
}
