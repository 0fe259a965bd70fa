/*
 * RecyclerView adapter that shows paged BrowseItem rows through a PrefetchPager, which it builds
 * and owns. Item lookups and counts go to the pager's snapshotRef list when one is set, otherwise
 * to its DataHolder snapshot. collectPagingData feeds new data into the holder, and load-state
 * listeners are attached through the pager. Selection and view-mode changes are pushed as the
 * "selection" and "mode" payloads, so bind can update rows partially. Binding reads items through
 * getItemSafely, so a stale position yields a null item rather than a crash.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;

public final class RadioPagingAdapter extends RecyclerView.Adapter {
    
    public final PrefetchPager pagingCore;
    public final Flow uiDispatcher;
    public final Flow loadState;
    public boolean restorationPolicySet;
    public DisplayMode viewMode;
    public String selectedId;
    public final OneArgFunction clickListener;
    public final Function2 longClickListener;
    
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(1);
    
    public RadioPagingAdapter(OneArgFunction clickListener, Function2 longClickListener) {
        super();
        PrefetchPager core = new PrefetchPager(new CrashReporter(5, this), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.Dispatchers.getDefault());
        this.pagingCore = core;
        // Calls the superclass directly, so the override below is bypassed and
        // restorationPolicySet stays false; that flag therefore records only policies set by
        // callers.
        super.setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
        this.registerAdapterDataObserver(new AdapterObserverDelegate(2, this));
        this.addLoadStateListener(new LoadStateListener(this));
        this.uiDispatcher = (Flow) core.channelFlow;
        this.loadState = (Flow) core.loadStateHolder;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        // Rows start in the GRID3 layout until setViewMode changes it.
        this.viewMode = DisplayMode.GRID3;
    }
    public final void addLoadStateListener(OneArgFunction listener) {
        PrefetchPager pager = this.pagingCore;
        pager.getClass();
        AtomicReference subscribedRef = (AtomicReference) pager.subscribedRef;
        // On the first call, the pager's own pagingListener is subscribed to the holder's state
        // listeners. If a LoadStateSnapshot already exists, the listener is invoked with it at
        // once instead of waiting for the next change. Later calls find subscribedRef set and only
        // append the new listener.
        if (subscribedRef.get() == null) {
            PagingListener pagingListener = (PagingListener) pager.pagingListener;
            pagingListener.getClass();
            subscribedRef.set(pagingListener);
            DataHolder dataHolder = (DataHolder) pager.holder;
            dataHolder.getClass();
            MultiRoleHolder multiRoleHolder = dataHolder.stateHolder;
            multiRoleHolder.getClass();
            ((CopyOnWriteArrayList) multiRoleHolder.first).add(pagingListener);
            LoadStateSnapshot result = (LoadStateSnapshot) ((MutableStateFlow) multiRoleHolder.second).getValue();
            if (result != null) {
                pagingListener.invoke(result);
            }
        }
        ((CopyOnWriteArrayList) pager.listeners).add(listener);
    }
    public final BrowseItem getItemSafely(int position) {
        // Out-of-range positions return null without touching the pager; for example, position 5
        // with itemCount 5.
        if (position < 0 || position >= this.getItemCount()) {
            return null;
        }
        Object item;
        // Any throwable from getItem, including a failed cast, is wrapped as a Result.Failure so
        // that a single path handles it below.
        try {
            item = (BrowseItem) this.getItem(position);
        }
        catch (Throwable throwable) {
            item = new Result.Failure(throwable);
        }
        Throwable e = ResultFailureExtractor.exceptionOrNull(item);
        Object o;
        if (e == null) {
            o = item;
        }
        else {
            // Only IndexOutOfBoundsException is logged and turned into null, covering a position
            // that went stale between the count check and the lookup. Anything else is rethrown
            // unchanged.
            if (!(e instanceof IndexOutOfBoundsException)) {
                throw sneakyThrow(e);
            }
            AppLog.w("Browse3RadioPagingAdapter", AppUtils2.concatWithInts(position, this.getItemCount(), "stale paging bind ignored position=", " itemCount="), e);
            o = null;
        }
        return (BrowseItem) o;
    }
    public final void notifySelectionChanged(String s) {
        // Null or blank ids change nothing.
        if (s != null) {
            if (!StringsKt.isBlank(s)) {
                final List<BrowseItem> items = this.snapshot().items;
                final Iterator<BrowseItem> iterator = items.iterator();
                int index = 0;
                int n;
                // Linear search for the first item whose itemId equals s. n stays -1 when none
                // match, and then no row is notified.
                while (true) {
                    if (iterator.hasNext()) {
                        if (PlaybackUtils.objectsEqual(((BrowseItem)iterator.next()).itemId, s)) {
                            n = index;
                            break;
                        }
                    }
                    else {
                        n = -1;
                        break;
                    }
                    ++index;
                }
                if (n >= 0) {
                    // The "selection" payload lets onBindViewHolder update only the selected state
                    // instead of rebinding the whole row.
                    this.notifyItemChanged(n, "selection");
                    return;
                }
            }
        }
    }
    public final void setViewMode(DisplayMode viewMode) {
        viewMode.getClass();
        // Setting the same mode does nothing. Otherwise every row gets the "mode" payload, which
        // re-applies the layout and then rebinds the row.
        if (this.viewMode == viewMode) {
            return;
        }
        this.viewMode = viewMode;
        this.notifyItemRangeChanged(0, this.getItemCount(), "mode");
    }
    public final ItemSnapshot snapshot() {
        PrefetchPager core = this.pagingCore;
        SnapshotList snapshotHolder = (SnapshotList) ((AtomicReference) core.snapshotRef).get();
        // A set snapshotRef list takes priority, as in getItem and getItemCount. Its items are
        // copied by index; for example, count 0 gives n = -1 and an empty list.
        if (snapshotHolder != null) {
            final int n = snapshotHolder.count - 1;
            final ArrayList list = new ArrayList();
            if (0 <= n) {
                int n2 = 0;
                while (true) {
                    list.add(snapshotHolder.getItemAt(n2));
                    if (n2 == n) {
                        break;
                    }
                    ++n2;
                }
            }
            return new ItemSnapshot(list, snapshotHolder.placeholdersBefore, snapshotHolder.placeholdersAfter);
        }
        // Otherwise the holder's snapshot is flattened page by page in order, keeping its
        // placeholder counts.
        snapshotHolder = ((DataHolder)core.holder).snapshot;
        final int placeholdersBefore = snapshotHolder.placeholdersBefore;
        final int placeholdersAfter = snapshotHolder.placeholdersAfter;
        final ArrayList<PageEntry> pages = snapshotHolder.pages;
        final ArrayList<Object> list2 = new ArrayList<Object>();
        final Iterator<PageEntry> iterator = pages.iterator();
        while (iterator.hasNext()) {
            CollectionHelpers.addAllTo((Iterable) iterator.next().items, list2);
        }
        return new ItemSnapshot(list2, placeholdersBefore, placeholdersAfter);
    }
    /**
     * The submission id (requestCounter) is raised before collecting starts. COROUTINE_SUSPENDED is passed up unchanged
     * so the caller knows it suspended; otherwise Unit is returned.
     */
    public final Object collectPagingData(ImageLoaderConfig e, final kotlin.coroutines.Continuation continuation) {
        PrefetchPager pagingCore = this.pagingCore;
        ((AtomicInteger) pagingCore.requestCounter).incrementAndGet();
        final DataHolder holder = (DataHolder) pagingCore.holder;
        Object result = holder.collector.collectFrom(0, new LibraryActionCoroutine(holder, e, null, 13), continuation);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
    public final androidx.recyclerview.widget.ConcatAdapter withFooter(RadioListAdapter footer) {
        // The footer is wrapped in a PagingListener and added as a load-state listener before the
        // ConcatAdapter is built. The ConcatAdapter lists this adapter's rows first and the
        // footer's after them.
        this.addLoadStateListener(new PagingListener(7, footer));
        return new androidx.recyclerview.widget.ConcatAdapter(new RecyclerView.Adapter[]{this, footer});
    }

    public final Object getItem(int position) {
        final PrefetchPager pagingCore = this.pagingCore;
        final MutableStateFlow busyFlag = (MutableStateFlow)pagingCore.pausedState;
        Object value;
        // pausedState is set to TRUE for the duration of the lookup and reset to FALSE in finally,
        // even if the lookup throws. Each loop retries compareAndSet until the value read just
        // before is still current, and the cast throws if the flow holds a non-Boolean.
        do {
            value = busyFlag.getValue();
            ((Boolean)value).booleanValue();
        } while (!busyFlag.compareAndSet(value, Boolean.TRUE));
        try {
            // Recorded on the pager before the read, so the pager holds the last requested
            // position.
            pagingCore.pendingPosition = position;
            final SnapshotList snapshotList = (SnapshotList)((AtomicReference)pagingCore.snapshotRef).get();
            DataHolder dataHolder;
            Object itemAt;
            if (snapshotList != null) {
                itemAt = snapshotList.getItemAt(position);
            }
            else {
                dataHolder = (DataHolder)pagingCore.holder;
                itemAt = dataHolder.getItemAt(position);
            }
            return itemAt;
        }
        finally {
            Object value2;
            do {
                value2 = busyFlag.getValue();
                ((Boolean)value2).booleanValue();
            } while (!busyFlag.compareAndSet(value2, Boolean.FALSE));
        }
    }
    @Override
    public final int getItemCount() {
        PrefetchPager core = this.pagingCore;
        // Makes the same source choice as getItem, so the count and the lookups read the same list
        // while snapshotRef is unchanged.
        SnapshotList snapshotHolder = (SnapshotList) ((AtomicReference) core.snapshotRef).get();
        if (snapshotHolder != null) {
            return snapshotHolder.size();
        }
        return ((DataHolder) core.holder).snapshot.size();
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        MediaItemViewHolder holder = (MediaItemViewHolder) viewHolder;
        holder.getClass();
        list.getClass();
        BrowseItem item = this.getItemSafely(position);
        // A payload with "selection" but no "mode" only toggles the selected state. With "mode",
        // for example ["selection","mode"], the layout is re-applied and the row fully rebound. An
        // empty payload list falls through to a full bind.
        if (list.contains("selection") && !list.contains("mode")) {
            // A null item compares a null id against selectedId.
            holder.setSelectedState(PlaybackUtils.objectsEqual(item != null ? item.itemId : null, this.selectedId));
            return;
        }
        if (list.contains("mode")) {
            holder.applyLayoutMode(this.viewMode);
        }
        holder.bind(item, this.viewMode, PlaybackUtils.objectsEqual(item != null ? item.itemId : null, this.selectedId), this.clickListener, this.longClickListener);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int n) {
        viewGroup.getClass();
        final int defaultValue = MediaItemViewHolder.DEFAULT_VALUE;
        final DisplayMode viewMode = this.viewMode;
        viewMode.getClass();
        final Context context = viewGroup.getContext();
        final LinearLayout linearLayout = new LinearLayout(context);
        final FrameLayout frameLayout = new FrameLayout(context);
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final LinearLayout linearLayout2 = new LinearLayout(context);
        // HORIZONTAL and CENTER_VERTICAL center the text column and the button
        // in the row.
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        final ViewGroup linearLayout3 = AppUtils2.createLinearLayout(1, context);
        final TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        final TextView textView2 = new TextView(context);
        textView2.setIncludeFontPadding(false);
        context.getClass();
        // The second text line is pushed 4dp below the first by top padding.
        textView2.setPadding(0, DisplayUtils.dpToPx(context, 4), 0, 0);
        final ImageButton overflowButton = PlaybackUiHelper.createOverflowButton(context);
        final ImageButton overflowButton2 = PlaybackUiHelper.createOverflowButton(context);
        // View tree: the root layout holds the image frame (the image plus one overflow button)
        // and a row containing the two-text column and a second overflow button.
        frameLayout.addView(imageView);
        frameLayout.addView(overflowButton2);
        linearLayout3.addView(textView);
        linearLayout3.addView(textView2);
        linearLayout2.addView(linearLayout3);
        linearLayout2.addView(overflowButton);
        linearLayout.addView(frameLayout);
        linearLayout.addView(linearLayout2);
        final MediaItemViewHolder mediaItemViewHolder = new MediaItemViewHolder(linearLayout, frameLayout, imageView, linearLayout2, textView, textView2, overflowButton, overflowButton2);
        // The layout is applied from the current viewMode at creation, so new holders match the
        // rows already on screen.
        mediaItemViewHolder.applyLayoutMode(viewMode);
        return mediaItemViewHolder;
    }
    @Override
    public final void setHasStableIds(final boolean b) {
        // Always throws, so stable ids can never be enabled on this adapter.
        throw new UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.");
    }
    @Override
    public final void setStateRestorationPolicy(final StateRestorationPolicy stateRestorationPolicy) {
        stateRestorationPolicy.getClass();
        this.restorationPolicySet = true;
        super.setStateRestorationPolicy(stateRestorationPolicy);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        MediaItemViewHolder holder = (MediaItemViewHolder) viewHolder;
        holder.getClass();
        // Full bind without payloads, the same as the payload-less path of the other overload.
        BrowseItem item = this.getItemSafely(n);
        holder.bind(item, this.viewMode, PlaybackUtils.objectsEqual(item != null ? item.itemId : null, this.selectedId), this.clickListener, this.longClickListener);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
