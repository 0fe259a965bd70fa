/*
 * Runs one of six background jobs, chosen by kind. Each job reads four untyped slots and an int
 * whose meaning depends on the job: processing and caching a bitmap, publishing artwork once every
 * load finishes, dispatching a session command to a controller, forwarding a load event,
 * refreshing a podcast episode cache, or handling activity options. The two general constructors
 * take the int in different positions, and callers must fill the slots in the order the chosen
 * branch casts them.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Pair;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundTask2 implements Runnable {
    public final int kind;
    public final Object first;
    public final int number;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Builds kind 4; the station goes in the fourth slot and the cache key in the third.
     */
    public BackgroundTask2(PodcastStationResolver first, String second, Station fourth, int number, String third) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.number = number;
        this.third = third;
    }

    @Override
    public final void run() {
        int number = this.number;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        switch (this.kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) first;
                String cacheKey = (String) second;
                String label = (String) third;
                ImageCallback callback = (ImageCallback) fourth;
                Object result;
                try {
                    // A failure during processing is wrapped in ResultFailure, which then becomes
                    // a null result below.
                    result = BitmapProcessor.process(bitmap, number, label, false);
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                }
                ProcessedImage processed = (ProcessedImage) (!(result instanceof ResultFailure) ? result : null);
                // The source bitmap is recycled whether or not processing succeeded, so it cannot
                // be drawn afterwards.
                bitmap.recycle();
                // On failure, nothing is cached and the callback is never posted.
                if (processed != null) {
                    ImageCache.entries.put(cacheKey, processed);
                    // Caches the image before posting, so the callback runs on the main handler
                    // after the entry is stored.
                    ImageCache.mainHandler.post(new CallbackRunnable(callback, processed, 18));
                }
                return;
            }

            case 1: {
                ArtworkRequest request = (ArtworkRequest) first;
                AtomicInteger completed = (AtomicInteger) second;
                List items = (List) third;
                ArrayList futures = (ArrayList) fourth;
                // Only the last finished load publishes all results
                if (completed.incrementAndGet() == items.size()) {
                    // With three items, the call that raises the shared counter to 3 writes all
                    // three results; the earlier calls return without writing.
                    for (int index = 0; index < futures.size(); index++) {
                        PendingResult future = (PendingResult) futures.get(index);
                        Bitmap bitmap;
                        if (future != null) {
                            try {
                                // A null future, a cancellation or a failed load leaves that entry
                                // without artwork instead of stopping the loop.
                                bitmap = (Bitmap) FutureUtils.getDone(future);
                            } catch (CancellationException | ExecutionException e) {
                                AppLogger.error("Failed to get bitmap", e);
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                        // Writes at an offset: item i lands at position number + i, so number is
                        // where this batch starts.
                        request.results.setAt(MediaConverters.withArtwork((MediaEntry) items.get(index), bitmap), number + index);
                    }
                }
                return;
            }

            case 2: {
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) first;
                CustomCommand customCommand = (CustomCommand) second;
                ServiceIdentity serviceIdentityVar = (ServiceIdentity) third;
                ControlCommand controllerCallback = (ControlCommand) fourth;
                // A released session drops the command without logging.
                if (!mediaSessionHolder.sessionImpl.isReleased()) {
                    // Commands that arrive before the platform session is active are logged with
                    // either the custom action or the numeric command code, then dropped.
                    if (!((CompatSessionImpl) mediaSessionHolder.compatSession.impl).platformSession.isActive()) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Ignore incoming session command before initialization. command=");
                        if (customCommand == null) {
                            builder.append(number);
                        } else {
                            builder.append(customCommand.customAction);
                        }
                        builder.append(", pid=");
                        builder.append(serviceIdentityVar.userInfo.getPid());
                        AppLogger.warn(builder.toString());
                    } else {
                        ControllerRequest controllerInfoVar = mediaSessionHolder.getController(serviceIdentityVar);
                        ConnectionManager connectionManagerVar = mediaSessionHolder.connections;
                        // A custom command is checked against the controller's custom-command
                        // permissions; otherwise, the int slot is the command code checked by
                        // isCommandAllowed.
                        boolean success = customCommand != null ? connectionManagerVar.isCustomCommandAllowed(controllerInfoVar, customCommand) : connectionManagerVar.isCommandAllowed(controllerInfoVar, number);
                        if (success) {
                            try {
                                // Keeps the RemoteException handler legal
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                controllerCallback.execute(controllerInfoVar);
                            } catch (RemoteException e) {
                                // A RemoteException from the callback is logged rather than
                                // propagated.
                                AppLogger.warn("Exception in " + controllerInfoVar, e);
                            }
                        }
                    }
                }
                return;
            }

            case 3: {
                EventForwarder forwarder = (EventForwarder) first;
                Pair pair = (Pair) second;
                LoadInfo loadInfo = (LoadInfo) third;
                LoadData loadData = (LoadData) fourth;
                ((LoadEventListener) forwarder.delegate.listener).onLoadEvent((Integer) pair.first, (PeriodKey) pair.second, loadInfo, loadData, this.number);
                return;
            }

            case 4: {
                PodcastStationResolver repository = (PodcastStationResolver) first;
                String feedUrl = (String) second;
                Station station = (Station) fourth;
                String cacheKey = (String) third;
                ConcurrentHashMap.KeySetView refreshing = PodcastStationResolver.refreshingKeys;
                try {
                    repository.getClass();
                    // Blank feed text or an empty parse leaves both caches untouched.
                    String feedText = PodcastStationResolver.readFeed(feedUrl);
                    if (!StringsKt.isBlank(feedText)) {
                        ArrayList episodes = repository.parseEpisodes(number, station, feedText, feedUrl);
                        if (!episodes.isEmpty()) {
                            // One timestamp is shared by the in-memory entry and the saved copy.
                            long currentTimeMillis = System.currentTimeMillis();
                            ConcurrentHashMap cache = PodcastStationResolver.episodeCache;
                            Long timestamp = currentTimeMillis;
                            cache.put(cacheKey, new TimedEntry(timestamp, episodes));
                            repository.saveEpisodeCache(currentTimeMillis, cacheKey, episodes);
                            AppLog.d("PodcastRepository",
                                    "Podcast episode stale cache refreshed key=" + cacheKey + " size=" + episodes.size());
                        }
                    }
                } catch (Throwable e) {
                    // Failures are logged; if logging itself throws, the key is still removed
                    // before the exception is rethrown.
                    try {
                        AppLog.w("PodcastRepository", "Podcast episode stale cache refresh failed key=".concat(cacheKey), e);
                    } catch (Throwable e1) {
                        refreshing.remove(cacheKey);
                        throw e1;
                    }
                }
                // Clears the key from refreshingKeys on both the success path and the
                // logged-failure path.
                refreshing.remove(cacheKey);
                return;
            }

            default: {
                // Kind 5 and any other unlisted kind pass the activity, the int, both option sets
                // and the string to handleOptions.
                ActivityActions.handleOptions((Activity) first, number, (OptionSet) third, (OptionSet) fourth, (String) second);
                return;
            }
        }
    }

    public BackgroundTask2(Activity first, int number, OptionSet third, OptionSet fourth, String second) {
        this.kind = 5;
        this.first = first;
        this.number = number;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * General constructor with the int third; the other general constructor takes it fifth.
     */
    public BackgroundTask2(Object first, Object second, int number, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
        this.fourth = fourth;
    }

    public BackgroundTask2(Object first, Object second, Object third, Object fourth, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }
}
