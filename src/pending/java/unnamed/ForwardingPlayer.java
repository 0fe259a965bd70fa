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
public abstract class ForwardingPlayer implements j84 {

    /**
     * The meaning of delegate and mappings depends on the constructor. After the player
     * constructor they are the wrapped player and an identity map of listener wrappers. After the
     * Context constructor they are the context and a menu item cache. After the PendingItem
     * constructor they are the item and its key. After the NewsReceiver constructor, mappings is
     * the receiver host and delegate is the registered adapter. Methods cast to the types their
     * constructor set, so calling one on an instance built another way throws ClassCastException.
     */
    public Object delegate;
    public Object mappings;

    public ForwardingPlayer(j84 player) {
        mappings = new IdentityHashMap<>();
        this.delegate = player;
    }

    /**
     * The player methods pass each call and its arguments straight to the wrapped player. Only
     * listener add and remove are intercepted.
     */
    @Override
    public boolean A() {
        return ((j84) delegate).A();
    }

    @Override
    public void A0() {
        ((j84) delegate).A0();
    }

    @Override
    public void B(int value) {
        ((j84) delegate).B(value);
    }

    @Override
    public void B0(TextureView textureView) {
        ((j84) delegate).B0(textureView);
    }

    @Override
    public int C() {
        return ((j84) delegate).C();
    }

    @Override
    public void C0() {
        ((j84) delegate).C0();
    }

    @Override
    public void D(SurfaceView surfaceView) {
        ((j84) delegate).D(surfaceView);
    }

    @Override
    public MediaMetadata D0() {
        return ((j84) delegate).D0();
    }

    @Override
    public Timeline E() {
        return ((j84) delegate).E();
    }

    @Override
    public void E0(List list) {
        ((j84) delegate).E0(list);
    }

    @Override
    public void F(int first, int second, List list) {
        ((j84) delegate).F(first, second, list);
    }

    @Override
    public long F0() {
        return ((j84) delegate).F0();
    }

    @Override
    public void G(TrackSelectionParameters parameters) {
        ((j84) delegate).G(parameters);
    }

    @Override
    public long G0() {
        return ((j84) delegate).G0();
    }

    @Override
    public void H(int value) {
        ((j84) delegate).H(value);
    }

    @Override
    public androidx.media3.common.MediaItem H0() {
        return ((j84) delegate).H0();
    }

    @Override
    public void I(int first, int second) {
        ((j84) delegate).I(first, second);
    }

    @Override
    public androidx.media3.common.MediaItem I0(int index) {
        return ((j84) delegate).I0(index);
    }

    @Override
    public void J() {
        ((j84) delegate).J();
    }

    @Override
    public void K(SurfaceHolder surfaceHolder) {
        ((j84) delegate).K(surfaceHolder);
    }

    @Override
    public boolean K0() {
        return ((j84) delegate).K0();
    }

    @Override
    public void L() {
        ((j84) delegate).L();
    }

    @Override
    public int L0() {
        return ((j84) delegate).L0();
    }

    @Override
    public void M(androidx.media3.common.MediaItem item, int index) {
        ((j84) delegate).M(item, index);
    }

    @Override
    public boolean M0() {
        return ((j84) delegate).M0();
    }

    @Override
    public PlaybackException N() {
        return ((j84) delegate).N();
    }

    @Override
    public void O(boolean enabled) {
        ((j84) delegate).O(enabled);
    }

    @Override
    public boolean O0(int command) {
        return ((j84) delegate).O0(command);
    }

    @Override
    public void P(int value) {
        ((j84) delegate).P(value);
    }

    @Override
    public boolean P0() {
        return ((j84) delegate).P0();
    }

    @Override
    public long Q() {
        return ((j84) delegate).Q();
    }

    @Override
    public Looper Q0() {
        return ((j84) delegate).Q0();
    }

    @Override
    public long R() {
        return ((j84) delegate).R();
    }

    @Override
    public boolean R0() {
        return ((j84) delegate).R0();
    }

    @Override
    public void S(int index, List list) {
        ((j84) delegate).S(index, list);
    }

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

    @Override
    public void T() {
        ((j84) delegate).T();
    }

    /**
     * Only the call that actually removes this key, leaving the waiter set empty, releases the
     * item. A repeated call or an unknown key never releases it a second time.
     */
    public void releaseListener() {
        PendingItem pendingItem = (PendingItem) delegate;
        ItemKey itemKey = (ItemKey) mappings;
        HashSet set = pendingItem.waiters;
        boolean doRelease = set.remove(itemKey);
        if (doRelease && set.isEmpty()) {
            pendingItem.release();
        }
    }

    @Override
    public long U() {
        return ((j84) delegate).U();
    }

    @Override
    public void V() {
        ((j84) delegate).V();
    }

    @Override
    public void W(int value) {
        ((j84) delegate).W(value);
    }

    /**
     * Native items get one cached wrapper each, so repeated calls return the same wrapper. Other
     * items are returned unchanged. The cache is created on first use.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem menuItem = (SupportMenuItem) item;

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
        return ((j84) delegate).X();
    }

    /**
     * True when the states are equal or when neither is 2. For example, 0 and 1 counts as
     * unchanged, but 2 and 0 does not.
     */
    public boolean isViewStateUnchanged() {
        PendingItem pendingItem = (PendingItem) delegate;
        int viewState = ViewStates.fromView(pendingItem.host.getView());
        int expectedState = pendingItem.expectedState;
        return viewState == expectedState || viewState != 2 && expectedState != 2;
    }

    @Override
    public void Y(List list, long position, int index) {
        ((j84) delegate).Y(list, position, index);
    }

    @Override
    public boolean Z() {
        return ((j84) delegate).Z();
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

    @Override
    public void a(androidx.media3.common.PlaybackParameters parameters) {
        ((j84) delegate).a(parameters);
    }

    @Override
    public MediaMetadata a0() {
        return ((j84) delegate).a0();
    }

    @Override
    public androidx.media3.common.PlaybackParameters b() {
        return ((j84) delegate).b();
    }

    @Override
    public boolean b0() {
        return ((j84) delegate).b0();
    }

    @Override
    public int c() {
        return ((j84) delegate).c();
    }

    @Override
    public DeviceInfo c0() {
        return ((j84) delegate).c0();
    }

    @Override
    public boolean d() {
        return ((j84) delegate).d();
    }

    @Override
    public void d0(AudioAttributes attributes, boolean enabled) {
        ((j84) delegate).d0(attributes, enabled);
    }

    @Override
    public void e(androidx.media3.common.MediaItem item, int index) {
        ((j84) delegate).e(item, index);
    }

    @Override
    public void e0(MediaMetadata value) {
        ((j84) delegate).e0(value);
    }

    @Override
    public long f() {
        return ((j84) delegate).f();
    }

    @Override
    public void f0(List list) {
        ((j84) delegate).f0(list);
    }

    @Override
    public long g() {
        return ((j84) delegate).g();
    }

    @Override
    public int g0() {
        return ((j84) delegate).g0();
    }

    @Override
    public long getDuration() {
        return ((j84) delegate).getDuration();
    }

    @Override
    public int getPlaybackState() {
        return ((j84) delegate).getPlaybackState();
    }

    @Override
    public int getRepeatMode() {
        return ((j84) delegate).getRepeatMode();
    }

    @Override
    public float getVolume() {
        return ((j84) delegate).getVolume();
    }

    @Override
    public void h(int index, long position) {
        ((j84) delegate).h(index, position);
    }

    @Override
    public int h0() {
        return ((j84) delegate).h0();
    }

    @Override
    public Player.Commands i() {
        return ((j84) delegate).i();
    }

    @Override
    public void i0(boolean enabled) {
        ((j84) delegate).i0(enabled);
    }

    @Override
    public boolean isLoading() {
        return ((j84) delegate).isLoading();
    }

    @Override
    public void j(androidx.media3.common.MediaItem item, long position) {
        ((j84) delegate).j(item, position);
    }

    /**
     * Removal uses the wrapper registered by p, because that is the object the wrapped player
     * knows. An unknown listener is passed through as is. The same lock as p keeps add and remove
     * from interleaving.
     */
    @Override
    public void j0(Player.Listener listener) {
        synchronized ((IdentityHashMap) mappings) {
            Player.Listener wrappedListener = (Player.Listener) ((IdentityHashMap) mappings).remove(listener);
            ((j84) delegate).j0(wrappedListener != null ? wrappedListener : listener);
            return;
        }
    }

    @Override
    public boolean k() {
        return ((j84) delegate).k();
    }

    @Override
    public void k0(androidx.media3.common.MediaItem item) {
        ((j84) delegate).k0(item);
    }

    @Override
    public void l() {
        ((j84) delegate).l();
    }

    @Override
    public void l0(int first, int second) {
        ((j84) delegate).l0(first, second);
    }

    @Override
    public void m(boolean enabled) {
        ((j84) delegate).m(enabled);
    }

    @Override
    public void m0(int first, int second, int third) {
        ((j84) delegate).m0(first, second, third);
    }

    @Override
    public int n() {
        return ((j84) delegate).n();
    }

    @Override
    public int n0() {
        return ((j84) delegate).n0();
    }

    @Override
    public long o() {
        return ((j84) delegate).o();
    }

    @Override
    public void o0(List list) {
        ((j84) delegate).o0(list);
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

    @Override
    public Tracks p0() {
        return ((j84) delegate).p0();
    }

    @Override
    public void pause() {
        ((j84) delegate).pause();
    }

    @Override
    public void play() {
        ((j84) delegate).play();
    }

    @Override
    public void prepare() {
        ((j84) delegate).prepare();
    }

    @Override
    public long q() {
        return ((j84) delegate).q();
    }

    @Override
    public boolean q0() {
        return ((j84) delegate).q0();
    }

    @Override
    public int r() {
        return ((j84) delegate).r();
    }

    @Override
    public int r0() {
        return ((j84) delegate).r0();
    }

    @Override
    public void release() {
        ((j84) delegate).release();
    }

    @Override
    public VideoSize s() {
        return ((j84) delegate).s();
    }

    @Override
    public void s0() {
        ((j84) delegate).s0();
    }

    @Override
    public void seekTo(long position) {
        ((j84) delegate).seekTo(position);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        ((j84) delegate).setPlaybackSpeed(speed);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        ((j84) delegate).setRepeatMode(repeatMode);
    }

    @Override
    public void setVideoSurface(Surface surface) {
        ((j84) delegate).setVideoSurface(surface);
    }

    @Override
    public void setVolume(float volume) {
        ((j84) delegate).setVolume(volume);
    }

    @Override
    public void stop() {
        ((j84) delegate).stop();
    }

    @Override
    public void t() {
        ((j84) delegate).t();
    }

    @Override
    public void t0(androidx.media3.common.MediaItem item) {
        ((j84) delegate).t0(item);
    }

    @Override
    public void u() {
        ((j84) delegate).u();
    }

    @Override
    public void u0() {
        ((j84) delegate).u0();
    }

    @Override
    public AudioAttributes v() {
        return ((j84) delegate).v();
    }

    @Override
    public boolean v0() {
        return ((j84) delegate).v0();
    }

    @Override
    public void w(int value, boolean enabled) {
        ((j84) delegate).w(value, enabled);
    }

    @Override
    public TrackSelectionParameters w0() {
        return ((j84) delegate).w0();
    }

    @Override
    public CueGroup x() {
        return ((j84) delegate).x();
    }

    @Override
    public long x0() {
        return ((j84) delegate).x0();
    }

    @Override
    public void y() {
        ((j84) delegate).y();
    }

    @Override
    public void y0(int value) {
        ((j84) delegate).y0(value);
    }

    @Override
    public void z(int first, int second) {
        ((j84) delegate).z(first, second);
    }

    @Override
    public void z0() {
        ((j84) delegate).z0();
    }

    public ForwardingPlayer(Context context) {
        this.delegate = context;
    }

    public ForwardingPlayer(PendingItem pendingItem, ItemKey itemKey) {
        this.delegate = pendingItem;
        this.mappings = itemKey;
    }

    /**
     * delegate stays null until startListening creates the adapter.
     */
    public ForwardingPlayer(NewsReceiver newsReceiver) {
        this.mappings = newsReceiver;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getPrimaryKind();

    public abstract void handleEvent();
}
