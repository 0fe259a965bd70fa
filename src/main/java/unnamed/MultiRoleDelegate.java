package unnamed;

import javax.inject.Provider;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import com.google.common.base.MoreObjects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.AudioFormat;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.session.legacy.IMediaSession;
import androidx.media3.session.legacy.LegacyParcelableUtil;
import androidx.media3.session.legacy.MediaSessionCompat;
import androidx.media3.session.legacy.PlaybackStateCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.Extractor;
import androidx.room.RoomDatabase;
import com.bumptech.glide.util.MultiClassKey;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase_Impl;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import io.grpc.LoadBalancerRegistry;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.ServerSocket;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface's callbacks read the slots as their own role stored them. The stream listener
 * methods forward to slotP, the billing callbacks use a BillingManager in slotQ, create uses a
 * socket factory in slotP, and the action-mode callbacks switch between kind 25 and every other
 * kind.
 */
public class MultiRoleDelegate
        implements BillingClientStateListener,
        ClientStreamListener,
        fi.iki.elonen.NanoHTTPD.ServerSocketFactory,
        TimestampSeeker,
        ActionMode.Callback,
        Provider {

    /**
     * Order matters: loadStyledDrawables reads index 0 as the indeterminate drawable and index 1
     * as the progress drawable from the array obtained with these attributes.
     */
    public static final int[] progressAttrs = {
            android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    /**
     * Fixed at construction. It is read only by the methods that switch on it: the action-mode
     * callbacks, toString and loadStyledDrawables.
     */
    public final int kind;
    /**
     * Meaning depends on the role. Examples: the EmojiEditTextHelper for kind 3, the scratch
     * ParsableByteArray for kind 24, the AtomicBoolean lock and flag for kind 10, or the lazily
     * cached Boolean that open fills in.
     */
    public Object slotQ;
    /**
     * The role's primary object, such as the seek bar, the edit text, the media controller, the
     * callback list of a fragment manager, or the Runnable that onBillingSetupFinished runs on
     * success.
     */
    public Object slotP;

    /**
     * Kind 21 leaves both slots null. Every kind other than 12, 20 and 21 takes the default
     * branch, which no code of the program reaches.
     */
    public MultiRoleDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                // Kind 12 starts from an empty HashMap and the shared empty ValueSnapshot, so
                // nothing is copied until later code replaces them.
                slotP = new HashMap<>();
                slotQ = ValueSnapshot.EMPTY;
                return;
            case 20:
                // Kind 20's ArrayMap in slotQ is the map putMultiClassCache writes to. It is
                // created once here, and that method locks on this same instance.
                slotP = new AtomicReference<>();
                slotQ = new ArrayMap<>();
                return;
            case 21:
                return;
            default:
                // The other kinds (the library copies of MultiRoleDelegateLibraryCopies) are built by no code of the program.
                throw new UnsupportedOperationException("MultiRoleDelegate(int): not in the first commit");
        }
    }

    /**
     * Stores both slots exactly as given. The caller must pass the types that the role's methods
     * will cast to. For example, onBillingSetupFinished needs a BillingManager in slotQ and a
     * Runnable in slotP, and create needs an SSLServerSocketFactory in slotP and a String[] or
     * null in slotQ.
     */
    public MultiRoleDelegate(Object slotQ, Object slotP, int kind) {
        this.kind = kind;
        this.slotQ = slotQ;
        this.slotP = slotP;
    }

    public MultiRoleDelegate(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                // Kind 9 accepts a null context and then keeps null. If the instance is used with
                // open, that method handles a null context by caching false for the variable-rate
                // query, and slotQ stays null until that first query.
                slotP = context != null ? context.getApplicationContext() : null;
                return;
            case 11:
                // Kind 11 keeps the context exactly as passed, not its application context, and
                // sets slotQ to null explicitly.
                slotP = context;
                slotQ = null;
                return;
            case 19: {
                // Unlike kind 9, kind 19 dereferences the context at once, so a null context
                // throws a NullPointerException here.
                Context applicationContext = context.getApplicationContext();
                slotP = applicationContext;
                slotQ = applicationContext.getContentResolver();
                return;
            }
            default:
                // Every kind other than 9, 11 and 19 gets a fresh empty ArrayList in slotP. That
                // case also needs a non-null context.
                slotP = new ArrayList<>();
                slotQ = context.getApplicationContext();
                return;
        }
    }

    /**
     * Kind 23 pairs the station resolver with a SharedPreferences file named
     * podcast_episode_cache, opened with mode 0 (private to the app).
     */
    public MultiRoleDelegate(Context context, PodcastStationResolver source) {
        kind = 23;
        slotP = source;
        slotQ = context.getApplicationContext().getSharedPreferences("podcast_episode_cache", 0);
    }

    /**
     * slotP holds what toString prints as the url for kind 27. The request copy is read through
     * OkHttp's public Request: its url and its headers.
     */
    public MultiRoleDelegate(okhttp3.Request.Builder builder) {
        kind = 27;
        // The builder is built once, and only the URL and headers of that Request are kept. Later
        // changes to the builder do not reach this instance.
        okhttp3.Request request = builder.build();
        slotP = request.url();
        slotQ = request.headers();
    }

    public MultiRoleDelegate(AbsSeekBar seekBar) {
        // Kind 1 leaves slotQ null. toRoundedDrawable later stores the first bitmap it meets
        // there.
        kind = 1;
        slotP = seekBar;
    }

    public MultiRoleDelegate(EditText editText) {
        kind = 3;
        slotP = editText;
        // The helper wraps the same EditText. createInputConnection, wrapKeyListener and
        // retainBooleanState all reach the emoji state through it.
        slotQ = new EmojiEditTextHelper(editText);
    }

    /**
     * Same as the three-object constructor but with kind first and slotP before slotQ. Swapping
     * the two object arguments silently swaps the roles of the slots.
     */
    public MultiRoleDelegate(int kind, Object slotP, Object slotQ, boolean flag) {
        this.kind = kind;
        this.slotP = slotP;
        this.slotQ = slotQ;
    }

    public MultiRoleDelegate(String defaultPolicy) {
        kind = 4;
        // Kind 4 always uses gRPC's process-wide default load balancer registry, not a registry
        // passed in.
        LoadBalancerRegistry registry = LoadBalancerRegistry.getDefaultRegistry();
        Intrinsics.checkNotNullParameter(registry, "registry");
        slotP = registry;
        // A null defaultPolicy fails this Kotlin null check before slotQ is assigned.
        Intrinsics.checkNotNullParameter(defaultPolicy, "defaultPolicy");
        slotQ = defaultPolicy;
    }

    public MultiRoleDelegate(HostedFragmentManager manager) {
        kind = 14;
        // Kind 14 keeps lifecycle callback holders in a copy-on-write list. The dispatch methods
        // iterate a snapshot of it, so dispatchFragmentViewRemoved can remove an entry while that
        // loop is still running without a ConcurrentModificationException.
        slotP = new CopyOnWriteArrayList<>();
        slotQ = manager;
    }

    public MultiRoleDelegate(androidx.media3.common.util.TimestampAdjuster adjuster) {
        // Kind 24 keeps one reusable buffer. searchForTimestamp resizes and fills it on each call,
        // and onSeekFinished swaps in an empty array.
        kind = 24;
        slotP = adjuster;
        slotQ = new androidx.media3.common.util.ParsableByteArray();
    }

    public MultiRoleDelegate(Context context, MediaSessionCompat.Token token) {
        kind = 18;
        // Kind 18 uses a synchronized set, so threads can add and remove members without their own
        // locking.
        slotQ = Collections.synchronizedSet(new HashSet<>());
        // API 29 and above gets the Api29 controller implementation; older devices get the Api21
        // one. Both are built from the same context and session token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            slotP = new MediaControllerImplApi29(context, token);
        } else {
            slotP = new MediaControllerImplApi21(context, token);
        }
    }

    public MultiRoleDelegate(ExtractorConstructorSupplier loader) {
        kind = 10;
        slotP = loader;
        // The flag starts false, meaning the constructor lookup has not yet failed with a missing
        // class. newExtractor also uses this object as its lock.
        slotQ = new AtomicBoolean(false);
    }

    public void dispatchDetachedChanged(boolean userInitiated) {
        // When this manager has a parent fragment, the event is passed to the parent's manager
        // delegate first. Passing true makes that delegate skip its own entries and only forward
        // further up, until a manager with no parent is reached.
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchDetachedChanged(true);
        }

        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            // With true, every entry is skipped, so only the upward call above has an effect.
            if (userInitiated) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    /**
     * The wrapper depends on the API level: TransportControlsApi29 from 29, TransportControlsApi24 from
     * 24 to 28, and TransportControlsCompat below 24.
     */
    public TransportControlsCompat getTransportControls() {
        // Each call wraps the framework controller's current transport controls in a new wrapper
        // object. No wrapper is cached between calls.
        MediaController.TransportControls transportControls = ((MediaControllerImplApi21) slotP).frameworkController.getTransportControls();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            return new TransportControlsApi29(transportControls);
        }
        if (sdk >= 24) {
            return new TransportControlsApi24(transportControls);
        }
        return new TransportControlsCompat(transportControls);
    }

    /**
     * headersRead, messagesAvailable and onReady pass each event unchanged to the
     * ClientStreamListener held in slotP.
     */
    @Override
    public void headersRead(Metadata headers) {
        ((ClientStreamListener) slotP).headersRead(headers);
    }

    @Override
    public void messagesAvailable(TaggedWrapper producer) {
        ((ClientStreamListener) slotP).messagesAvailable(producer);
    }

    @Override
    public void onReady() {
        ((ClientStreamListener) slotP).onReady();
    }

    @Override
    public void processStreamClose(Status status, RpcProgress progress, Metadata trailers) {
        // The tracing stream listener (a gRPC copy) is built by no code of the program; its body stands in
        // MultiRoleDelegateLibraryCopies.
        throw new UnsupportedOperationException("MultiRoleDelegate.processStreamClose: not in the first commit");
    }

    /**
     * Only the flag is cleared here. Any reconnection is up to the BillingManager's own code.
     */
    @Override
    public void onBillingServiceDisconnected() {
        ((BillingManager) slotQ).serviceConnected = false;
    }

    @Override
    public void onSeekFinished() {
        // Resetting to an empty array drops the reference to the array of up to 20000 bytes filled
        // by the last searchForTimestamp. Position and limit both become 0.
        byte[] padding = Util.EMPTY_BYTE_ARRAY;
        androidx.media3.common.util.ParsableByteArray buffer = (androidx.media3.common.util.ParsableByteArray) slotQ;
        buffer.reset(padding, padding.length);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        BillingManager manager = (BillingManager) slotQ;
        // Response code 0 is the Play Billing OK code. Any other code takes the failure branch.
        if (result.getResponseCode() == 0) {
            AppLog.d("BillingManager", "Billing response OK");
            AppUtils2.appendAndLogDebug(
                    new StringBuilder("package:mine event=setup_finished success=true code=").append(result.getResponseCode())
                            .append(" msg="), result.getDebugMessage(), "BILLING_TRACE");
            // The connected flag is set before the Runnable runs, so work queued on that action
            // already sees the service as ready.
            manager.serviceConnected = true;
            Runnable action = (Runnable) slotP;
            action.run();
        } else {
            AppLog.e("BillingManager", result.getDebugMessage());
            AppUtils2.appendAndLogDebug(
                    new StringBuilder("package:mine event=setup_finished success=false code=").append(result.getResponseCode())
                            .append(" msg="), result.getDebugMessage(), "BILLING_TRACE");
            // On failure the Runnable in slotP is never run. The failure is logged as a
            // setup_failed event with no extra data.
            manager.logResultEvent("setup_failed", result, null);
        }

        // Recorded for both success and failure, after the branches. Code reading lastResponseCode
        // during the Runnable therefore still sees the previous value.
        manager.lastResponseCode = result.getResponseCode();
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (this.kind) {
            // Kind 25 gathers the selection from two lists, the top stations adapter and the
            // library adapter, before acting on it. Every other kind treats slotP as a
            // RecordingListFragment.
            case 25: {
                ListenerBundle bundle = (ListenerBundle) this.slotP;
                ModelProvider sources = (ModelProvider) bundle.stationSources;
                // Keyed by getStationId in first-seen order. Putting an id again replaces the
                // Station but keeps its first position. Example: if the top list selects id x
                // first and the library later also has x, x stays first in the list but carries
                // the library's Station object.
                LinkedHashMap<String, Station> committedMap = new LinkedHashMap<>();
                {
                    TopStationsAdapter fragmentPlaylistAdapter =
                            (TopStationsAdapter) sources.topAdapterSource.invoke();
                    // The source function may return null, for example when that list is not
                    // shown. Its part of the selection is then skipped.
                    if (fragmentPlaylistAdapter != null) {

                        ArrayList<Station> result = new ArrayList<>();

                        // Selection is tested with getStationIdProperty, and result keeps the
                        // adapter's order. A station with a null property id can never count as
                        // selected.
                        Iterator iterator = fragmentPlaylistAdapter.stations.iterator();
                        while (iterator.hasNext()) {
                            Station station = (Station) iterator.next();
                            String id = station.getStationIdProperty();
                            if (id != null && fragmentPlaylistAdapter.selectedStationIds.contains(id)) {
                                result.add(station);
                            }
                        }

                        // The key here comes from getStationId, a different getter than the one
                        // used for selection. A selected station whose getStationId is null is
                        // dropped.
                        for (Station station : result) {
                            String id = station.getStationId();
                            if (id != null) {
                                committedMap.put(id, station);
                            }
                        }
                    }
                }
                RadioLibraryAdapter library = (RadioLibraryAdapter) sources.favoritesAdapterSource.invoke();
                if (library != null) {
                    // The library list's selected rows, keyed by getStationIdProperty. Entries from
                    // the favourites section replace entries from the recently played section that
                    // share an id.
                    LinkedHashMap<String, Station> remoteMap = new LinkedHashMap<>();
                    {
                        // The list's selected rows are read per section by name. The cast assumes
                        // selectedStations returns an ArrayList.
                        ArrayList<Station> result = (ArrayList<Station>) library.selectedStations("recently_played");

                        for (Station station : result) {
                            String id = station.getStationIdProperty();
                            if (id != null) {
                                remoteMap.put(id, station);
                            }
                        }
                    }
                    {
                        ArrayList<Station> result = (ArrayList<Station>) library.selectedStations("favorites");

                        for (Station station : result) {
                            String id = station.getStationIdProperty();
                            if (id != null) {
                                remoteMap.put(id, station);
                            }
                        }
                    }
                    {
                        // A list copy of the merged values is iterated, then re-keyed by
                        // getStationId into committedMap. Library stations therefore replace
                        // top-list stations that share that id, keeping the top list's position.
                        Collection remoteCollection = remoteMap.values();
                        for (Station station : (List<Station>) CollectionsKt.toList((Iterable) remoteCollection)) {
                            String id = station.getStationId();
                            if (id != null) {
                                committedMap.put(id, station);
                            }
                        }
                    }
                }

                ArrayList<Station> finalList = new ArrayList<>(committedMap.values());

                // With nothing selected, no action runs and true is returned, so even an unknown
                // item counts as handled and the mode stays open.
                if (!finalList.isEmpty()) {
                    // Ids 1, 2 and 3 are the items onCreateActionMode adds for kind 25: playlist,
                    // favourites and blacklist.
                    if (item.getItemId() == 1) {
                        ((RadioCallback) bundle.playlistAction).invoke(finalList);
                        mode.finish();
                    } else if (item.getItemId() == 2) {
                        ((RadioCallback) bundle.favoritesAction).invoke(finalList);
                        mode.finish();
                    } else {
                        // Only a non-empty selection with an unknown item id returns false,
                        // leaving that click unhandled.
                        if (item.getItemId() != 3) {
                            return false;
                        }
                        ((kotlin.jvm.functions.Function2) bundle.blacklistAction).invoke(finalList, new LambdaBooleanAction(1, mode));
                    }
                }
                return true;
            }
            default: {
                RecordingListFragment fragment = (RecordingListFragment) this.slotP;
                AbstractCollection selectedIds = fragment.selectedIds;
                List selectedItems;
                if (selectedIds.isEmpty()) {
                    selectedItems = CollectionsKt.emptyList();
                } else {
                    // A set copy of the selected ids gives fast contains checks while scanning
                    // every recording.
                    Set selected = CollectionsKt.toSet(selectedIds);
                    Set knownRecordings = RecordingManager.countryCodes;
                    Context ctx = fragment.requireContext();
                    // Matches follow the order of the full recordings list, not the order of
                    // selection.
                    Iterable recordings = (Iterable) AppHelpers.getInstance(ctx).getRecordings();
                    ArrayList matches = new ArrayList<>();

                    for (Object recording : recordings) {
                        if (selected.contains(((RecordingInfo) recording).id)) {
                            matches.add(recording);
                        }
                    }
                    selectedItems = matches;
                }

                if (!selectedItems.isEmpty()) {
                    // This menu has only item 1. Any other id with a non-empty selection is left
                    // unhandled.
                    if (item.getItemId() != 1) {
                        return false;
                    }
                    Iterable selectedIterable = (Iterable) selectedItems;
                    // Sized to the selection, since collectionSizeOrDefault returns the size of a
                    // collection and only falls back to 10 for other iterables.
                    ArrayList stationsToAdd = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedIterable, 10));

                    for (RecordingInfo recordingItem : (Iterable<RecordingInfo>) selectedIterable) {
                        stationsToAdd.add(fragment.toStation(recordingItem));
                    }

                    // slotQ must hold the hosting AppCompatActivity for this kind. The converted
                    // stations are passed with a repository built from the fragment's context.
                    MusicUtils.fetchRadioPlaylist((AppCompatActivity) this.slotQ,
                            new RadioPlaylistRepo(Objects.requireNonNull(fragment.requireContext())), stationsToAdd);
                    mode.finish();
                }
                return true;
            }
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        switch (this.kind) {
            case 25: {
                ListenerBundle bundle = (ListenerBundle) this.slotP;

                // The menu ids 1, 2 and 3 added here are the ones onActionItemClicked matches.
                // Show-as-action 2 is SHOW_AS_ACTION_ALWAYS, so the playlist item always sits in
                // the bar.
                MenuItem playlistItem = menu.add(0, 1, 0, "Add to Playlist");
                playlistItem.setShowAsAction(2);
                MenuItem favoritesItem = menu.add(0, 2, 1, "Add to Favorites");
                favoritesItem.setShowAsAction(0); // 0 = SHOW_AS_ACTION_NEVER
                // For kind 25, slotQ must be the hosting AppCompatActivity, which supplies the
                // localized blacklist title.
                MenuItem blacklistItem = menu.add(0, 3, 2, ((AppCompatActivity) slotQ).getString(R.string.blacklist_title));
                blacklistItem.setShowAsAction(0); // 0 = SHOW_AS_ACTION_NEVER
                // The menu and title are refreshed from the current selection, then the list is
                // redrawn so rows show their selected state. Returning true lets the mode start.
                bundle.updateMenu(menu);
                bundle.updateTitle();
                ModelProvider themed = (ModelProvider) bundle.stationSources;
                themed.refreshList();
                return true;
            }
            default: {
                // Recording lists offer only the playlist action, id 1, always shown.
                MenuItem menuItem = menu.add(0, 1, 0, "Add to Playlist");
                menuItem.setShowAsAction(2);
                RecordingListFragment fragment = (RecordingListFragment) this.slotP;

                fragment.updateTitle();

                fragment.refreshList();
                return true;
            }
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        switch (this.kind) {
            case 25: {
                // Re-run on each invalidate, so the menu and title follow the current selection.
                // Returning true reports that the menu was updated.
                ListenerBundle bundle = (ListenerBundle) this.slotP;
                bundle.updateMenu(menu);
                bundle.updateTitle();
                ModelProvider themed = (ModelProvider) bundle.stationSources;
                themed.refreshList();
                return true;
            }
            default: {
                RecordingListFragment fragment = (RecordingListFragment) this.slotP;

                fragment.updateTitle();
                return true;
            }
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        switch (this.kind) {
            case 25: {
                // Clears the bundle's slot, clears the selection and redraws the list, so no row
                // stays highlighted after the mode closes.
                ListenerBundle bundle = (ListenerBundle) this.slotP;
                bundle.slot = null;
                ModelProvider themedProvider = (ModelProvider) bundle.stationSources;
                themedProvider.clearSelection();
                themedProvider.refreshList();
                return;
            }
            default:
                RecordingListFragment fragment = (RecordingListFragment) this.slotP;

                // Drops the stored mode, clears the selected ids and redraws the list, in that
                // order.
                fragment.actionMode = null;
                fragment.selectedIds.clear();
                fragment.refreshList();
                return;
        }
    }

    @Override
    public Object get() {
        // The provider kinds (DataStore 13, Hilt 28 and the default) are built by no code of the program;
        // they stand in MultiRoleDelegateLibraryCopies.
        throw new UnsupportedOperationException("MultiRoleDelegate.get: not in the first commit");
    }

    @Override
    public String toString() {
        switch (kind) {
            case 16: {
                // Kind 16 prints the class's simple name with slotP as delegate, e.g.
                // MultiRoleDelegate{delegate=...}.
                MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
                helper.add("delegate", slotP);
                return helper.toString();
            }
            case 27:
                // Kind 27 prints only the URL kept in slotP. The headers in slotQ are left out of
                // the string.
                return "Request{url=" + (okhttp3.HttpUrl) slotP + "}";
            default:
                return super.toString();
        }
    }

    public static JSONObject stationToJson(Station station) throws JSONException {
        JSONObject obj = new JSONObject();

        String stationId = station.getStationIdProperty();
        // Every string field is written, with "" for null, so each key is present in the output.
        // For example, a null genre becomes "genre":"".
        obj.put("stationId", stationId != null ? stationId : "");
        obj.put("transientIdentityKey", station.transientIdentityKey != null ? station.transientIdentityKey : "");
        obj.put("name", station.name != null ? station.name : "");
        obj.put("ctqueryString", station.ctqueryString != null ? station.ctqueryString : "");
        obj.put("genre", station.genre != null ? station.genre : "");
        obj.put("genre2", station.genre2 != null ? station.genre2 : "");
        obj.put("genre3", station.genre3 != null ? station.genre3 : "");
        obj.put("brbitrate", station.brbitrate != null ? station.brbitrate : "");
        obj.put("lc", station.lc != null ? station.lc : "");
        obj.put("mt", station.mt != null ? station.mt : "");
        // The three counters are written as plain numbers with no null handling.
        obj.put("clickCount", station.clickCount);
        obj.put("clickTrend", station.clickTrend);
        obj.put("voteCount", station.voteCount);
        obj.put("logo", station.logo != null ? station.logo : "");
        obj.put("ml", station.ml != null ? station.ml : "");
        obj.put("cst", station.cst != null ? station.cst : "");
        obj.put("uriString", station.uriString != null ? station.uriString : "");
        obj.put("languageHint", station.languageHint != null ? station.languageHint : "");

        return obj;
    }

    /**
     * Reads back what stationToJson writes. optString gives "" for a missing key, so a field that
     * was null before writing comes back as "", not null.
     */
    public static Station stationFromJson(JSONObject obj) {
        Station s = new Station();

        s.setStationIdProperty(obj.optString("stationId"));
        s.transientIdentityKey = obj.optString("transientIdentityKey");
        s.name = obj.optString("name");
        s.ctqueryString = obj.optString("ctqueryString");
        s.genre = obj.optString("genre");
        s.genre2 = obj.optString("genre2");
        s.genre3 = obj.optString("genre3");
        s.brbitrate = obj.optString("brbitrate");
        s.lc = obj.optString("lc");
        s.mt = obj.optString("mt");
        // A missing or non-numeric counter reads as 0.
        s.clickCount = obj.optInt("clickCount", 0);
        s.clickTrend = obj.optInt("clickTrend", 0);
        s.voteCount = obj.optInt("voteCount", 0);
        s.logo = obj.optString("logo");
        s.ml = obj.optString("ml");
        s.cst = obj.optString("cst");
        s.uriString = obj.optString("uriString");
        s.languageHint = obj.optString("languageHint");

        // uriArrayList is not stored in the JSON. It is rebuilt as a one-element list from
        // uriString, and only when that string is not blank. Otherwise it keeps the value new
        // Station() gave it.
        if (s.uriString != null && !StringsKt.isBlank(s.uriString)) {
            Uri uri = Uri.parse(s.uriString);
            s.uriArrayList = CollectionsKt.arrayListOf(uri);
        }
        return s;
    }

    /** Returns a copy of {@code source} that keeps only the given keys. */
    public static ValueSnapshot filterKeys(ValueSnapshot source, List keys) {
        Map values;
        // The copy starts with every entry. Keys are then removed from the copy while iterating
        // the source map, so removing never disturbs the iteration.
        HashMap map = new HashMap<>(values = source.values);
        // A set makes each lookup constant time. Duplicate keys are harmless, and keys absent from
        // the source are ignored. Example: values {a, b, c} with keys [a, z] gives {a}.
        HashSet set = new HashSet<>(keys);
        for (String key : (Set<String>) values.keySet()) {
            if (!set.contains(key)) {
                map.remove(key);
            }
        }
        return new ValueSnapshot(map);
    }

    public void putMultiClassCache(Class pCls,
                                   Class qCls,
                                   Class rCls,
                                   List result) {
        // The key combines all three classes. A second put with the same three classes replaces
        // the earlier list.
        MultiClassKey key = new MultiClassKey(pCls, qCls, rCls);
        // Writers and readers of this cache must lock the same ArrayMap instance.
        synchronized (((ArrayMap) this.slotQ)) {
            ((ArrayMap) this.slotQ).put(key, result);
        }
    }

    public PlaybackStateCompat getPlaybackState() {
        MediaControllerImplApi21 controller = (MediaControllerImplApi21) slotP;
        // An extra session binder, when present, answers with a compat state directly. Only when
        // it is missing, or the call fails with RemoteException or SecurityException, does the
        // framework controller answer.
        IMediaSession extraBinder = controller.extraBinder.get();
        if (extraBinder != null) {
            try {
                return extraBinder.getPlaybackState();
            } catch (RemoteException | SecurityException e) {
                Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e);
            }
        }
        PlaybackState playbackState = controller.frameworkController.getPlaybackState();
        // The framework state is converted to the compat type. null means the session reports no
        // state.
        return playbackState != null ? PlaybackStateCompat.fromPlaybackState(playbackState) : null;
    }

    public void removeQueueItem(androidx.media3.session.legacy.MediaDescriptionCompat description) {
        MediaControllerImplApi21 controller = (MediaControllerImplApi21) slotP;
        // The queue command is sent only when the session's flags have bit value 4 set. Otherwise
        // this throws UnsupportedOperationException, so callers must be ready for that.
        if ((controller.frameworkController.getFlags() & 4L) != 0L) {
            Bundle params = new Bundle();
            // The media3 description is converted to the support-library parcelable, since the
            // command is carried in a Bundle under the support-library argument key.
            params.putParcelable(
                    "android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION",
                    LegacyParcelableUtil.convert(description, MediaDescriptionCompat.CREATOR));
            // Sent as a custom session command with no result receiver, so the caller gets no
            // reply or confirmation.
            controller.frameworkController.sendCommand("android.support.v4.media.session.command.REMOVE_QUEUE_ITEM", params, null);
            return;
        }
        throw new UnsupportedOperationException("This session doesn't support queue management operations");
    }

    public void addQueueItemAt(androidx.media3.session.legacy.MediaDescriptionCompat description, int index) {
        MediaControllerImplApi21 controller = (MediaControllerImplApi21) slotP;
        if ((controller.frameworkController.getFlags() & 4L) != 0L) {
            Bundle params = new Bundle();
            params.putParcelable(
                    "android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION",
                    LegacyParcelableUtil.convert(description, MediaDescriptionCompat.CREATOR));
            // The index is passed through unchecked. Any range handling is left to the session
            // that receives the command.
            params.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", index);
            controller.frameworkController.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", params, null);
            return;
        }
        throw new UnsupportedOperationException("This session doesn't support queue management operations");
    }

    /**
     * A null connection returns null. A connection that is already an EmojiEditTextInputConnection is returned as it is, so
     * it is never wrapped twice.
     */
    public EmojiEditTextInputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper outerDelegate = (EmojiEditTextHelper) this.slotQ;
        InputConnection base = null;

        if (inputConnection == null) {
            // getClass only dereferences the helper, so a null helper throws a
            // NullPointerException even on the null-connection path.
            outerDelegate.getClass();
        } else {

            EmojiEditTextHelperInternal innerHolder = (EmojiEditTextHelperInternal) outerDelegate.helper;
            innerHolder.getClass();

            // Wrapping only plain connections keeps one emoji layer, even if the editor calls this
            // again with a connection it got from here.
            if (inputConnection instanceof EmojiEditTextInputConnection) {
                base = inputConnection;
            } else {
                // The wrapper is built around the helper's own EditText and forwards to the
                // original connection.
                base = new EmojiEditTextInputConnection((EditText) innerHolder.editText, inputConnection, editorInfo);
            }
        }

        return (EmojiEditTextInputConnection) base;
    }

    /**
     * Number listeners are never wrapped, an EmojiKeyListener is not wrapped again, and null stays null.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Numeric fields are returned before the helper is read, so their key listener is never
        // wrapped.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }

        EmojiEditTextHelper outerDelegate = (EmojiEditTextHelper) this.slotQ;
        EmojiEditTextHelperInternal innerHolder = (EmojiEditTextHelperInternal) outerDelegate.helper;
        // Dereferences the inner helper, so a missing helper throws here rather than being
        // skipped.
        innerHolder.getClass();

        if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
        } else if (keyListener == null) {
            return null;
        } else if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        } else {
            // Any other non-null listener is wrapped in a new EmojiKeyListener. Two calls on the
            // same plain listener return two different wrappers.
            return new EmojiKeyListener(keyListener);
        }
    }

    public ArrayList getWorkSpecIdsByPrerequisite(String id) {
        RoomDatabase db = (WorkDatabase_Impl) slotP;

        // Finds every work spec that lists id as a prerequisite in WorkManager's dependency table.
        // The single ? placeholder is bound at index 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);

        if (id == null) {
            // A null id binds SQL NULL. Since prerequisite_id=NULL is never true, the result is
            // then empty.
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        // Room's guard for this query runs before the cursor is opened.
        db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(db, statement, false);

        try {
            ArrayList<String> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // A NULL work_spec_id becomes a null entry, so the list keeps one element per row.
                if (!cursor.isNull(0)) {
                    result.add(cursor.getString(0));
                } else {
                    result.add(null);
                }
            }

            return result;
        } finally {
            // Runs on success and on failure. The cursor is closed first, then the statement is
            // released back to Room's pool, so the statement must not be used after this method.
            cursor.close();
            statement.release();
        }
    }

    public Extractor newExtractor(Object... typeArguments) {
        Constructor constructor;
        // The AtomicBoolean in slotQ doubles as the lock. Concurrent callers therefore look up the
        // constructor one at a time, and all see the missing-class flag once it is set.
        synchronized (slotQ) {
            // Once a lookup has failed with ClassNotFoundException, every later call returns null
            // without trying again.
            if (((AtomicBoolean) slotQ).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtractorConstructorSupplier) this.slotP).getConstructor();
                } catch (ClassNotFoundException ignore) {
                    // Leave the constructor ref at null
                    ((AtomicBoolean) this.slotQ).set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Any other lookup failure throws and leaves the flag false, so the next call
                    // retries the lookup.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        if (constructor == null) {
            return null;
        }

        // A failure of the constructor itself throws; only a missing class gives null.
        try {
            // The instance is created outside the lock, so slow constructors do not block other
            // callers' lookups.
            return (Extractor) constructor.newInstance(typeArguments);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public ServerSocket create() throws IOException {
        // The socket comes back unbound; NanoHTTPD binds it after create returns.
        SSLServerSocket socket = (SSLServerSocket) ((SSLServerSocketFactory) slotP).createServerSocket();
        String[] protocols = (String[]) slotQ;
        if (protocols != null) {
            // A non-null protocol list in slotQ limits the socket to those protocols. null enables
            // every protocol the socket supports.
            socket.setEnabledProtocols(protocols);
        } else {
            socket.setEnabledProtocols(socket.getSupportedProtocols());
        }
        // Server mode with client authentication neither requested nor required, so clients
        // connect without certificates.
        socket.setUseClientMode(false);
        socket.setWantClientAuth(false);
        socket.setNeedClientAuth(false);
        return socket;
    }

    /**
     * A paging hint's holder: slotP keeps the latest hint and slotQ (a MutableSharedFlow) emits each
     * non-null one. A null callback is stored but not emitted.
     */
    public void setCallback(PageCallback callback) {
        slotP = callback;
        if (callback != null) {
            ((kotlinx.coroutines.flow.MutableSharedFlow) slotQ).tryEmit(callback);
        }
    }

    /**
     * Seeks an MPEG program stream by scanning a window that starts at the current input position
     * for pack headers and their SCR timestamps. Each SCR is first passed through the TimestampAdjuster in
     * slotP, and only that adjusted value is compared with targetTimestamp.
     */
    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(androidx.media3.extractor.ExtractorInput extractorInput, long targetTimestamp) throws IOException {
        long position = extractorInput.getPosition();
        // The window holds at most 20000 bytes, fewer near the end. Example: length 50000 at
        // position 45000 gives 5000 bytes.
        int bytesToSearch = (int) Math.min(20000L, extractorInput.getLength() - position);
        androidx.media3.common.util.ParsableByteArray buffer = (androidx.media3.common.util.ParsableByteArray) slotQ;
        buffer.reset(bytesToSearch);
        // peekFully fills the buffer without moving the input's read position. Every offset found
        // below is relative to position.
        extractorInput.peekFully(buffer.getData(), 0, bytesToSearch);
        // Buffer offsets, not absolute positions. The results add position to them.
        int lastPackEnd = -1;
        int lastScrPosition = -1;
        // -9223372036854775807 (Long.MIN_VALUE + 1) marks "no timestamp yet". It is used both for
        // the SCR read result and for the search results that carry no timestamp.
        long lastScrTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.getData();
            // 442 is the pack start code
            if (peekIntAtPosition(buffer.getPosition(), data) != 442) {
                // Scans one byte at a time until the 4-byte big-endian word at the cursor is a
                // pack start code.
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            // The SCR is read from the bytes after the start code. The cursor is left there so the
            // skip steps below count from it.
            long scr = readScrValueFromPack(buffer);
            if (scr != -9223372036854775807L) {
                // The raw SCR is converted by the adjuster, in microseconds, so it is comparable
                // with targetTimestamp.
                long adjustedTimestamp = ((androidx.media3.common.util.TimestampAdjuster) this.slotP).adjustTsTimestamp(scr);
                if (adjustedTimestamp > targetTimestamp) {
                    if (lastScrTimestamp == -9223372036854775807L) {
                        // The first SCR in the window is already past the target, so the target
                        // lies before this window. The result is overestimated from the window
                        // start.
                        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(adjustedTimestamp, position);
                    }
                    // A later SCR went past the target, so the target sits at the previous SCR's
                    // offset, taken right after that pack's start code. Example: SCRs 0.85 s then
                    // 1.05 s with target 1.0 s return the 0.85 s offset.
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(position + lastScrPosition);
                }
                lastScrTimestamp = adjustedTimestamp;
                lastScrPosition = buffer.getPosition();
                // Within 100000 microseconds (0.1 s) before the target counts as found. Example:
                // target 1000000 and SCR 950000 give 1050000 > 1000000, so the search stops here.
                if (100000L + lastScrTimestamp > targetTimestamp) {
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(position + lastScrPosition);
                }
            }
            int limit = buffer.limit();
            skipPack: {
                // Fewer than 10 bytes cannot hold the rest of the pack header. The cursor jumps to
                // the limit, which ends the outer loop.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    // After 9 bytes comes one byte whose low 3 bits give a stuffing length from 0
                    // to 7, which is then skipped.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            byte[] headerData = buffer.getData();
                            // A following word equal to 443 starts a block with a 16-bit length
                            // that is skipped whole. A truncated block ends the scan.
                            if (peekIntAtPosition(buffer.getPosition(), headerData) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            while (buffer.bytesLeft() >= 4) {
                                byte[] packetData = buffer.getData();
                                int startCode = peekIntAtPosition(buffer.getPosition(), packetData);
                                // Packets are skipped until another 442 pack start, a 441 word, or
                                // any word whose top 24 bits are not 0x000001.
                                if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // Each packet's 16-bit length is clamped to the limit, so a
                                // truncated last packet ends the scan instead of reading past the
                                // data.
                                buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Marks where this pack ended. An underestimated result resumes the search from here
            // rather than from the last SCR.
            lastPackEnd = buffer.getPosition();
        }
        if (lastScrTimestamp != -9223372036854775807L) {
            // No SCR in the window passed the target or came within 0.1 s. The target is later, so
            // the search continues after the last complete pack.
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastScrTimestamp, position + lastPackEnd);
        }
        // No readable SCR in the whole window.
        return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /** The big-endian 32-bit word at position of data. */
    private static int peekIntAtPosition(int position, byte[] data) {
        // Each byte is masked with 0xFF before shifting, so negative bytes do not sign-extend into
        // the higher bits. Example: 00 00 01 BA gives 0x1BA, i.e. 442.
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
    }

    /**
     * The 33-bit system clock reference of the MPEG-2 pack header that starts at the buffer's
     * position (after its start code), or -9223372036854775807 (unset) when fewer than 9 bytes are
     * left or a marker bit is wrong. The position is left where it was.
     */
    private static long readScrValueFromPack(androidx.media3.common.util.ParsableByteArray buffer) {
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        // The 9 bytes are copied out and the position restored. The caller's later skips of 9
        // bytes and the stuffing length count from right after the start code.
        byte[] h = new byte[9];
        int start = buffer.getPosition();
        buffer.readBytes(h, 0, 9);
        buffer.setPosition(start);
        // Markers: '01' and a 1 bit in byte 0, a 1 bit in bytes 2 and 4, the last bit of byte 5
        // and the two last bits of byte 8.
        if ((h[0] & 0xC4) != 0x44 || (h[2] & 0x04) == 0 || (h[4] & 0x04) == 0 || (h[5] & 0x01) == 0 || (h[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        // Assembles the 33-bit base: byte 0 gives bits 32..28, byte 1 bits 27..20, byte 2 bits
        // 19..13, byte 3 bits 12..5, byte 4 bits 4..0. The marker bits between these groups are
        // masked out.
        return ((h[0] & 0x38L) << 27) | ((h[0] & 0x03L) << 28) | ((h[1] & 0xFFL) << 20) | ((h[2] & 0xF8L) << 12)
                | ((h[2] & 0x03L) << 13) | ((h[3] & 0xFFL) << 5) | ((h[4] & 0xF8L) >> 3);
    }

    public void loadStyledDrawables(AttributeSet attrs, int defStyleAttr) {
        switch (this.kind) {
            case 1: {
                AbsSeekBar seekBar = (AbsSeekBar) this.slotP;
                ThemedAttributes tintTypedArray =
                        ThemedAttributes.obtainStyled(defStyleAttr, 0, seekBar.getContext(), attrs, MultiRoleDelegate.progressAttrs);

                Drawable drawable = tintTypedArray.getDrawable(0);
                if (drawable != null) {
                    // Each frame of an animated indeterminate drawable is rounded and clip-wrapped
                    // into a new animation with the same durations and one-shot setting. A
                    // drawable of any other type is set unchanged.
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable background = (AnimationDrawable) drawable;
                        int frameCount = background.getNumberOfFrames();
                        AnimationDrawable newBackground = new AnimationDrawable();
                        newBackground.setOneShot(background.isOneShot());

                        for (int i = 0; i < frameCount; ++i) {
                            Drawable frame = background.getFrame(i);
                            frame = toRoundedDrawable(frame, true);
                            // Level 10000 is the maximum, so each ClipDrawable frame, and the
                            // animation holding them, shows its full width.
                            frame.setLevel(10000);
                            newBackground.addFrame(frame, background.getDuration(i));
                        }
                        newBackground.setLevel(10000);
                        drawable = newBackground;
                    }
                    seekBar.setIndeterminateDrawable(drawable);
                }

                drawable = tintTypedArray.getDrawable(1);
                if (drawable != null) {
                    // false here leaves clipping to the layer recursion. Only layers with the
                    // progress or secondaryProgress id become ClipDrawables.
                    seekBar.setProgressDrawable(this.toRoundedDrawable(drawable, false));
                }

                // Recycled after both reads. The recycled array must not be read again.
                tintTypedArray.recycle();
                break;
            }
            default: {
                Context context = ((EditText) this.slotP).getContext();
                // Emoji stays enabled when emojiCompatEnabled is absent. The array is recycled even if
                // reading it throws.
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
                boolean emojiEnabled = true;
                try {
                    if (array.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                        emojiEnabled = array.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
                    }
                } finally {
                    array.recycle();
                }
                // The parsed flag is applied through the emoji text watcher. It only has an effect
                // when it differs from the watcher's current state.
                retainBooleanState(emojiEnabled);
                break;
            }
        }
    }

    /**
     * Returns AudioOffloadSupport.DEFAULT_UNSUPPORTED on any of these: API below 29, sample rate -1, encoding 0, an SDK below the one
     * required by the encoding, channel mask 0, or an AudioFormat that fails to build.
     */
    public AudioOffloadSupport open(AudioAttributes audioAttributes, Format format) {
        // Null format or attributes throw a NullPointerException here, before any API-level check.
        format.getClass();
        int sampleRate = format.sampleRate;
        audioAttributes.getClass();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || sampleRate == -1) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }

        // slotQ caches the variable-rate answer. Once it holds true or false, the audio manager is
        // not asked again for the life of this instance.
        Boolean cachedVariableRateSupport = (Boolean) slotQ;
        Context context = (Context) slotP;
        boolean offloadVariableRate;

        if (cachedVariableRateSupport != null) {
            offloadVariableRate = cachedVariableRateSupport;
        } else {
            if (context != null) {
                String parameters = AudioManagerCompat.getAudioManager(context).getParameters("offloadVariableRateSupported");
                // Only the exact reply offloadVariableRateSupported=1 counts as support. A null or
                // any other reply caches false.
                slotQ = parameters != null && parameters.equals("offloadVariableRateSupported=1");
            } else {
                slotQ = Boolean.FALSE;
            }
            offloadVariableRate = (Boolean) slotQ;
        }

        String str = format.sampleMimeType;
        // A format without a sample MIME type throws a NullPointerException here.
        str.getClass();
        int encoding = MimeTypes.getEncoding(str, format.codecs);
        if (encoding == 0) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }

        if (Build.VERSION.SDK_INT < Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding)) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }

        // The channel count becomes an AudioTrack channel mask. A count with no mapping gives 0
        // and is unsupported.
        int channelMask = Util.getAudioTrackChannelConfig(format.channelCount);
        if (channelMask == 0) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }

        AudioFormat audioFormat;
        try {
            // The builder rejects unusable combinations with IllegalArgumentException, which is
            // reported as unsupported rather than thrown.
            audioFormat = new AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelMask)
                    .setEncoding(encoding)
                    .build();
        } catch (IllegalArgumentException e) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }

        // From API 31 the offload query can also report gapless support. API 29 and 30 only get a
        // yes or no.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return offloadSupportSince31(audioFormat, audioAttributes.getAudioAttributesV21().audioAttributes, offloadVariableRate);
        } else {
            return offloadSupportSince29(audioFormat, audioAttributes.getAudioAttributesV21().audioAttributes, offloadVariableRate);
        }
    }

    /** Offload support as API 31 reports it: unsupported, supported, or supported gaplessly (from API 33). */
    @androidx.annotation.RequiresApi(31)
    private static AudioOffloadSupport offloadSupportSince31(AudioFormat format, android.media.AudioAttributes attributes, boolean variableRate) {
        int support = android.media.AudioManager.getPlaybackOffloadSupport(format, attributes);
        if (support == android.media.AudioManager.PLAYBACK_OFFLOAD_NOT_SUPPORTED) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }
        // Gapless needs both API level above S_V2 and a gapless answer. Speed change comes from
        // the cached variable-rate query, not from this call.
        return new AudioOffloadSupport.Builder().setIsFormatSupported(true)
                .setIsGaplessSupported(Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && support == android.media.AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED)
                .setIsSpeedChangeSupported(variableRate).build();
    }

    /** Offload support as API 29 and 30 report it: supported or not, never gapless. */
    @androidx.annotation.RequiresApi(29)
    private static AudioOffloadSupport offloadSupportSince29(AudioFormat format, android.media.AudioAttributes attributes, boolean variableRate) {
        if (!android.media.AudioManager.isOffloadedPlaybackSupported(format, attributes)) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }
        // Gapless is left at the builder's default here.
        return new AudioOffloadSupport.Builder().setIsFormatSupported(true).setIsSpeedChangeSupported(variableRate).build();
    }

    public Drawable toRoundedDrawable(Drawable drawable, boolean setProgressToNearest) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layer = (LayerDrawable) drawable;
            int n = layer.getNumberOfLayers();
            Drawable[] pickedUpProp = new Drawable[n];

            for (int i = 0; i < n; ++i) {
                int id = layer.getId(i);
                // Only layers with the progress or secondaryProgress id are clipped. Example: in a
                // typical background, secondaryProgress, progress list, the background is rounded
                // only, while the other two are rounded and clipped to their level.
                pickedUpProp[i] = this.toRoundedDrawable(layer.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable newLayer = new LayerDrawable(pickedUpProp);
            for (int i = 0; i < n; ++i) {
                // The ids, gravity, size and insets of each layer are copied, so the new drawable
                // lays out like the old one. Lookup by id also keeps working.
                newLayer.setId(i, layer.getId(i));
                newLayer.setLayerGravity(i, layer.getLayerGravity(i));
                newLayer.setLayerWidth(i, layer.getLayerWidth(i));
                newLayer.setLayerHeight(i, layer.getLayerHeight(i));
                newLayer.setLayerInsetLeft(i, layer.getLayerInsetLeft(i));
                newLayer.setLayerInsetRight(i, layer.getLayerInsetRight(i));
                newLayer.setLayerInsetTop(i, layer.getLayerInsetTop(i));
                newLayer.setLayerInsetBottom(i, layer.getLayerInsetBottom(i));
                newLayer.setLayerInsetStart(i, layer.getLayerInsetStart(i));
                newLayer.setLayerInsetEnd(i, layer.getLayerInsetEnd(i));
            }
            return newLayer;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bDrawable.getBitmap();
            // Only the first bitmap seen is kept in slotQ. Later bitmaps do not replace it.
            if (this.slotQ == null) {
                this.slotQ = bitmap;
            }

            int cornerRadius = 5;
            // Eight values give the x and y radius for each of the four outer corners, all 5 px.
            // The null inner shapes make the shape solid.
            float[] outerR = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius};

            RoundRectShape shape = new RoundRectShape(outerR, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

            // The bitmap repeats across the width and its edge pixels stretch down the height, so
            // a short strip fills any bar size.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            // The original paint's color filter is carried over, so tinting still applies to the
            // rounded copy.
            shapeDrawable.getPaint().setColorFilter(bDrawable.getPaint().getColorFilter());

            if (setProgressToNearest) {
                // Clips horizontally from the left, so the drawable's level sets how much of the
                // width shows.
                return new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            }
            return shapeDrawable;
        }
        // Drawables that are neither layer lists nor bitmaps are returned as they are, without
        // rounding.
        return drawable;
    }

    public void retainBooleanState(boolean boolState) {
        EmojiTextWatcher state = ((EmojiEditTextHelperInternal) ((EmojiEditTextHelper) slotQ).helper).textWatcher;
        // Setting the same state again does nothing.
        if (state.enabled != boolState) {
            if (state.initCallback != null) {
                EmojiCompatFacade emojiCompat = EmojiCompatFacade.get();
                EmojiTextWatcherInitCallback initCallback = state.initCallback;
                emojiCompat.getClass();
                Checks.checkNotNull(initCallback, "initCallback cannot be null");
                // The init callback is removed under the facade's write lock, so the removal does
                // not overlap readers of the callback list.
                ReentrantReadWriteLock lock = emojiCompat.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    emojiCompat.initCallbacks.remove(initCallback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            state.enabled = boolState;
            if (boolState) {
                // Turning emoji on re-processes the existing text using the facade's current load
                // state. Turning it off only clears the flag.
                EmojiTextWatcher.processTextOnEnablingEvent(state.editText, EmojiCompatFacade.get().getLoadState());
            }
        }
    }

    public void dispatchPauseChanged(boolean onlyRecursive) {
        // The event goes up to the parent fragment's manager delegate with true, so that delegate
        // only forwards further up.
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchPauseChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchStopChanged(boolean onlyRecursive) {
        HostedFragmentManager manager = (HostedFragmentManager) slotQ;
        FragmentActivity activity = manager.host.p;
        HostedFragment fragment = manager.parent;
        // Like the other dispatch methods, the stop event is first sent up through the parent
        // chain.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchStopChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchDestroyChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        // The destroy event is forwarded up the same way: a manager with no parent stops the
        // chain.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchDestroyChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchCreateChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        // The create event is forwarded up the parent chain with true.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchCreateChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchStartChanged(boolean onlyRecursive) {
        HostedFragmentManager manager = (HostedFragmentManager) slotQ;
        FragmentActivity activity = manager.host.p;
        HostedFragment fragment = manager.parent;
        // The start event is sent up to the parent's manager delegate before this manager's own
        // entries are looked at.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchStartChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchResumeChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        // The resume event is forwarded up the parent chain with true.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchResumeChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchSaveChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        // The save event is forwarded up the parent chain with true.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchSaveChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchAttachedChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        // The attach event is forwarded up the parent chain with true.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchAttachedChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchActivityCreatedChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        // The activity-created event is forwarded up the parent chain with true.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchActivityCreatedChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void onTypefaceResult(TypefaceResult fontResult) {
        Executor executor = (Executor) this.slotQ;
        FontsContractCompat.FontRequestCallback fontCallback = (FontsContractCompat.FontRequestCallback) this.slotP;
        int resultCode = fontResult.result;
        // Result 0 is success and delivers the typeface. Any other code goes to the failure task
        // with that code.
        if (resultCode == 0) {
            Typeface typeface = fontResult.typeface;
            // Both outcomes are posted to the Executor in slotQ, so the font callback runs on
            // whatever thread that executor uses, not necessarily the caller's.
            executor.execute(new TypefaceRetrievedTask(fontCallback, typeface, 8));
        } else {
            executor.execute(new TypefaceRequestFailedTask(resultCode, 0, fontCallback));
        }
    }

    public void dispatchViewCreatedChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) slotQ).parent;
        // The view-created event is forwarded up the parent chain with true.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchViewCreatedChanged(true);
        }

        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchFragmentViewRemoved(HostedFragment fragment, View view, boolean shouldDelegate) {
        HostedFragment parent = ((HostedFragmentManager) this.slotQ).parent;
        if (parent != null) {
            // The parent's delegate gets true, so it only forwards the removal further up. Entries
            // of this manager are handled only when shouldDelegate is false.
            parent.getParentFragmentManager().m.dispatchFragmentViewRemoved(fragment, view, true);
        }

        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.slotP) {
            if (shouldDelegate) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
            HostedFragmentManager root = (HostedFragmentManager) this.slotQ;

            // Only callbacks registered for this very fragment react. For those, the removed view
            // is attached to the callback's own FrameLayout.
            if (fragment == (HostedFragment) callback.p) {
                MultiRoleDelegate entryDelegate = root.m;
                // Unregister the one-shot callback before attaching the view
                synchronized ((CopyOnWriteArrayList) entryDelegate.slotP) {
                    // The size is read once under the list's lock, and the first entry holding
                    // this exact callback object is removed. The outer loop keeps walking its own
                    // snapshot of the list.
                    int listSize = ((CopyOnWriteArrayList) entryDelegate.slotP).size();
                    int internalIndex = 0;

                    while (internalIndex < listSize) {
                        FragmentLifecycleCallbacksHolder current = (FragmentLifecycleCallbacksHolder) ((CopyOnWriteArrayList) entryDelegate.slotP).get(internalIndex);
                        if (current.callback == callback) {
                            ((CopyOnWriteArrayList) entryDelegate.slotP).remove(internalIndex);
                            break;
                        }
                        internalIndex++;
                    }
                }

                ((PageContainerAdapter) callback.r).addViewToContainer(view, (FrameLayout) callback.q);
            }
        }
    }

    public void dispatchPreCreatedChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) this.slotQ).parent;
        // The pre-create event is forwarded up the parent chain with true.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchPreCreatedChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }

    public void dispatchViewDestroyedChanged(boolean onlyRecursive) {
        HostedFragment fragment = ((HostedFragmentManager) this.slotQ).parent;
        // The view-destroyed event is forwarded up the parent chain with true.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchViewDestroyedChanged(true);
        }
        for (FragmentLifecycleCallbacksHolder entry : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.slotP) {
            if (onlyRecursive) {
                continue;
            }
            FragmentViewCallback callback = entry.callback;
        }
    }
}
