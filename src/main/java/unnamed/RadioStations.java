/*
 * Searches a public radio station directory over HTTP and turns its JSON replies into
 * RemoteStation objects, and also holds small helpers plus callback methods that do nothing or
 * return fixed results. searchByTag and searchStations build a query URL, fetch it with
 * HttpClient.request, and pass the body to parseStations, which reads each field through
 * trimToNull and optIntegerField. findByKey looks up a DownloadSource by text, and createLinePath
 * builds a one-segment Path. The interface methods keep no state, and the methods that catch
 * failures rethrow them unchanged, checked exceptions included, through sneakyThrow.
 */
package unnamed;

import android.graphics.Path;
import android.os.RemoteException;

import androidx.media3.exoplayer.video.VideoSink;

import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.signatureverification.SignatureVerificationLogger;
import com.google.android.gms.internal.ads.zzcej;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.cast.zzff;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzqy;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All instances share one class, and every method behaves the same whatever the code. The flag
 * reader that reads code (zza) and the empty event listener stand in RadioStationsLibraryCopies.
 */
public final class RadioStations implements ItemMatcher, VideoSizeListener, SuccessContinuation, RemoteCall, ValueSink, SignatureVerificationLogger, zzgcf {
    public static RadioStations instance = null;
    /**
     * Set once by the constructor; none of the methods shown branch on it, so the shared constants
     * below differ only in this value.
     */
    public final int code;

    public static final RadioStations OPTION_12 = new RadioStations(12);

    public static final RadioStations OPTION_13 = new RadioStations(13);

    public static final RadioStations OPTION_15 = new RadioStations(15);

    public static final RadioStations OPTION_16 = new RadioStations(16);

    public static final RadioStations OPTION_18 = new RadioStations(18);

    public static final RadioStations OPTION_19 = new RadioStations(19);

    public static final RadioStations OPTION_21 = new RadioStations(21);

    public static final RadioStations OPTION_22 = new RadioStations(22);

    public static final RadioStations OPTION_23 = new RadioStations(23);

    public static final RadioStations OPTION_24 = new RadioStations(24);

    public static final RadioStations OPTION_25 = new RadioStations(25);

    public static final RadioStations OPTION_26 = new RadioStations(26);

    public static final RadioStations OPTION_27 = new RadioStations(27);

    public static final RadioStations OPTION_28 = new RadioStations(28);

    public RadioStations(int i) {
        this.code = i;
    }

    /**
     * Trims the input and lowercases it in the US locale, then walks DownloadSource.ENTRIES in
     * order and returns the first entry whose value equals the result exactly or whose name
     * matches it ignoring case, or null if none do; e.g. " Foo " is compared as "foo".
     */
    public static final DownloadSource findByKey(
            String str) {
        String groupHeader;
        boolean equalsIgnoreCase;
        if (str != null) {
            String obj = StringUtils.trim((CharSequence) str).toString();
            groupHeader = obj != null ? AppUtils2.toLowerCaseLocale(
                    Locale.US, obj, Locale.US) : null;
        } else {
            groupHeader = null;
        }
        // Null input becomes the empty string, so the loop never compares against null.
        String normalized = groupHeader == null ? "" : groupHeader;
        java.util.Iterator iterator = DownloadSource.ENTRIES.iterator();
        while (iterator.hasNext()) {
            DownloadSource groupHeader2 = (DownloadSource) iterator.next();
            // The exact value check runs first, and the case-insensitive name check is only the
            // fallback.
            if (!groupHeader2.value.equals(normalized)) {
                equalsIgnoreCase = IntParser.equalsIgnoreCase(groupHeader2.name(), normalized);
            } else {
                equalsIgnoreCase = true;
            }
            if (equalsIgnoreCase) {
                return groupHeader2;
            }
        }
        return null;
    }

    /**
     * The returned Path holds one straight segment from (f, f2) to (f3, f4).
     */
    public static final Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    /**
     * Returns the trimmed text, or null when the input is null, empty or only whitespace; e.g. "
     * a " gives "a" and "   " gives null.
     */
    public static final String trimToNull(
            String str) {
        if (str != null) {
            String r1 = StringUtils.trim(str).toString();
            if (r1 != null && r1.length() != 0) {
                return r1;
            }
        }
        return null;
    }

    /**
     * The key comes first and the object second; a missing key or a JSON null gives null, not
     * zero.
     */
    public static final Integer optIntegerField(
            String str, JSONObject jSONObject) {

        if (!jSONObject.has(str) || jSONObject.isNull(str)) {
            return null;
        }

        try {
            // If the value cannot be read as an int, the exception is swallowed and the string
            // form goes to IntParser.parseInteger instead, so any result for such text depends on
            // that parser.
            return jSONObject.getInt(str);
        } catch (java.lang.Exception e) {
            return IntParser.parseInteger(jSONObject.optString(str));
        }
    }

    public static final List parseStations(
            String response) {
        try {
            // A blank body returns the shared empty list without attempting to parse JSON.
            if (StringUtils.isBlank(response)) {
                return EmptyList.INSTANCE;
            }
            // Text that is not a JSON array throws here, and the catch below rethrows it unchecked
            // to the caller.
            JSONArray jSONArray = new JSONArray(response);
            ArrayList arrayList = new ArrayList(jSONArray.length());
            int length2 = jSONArray.length();
            for (int i2 = 0; i2 < length2; i2++) {
                // Elements that are not objects are skipped, so the list can be shorter than the
                // array.
                JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("stationuuid");
                    String trimToNull = trimToNull(optString);
                    String optString2 = optJSONObject.optString("name");
                    // The name is kept untrimmed and is never null, unlike the other text fields,
                    // which go through trimToNull.
                    if (optString2 == null) {
                        optString2 = "";
                    }
                    String optString3 = optJSONObject.optString("url_resolved");
                    String trimToNull2 = trimToNull(optString3);
                    String optString4 = optJSONObject.optString("homepage");
                    String trimToNull3 = trimToNull(optString4);
                    String optString5 = optJSONObject.optString("favicon");
                    String trimToNull4 = trimToNull(optString5);
                    String optString6 = optJSONObject.optString("tags");
                    String trimToNull5 = trimToNull(optString6);
                    String optString7 = optJSONObject.optString("country");
                    String trimToNull6 = trimToNull(optString7);
                    String optString8 = optJSONObject.optString("countrycode");
                    String trimToNull7 = trimToNull(optString8);
                    String optString9 = optJSONObject.optString("state");
                    String trimToNull8 = trimToNull(optString9);
                    String optString10 = optJSONObject.optString("language");
                    String trimToNull9 = trimToNull(optString10);
                    String optString11 = optJSONObject.optString("languagecodes");
                    // The numeric fields go through optIntegerField, so an absent or null count
                    // reaches RemoteStation as null rather than 0.
                    arrayList.add(new RemoteStation(trimToNull, optString2, trimToNull2, trimToNull3, trimToNull4, trimToNull5, trimToNull6, trimToNull7, trimToNull8, trimToNull9, trimToNull(optString11), optIntegerField("votes", optJSONObject), trimToNull(optJSONObject.optString("codec")), optIntegerField("bitrate", optJSONObject), optIntegerField("clickcount", optJSONObject), optIntegerField("clicktrend", optJSONObject), optIntegerField("lastcheckok", optJSONObject)));
                }
            }
            return arrayList;
        } catch (Throwable t) {
            // sneakyThrow never returns; its return type only lets this be written as a throw
            // statement.
            throw sneakyThrow(t);
        }
    }

    /**
     * The tag is normalized and then URL-encoded as UTF-8, and the query always hides broken
     * stations and orders by click count in reverse; i is passed with the limit text and i2 is
     * appended after the offset text.
     */
    public static final List searchByTag(
            int i, int i2, String str) {
        try {
            String name = URLEncoder.encode(CommonUtils2.normalize(str, str), StandardCharsets.UTF_8.name());
            String sb = AppUtils2.newBuilderWithInt(i, "https://de1.api.radio-browser.info/json/stations/search?tag=", name, "&limit=", "&offset=").append(i2).append("&hidebroken=true&order=clickcount&reverse=true").toString();

            // The request returns the body as a String, so the calling thread waits for the whole
            // response.
            return parseStations(HttpClient.request(7000, 10000, sb));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Each optional filter is added only when it is non-blank; the name, country code and tag are
     * trimmed, while the language is also lowercased in the US locale.
     */
    public static final List searchStations(int i, int i2, String str, String str2, String str3, String str4) {
        try {
            ArrayList arrayList = new ArrayList();
            String obj = StringUtils.trim(str).toString();
            // An empty name leaves out the name parameter, so a call with every filter blank still
            // searches, ordered by click count.
            if (obj.length() > 0) {
                arrayList.add("name=" + URLEncoder.encode(obj, StandardCharsets.UTF_8.name()));
            }
            if (str2 != null && !StringUtils.isBlank(str2)) {
                arrayList.add("countrycode=" + URLEncoder.encode(StringUtils.trim(str2).toString(), StandardCharsets.UTF_8.name()));
            }
            if (str3 != null && !StringUtils.isBlank(str3)) {
                String obj2 = StringUtils.trim(str3).toString();
                Locale locale = Locale.US;
                arrayList.add("language=" + URLEncoder.encode(AppUtils2.toLowerCaseLocale(locale, obj2, locale), StandardCharsets.UTF_8.name()));
            }
            if (str4 != null && !StringUtils.isBlank(str4)) {
                arrayList.add("tag=" + URLEncoder.encode(StringUtils.trim(str4).toString(), StandardCharsets.UTF_8.name()));
            }
            // The fixed paging and ordering parameters always follow the filters; e.g. name " jazz
            // ", country "DE", i=20 and i2=0 give
            // name=jazz&countrycode=DE&limit=20&offset=0&hidebroken=true&order=clickcount&reverse=true.
            arrayList.add("limit=" + i);
            arrayList.add("offset=" + i2);
            arrayList.add("hidebroken=true");
            arrayList.add("order=clickcount");
            arrayList.add("reverse=true");
            return parseStations(HttpClient.request(7000, 10000, "https://de1.api.radio-browser.info/json/stations/search?" + CollectionUtils.join(arrayList, "&", null, null, null, 62)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The task source gets its null result only after zzh returns; if zzh throws RemoteException,
     * this method leaves the source uncompleted.
     */
    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((zzah) ((zzy) obj).getService()).zzh(zzff.zza(((zzy) obj).getContext()));
        ((TaskCompletionSource) obj2).setResult(null);
    }

    /**
     * Never matches, so a caller that checks this first never reaches createItem.
     */
    @Override // unnamed.ItemMatcher
    public final boolean matches(ActionWrapper actionWrapper) {
        return false;
    }

    /**
     * The video callbacks here and below are empty and ignore their arguments.
     */
    @Override // unnamed.VideoSizeListener
    public final void onError(VideoSink.VideoSinkException exception) {
    }

    @Override
    public final void onFrameRendered() {
    }

    @Override // unnamed.ItemMatcher
    public final int priorityOf(ActionWrapper actionWrapper) {
        return 1;
    }

    @Override
    public final void zza(Throwable th) {
    }

    /**
     * Ignores the incoming result and returns a task that has already completed with null.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return Tasks.forResult(null);
    }

    /**
     * The argument must be a zzcej, or the cast throws ClassCastException.
     */
    @Override
    public final void zzb(Object obj) {
        ((zzcej) obj).destroy();
    }

    /**
     * Always throws, whatever the argument.
     */
    @Override // unnamed.ItemMatcher
    public final BlockDecoder createItem(ActionWrapper format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override // unnamed.VideoSizeListener
    public final void onVideoSizeChanged(FrameSize videoSize) {
    }

    @Override
    public final void onFrameDropped() {
    }


    // Rethrows any throwable, including checked exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it adds no check and the thrown object propagates
        // as is.
        throw (T) thrown;
    }
}
