/*
 * Wraps one remote media command as a RemoteMediaClient request object, with kind choosing the
 * command and argument holding its input.
 */
package unnamed;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;

import java.io.Serializable;

public final class RemoteMediaRequest extends com.google.android.gms.cast.framework.media.f {
    // Selects which command c() sends and how the argument is read.
    public final int kind;
    public final Object argument;
    public final RemoteMediaClient client;

    /**
     * The constructor is chosen from the argument's static type: a Serializable-typed argument
     * reaches this one and passes true to the superclass, and any other argument passes false.
     */
    public RemoteMediaRequest(RemoteMediaClient client, Serializable argument, int kind) {
        super(client, true);
        this.kind = kind;
        this.argument = argument;
        this.client = client;
    }

    public RemoteMediaRequest(RemoteMediaClient client, Object argument, int kind) {
        super(client, false);
        this.kind = kind;
        this.argument = argument;
        this.client = client;
    }

    @Override
    public final void c() throws zzap {
        // argument must have the type that its kind casts to, or a ClassCastException is thrown.
        // Kind 2 passes only the string, without d(), and any kind above 4 sends a TextTrackStyle.
        switch (kind) {
            case 0:
                client.c.zzJ(d(), (int[]) argument);
                return;
            case 1:
                client.c.zzj(d(), (MediaLoadRequestData) argument);
                return;
            case 2:
                client.c.zzK((String) argument, null);
                return;
            case 3:
                client.c.zzn(d(), (MediaSeekOptions) argument);
                return;
            case 4:
                client.c.zzt(d(), (long[]) argument);
                return;
            default:
                client.c.zzu(d(), (TextTrackStyle) argument);
                return;
        }
    }
}
