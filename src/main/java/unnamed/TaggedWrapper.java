/*
 * Wraps one delegate object and plays many callback and adapter roles, each method casting
 * delegate to the type its role needs, so an instance works for a role only if its delegate has
 * that role's type. The constructors fix the type tag and often the delegate: 0 for a Gson
 * TypeAdapter, 6 for a SourceHandle, 19 for billing data and 25 for a DatabaseFileHelper. Through
 * the int constructor, 27 gives an empty ArrayMap, 28 a four-byte ByteBuffer and any other tag a
 * new PlayerFragment. The tag is read only by convertResult and toString; the other methods go by
 * delegate alone. The video-sink callbacks fan one event out to each ListenerRecord in the
 * PlaybackController's listener set, posting a task on that record's own executor.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

import androidx.fragment.app.Fragment;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.util.ArrayMap;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.exoplayer.video.VideoSink;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.StackDestination;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.util.Objects;
import java.util.Optional;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

public final class TaggedWrapper implements CallAdapter, MapFunction,
        StackDestination,
        IntQuintPredicate, VideoSizeListener, SelectionListener,
        ValueSource, FragmentEventListener, DigestUpdater {
    /**
     * Object that every role method casts to its own type; it stays null with the (int, boolean)
     * constructor and is cleared again by takeStream.
     */
    public Object delegate;
    /**
     * Set once per constructor; convertResult parses JSON for 0 and toString prints a component
     * name for 12.
     */
    public final int type;

    public static TaggedWrapper instance;

    public TaggedWrapper(Gson helper, TypeAdapter delegate) {
        this.delegate = delegate;
        this.type = 0;
    }

    public TaggedWrapper(int type, boolean b) {
        this.type = type;
    }

    public TaggedWrapper(ProductQueryBuilder builder) {
        this.delegate = (zzbw) builder.billingData;
        this.type = 19;
    }

    public TaggedWrapper(int type, Object delegate) {
        this.delegate = delegate;
        this.type = type;
    }

    /**
     * Tags 27 and 28 get a caching map and a reusable digest buffer; every other tag gets a fresh
     * PlayerFragment, checked at once so a null from newInstance fails here rather than later in
     * createFragment.
     */
    public TaggedWrapper(int i) {
        this.type = i;
        switch (i) {
            case 27:
                delegate = new ArrayMap();
                return;
            case 28:
                delegate = ByteBuffer.allocate(4);
                return;
            default:
                delegate = PlayerFragment.newInstance();
                Objects.requireNonNull(delegate);
        }
    }

    /**
     * A null helper makes the constructor throw, so no instance built this way is ever returned
     * holding a null DatabaseFileHelper.
     */
    public TaggedWrapper(DatabaseFileHelper playbackState4) {
        delegate = playbackState4;
        this.type = 25;
        Objects.requireNonNull(playbackState4);
    }

    public TaggedWrapper(SourceHandle sourceHandle, DummyMediaDrm dummyMediaDrm) {
        this.delegate = sourceHandle;
        this.type = 6;
    }

    /**
     * Iterates a snapshot of the copy-on-write set, so listeners added or removed during the loop
     * don't affect this dispatch; each listener is null-checked, then its code-2 task runs on its
     * record's executor, not on this thread.
     */
    @Override
    public void onFrameDropped() {
        CopyOnWriteArraySet set = (CopyOnWriteArraySet) ((PlaybackController) delegate).listeners;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ListenerRecord record = (ListenerRecord) it.next();
            VideoSizeListener videoSizeListener = record.listener;
            Executor executor = record.executor;
            Objects.requireNonNull(videoSizeListener);
            executor.execute(new VideoSinkListenerTask(videoSizeListener, 2));
        }
    }

    /**
     * Both the BinaryOperation delegate and the entry are null-checked here, so a bad input fails
     * at this call rather than when the TransformedEntry is used.
     */
    @Override
    public Object apply(Object object) {
        Map.Entry entry = (Map.Entry) object;
        BinaryOperation transformer = (BinaryOperation) delegate;
        Objects.requireNonNull(transformer);
        Objects.requireNonNull(entry);
        return new TransformedEntry(entry, transformer);
    }

    @Override
    public Fragment createFragment() {
        return (PlayerFragment) delegate;
    }

    @Override
    public Object convertResult(ResponseBody call) throws IOException {
        switch (this.type) {
            // Parses the body strictly with the TypeAdapter; any token left after the first value,
            // such as a second object, makes it throw, and the finally block closes the body
            // whether parsing succeeds or fails.
            case 0:
                ResponseBody responseBody = call;
                // The body's reader is cached on it, in the charset of its content type or UTF-8.
                java.io.Reader response = responseBody.charStream();
                JsonReader jsonReader = new JsonReader(response);
                jsonReader.setLenient(false);
                try {
                    Object read = ((TypeAdapter) delegate).read(jsonReader);
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                    return read;
                } finally {
                    responseBody.close();
                }

            // Every other tag treats delegate as a CallAdapter and wraps its result in Optional, a
            // null result becoming Optional.empty().
            default:
                return Optional.ofNullable(((CallAdapter) this.delegate).convertResult(call));
        }

    }

    /**
     * A null value adds nothing to the digest, not even the salt. Otherwise the salt goes in
     * first, then the value's four big-endian bytes from the shared buffer; for 258 those are 00
     * 00 01 02.
     */
    @Override
    public void updateDigest(byte[] salt, Object object, MessageDigest messageDigest) {
        Integer valueOf = (Integer) object;
        if (valueOf == null) {
            return;
        }
        messageDigest.update(salt);
        // The lock keeps concurrent callers from interleaving rewinds and writes on the one
        // buffer; rewinding to 0 is needed because putInt advances the position by four, so a
        // second write into a four-byte buffer would otherwise overflow.
        synchronized (((ByteBuffer) delegate)) {
            ((Buffer) (ByteBuffer) delegate).position(0);
            messageDigest.update(((ByteBuffer) delegate).putInt(valueOf.intValue()).array());
        }
    }

    // No code of the program builds a TaggedWrapper for ValueSource or calls values on one; the
    // role's map is missing.
    @Override
    public Map values() {
        throw new UnsupportedOperationException("TaggedWrapper.values: not in the first commit");
    }

    /**
     * Returns the delegate as stored, which is null after takeStream.
     */
    public Object get() {
        return delegate;
    }

    public boolean isReady() {
        return true;
    }

    /**
     * The same tag is returned whatever type this wrapper has.
     */
    @Override
    public String getTag() {
        return "PlayerFragment";
    }


    /**
     * RelativeCornerSize values pass through unchanged; any other size is wrapped with the
     * OutlineShape's offset negated, so an offset of 3 gives OffsetCornerSize(-3, op).
     */
    public CornerSize wrapInterceptor(CornerSize op) {
        return op instanceof RelativeCornerSize ? op : new OffsetCornerSize(-((OutlineShape) delegate).getOffset(), op);
    }

    /**
     * The sink exception is converted once per listener, each conversion made on this thread
     * before its BackgroundTask5 is queued on the record's executor.
     */
    @Override
    public void onError(VideoSink.VideoSinkException videoSinkException) {
        CopyOnWriteArraySet set = (CopyOnWriteArraySet) ((PlaybackController) delegate).listeners;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ListenerRecord record = (ListenerRecord) it.next();
            record.executor.execute(new BackgroundTask5(record, record.listener, VideoFrameProcessingException.from(videoSinkException, -9223372036854775807L), 0));
        }
    }

    /**
     * The tag-27 ArrayMap acts as a cache: the first call creates the light sans-serif typeface
     * and stores it, and later calls return that same object.
     */
    public Typeface getSansSerifLightTypeface() {
        ArrayMap arrayMap = (ArrayMap) delegate;
        Typeface typeface = (Typeface) arrayMap.get("sans-serif-light");
        if (typeface != null) {
            return typeface;
        }
        Typeface create = Typeface.create("sans-serif-light", Typeface.NORMAL);
        arrayMap.put("sans-serif-light", create);
        return create;
    }

    /**
     * Hands the stream to the caller and drops this wrapper's reference, so a second call returns
     * null and the caller owns the stream.
     */
    public InputStream takeStream() {
        InputStream inputStream = (InputStream) delegate;
        delegate = null;
        return inputStream;
    }

    /**
     * Same snapshot dispatch as onFrameDropped, but each task carries code 1.
     */
    @Override
    public void onFrameRendered() {
        CopyOnWriteArraySet set = (CopyOnWriteArraySet) ((PlaybackController) delegate).listeners;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ListenerRecord record = (ListenerRecord) it.next();
            VideoSizeListener videoSizeListener = record.listener;
            Executor executor = record.executor;
            Objects.requireNonNull(videoSizeListener);
            executor.execute(new VideoSinkListenerTask(videoSizeListener, 1));
        }
    }

    /**
     * Forwards the item to the host's window callback with feature id 0 and returns that
     * callback's answer.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ((ToolbarHost) delegate).windowCallback.onMenuItemSelected(0, menuItem);
    }


    /**
     * The count is ignored; any change just runs the fallbackScheme callback.
     */
    @Override
    public void onSelectionCountChanged(int count) {
        ((ConfigHolder) delegate).fallbackScheme.invoke();
    }

    /**
     * The new mode flag is passed straight to insetSpec.
     */
    @Override
    public void onSelectionModeChanged(boolean active) {
        ((ConfigHolder) delegate).insetSpec.invoke(active);
    }

    /**
     * Queues a DispatchRunnable6 carrying the same FrameSize on each record's executor, iterating
     * a snapshot as the other dispatchers do.
     */
    @Override
    public void onVideoSizeChanged(FrameSize frameSize) {
        Iterator it = ((CopyOnWriteArraySet) ((PlaybackController) delegate).listeners).iterator();
        while (it.hasNext()) {
            ListenerRecord record = (ListenerRecord) it.next();
            VideoSizeListener videoSizeListener = record.listener;
            record.executor.execute(new DispatchRunnable6(videoSizeListener, frameSize, 17));
        }
    }

    public void onDestroyView() {

    }

    /**
     * Tag 12 prints the delegate's short flattened component name as ProviderMetadata{
     * componentName=<name> }; every other tag uses Object's default form.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 12:
                StringBuilder sb = new StringBuilder("ProviderMetadata{ componentName=");
                sb.append(((ComponentName) delegate).flattenToShortString());
                sb.append(" }");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
