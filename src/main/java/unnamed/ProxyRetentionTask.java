/*
 * Pairs a payload with a boolean flag and serves four callback roles, each reading the payload as
 * a different type. onError passes the payload as RemoteViews to the widget error handler, and
 * accept passes it as AudioCapabilities to a listener. dispatch resolves a controller request with
 * the payload, and onSuccess uses it as a Context to store the flag. A payload of the wrong type
 * for the role fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import androidx.media3.exoplayer.audio.AudioCapabilities;

import com.caldanix.media.music.musicplayer.search.player.ui.widgets.BaseWidgetProvider;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class ProxyRetentionTask implements WidgetErrorCallback, RequestHandler, Consumer4, OnSuccessListener {
    public final int type;
    public final Object payload;
    public final boolean proxyRetention;

    public ProxyRetentionTask(boolean z, int i, Object obj) {
        this.type = i;
        this.payload = obj;
        this.proxyRetention = z;
    }

    @Override
    public void onError(IllegalArgumentException e) {
        BaseWidgetProvider.onRemoteViewsError((RemoteViews) this.payload, this.proxyRetention, e);
    }

    @Override
    public void accept(Object obj) {
        ((CapabilitiesUpdateListener) obj).onUpdate((AudioCapabilities) this.payload, this.proxyRetention);
    }

    @Override
    public Object dispatch(MediaSessionServiceImpl it, ControllerRequest request, int controllerVersion) {
        long unsetTime = -9223372036854775807L;
        int unsetIndex = -1;
        // A true flag replaces the player's current index and position with -1 and Long.MIN_VALUE
        // + 1.
        boolean z = this.proxyRetention;
        switch (this.type) {
            // Type 1 wraps a single MediaItemInfo in a list; every other type needs the payload to
            // be a List already.
            case 1:
                return it.resolveRequest(request, BundleListFactory.of((MediaItemInfo) this.payload), !z ? it.player.getCurrentMediaItemIndex() : unsetIndex, !z ? it.player.getCurrentPosition() : unsetTime);
            default:
                return it.resolveRequest(request, (List) this.payload, !z ? it.player.getCurrentMediaItemIndex() : unsetIndex, !z ? it.player.getCurrentPosition() : unsetTime);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Context context = (Context) this.payload;
        boolean enabled = this.proxyRetention;
        SharedPreferences.Editor editor = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
        editor.putBoolean("proxy_retention", enabled);
        // apply() commits in the background and reports no write failure.
        editor.apply();
    }
}
