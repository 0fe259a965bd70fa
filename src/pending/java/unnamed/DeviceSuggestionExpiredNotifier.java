/*
 * A ListenerHolder.Notifier that delivers the stored DeviceSuggestionResult to a
 * DeviceSuggestionsCallback's onDeviceSuggestionExpired, and logs a message when delivery fails.
 */
package unnamed;

import com.google.android.gms.cast.framework.devicesuggestions.DeviceSuggestionResult;
import com.google.android.gms.cast.framework.devicesuggestions.DeviceSuggestionsCallback;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.cast.zzav;

public final class DeviceSuggestionExpiredNotifier implements ListenerHolder.Notifier {
    public final DeviceSuggestionResult result;

    public DeviceSuggestionExpiredNotifier(SuggestionListenerHost host, DeviceSuggestionResult deviceSuggestionResult) {
        this.result = deviceSuggestionResult;
    }

    @Override
    public final void onNotifyListenerFailed() {
        // A delivery failure is only logged; nothing is retried or rethrown here.
        zzav.l.w("Failed to notify listener for onDeviceSuggestionExpired", new Object[0]);
    }

    @Override
    public final void notifyListener(Object obj) {
        ((DeviceSuggestionsCallback) obj).onDeviceSuggestionExpired(this.result);
    }
}
