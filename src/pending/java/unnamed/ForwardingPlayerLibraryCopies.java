package unnamed;

import android.content.IntentFilter;

import androidx.media3.common.Player;

import java.util.IdentityHashMap;

/**
 * Members of ForwardingPlayer that no code of the program builds or calls, moved here unchanged;
 * this class stays out of the build. p copies media3's ForwardingPlayer listener registration over
 * its private per-listener forwarder (PlayerListenerWrapper); the receiver role (the NewsReceiver
 * constructor, startListening, stopListening) copies appcompat's auto night-mode receiver, which
 * reads its delegate's private context (NewsReceiver.activity). No subclass calls the player or
 * the NewsReceiver constructor.
 */
public abstract class ForwardingPlayerLibraryCopies {
    public Object delegate;
    public Object mappings;

    /**
     * Safe to call repeatedly: once delegate is null, this does nothing. An
     * IllegalArgumentException from unregisterReceiver, thrown when the receiver is not
     * registered, is swallowed.
     */
    public void stopListening() {
        BroadcastReceiverAdapter receiver = (BroadcastReceiverAdapter) delegate;
        if (receiver != null) {
            try {
                ((NewsReceiver) mappings).activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // receiver was not registered
            }
            delegate = null;
        }
    }

    /**
     * Stopping first keeps at most one registration. If the filter has no actions, nothing is
     * registered and the previous receiver stays unregistered.
     */
    public void startListening() {
        stopListening();
        IntentFilter filter2 = createIntentFilter();
        if (filter2.countActions() == 0) {
            return;
        }
        var receiver = (BroadcastReceiverAdapter) delegate;
        // stopListening leaves delegate null, so a new adapter is created for every registration.
        if (receiver == null) {
            delegate = new BroadcastReceiverAdapter(1, this);
        }
        ((NewsReceiver) mappings).activity.registerReceiver((BroadcastReceiverAdapter) delegate, filter2);
    }

    /**
     * The map is keyed by identity, not equals. Adding the same listener twice reuses its wrapper,
     * so the wrapped player sees one wrapper object per listener.
     */
    @Override
    public void p(Player.Listener listener) {
        synchronized ((IdentityHashMap) mappings) {
            PlayerListenerWrapper wrapper = (PlayerListenerWrapper) ((IdentityHashMap) mappings).get(listener);
            if (wrapper == null) {
                wrapper = new PlayerListenerWrapper(this, listener);
            }
            ((j84) delegate).p(wrapper);
            ((IdentityHashMap) mappings).put(listener, wrapper);
        }
    }

    /**
     * delegate stays null until startListening creates the adapter.
     */
    public ForwardingPlayer(NewsReceiver newsReceiver) {
        this.mappings = newsReceiver;
    }

    public abstract IntentFilter createIntentFilter();
}
