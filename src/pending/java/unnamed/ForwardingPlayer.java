/*
 * Serves four roles in one abstract class, and the constructor used decides which: with a
 * PlayerContract it passes each player call to the wrapped player and wraps added listeners; with
 * a Context it caches menu-item wrappers; with a PendingItem and ItemKey it releases waiters and
 * compares view states; with a NewsReceiver it registers and unregisters a broadcast receiver. The
 * shared fields delegate and mappings hold a different type in each role. Every method casts them
 * to the type its own role expects, so only the methods that match the constructor can be called.
 * In the receiver role, startListening and stopListening must be paired around the activity's
 * lifetime.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Size;
import androidx.media3.common.PlaybackException;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;

/* Forwards player calls to a wrapped player; the other constructors back receiver, menu item and pending item helpers. */
public abstract class ForwardingPlayer implements PlayerContract {

    /**
     * Holds the wrapped player, the Context, the PendingItem, or the BroadcastReceiverAdapter; in
     * the receiver role it stays null until startListening creates the adapter.
     */
    public Object delegate;
    /**
     * Holds the listener-to-wrapper map in the player role, the menu-item cache in the Context
     * role, the ItemKey, or the NewsReceiver whose activity registers the receiver.
     */
    public Object mappings;

    public ForwardingPlayer(PlayerContract player) {
        // An IdentityHashMap matches listeners by reference, so two listeners that are equal but
        // distinct each get their own wrapper.
        mappings = new IdentityHashMap<>();
        this.delegate = player;
    }

    /**
     * Each overridden player method below hands its call and arguments straight to the delegate
     * and returns its result, except p and j0, which swap in listener wrappers.
     */
    @Override
    public boolean A() {
        return ((PlayerContract) delegate).A();
    }

    @Override
    public void A0() {
        ((PlayerContract) delegate).A0();
    }

    @Override
    public void B(int value) {
        ((PlayerContract) delegate).B(value);
    }

    @Override
    public void B0(TextureView textureView) {
        ((PlayerContract) delegate).B0(textureView);
    }

    @Override
    public int C() {
        return ((PlayerContract) delegate).C();
    }

    @Override
    public void C0() {
        ((PlayerContract) delegate).C0();
    }

    @Override
    public void D(SurfaceView surfaceView) {
        ((PlayerContract) delegate).D(surfaceView);
    }

    @Override
    public MediaMetadata D0() {
        return ((PlayerContract) delegate).D0();
    }

    @Override
    public Timeline E() {
        return ((PlayerContract) delegate).E();
    }

    @Override
    public void E0(List list) {
        ((PlayerContract) delegate).E0(list);
    }

    @Override
    public void F(int first, int second, List list) {
        ((PlayerContract) delegate).F(first, second, list);
    }

    @Override
    public long F0() {
        return ((PlayerContract) delegate).F0();
    }

    @Override
    public void G(TrackSelectionParameters parameters) {
        ((PlayerContract) delegate).G(parameters);
    }

    @Override
    public long G0() {
        return ((PlayerContract) delegate).G0();
    }

    @Override
    public void H(int value) {
        ((PlayerContract) delegate).H(value);
    }

    @Override
    public androidx.media3.common.MediaItem H0() {
        return ((PlayerContract) delegate).H0();
    }

    @Override
    public void I(int first, int second) {
        ((PlayerContract) delegate).I(first, second);
    }

    @Override
    public androidx.media3.common.MediaItem I0(int index) {
        return ((PlayerContract) delegate).I0(index);
    }

    @Override
    public void J() {
        ((PlayerContract) delegate).J();
    }

    @Override
    public void K(SurfaceHolder surfaceHolder) {
        ((PlayerContract) delegate).K(surfaceHolder);
    }

    @Override
    public boolean K0() {
        return ((PlayerContract) delegate).K0();
    }

    @Override
    public void L() {
        ((PlayerContract) delegate).L();
    }

    @Override
    public int L0() {
        return ((PlayerContract) delegate).L0();
    }

    @Override
    public void M(androidx.media3.common.MediaItem item, int index) {
        ((PlayerContract) delegate).M(item, index);
    }

    @Override
    public boolean M0() {
        return ((PlayerContract) delegate).M0();
    }

    @Override
    public PlaybackException N() {
        return ((PlayerContract) delegate).N();
    }

    @Override
    public void O(boolean enabled) {
        ((PlayerContract) delegate).O(enabled);
    }

    @Override
    public boolean O0(int command) {
        return ((PlayerContract) delegate).O0(command);
    }

    @Override
    public void P(int value) {
        ((PlayerContract) delegate).P(value);
    }

    @Override
    public boolean P0() {
        return ((PlayerContract) delegate).P0();
    }

    @Override
    public long Q() {
        return ((PlayerContract) delegate).Q();
    }

    @Override
    public Looper Q0() {
        return ((PlayerContract) delegate).Q0();
    }

    @Override
    public long R() {
        return ((PlayerContract) delegate).R();
    }

    @Override
    public boolean R0() {
        return ((PlayerContract) delegate).R0();
    }

    @Override
    public void S(int index, List list) {
        ((PlayerContract) delegate).S(index, list);
    }

    /**
     * Unregisters through the NewsReceiver's activity and clears delegate, so the next
     * startListening creates a fresh adapter; doing nothing while delegate is null makes repeat
     * calls harmless.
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

    @Override
    public void T() {
        ((PlayerContract) delegate).T();
    }

    /**
     * Removes this key from the pending item's waiters and releases the item only when that
     * removal emptied the set: with waiters a and b, removing a keeps the item and removing b then
     * releases it.
     */
    public void releaseListener() {
        PendingItem pendingItem = (PendingItem) delegate;
        ItemKey itemKey = (ItemKey) mappings;
        HashSet set = pendingItem.waiters;
        boolean doRelease = set.remove(itemKey);
        // A key that was not in the set releases nothing, even if the set is already empty.
        if (doRelease && set.isEmpty()) {
            pendingItem.release();
        }
    }

    @Override
    public long U() {
        return ((PlayerContract) delegate).U();
    }

    @Override
    public void V() {
        ((PlayerContract) delegate).V();
    }

    @Override
    public void W(int value) {
        ((PlayerContract) delegate).W(value);
    }

    /**
     * Wraps support menu items with the Context held in delegate and caches the wrapper per item,
     * so the same item always gets back the same wrapper; any other MenuItem is returned
     * unwrapped.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem menuItem = (SupportMenuItem) item;

            // In the Context role the cache starts null and is created on first use.
            if (mappings == null) {
                mappings = new SimpleArrayMap(0);
            }
            MenuItem wrappedItem = (MenuItem) ((SimpleArrayMap) mappings).get(menuItem);

            if (wrappedItem == null) {
                wrappedItem = new MenuItemWrapperICS((Context) delegate, menuItem);
                ((SimpleArrayMap) mappings).put(menuItem, wrappedItem);
            }
            return wrappedItem;
        }
        return item;
    }

    @Override
    public Size X() {
        return ((PlayerContract) delegate).X();
    }

    /**
     * True when the view's current state equals the expected one, or when neither of them is 2, so
     * states other than 2 count as equal: 0 against 1 gives true, while 2 against 1 gives false.
     */
    public boolean isViewStateUnchanged() {
        PendingItem pendingItem = (PendingItem) delegate;
        int viewState = ViewStates.fromView(pendingItem.host.getView());
        int expectedState = pendingItem.expectedState;
        return viewState == expectedState || viewState != 2 && expectedState != 2;
    }

    @Override
    public void Y(List list, long position, int index) {
        ((PlayerContract) delegate).Y(list, position, index);
    }

    @Override
    public boolean Z() {
        return ((PlayerContract) delegate).Z();
    }

    /**
     * Always unregisters any earlier receiver first, so calling this twice never registers two
     * receivers.
     */
    public void startListening() {
        stopListening();
        IntentFilter filter2 = createIntentFilter();
        // A filter with no actions returns without registering, which leaves the receiver stopped
        // after the stopListening call above.
        if (filter2.countActions() == 0) {
            return;
        }
        var receiver = (BroadcastReceiverAdapter) delegate;
        // delegate is always null here after stopListening, so a new adapter is created for each
        // registration.
        if (receiver == null) {
            delegate = new BroadcastReceiverAdapter(1, this);
        }
        ((NewsReceiver) mappings).activity.registerReceiver((BroadcastReceiverAdapter) delegate, filter2);
    }

    @Override
    public void a(androidx.media3.common.PlaybackParameters parameters) {
        ((PlayerContract) delegate).a(parameters);
    }

    @Override
    public MediaMetadata a0() {
        return ((PlayerContract) delegate).a0();
    }

    @Override
    public androidx.media3.common.PlaybackParameters b() {
        return ((PlayerContract) delegate).b();
    }

    @Override
    public boolean b0() {
        return ((PlayerContract) delegate).b0();
    }

    @Override
    public int c() {
        return ((PlayerContract) delegate).c();
    }

    @Override
    public DeviceInfo c0() {
        return ((PlayerContract) delegate).c0();
    }

    @Override
    public boolean d() {
        return ((PlayerContract) delegate).d();
    }

    @Override
    public void d0(AudioAttributes attributes, boolean enabled) {
        ((PlayerContract) delegate).d0(attributes, enabled);
    }

    @Override
    public void e(androidx.media3.common.MediaItem item, int index) {
        ((PlayerContract) delegate).e(item, index);
    }

    @Override
    public void e0(MediaMetadata value) {
        ((PlayerContract) delegate).e0(value);
    }

    @Override
    public long f() {
        return ((PlayerContract) delegate).f();
    }

    @Override
    public void f0(List list) {
        ((PlayerContract) delegate).f0(list);
    }

    @Override
    public long g() {
        return ((PlayerContract) delegate).g();
    }

    @Override
    public int g0() {
        return ((PlayerContract) delegate).g0();
    }

    @Override
    public long getDuration() {
        return ((PlayerContract) delegate).getDuration();
    }

    @Override
    public int getPlaybackState() {
        return ((PlayerContract) delegate).getPlaybackState();
    }

    @Override
    public int getRepeatMode() {
        return ((PlayerContract) delegate).getRepeatMode();
    }

    @Override
    public float getVolume() {
        return ((PlayerContract) delegate).getVolume();
    }

    @Override
    public void h(int index, long position) {
        ((PlayerContract) delegate).h(index, position);
    }

    @Override
    public int h0() {
        return ((PlayerContract) delegate).h0();
    }

    @Override
    public Player.Commands i() {
        return ((PlayerContract) delegate).i();
    }

    @Override
    public void i0(boolean enabled) {
        ((PlayerContract) delegate).i0(enabled);
    }

    @Override
    public boolean isLoading() {
        return ((PlayerContract) delegate).isLoading();
    }

    @Override
    public void j(androidx.media3.common.MediaItem item, long position) {
        ((PlayerContract) delegate).j(item, position);
    }

    @Override
    public void j0(Player.Listener listener) {
        // Both p and j0 lock the same map, so finding a wrapper and registering or unregistering
        // it with the delegate cannot interleave between threads.
        synchronized ((IdentityHashMap) mappings) {
            // Removes the stored wrapper and unregisters it, because the delegate only ever saw
            // the wrapper; a listener that was never added through p is passed through as it is.
            Player.Listener wrappedListener = (Player.Listener) ((IdentityHashMap) mappings).remove(listener);
            ((PlayerContract) delegate).j0(wrappedListener != null ? wrappedListener : listener);
            return;
        }
    }

    @Override
    public boolean k() {
        return ((PlayerContract) delegate).k();
    }

    @Override
    public void k0(androidx.media3.common.MediaItem item) {
        ((PlayerContract) delegate).k0(item);
    }

    @Override
    public void l() {
        ((PlayerContract) delegate).l();
    }

    @Override
    public void l0(int first, int second) {
        ((PlayerContract) delegate).l0(first, second);
    }

    @Override
    public void m(boolean enabled) {
        ((PlayerContract) delegate).m(enabled);
    }

    @Override
    public void m0(int first, int second, int third) {
        ((PlayerContract) delegate).m0(first, second, third);
    }

    @Override
    public int n() {
        return ((PlayerContract) delegate).n();
    }

    @Override
    public int n0() {
        return ((PlayerContract) delegate).n0();
    }

    @Override
    public long o() {
        return ((PlayerContract) delegate).o();
    }

    @Override
    public void o0(List list) {
        ((PlayerContract) delegate).o0(list);
    }

    /**
     * Registers a wrapper in place of the raw listener, and reuses the stored one when the same
     * listener is added again, so j0 can later find and remove it.
     */
    @Override
    public void p(Player.Listener listener) {
        synchronized ((IdentityHashMap) mappings) {
            PlayerListenerWrapper wrapper = (PlayerListenerWrapper) ((IdentityHashMap) mappings).get(listener);
            if (wrapper == null) {
                wrapper = new PlayerListenerWrapper(this, listener);
            }
            ((PlayerContract) delegate).p(wrapper);
            ((IdentityHashMap) mappings).put(listener, wrapper);
        }
    }

    @Override
    public Tracks p0() {
        return ((PlayerContract) delegate).p0();
    }

    @Override
    public void pause() {
        ((PlayerContract) delegate).pause();
    }

    @Override
    public void play() {
        ((PlayerContract) delegate).play();
    }

    @Override
    public void prepare() {
        ((PlayerContract) delegate).prepare();
    }

    @Override
    public long q() {
        return ((PlayerContract) delegate).q();
    }

    @Override
    public boolean q0() {
        return ((PlayerContract) delegate).q0();
    }

    @Override
    public int r() {
        return ((PlayerContract) delegate).r();
    }

    @Override
    public int r0() {
        return ((PlayerContract) delegate).r0();
    }

    @Override
    public void release() {
        ((PlayerContract) delegate).release();
    }

    @Override
    public VideoSize s() {
        return ((PlayerContract) delegate).s();
    }

    @Override
    public void s0() {
        ((PlayerContract) delegate).s0();
    }

    @Override
    public void seekTo(long position) {
        ((PlayerContract) delegate).seekTo(position);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        ((PlayerContract) delegate).setPlaybackSpeed(speed);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        ((PlayerContract) delegate).setRepeatMode(repeatMode);
    }

    @Override
    public void setVideoSurface(Surface surface) {
        ((PlayerContract) delegate).setVideoSurface(surface);
    }

    @Override
    public void setVolume(float volume) {
        ((PlayerContract) delegate).setVolume(volume);
    }

    @Override
    public void stop() {
        ((PlayerContract) delegate).stop();
    }

    @Override
    public void t() {
        ((PlayerContract) delegate).t();
    }

    @Override
    public void t0(androidx.media3.common.MediaItem item) {
        ((PlayerContract) delegate).t0(item);
    }

    @Override
    public void u() {
        ((PlayerContract) delegate).u();
    }

    @Override
    public void u0() {
        ((PlayerContract) delegate).u0();
    }

    @Override
    public AudioAttributes v() {
        return ((PlayerContract) delegate).v();
    }

    @Override
    public boolean v0() {
        return ((PlayerContract) delegate).v0();
    }

    @Override
    public void w(int value, boolean enabled) {
        ((PlayerContract) delegate).w(value, enabled);
    }

    @Override
    public TrackSelectionParameters w0() {
        return ((PlayerContract) delegate).w0();
    }

    @Override
    public CueGroup x() {
        return ((PlayerContract) delegate).x();
    }

    @Override
    public long x0() {
        return ((PlayerContract) delegate).x0();
    }

    @Override
    public void y() {
        ((PlayerContract) delegate).y();
    }

    @Override
    public void y0(int value) {
        ((PlayerContract) delegate).y0(value);
    }

    @Override
    public void z(int first, int second) {
        ((PlayerContract) delegate).z(first, second);
    }

    @Override
    public void z0() {
        ((PlayerContract) delegate).z0();
    }

    /**
     * Used for menu wrapping: mappings stays null until wrapMenuItem first needs the cache.
     */
    public ForwardingPlayer(Context context) {
        this.delegate = context;
    }

    /**
     * Used for waiter release and view-state checks: delegate is the item, and mappings is this
     * waiter's key in its waiters set.
     */
    public ForwardingPlayer(PendingItem pendingItem, ItemKey itemKey) {
        this.delegate = pendingItem;
        this.mappings = itemKey;
    }

    /**
     * Used for broadcast listening: delegate starts null, and the receiver is registered through
     * this NewsReceiver's activity.
     */
    public ForwardingPlayer(NewsReceiver newsReceiver) {
        this.mappings = newsReceiver;
    }

    /**
     * Supplies the actions startListening registers for; a filter with no actions leaves the
     * receiver unregistered.
     */
    public abstract IntentFilter createIntentFilter();

    public abstract int getPrimaryKind();

    public abstract void handleEvent();
}
