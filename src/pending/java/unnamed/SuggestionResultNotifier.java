/*
 * Relays device suggestion callbacks to a listener kept in a ListenerHolder. zzb wraps the result
 * in a SuggestionResultNotification and zzc wraps it in a DeviceSuggestionExpiredNotifier; each
 * wrapper is handed to notifyListener, so the listener never receives the callback directly from
 * here.
 */
package unnamed;

import com.google.android.gms.cast.framework.devicesuggestions.DeviceSuggestionResult;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.cast.zzag;
import com.google.android.gms.internal.cast.zzav;

public final class SuggestionResultNotifier extends zzag
{
    public final ListenerHolder listenerHolder;
    
    public SuggestionResultNotifier(final zzav parent, final ListenerHolder listenerHolder) {
        super();
        this.listenerHolder = listenerHolder;
    }
    
    @Override
    public final void zzb(final DeviceSuggestionResult deviceSuggestionResult) {
        final SuggestionResultNotification notification = new SuggestionResultNotification(this, deviceSuggestionResult);
        // notifyListener delivers the notification through the holder, which runs it on the
        // holder's own thread or executor instead of the caller's.
        this.listenerHolder.notifyListener(notification);
    }
    
    @Override
    public final void zzc(final DeviceSuggestionResult deviceSuggestionResult) {
        final DeviceSuggestionExpiredNotifier notifier = new DeviceSuggestionExpiredNotifier(this, deviceSuggestionResult);
        this.listenerHolder.notifyListener(notifier);
    }
}
