/*
 * Bundles several unrelated callbacks behind one class, so most interface methods ignore the
 * instance and only zza and toString branch on the type code. The media path runs
 * createCodecAdapter through createCodec to configure, start and wrap a MediaCodec. The radio path
 * runs parseStations, which finds the directory's base path and turns each kept stationlist child
 * into a Station through buildStation. The remaining methods are fixed answers, such as a subtitle
 * factory that supports nothing, a wall clock, ByteBuffer data sources and a Task continuation
 * that fails on a false result.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.Surface;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzajy;
import com.google.android.gms.internal.ads.zzaka;
import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.internal.measurement.zzck;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzqa;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.privelor.jukebox.model.Station;

import java.io.IOException;
import kotlin.sequences.FilteringSequence;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CodecHelper implements MediaScanListener, Timestamped, ComponentFactory, MediaSourceSetter, BundleConsumer, Continuation, zzajy, CodecAdapterFactory, ReflectionSupport, zzbw, zzck {
    /**
     * One shared instance per type code. The codes run from 15 to 29 with no instance for 19 or
     * 22, and zza sends any code without its own case, including 15 and 29, to the default branch.
     */
    public static final CodecHelper TYPE_15;
    public static final CodecHelper TYPE_16;
    public static final CodecHelper TYPE_17;
    public static final CodecHelper TYPE_18;
    public static final CodecHelper TYPE_20;
    public static final CodecHelper TYPE_21;
    public static final CodecHelper TYPE_23;
    public static final CodecHelper TYPE_24;
    public static final CodecHelper TYPE_25;
    public static final CodecHelper TYPE_26;
    public static final CodecHelper TYPE_27;
    public static final CodecHelper TYPE_28;
    public static final CodecHelper TYPE_29;

    /**
     * Chooses the branch taken in zza and toString. Every other method behaves the same for all
     * codes.
     */
    public final int type;

    public CodecHelper(int i) {
        this.type = i;
    }

    /**
     * Creates the codec by the exact name held in the request's CodecInfo and marks the creation
     * as a trace section named after the codec. It does not configure or start the codec.
     */
    public static MediaCodec createCodec(MediaEngineRequest cacheRequest) throws IOException {
        CodecInfo codecInfo = (CodecInfo) cacheRequest.codecInfo;
        String str = codecInfo.name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * Reads the stationlist element, takes a base path from its first "tunein" child, then builds
     * one Station per attribute map of the children the filter keeps. The result is presized and
     * keeps document order.
     */
    public static ArrayList parseStations(String str) {
        XmlNode stationList = MediaUtils.parseRadioXml(str).findByName("stationlist");
        String baseUrl = null;
        if (stationList != null) {
            Iterable children = (Iterable) stationList.children;
            Iterator it = children.iterator();
            Object next;
            // Linear search for the first child named "tunein". The search leaves next as null
            // when there is none, so baseUrl stays null and no station gets a stream URI.
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!PlaybackUtils.objectsEqual(((XmlNode) next).name, "tunein"));
            XmlNode xmlNode = (XmlNode) next;
            if (xmlNode != null) {
                // The keys are tried in this order, and blank values are skipped. For example,
                // base-m3u set to "  " and base set to "x" yield "x".
                String[] keys = {"base-m3u", "base", "base-xspf"};
                Map attributes = xmlNode.getMergedAttributes();
                for (int i = 0; i < 3; i++) {
                    String str3 = (String) attributes.get(keys[i]);
                    if (str3 != null) {
                        if (StringUtils.isBlank(str3)) {
                            str3 = null;
                        }
                        if (str3 != null) {
                            baseUrl = str3;
                            break;
                        }
                    }
                }
            }
            // FilteringSequence with sendWhen true keeps only the children that the
            // RadioQueryTask(13) predicate accepts. Each kept child is then mapped to its
            // attribute map.
            IteratorProvider iteratorProvider = new IteratorProvider(1, children);
            RadioQueryTask radioQueryTask = new RadioQueryTask(13);
            List list = CollectionUtilsKt.toList(CollectionUtilsKt.map(new FilteringSequence(iteratorProvider, true, radioQueryTask), NodeAttributesFunction.INSTANCE));
            ArrayList<Station> arrayList = new ArrayList<>(list.size());

            for (Map attrs : (Iterable<Map>) list) {
                arrayList.add(buildStation(baseUrl, attrs));
            }
            return arrayList;
        }
        // When the stationlist element is missing, the error is raised here, and the null return
        // is reached only if that call returns.
        Assertions.throwIoException("Radio XML response has no stationlist");
        return null;
    }

    /**
     * Copies each present attribute into its setter, so absent keys leave the Station's defaults
     * untouched. A stream URI is added only when both the id and the base path are non-blank.
     */
    public static Station buildStation(String str, Map map) {
        Station station = new Station();
        String name = (String) map.get("name");
        if (name != null) {
            station.setName(name);
        }
        String bitrate = (String) map.get("br");
        if (bitrate != null) {
            station.setBrbitrate(bitrate);
        }
        String queryString = (String) map.get("ct");
        if (queryString != null) {
            station.setCtqueryString(queryString);
        }
        String genre = (String) map.get("genre");
        if (genre != null) {
            station.setGenre(genre);
        }
        String id = (String) map.get("id");
        if (id != null) {
            // The id is trimmed before it is stored, so " 42 " becomes "42", and an id that is
            // empty after trimming is not stored at all.
            String trimmedId = StringUtils.trim(id).toString();
            if (trimmedId != null) {
                if (trimmedId.length() <= 0) {
                    trimmedId = null;
                }
                if (trimmedId != null) {
                    station.setStationId(trimmedId);
                }
            }
        }
        String lc = (String) map.get("lc");
        if (lc != null) {
            station.setLc(lc);
        }
        String mt = (String) map.get("mt");
        if (mt != null) {
            station.setMt(mt);
        }
        String logo = (String) map.get("logo");
        if (logo != null) {
            station.setLogo(logo);
        }
        String ml = (String) map.get("ml");
        if (ml != null) {
            station.setMl(ml);
        }
        String cst = (String) map.get("cst");
        if (cst != null) {
            station.setCst(cst);
        }
        String genre2 = (String) map.get("genre2");
        if (genre2 != null) {
            station.setGenre2(genre2);
        }
        String genre3 = (String) map.get("genre3");
        if (genre3 != null) {
            station.setGenre3(genre3);
        }
        // Reads back the stored id, so the stream URI is built only from a trimmed, non-empty id.
        String stationId = station.getStationId();
        if (stationId != null) {
            if (StringUtils.isBlank(stationId)) {
                stationId = null;
            }
            if (stationId != null && str != null) {
                if (StringUtils.isBlank(str)) {
                    str = null;
                }
                if (str != null) {
                    // Joins the fixed host, the base path, "?id=" and the id, resolves the result
                    // through WebServiceHosts, and keeps it both as uriString and as the only
                    // entry of the URI list.
                    Uri uri = Uri.parse(station.uriString = WebServiceHosts.resolve(HashUtil.concat("http://yp.shoutcast.com/", str, "?id=", stationId)));
                    station.setUriArrayList(ListFactory.mutableListOf(new Uri[]{uri}));
                }
            }
        }
        return station;
    }

    static {
        TYPE_15 = new CodecHelper(15);
        TYPE_16 = new CodecHelper(16);
        TYPE_17 = new CodecHelper(17);
        TYPE_18 = new CodecHelper(18);
        TYPE_20 = new CodecHelper(20);
        TYPE_21 = new CodecHelper(21);
        TYPE_23 = new CodecHelper(23);
        TYPE_24 = new CodecHelper(24);
        TYPE_25 = new CodecHelper(25);
        TYPE_26 = new CodecHelper(26);
        TYPE_27 = new CodecHelper(27);
        TYPE_28 = new CodecHelper(28);
        TYPE_29 = new CodecHelper(29);
    }

    /**
     * Creates, configures and starts the codec in that order, because start is valid only after
     * configure. The started codec is then handed to MediaCodecWrapper together with the request's
     * listener.
     */
    @Override
    public CodecAdapter createCodecAdapter(MediaEngineRequest cacheRequest) throws IOException {
        MediaCodec mediaCodecCreateCodec = null;
        try {
            mediaCodecCreateCodec = createCodec(cacheRequest);
            Trace.beginSection("configureCodec");
            CodecInfo codecInfo = (CodecInfo) cacheRequest.codecInfo;
            // Flag 8 configures the codec with a detached surface when none is given.
            int i = 0;
            // All three conditions must hold: no output surface, CodecInfo reporting
            // detached-surface support, and API 35 or higher. Otherwise the flags stay 0, which
            // means no encode flag, so the codec is used as a decoder.
            if (cacheRequest.surface == null && codecInfo.detachedSurfaceSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                i = 8;
            }
            mediaCodecCreateCodec.configure((MediaFormat) cacheRequest.format, (Surface) cacheRequest.surface, (MediaCrypto) cacheRequest.crypto, i);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodecCreateCodec.start();
            Trace.endSection();
            return new MediaCodecWrapper(mediaCodecCreateCodec, (CodecLifecycleListener) cacheRequest.listener);
        } catch (IOException | RuntimeException e) {
            if (mediaCodecCreateCodec != null) {
                mediaCodecCreateCodec.release();
            }
            throw e;
        }
    }

    /**
     * Called when a rescan after a tag save finishes. It logs the event and emits the library
     * reload signal so that listeners can refresh.
     */
    @Override
    public void onCancel() {
        AppLog.d("TaggerDialog", "TAG_SAVE_MEDIA_RESCAN_DONE");
        LibraryReloadSignal.emitEvent();
    }

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The object must be a ByteBuffer, or the cast throws ClassCastException. The extractor then
     * reads the media from that buffer in memory.
     */
    @Override
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    @Override
    public void setRetrieverDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    /**
     * Ignores the bundle it is given.
     */
    @Override
    public void applyBundle(Bundle bundle) {
    }

    /**
     * Reports no support for any format. zzb matches this by always throwing.
     */
    @Override
    public boolean zzc(zzaf zzafVar) {
        return false;
    }

    /**
     * Builds a 1-based label, so index 0 gives "parameter #1". The method argument is not used.
     */
    public String getParameterName(int i, Method method) {
        return "parameter #" + (i + 1);
    }

    /**
     * Always throws AssertionError, whatever the arguments.
     */
    public Object invokeMethod(Method method, Class cls, Object obj, Object[] objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new AssertionError();
    }

    public boolean shouldSkipMethod(Method method) {
        return false;
    }

    /**
     * Hands the container to AnalyticsConnectorRegistrar.zza to build the component.
     */
    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }

    @Override
    public int zza(zzaf zzafVar) {
        return 1;
    }

    /**
     * Logs the path that was rescanned, joined to a fixed prefix under the TaggerDialog tag.
     */
    @Override
    public void onError(String str) {
        MessageFormatter.logJoined("TAG_SAVE_MEDIA_RESCAN_PATH -> path=", str, "TaggerDialog");
    }

    /**
     * A true result completes the continuation with null. A false result fails it with an
     * ApiException whose status code is 13, and a null result throws NullPointerException when it
     * is unboxed.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws ApiException {
        if (((Boolean) task.getResult()).booleanValue()) {
            return null;
        }
        throw new ApiException(new Status(13, "listener already unregistered"));
    }

    /**
     * Only type 6 prints a fixed label. Every other code prints Object's default.
     */
    public String toString() {
        switch (this.type) {
            case 6:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    /**
     * Returns the value for this instance's type code. Each case reads zzfy.a and then calls one
     * zzpc getter. Case 27 casts its result to int and boxes it, and any code without a case
     * returns zzqm.zzd() cast to int.
     */
    @Override
    public Object zza() {
        switch (this.type) {
            case 16:
                // Boxes the flag, because the method returns Object.
                boolean zZza = zzqa.zza();
                return new Boolean(zZza);
            case 17:
                List list = zzfy.a;
                return zzpc.zzb();
            case 18:
                List list2 = zzfy.a;
                return zzpc.zzl();
            case 20:
                List list3 = zzfy.a;
                return zzpc.zzn();
            case 21:
                List list4 = zzfy.a;
                return zzpc.zzU();
            case 23:
                List list5 = zzfy.a;
                return zzpc.zzI();
            case 24:
                List list6 = zzfy.a;
                return zzpc.zzah();
            case 25:
                List list7 = zzfy.a;
                return zzpc.zzV();
            case 26:
                List list8 = zzfy.a;
                return zzpc.zzat();
            case 27:
                List list9 = zzfy.a;
                return Integer.valueOf((int) zzpc.zzt());
            case 28:
                List list10 = zzfy.a;
                return zzpc.zzg();
            default:
                List list11 = zzfy.a;
                return Integer.valueOf((int) zzqm.zzd());
        }
    }

    /**
     * Always throws, with a message saying this factory supports no formats.
     */
    @Override
    public zzaka zzb(zzaf zzafVar) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }
}
