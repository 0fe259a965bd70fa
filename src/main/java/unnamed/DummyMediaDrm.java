/*
 * Implements many unrelated small interfaces in one class, with typeCode, set at construction, as
 * its only state. The DRM-facing methods either do nothing or refuse. openSession throws
 * MediaDrmException, and the key, provisioning and crypto methods throw IllegalStateException, so
 * no session or key is ever created here. The other methods are thin helpers: codec queries go to
 * MediaCodecList, openFile and closeResource open and release streams or executors, createExecutor
 * builds a daemon thread pool, and applyWindowInsets folds system insets into padding. Three
 * static helpers marshal cues into bytes, look up pinned playlists and build a LocalMusicFragment
 * from defaulted arguments.
 */
package unnamed;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import androidx.core.view.WindowInsetsCompat;
import kotlin.coroutines.CoroutineContext;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaDrmException;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DummyMediaDrm implements MediaDrmApi, DrmSessionListener, DrmEventSource, DrmKeyStore, DrmLicenseHandler, HlsPlaylistParserSource, DrmRequestBuilder, DrmPropertyAccess, DrmSchemeInfo, CodecSupport, DrmCallbackHandler, DrmSessionManagerApi, CoroutineContext.Key, FrameListener {
    /**
     * Read by close, detachTexture, reset, createDefaultState and closeResource; of these, only
     * createDefaultState (value 6) and closeResource (value 16) act differently per value.
     */
    public final int typeCode;

    public DummyMediaDrm(int i) {
        this.typeCode = i;
    }

    public DummyMediaDrm(ConfigSource configSource, DebugLogger coreLogger) {
        // Both arguments are ignored; the instance gets typeCode 21, which takes the default
        // branch in every switch.
        this.typeCode = 21;
    }

    /**
     * Each cue goes in as its serializable bundle, whose bitmap is compressed to PNG. The bundle
     * list goes under "c" and timeMs under "d". The parcel is recycled only after marshall() has
     * produced the returned array.
     */
    public static byte[] packBundles(BundleListFactory bundles, long timeMs) {
        // Presized from bundles.size(). Each element is cast to Cue as it is read, so a non-Cue
        // element throws ClassCastException.
        ArrayList<Bundle> bundleList = new ArrayList<>(bundles.size());
        for (Cue cue : (Iterable<Cue>) bundles) {
            Bundle bundle = cue.toSerializableBundle();
            bundleList.add(bundle);
        }
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("c", bundleList);
        bundle2.putLong("d", timeMs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle2);
        byte[] marshall = parcel.marshall();
        parcel.recycle();
        return marshall;
    }

    public static boolean isPinnedPlaylist(String mediaId) {
        PinnedEntry pinnedType = null;
        // Linear scan in which the first entry whose key equals mediaId decides the answer; later
        // entries with the same key are never read.
        Iterator it = PinnedEntry.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((PinnedEntry) next).key.equals(mediaId)) {
                pinnedType = (PinnedEntry) next;
                break;
            }
        }
        PinnedEntry type = pinnedType;
        // No matching entry and a matching entry with pinned false both give false.
        return type != null && type.pinned;
    }

    /**
     * Each set bit of i replaces one argument with its default: bit 1 gives HomeTarget.INSTANCE,
     * bit 2 an empty query, and bit 4 showChrome true. Example: i = 6 keeps browseTarget, uses ""
     * and true for the other two, and gives showRootSections false.
     */
    public static LocalMusicFragment newLocalMusicFragment$default(BrowseTarget browseTarget, String str, boolean z, int i) {
        if ((i & 1) != 0) {
            browseTarget = HomeTarget.INSTANCE;
        }
        String query = (i & 2) != 0 ? "" : str;
        boolean showChrome = (i & 4) != 0 ? true : z;
        // showRootSections takes no caller value and is true only when bit 8 is set, so i = 15
        // yields true and i = 7 yields false.
        boolean showRootSections = (i & 8) != 0;
        LocalMusicFragment fragment = new LocalMusicFragment();
        Bundle args = new Bundle();
        // The destination is stored as its string key, not as the object itself.
        args.putString("local_music_destination", MediaUtils3.toKey(browseTarget));
        args.putString("local_music_search_query", query);
        args.putBoolean("local_music_show_chrome", showChrome);
        args.putBoolean("local_music_show_root_sections", showRootSections);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBufferAvailable() {
    }

    private final void onInactiveInternal() {
    }

    private final void onSessionClosedInternal(GlTextureInfo textureInfo) {
    }

    @Override
    public void onTextureQueued(GlTextureInfo textureInfo) {
    }

    private final void onPauseInternal() {
    }

    private final void onResumeInternal() {
    }

    @Override
    public ServerSocket openServerSocket() throws IOException {
        // The socket is created unbound; it must be bound before it can accept connections.
        return new ServerSocket();
    }

    @Override
    public void attachHandler(Object obj) {
    }

    @Override
    public void close() {
        switch (this.typeCode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void detachTexture(GlTextureInfo textureInfo) {
        switch (this.typeCode) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser() {
        // Builds a parser against an empty multivariant playlist with no previous media playlist;
        // the two-argument overload passes its own playlists instead.
        return new HlsPlaylistParser(HlsMultivariantPlaylist.EMPTY, null);
    }

    @Override
    public int getMaxSessions() {
        return 1;
    }

    @Override
    public boolean isHardwareAccelerated() {
        return false;
    }

    @Override
    public boolean isSupportedFormat(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Only the feature name "secure-playback" together with the "video/avc" MIME type counts
        // as supported; the capabilities argument is not read.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public boolean isSupportedType(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        // Every call fails, so callers must handle MediaDrmException rather than expect a session
        // id.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public int readPosition(ByteSource byteSource, int i, Object obj, int i2) {
        // Void has no instances, so obj can only be null here; the result depends on byteSource
        // alone, not on the int arguments.
        Void unused = (Void) obj;
        return byteSource.getPosition();
    }

    @Override
    public void release() {
    }

    @Override
    public void removeSession(byte[] bArr) {
    }

    @Override
    public void reset() {
        switch (this.typeCode) {
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public void setEventListener(MediaDrmEventListener listener) {
    }

    @Override
    public void setMetricsSession(byte[] bArr, MetricsSession metricsSession) {
    }

    @Override
    public Object createDefaultState() {
        // typeCode 6 yields an empty list; every other typeCode yields a ToggleState with every toggle on.
        switch (this.typeCode) {
            case 6:
                return new ArrayList();
            default:
                return new ToggleState();
        }
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, PaddingState initialPadding) {
        // initialPadding is updated in place, so after this call it already includes the insets;
        // top is never changed. Example in LTR: start 8 with a left inset of 24 becomes 32.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        // Layout direction 1 is RTL. In RTL the right inset goes to the start padding and
        // the left inset to the end padding.
        boolean isRtl = view.getLayoutDirection() == 1;
        int leftInset = insets.getSystemWindowInsetLeft();
        int rightInset = insets.getSystemWindowInsetRight();
        initialPadding.start += isRtl ? rightInset : leftInset;
        initialPadding.end += isRtl ? leftInset : rightInset;
        // Relative padding lets start and end map to left and right according to layout direction.
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return insets;
    }

    @Override
    public Class getResourceClass() {
        return InputStream.class;
    }

    @Override
    public Object createExecutor() {
        // Daemon threads do not keep the JVM from exiting; each thread is named from the format
        // with a running number.
        return Executors.newCachedThreadPool(new ThreadFactoryBuilder().setDaemon(true).setNameFormat("grpc-okhttp-%d").build());
    }

    @Override
    public boolean restoreKeys(String sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] copyBytes(byte[] value, int start, int len) {
        // Returns a new array holding value[start, start + len). A negative len throws
        // NegativeArraySizeException, and a range past value.length throws
        // IndexOutOfBoundsException.
        byte[] copy = new byte[len];
        System.arraycopy(value, start, copy, 0, len);
        return copy;
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public void closeResource(Object obj) {
        // typeCode 16 closes obj as an InputStream; any other typeCode shuts obj down as an
        // ExecutorService, so an object of the other kind throws ClassCastException.
        try {
            switch (this.typeCode) {
                case 16:
                    ((InputStream) obj).close();
                    return;
                default:
                    ((ExecutorService) obj).shutdown();
                    return;
            }
        } catch (IOException e) {
            // The IOException leaves unchanged and undeclared; sneakyThrow never returns, so this
            // throw is never reached with a value.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public MediaCryptoHandle createMediaCrypto() {
        throw new IllegalStateException();
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist timeline, HlsMediaPlaylist options) {
        return new HlsPlaylistParser(timeline, options);
    }

    @Override
    public KeyRequest getKeyRequest(byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] provideProvisionResponse(byte[] remainingResponseBytes, byte[] responseData) {
        throw new IllegalStateException();
    }

    @Override
    public void removeKeys(byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public KeyStatusSet createKeyStatus(byte[] responseData, List schemeData, int keyType, HashMap parameters) {
        throw new IllegalStateException();
    }

    @Override
    public Object openFile(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void provideKeyResponse(byte[] sessionId, byte[] keyResponse) {
        throw new IllegalStateException();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is,
        // whether checked or not.
        throw (T) thrown;
    }
}
