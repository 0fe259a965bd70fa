/*
 * Packs one deferred action into a Runnable: a target object, an int, and up to four object
 * arguments, with kind choosing which action run performs. Kind 0 treats the target as an
 * AndroidAutoMediaService and brings its queue, metadata and playback state in line with the radio
 * service's current queue snapshot, choosing radio or podcast mode along the way. Kind 2 hands the
 * arguments to ViewModelAdapter.applyDiff, and every other kind, including the 3 set by the first
 * constructor, hands them to ViewModelAdapter.applyMoves. The arguments are stored as Object and
 * only cast inside run, so a caller must pass exactly the types its kind casts to.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.ViewModelAdapter;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.car.AndroidAutoMediaService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CommandTask implements Runnable {

    public final Object target;
    /**
     * For kind 0 this is the starting queue index; for the adapter kinds it is the int passed
     * straight to applyDiff or applyMoves.
     */
    public final int position;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Selects the branch in run: 0 for the Android Auto sync, 2 for applyDiff, and any other value
     * for applyMoves.
     */
    public final int kind;

    /**
     * Builds a kind 3 task, which run sends to the default branch, so oldItems and newItems become
     * the two lists for applyMoves and batchSize its int argument.
     */
    public CommandTask(ViewModelAdapter adapter, ArrayList oldItems, ArrayList newItems, int batchSize, ViewModelAdapter.UpdateHandle handle, CompletionListUpdateCallback callback) {
        kind = 3;
        this.target = adapter;
        this.arg1 = oldItems;
        this.arg2 = newItems;
        this.position = batchSize;
        this.arg3 = handle;
        this.arg4 = callback;
    }

    /**
     * Stores every argument as given; nothing is checked until run casts it for the chosen kind.
     */
    public CommandTask(Object target, int position, Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        Object obj = this.target;
        int i = this.position;
        switch (kind) {
            case 0:
                AndroidAutoMediaService androidAutoMediaService = (AndroidAutoMediaService) obj;
                String stationId = (String) arg1;
                String title = (String) arg2;
                String subtitle = (String) arg3;
                String artworkUrl = (String) arg4;
                RadioPlaybackService radioService = androidAutoMediaService.radioService;
                AutoQueueState queueState = androidAutoMediaService.queueState;
                
                // Falls back to the service from RadioPlaybackUtils when the media service holds
                // none; both can be null, and each later use checks for that.
                if (radioService == null) {
                    radioService = RadioPlaybackUtils.getRadioService();
                }
                
                // A null service or a null snapshot both end as EmptyList.INSTANCE, so the isEmpty
                // test and the index lookups below never see null.
                List snapshot = radioService != null ? radioService.getCurrentQueueSnapshot() : null;
                if (snapshot == null) {
                    snapshot = EmptyList.INSTANCE;
                }
                
                Collection collection = (Collection) snapshot;
                boolean isEmpty = collection.isEmpty();
                int index = i;
                // With an empty queue the stored position is kept unchanged; otherwise
                // findStationIndex receives the station id (null becomes the empty string), the
                // stored position and the snapshot.
                if (!isEmpty) {
                    index = AndroidAutoMediaService.findStationIndex(stationId == null ? "" : stationId, i, snapshot);
                }
                
                // The station at the chosen index can be null, and both branches below check it
                // before use.
                Station station = (Station) CollectionUtils.getOrNull(index, snapshot);
                // Radio mode is taken only when neither the station at the index nor the id itself
                // is flagged as a podcast; a non-podcast station with a podcast id still goes to
                // the podcast branch.
                if ((station == null || !AndroidAutoMediaService.isPodcastStation(station)) && !AndroidAutoMediaService.isPodcastId(stationId)) {
                    androidAutoMediaService.playbackMode = PlaybackMode.RADIO;
                    if (!collection.isEmpty()) {
                        androidAutoMediaService.setRadioQueue(snapshot);
                        String string = androidAutoMediaService.getString(R.string.android_auto_radio);
                        androidAutoMediaService.queueTitle = string;
                        String string2 = androidAutoMediaService.getString(R.string.android_auto_radio);
                        androidAutoMediaService.updateRadioQueueTitle(string2, index, snapshot);
                    } else {
                        // With nothing queued the active queue id becomes -1, and the state
                        // published below carries that -1.
                        androidAutoMediaService.activeQueueId = -1L;
                    }
                    
                    // Null strings are replaced with empty ones so updateMetadata always receives
                    // non-null values.
                    if (title == null) title = "";
                    if (subtitle == null) subtitle = "";
                    if (artworkUrl == null) artworkUrl = "";
                    
                    Station station2 = (Station) CollectionUtils.getOrNull(index, snapshot);
                    // The item id is built from the station and its snapshot index; a missing
                    // station leaves the empty string.
                    String stationDetail = station2 != null ? AndroidAutoMediaService.radioItemId(station2, index) : null;
                    androidAutoMediaService.updateMetadata(title, subtitle, artworkUrl, stationDetail == null ? "" : stationDetail);
                    
                    if (radioService != null) {
                        // The code stays 6 when a non-blank station id that differs from
                        // lastStationId arrives while the service reports its play-when-ready
                        // state; in every other case the service's own Android Auto state is used.
                        int playbackStateCode = 6;
                        if (stationId != null && !StringChecks.isBlank(stationId) && !stationId.equals(androidAutoMediaService.lastStationId) && radioService.isPlayWhenReadyState()) {
                            playbackStateCode = 6;
                        } else {
                            playbackStateCode = androidAutoMediaService.playbackStateAndroidAuto(radioService);
                        }
                        AndroidAutoMediaService.publishPlaybackState(androidAutoMediaService, playbackStateCode, androidAutoMediaService.activeQueueId, 12);
                        // clearPendingStation receives the same code that was just published,
                        // together with the incoming id.
                        androidAutoMediaService.clearPendingStation(playbackStateCode, stationId);
                    } else {
                        // Without a radio service, 6 is published directly and no pending station
                        // is cleared.
                        AndroidAutoMediaService.publishPlaybackState(androidAutoMediaService, 6, androidAutoMediaService.activeQueueId, 12);
                    }
                    androidAutoMediaService.notifyChanged("auto_continue");
                    break;
                }

                androidAutoMediaService.playbackMode = PlaybackMode.PODCAST;
                // With an empty snapshot, queueState.podcastQueue keeps its earlier list, and the detail
                // lookup below reads that list.
                if (!collection.isEmpty()) {
                    Iterable iterable = (Iterable) snapshot;
                    // Keeps only the podcast stations, in snapshot order, and they replace
                    // queueState.podcastQueue entirely.
                    ArrayList podcasts = new ArrayList();
                    for (Object item : iterable) {
                        if (AndroidAutoMediaService.isPodcastStation((Station) item)) {
                            podcasts.add(item);
                        }
                    }
                    
                    queueState.podcastQueue = podcasts;

                    // Remaps index from the snapshot to the filtered list: with snapshot [radio,
                    // podcastA, podcastB] and station podcastB, index 2 becomes 1; if the station
                    // is not found, the snapshot index stays.
                    if (station != null) {
                        List list2 = (List) queueState.podcastQueue;
                        int found = AndroidAutoMediaService.indexOfStation(list2, station);
                        Integer podcastIndex = found >= 0 ? found : null;
                        if (podcastIndex != null) index = podcastIndex;
                    }
                    
                    String string = androidAutoMediaService.getString(R.string.android_auto_podcasts);
                    androidAutoMediaService.queueTitle = string;
                    androidAutoMediaService.updatePodcastQueue(string, index, (List) queueState.podcastQueue);
                }
                
                if (title == null) title = "";
                if (subtitle == null) subtitle = "";
                if (artworkUrl == null) artworkUrl = "";
                
                // The episode id uses the station's place in podcastQueue, clamped to 0 when
                // indexOfStation returns a negative, so a station missing from the list is treated
                // as the first entry.
                String podcastDetail = station != null ? AndroidAutoMediaService.podcastEpisodeId(station, Math.max(AndroidAutoMediaService.indexOfStation((List) queueState.podcastQueue, station), 0)) : null;
                androidAutoMediaService.updateMetadata(title, subtitle, artworkUrl, podcastDetail == null ? "" : podcastDetail);
                
                if (radioService != null) {
                    // Unlike radio mode, the state code here always comes from
                    // playbackStateAndroidAuto.
                    int playbackStateCode = androidAutoMediaService.playbackStateAndroidAuto(radioService);
                    AndroidAutoMediaService.publishPlaybackState(androidAutoMediaService, playbackStateCode, androidAutoMediaService.activeQueueId, 12);
                    androidAutoMediaService.clearPendingStation(playbackStateCode, stationId);
                } else {
                    AndroidAutoMediaService.publishPlaybackState(androidAutoMediaService, 6, androidAutoMediaService.activeQueueId, 12);
                }
                androidAutoMediaService.notifyChanged("auto_podcast_continue");
                break;

            // Kind 1 (a media3 session custom command) is in CommandTaskLibraryCopies; nothing builds it.

            case 2:
                // Arguments are cast in the order handle, new items, update callback and
                // completion callback; position is passed as applyDiff's int argument.
                ViewModelAdapter viewModelAdapter = (ViewModelAdapter) obj;
                ViewModelAdapter.UpdateHandle updateHandle = (ViewModelAdapter.UpdateHandle) arg1;
                List newItems = (List) arg2;
                UpdateCallback updateCallback = (UpdateCallback) arg3;
                CompletionListUpdateCallback completionListUpdateCallback = (CompletionListUpdateCallback) arg4;
                ViewModelAdapter.applyDiff(viewModelAdapter, i, updateHandle, newItems, updateCallback, completionListUpdateCallback);
                break;

            default:
                // Reached by kind 3 from the first constructor and by any other unmatched kind;
                // arg1 and arg2 must be ArrayLists here.
                ViewModelAdapter viewModelAdapter2 = (ViewModelAdapter) obj;
                ArrayList arrayList2 = (ArrayList) arg1;
                ArrayList arrayList3 = (ArrayList) arg2;
                ViewModelAdapter.UpdateHandle uHandle = (ViewModelAdapter.UpdateHandle) arg3;
                CompletionListUpdateCallback listUpdateCallback = (CompletionListUpdateCallback) arg4;
                ViewModelAdapter.applyMoves(viewModelAdapter2, arrayList2, arrayList3, i, uHandle, listUpdateCallback);
                break;
        }
    }
}
