/*
 * One-argument function with two behaviors chosen by kind. Kind 0 is built from a Station and
 * three strings and invoked with a RadioPlaybackService2. It resolves the station's query and
 * artwork URL and stores them through AppUtils4.setConfigValues with the current time. When the
 * service has a main-thread runner and a listener set, it also posts a StationPreviewTask. Kind 1
 * is invoked with a query string and runs the wrapped search function, counting attempts and
 * failures in shared holders. On failure it keeps the first error and returns an empty list.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import android.content.ContentResolver;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RadioDispatcher implements OneArgFunction {
    public final int kind;
    public final Object subject;
    public final Object operand;
    public final Serializable firstExtra;
    public final Serializable secondExtra;
    public final int number;

    /**
     * The two IntHolders count attempts and failures, and the DataHolder2 keeps the first error.
     * Holders passed to several dispatchers therefore accumulate across all their calls. The int
     * is the page number shown in the warning log.
     */
    public RadioDispatcher(RadioBrowseSearchViewModel scope, IntHolder intHolder, OneArgFunction function1, IntHolder intHolder2, DataHolder2 dataHolder, int i) {
        this.kind = 1;
        this.subject = intHolder;
        this.operand = function1;
        this.firstExtra = intHolder2;
        this.secondExtra = dataHolder;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Serializable serializable = this.secondExtra;
        Serializable serializable2 = this.firstExtra;
        Object obj2 = this.operand;
        Object obj3 = this.subject;
        switch (i) {
            case 0: {
                Station station = (Station) obj3;
                String str = (String) obj2;
                String str2 = (String) serializable2;
                String str3 = (String) serializable;
                RadioPlaybackService2 service = (RadioPlaybackService2) obj;
                // getClass() makes a null service throw NullPointerException before any work is
                // done.
                service.getClass();
                ContentResolver contentResolver2 = service.getContentResolver();
                MainThreadExecutor mainThreadRunner = service.mainThreadRunner;
                CopyOnWriteArraySet copyOnWriteArraySet = service.listenerRegistryController.listeners;
                String query = null;
                ElevationOverlay elevationOverlay;
                // A null resolver leaves the overlay null, which selects the unvalidated logo/ml
                // choice below.
                if (contentResolver2 != null) {
                    elevationOverlay = new ElevationOverlay(23, contentResolver2);
                } else {
                    elevationOverlay = null;
                }
                // A null station skips caching and dispatch entirely, and Unit is still returned.
                if (station != null) {
                    String stationId = station.getStationIdProperty();
                    String name = station.name;
                    String ctqueryString = station.ctqueryString;
                    if (ctqueryString != null) {
                        query = StringUtils.trim(ctqueryString).toString();
                    }
                    // The query is trimmed, or becomes an empty string when the station has none,
                    // so it is never null downstream.
                    if (query == null) {
                        query = "";
                    }
                    String logo = station.logo;
                    String favicon;
                    if (elevationOverlay != null) {
                        String ml = station.ml;
                        ContentResolver resolver = (ContentResolver) elevationOverlay.payload;
                        favicon = ArtworkUrlFilter.getValidUrlWithResolver(logo, resolver);
                        // The logo is validated first, and ml is tried only when the validated
                        // logo comes back empty. Example: a logo the filter rejects yields "", so
                        // ml is checked next.
                        if (favicon.length() <= 0) {
                            favicon = ArtworkUrlFilter.getValidUrlWithResolver(ml, resolver);
                        }
                    } else if (TextUtils.isEmpty(logo)) {
                        favicon = station.ml;
                    } else {
                        favicon = station.logo;
                    }
                    // Null extras become empty strings before they reach the preview task.
                    String str9 = str == null ? "" : str;
                    String str10 = str2 == null ? "" : str2;
                    String str11 = str3 == null ? "" : str3;
                    AppUtils4.setConfigValues(stationId, name, query, favicon, System.currentTimeMillis());
                    boolean hasService = mainThreadRunner != null && copyOnWriteArraySet != null;
                    AppUtils2.logWithFlag(StringConcat.builderOf("RADIO_UI_PREVIEW_DISPATCH station=", stationId, " title=", name,
                            " activeService="), hasService, "RADIO_CONTEXT");
                    // The values are already stored by setConfigValues, so without a runner or
                    // listener set the preview stays cached and only a log line is written.
                    if (mainThreadRunner != null && copyOnWriteArraySet != null) {
                        mainThreadRunner.execute(new StationPreviewTask(copyOnWriteArraySet, stationId, name, query, favicon, str9, str10,
                                str11, this.number, "RADIO_LISTENER_PREVIEW_FAILED"));
                    } else {
                        AppLog.d("RADIO_CONTEXT", "RADIO_UI_PREVIEW_CACHED_WITHOUT_SERVICE station=" + stationId);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                IntHolder intHolder = (IntHolder) obj3;
                OneArgFunction function1 = (OneArgFunction) obj2;
                IntHolder intHolder3 = (IntHolder) serializable2;
                DataHolder2 dataHolder2 = (DataHolder2) serializable;
                String str12 = (String) obj;
                str12.getClass();
                Object result;
                try {
                    // The attempt counter rises before the call, so attempts that throw are
                    // counted too.
                    intHolder.value++;
                    result = (List) function1.invoke(str12);
                } catch (Throwable th2) {
                    // Any Throwable, including a failed cast to List, becomes a Result.Failure
                    // instead of propagating.
                    result = new Result.Failure(th2);
                }
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    intHolder3.value++;
                    // Only the first error across calls sharing this holder is kept. Later errors
                    // still raise the failure counter and are logged.
                    if (dataHolder2.value == null) {
                        dataHolder2.value = error;
                    }
                    AppLog.w("RadioBrowseSearchViewModel",
                            AppUtils2.concatWithInt(this.number, "remote radio search query failed query=", str12, " page="), error);
                }
                // A failure yields an empty list, and a success is passed through
                // CollectionUtils.toList.
                if (result instanceof Result.Failure) {
                    return CollectionUtils.toList(EmptyList.INSTANCE);
                }
                return CollectionUtils.toList((Iterable) result);
            }
        }
    }

    /**
     * Kind 0 constructor. The three strings may be null, and the int is handed to
     * StationPreviewTask.
     */
    public RadioDispatcher(Station station, String str, String str2, String str3, int i) {
        this.kind = 0;
        this.subject = station;
        this.operand = str;
        this.firstExtra = str2;
        this.secondExtra = str3;
        this.number = i;
    }
}
