/*
 * One holder whose two slots, primary and secondary, mean different things depending on which
 * constructor built it. It can be a data source factory over an application context and playback
 * options, or a bitmap loader that caches its last request. It can also be an emoji callback that
 * builds a spannable, a billing params builder, a single-character splitter, a request copy, a
 * work database pairing, or a provider. Only the constructors set type, and no method here reads
 * it, so callers must use only the methods that match how the instance was built.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Members of TypedHolder that copy library internals and that no code of the program builds, moved
 * here unchanged (only the constructors carry this class's name); this class stays out of the
 * build. media3's CacheBitmapLoader (its private request holder as ContextHolder) and
 * DefaultDataSource.Factory, Guava's Splitter (its package-private splitting iterator), emoji2's
 * package-private span callback, Play Billing's BillingFlowParams.Builder.build (ProductDetails'
 * private JSON, the internal zzbw), WorkManager's generated preference DAO, the type-20 request
 * copy, and TypedHolder.get's first-commit body. The app uses the served libraries' own classes.
 */
public final class TypedHolderLibraryCopies implements BitmapLoader, EmojiProcessCallback, DataSourceFactory, InstanceProvider {

    /**
     * Set by each constructor; the methods below behave the same whatever its value.
     */
    public int type;

    public Object primary;
    public Object secondary;

    public TypedHolderLibraryCopies(Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean only separates this overload's signature and is not stored; note that secondary
     * comes before primary here.
     */
    public TypedHolderLibraryCopies(int type, Object secondary, Object primary, boolean b) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds a type 29 splitter: secondary is the strategy wrapping a filter for the one
     * separator, and primary is the NONE matcher.
     */
    public static TypedHolderLibraryCopies splitOn(char separator) {
        SingleCharFilter filter = new SingleCharFilter(separator, 0);
        return new TypedHolderLibraryCopies(29, new TaggedWrapper(24, filter), NoneCharMatcher.NONE, false);
    }

    @Override
    public DataSource createDataSource() {
        // Each call wraps a fresh upstream source from the options, together with the stored
        // application context.
        return new ContextDataSource((Context) this.primary, ((PlaybackOptions) this.secondary).createDataSource());
    }

    @Override
    public ListenableFuture loadBitmap(Uri uri) {
        // The cache holds one request at a time: first is the bytes, second the URI and third the
        // future. A URI hit hands back the same future, so loading A twice calls the delegate
        // once.
        final ContextHolder cached = (ContextHolder) this.secondary;
        if (cached != null) {
            final Uri cachedUri = (Uri) cached.second;
            if (cachedUri != null && cachedUri.equals(uri)) {
                final ListenableFuture result = (ListenableFuture) ((ContextHolder) this.secondary).third;
                result.getClass();
                return result;
            }
        }
        // On a miss the delegate loads and its entry replaces the old one; loading A, then B, then
        // A again makes three delegate calls.
        final ListenableFuture future = ((BitmapLoader) this.primary).loadBitmap(uri);
        final ContextHolder holder = new ContextHolder();
        holder.first = null;
        holder.second = uri;
        holder.third = future;
        this.secondary = holder;
        return future;
    }

    @Override
    public ListenableFuture loadBitmapFromMetadata(final PlaybackParamsDefaults metadata) {
        final ContextHolder cached = (ContextHolder) this.secondary;
        if (cached != null) {
            final Uri cachedUri = (Uri) cached.second;
            ListenableFuture result;
            // A metadata request hits when either its artwork URI equals the cached one or its
            // artwork bytes match by content.
            if (cachedUri != null && cachedUri.equals(metadata.artworkUri)) {
                result = (ListenableFuture) ((ContextHolder) this.secondary).third;
                result.getClass();
                return result;
            }
            final byte[] cachedData = (byte[]) cached.first;
            if (cachedData != null && Arrays.equals(cachedData, metadata.artworkData)) {
                result = (ListenableFuture) ((ContextHolder) this.secondary).third;
                result.getClass();
                return result;
            }
        }
        final ListenableFuture future = ((BitmapLoader) this.primary).loadBitmapFromMetadata(metadata);
        // A null future is returned without caching it, so the previous entry stays.
        if (future == null) {
            return null;
        }
        final ContextHolder holder = new ContextHolder();
        holder.first = metadata.artworkData;
        holder.second = metadata.artworkUri;
        holder.third = future;
        this.secondary = holder;
        return future;
    }

    @Override
    public ListenableFuture decodeBitmap(byte[] data) {
        final ContextHolder cached = (ContextHolder) this.secondary;
        if (cached != null) {
            final byte[] cachedData = (byte[]) cached.first;
            // Arrays.equals compares contents, so a different array holding the same bytes still
            // hits.
            if (cachedData != null && Arrays.equals(cachedData, data)) {
                final ListenableFuture result = (ListenableFuture) ((ContextHolder) this.secondary).third;
                result.getClass();
                return result;
            }
        }
        final ListenableFuture future = ((BitmapLoader) this.primary).decodeBitmap(data);
        final ContextHolder holder = new ContextHolder();
        holder.first = data;
        // With no URI stored, a later loadBitmap cannot match this entry.
        holder.second = null;
        holder.third = future;
        this.secondary = holder;
        return future;
    }

    public TypedHolderLibraryCopies(Context context) {
        this(context, new DefaultPlaybackOptions());
    }

    public TypedHolderLibraryCopies(Context context, PlaybackOptions pr) {
        type = 9;

        // Stores the application context rather than the one passed in.
        this.primary = context.getApplicationContext();
        this.secondary = pr;
    }

    public TypedHolderLibraryCopies(RequestSpec dataSpec, int[] successfulBins) {
        this.type = 20;
        // primary holds a copy of the request; the successfulBins array is stored as given.
        this.primary = CollectionList.copyOf(dataSpec);
        this.secondary = successfulBins;
    }

    public TypedHolderLibraryCopies(WorkDatabase_Impl workDatabase_Impl) {
        this.type = 0;
        this.primary = workDatabase_Impl;
        // The adapter, with tag 3, is built over the same database that primary holds.
        this.secondary = new DatabaseAdapter(workDatabase_Impl, 3);
    }

    @Override
    public Object getResult() {
        // Null until handleEmoji adds its first span, unless a constructor put a spannable in
        // primary.
        return (EmojiSpannable) this.primary;
    }

    @Override
    public boolean handleEmoji(final CharSequence charSequence, final int start, final int end, final EmojiMetadata metadata) {
        // When flag bit 0x4 is set, the emoji gets no span, but true is still returned.
        if ((metadata.flags & 0x4) > 0) {
            return true;
        }
        if (((EmojiSpannable) this.primary) == null) {
            // The spannable is made once, on the first emoji: input that is already Spannable is
            // used as is, and anything else is copied into a SpannableString.
            this.primary = new EmojiSpannable((charSequence instanceof Spannable) ? ((Spannable) charSequence) : new SpannableString(charSequence));
        }
        ((PoolCreator) this.secondary).getClass();
        final EmojiSpan span = new EmojiSpan(metadata);
        ((EmojiSpannable) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Requires a non-empty product list with no null entries; otherwise it throws
     * IllegalArgumentException.
     */
    public FlowParams buildParams() {
        final ArrayList primary = (ArrayList) this.primary;

        boolean noProducts = true;
        if (primary != null && !primary.isEmpty()) {
            noProducts = false;
        }
        if ((!noProducts)) {
            if ((ArrayList) this.primary != null) {
                // Each entry is checked in order, and the first null one stops the build.
                for (int size = ((ArrayList) this.primary).size(), i = 0; i < size; ++i) {
                    if ((ResultPair) ((ArrayList) this.primary).get(i) == null) {
                        Logger2.illegalArgument("ProductDetailsParams cannot be null.");
                        return null;
                    }
                }
            }
            final FlowParams params = new FlowParams();
            // optString gives an empty string when packageName is absent, so the flag is true only
            // for a non-empty name on the first product.
            params.hasPackageName = !noProducts && !((ResultPair) ((ArrayList) this.primary).get(0)).details.json.optString("packageName").isEmpty();
            final ContinueResult secondary = (ContinueResult) this.secondary;
            secondary.getClass();
            final boolean hasOldPurchase = !TextUtils.isEmpty((CharSequence) null) || !TextUtils.isEmpty((CharSequence) null);
            final boolean empty = TextUtils.isEmpty((CharSequence) null);
            if (hasOldPurchase && !empty) {
                Logger2.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return null;
            }
            // Both isEmpty calls above get null, so hasOldPurchase is false and empty is true; the
            // build goes on only when the secondary flag is set.
            if ((!secondary.flag && !hasOldPurchase && empty)) {
                Logger2.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                return null;
            }
            params.updateParams = new PoolCreator(0);
            params.extraDetails = new ArrayList();
            params.productDetails = ((this.primary == null) ? zzbw.zzk() : zzbw.zzj((ArrayList) this.primary));
            return params;
        }
        Logger2.illegalArgument("Details of the products must be provided.");
        return null;
    }

    public List<String> splitSegments(final CharSequence charSequence) {
        // getClass throws NullPointerException on null input before any splitting starts.
        charSequence.getClass();
        final TaggedWrapper strategy = (TaggedWrapper) this.secondary;
        // The iterator reads this splitter and its strategy; segments are gathered in order into
        // an unmodifiable list.
        final SplitIterator iterator = new SplitIterator(strategy, this, charSequence);
        final ArrayList<String> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * TypedHolder.get as the first commit has it (TypedHolder's own get now throws: no code of the
     * program builds that provider, and Config and ComponentService are not in the first commit).
     */
    public Object get() {
        // Each call builds a new ComponentService from the provider's component and the config
        // holder's current value.
        final Component component = (Component) ((ValueProvider) this.primary).get();
        final Config config = (Config) ((ConfigHolder) this.secondary).value;
        return new ComponentService(component, config);
    }
}
