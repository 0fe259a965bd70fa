/*
 * Keeps the radio service's notification and media-session metadata in step with shared state
 * objects handed in by the constructor, such as track strings, player state, the foreground flag,
 * the throttle flag and artwork holders. scheduleUpdate is the throttled entry: it hops to the
 * main thread and spaces posts at least 500 ms apart using foregroundState.lastPostedAt and one
 * delayed coroutine job kept in the session holder. computeNotificationMode picks foreground,
 * background or no notification, and the four-argument showNotification builds the custom-view
 * notification and applies that mode with startForeground, a plain post, stopForeground or a
 * cancel of id 48. updateMediaMetadata picks album art and writes metadata to the session only
 * when its state key changes, while startForeground and hideNotification bracket the service's
 * foreground life.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioNotificationController {

    public final RadioPlaybackService2 service;
    public final Provider2 contentResolverProvider;
    public final ActionCallback2 dispatcher;
    public final Provider2 notificationHelperProvider;
    public final Provider2 mediaSessionProvider;
    /**
     * Holds the single pending delayed update job (pendingRequest) and the scope it is launched
     * in; scheduleUpdate cancels and replaces it.
     */
    public final SessionHolder delayedJobHolder;
    /**
     * Shared foreground flag plus the elapsedRealtime of the last post; each post that does not
     * throw updates lastPostedAt, which the 500 ms throttle in scheduleUpdate reads.
     */
    public final ForegroundState foregroundState;
    /**
     * pending is true while a delayed update is waiting, so repeated scheduleUpdate calls in that
     * window launch no second job.
     */
    public final ThrottleState throttleState;
    /**
     * lastKey is the state key last written to the session, and forceRefresh makes the next
     * updateMediaMetadata write regardless of it.
     */
    public final MetadataState metadataState;
    public final CachedStrings trackInfo;
    public final ArtworkInfo artworkInfo;
    public final ElapsedTimeTracker playbackTimer;
    public final PlaybackRuntimeState playbackState;
    /**
     * isSelected counts toward background mode in computeNotificationMode; isEnabled is only
     * logged, as pausedByUser.
     */
    public final StatusFlags pausedState;
    public final StationSwitchState autoPlayState;
    public final NotificationArtwork notificationArtworkHolder;
    public final Provider2 titleProvider;
    public final ValueSupplier2 durationProvider;
    public final PlayerCommandThunk intentProvider;
    public final JukeboxCommandDispatcher actionProvider;

    public RadioNotificationController(
            RadioPlaybackService2 service,
            Provider2 contentResolverProvider,
            ActionCallback2 dispatcher,
            Provider2 notificationHelperProvider,
            Provider2 mediaSessionProvider,
            SessionHolder sessionHolder,
            ForegroundState foregroundState,
            ThrottleState throttleState,
            MetadataState metadataState,
            CachedStrings trackInfo,
            ArtworkInfo artworkInfo,
            ElapsedTimeTracker timer,
            PlaybackRuntimeState closer,
            StatusFlags statusFlags,
            StationSwitchState sessionStore,
            NotificationArtwork artwork,
            Provider2 titleProvider,
            ValueSupplier2 durationProvider,
            PlayerCommandThunk intentProvider,
            JukeboxCommandDispatcher actionProvider
    ) {
        this.service = service;
        this.contentResolverProvider = contentResolverProvider;
        this.dispatcher = dispatcher;
        this.notificationHelperProvider = notificationHelperProvider;
        this.mediaSessionProvider = mediaSessionProvider;
        // Several parameter names differ from their fields: sessionHolder, closer, statusFlags and
        // sessionStore fill delayedJobHolder, playbackState, pausedState and autoPlayState.
        this.delayedJobHolder = sessionHolder;
        this.foregroundState = foregroundState;
        this.notificationArtworkHolder = artwork;
        this.throttleState = throttleState;
        this.metadataState = metadataState;
        this.trackInfo = trackInfo;
        this.artworkInfo = artworkInfo;
        this.playbackTimer = timer;
        this.playbackState = closer;
        this.pausedState = statusFlags;
        this.autoPlayState = sessionStore;
        this.titleProvider = titleProvider;
        this.durationProvider = durationProvider;
        this.intentProvider = intentProvider;
        this.actionProvider = actionProvider;
    }

    // -------------------------------------------------------------------------
    // Main entry points
    // -------------------------------------------------------------------------

    public final void showNotification(
            String channelName,
            String title,
            boolean playing,
            Bitmap bitmap
    ) {
        // Session and helper are checked first so nothing is built or posted while either is
        // unavailable; the call only logs a warning and returns.
        MediaSessionCompat mediaSessionCompat = resolveSession();
        NotificationHelper helper = resolveHelper();

        if (mediaSessionCompat == null || helper == null) {
            AppLog.w(
                    "RADIO_HANDOFF",
                    "NOTIFICATION_SKIP_SESSION_NOT_READY -> mediaSessionCompat="
                            + (mediaSessionCompat != null)
                            + ", notificationHelper="
                            + (helper != null)
                            + ", title="
                            + channelName
            );
            return;
        }

        RadioPlaybackService2 ctx = service;
        // Looked up a second time; the check further down guards these copies, which are the ones
        // actually used.
        MediaSessionCompat session = resolveSession();
        NotificationHelper notifHelper = resolveHelper();
        ForegroundState fgState = foregroundState;

        PendingIntent contentIntent = RadioPlaybackService2.createContentIntent(intentProvider.service);
        // The controls object, built from playing, supplies the favorite and play state, button
        // visibility, the PendingIntents and the four actions.
        NotificationControls actions = (NotificationControls) actionProvider.invoke(playing);

        // Computed once so the ongoing flag and the foreground branch below always agree.
        int mode = computeNotificationMode();

        ElapsedTimeTracker timer = playbackTimer;
        PlaybackRuntimeState state = playbackState;
        StatusFlags paused = pausedState;
        long now = System.currentTimeMillis();
        // recentlyPlayed and the values read after it only feed the closing debug log; 300000 ms
        // is five minutes.
        boolean recentlyPlayed = RecencyUtils.isRecent(timer.startTime, now, 300000L);
        long lastPlayedDelta = timer.elapsedSince(now);
        int playerState = state.playbackState;
        boolean playWhenReady = state.playWhenReady;
        boolean isPlaying = state.playing;
        boolean pausedByUser = paused.isEnabled;

        if (session == null || notifHelper == null) {
            AppLog.w(
                    "RADIO_HANDOFF",
                    "NOTIFICATION_SKIP_SESSION_NOT_READY -> mediaSessionCompat="
                            + (session != null)
                            + ", notificationHelper="
                            + (notifHelper != null)
                            + ", title="
                            + channelName
            );
            return;
        }

        // The same compact layout serves as both contentView and bigContentView, so the expanded
        // notification looks the same.
        RemoteViews remoteViews = new RemoteViews(
                ctx.getPackageName(),
                R.layout.notification_radio_compact
        );
        remoteViews.setTextViewText(R.id.radio_notification_title, channelName);
        // An empty or null title shows the app name as subtitle instead.
        remoteViews.setTextViewText(
                R.id.radio_notification_subtitle,
                !TextUtils.isEmpty(title)
                        ? title
                        : ctx.getString(R.string.app_name)
        );

        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.radio_notification_artwork, bitmap);
        } else {
            remoteViews.setImageViewResource(
                    R.id.radio_notification_artwork,
                    R.drawable.logo_placeholder
            );
        }

        remoteViews.setImageViewResource(
                R.id.radio_notification_favorite,
                actions.favorite
                        ? R.drawable.ic_favorite_24dp
                        : R.drawable.ic_favorite_border_24dp
        );
        remoteViews.setImageViewResource(
                R.id.radio_notification_play_pause,
                actions.playing
                        ? R.drawable.ic_pause_24dp
                        : R.drawable.ic_play_24dp
        );

        // Previous and next buttons are removed from the layout (GONE) when the controls report
        // none.
        remoteViews.setViewVisibility(
                R.id.radio_notification_previous,
                actions.hasPrevious ? View.VISIBLE : View.GONE
        );
        remoteViews.setViewVisibility(
                R.id.radio_notification_next,
                actions.hasNext ? View.VISIBLE : View.GONE
        );

        remoteViews.setOnClickPendingIntent(R.id.radio_notification_root, contentIntent);
        remoteViews.setOnClickPendingIntent(R.id.radio_notification_artwork, contentIntent);
        remoteViews.setOnClickPendingIntent(R.id.radio_notification_title, contentIntent);
        remoteViews.setOnClickPendingIntent(R.id.radio_notification_subtitle, contentIntent);
        remoteViews.setOnClickPendingIntent(R.id.radio_notification_favorite, actions.favoriteIntent);
        remoteViews.setOnClickPendingIntent(R.id.radio_notification_previous, actions.previousIntent);
        // The single button toggles: while playing it sends pauseIntent, otherwise playIntent,
        // matching the icon set above.
        remoteViews.setOnClickPendingIntent(
                R.id.radio_notification_play_pause,
                actions.playing ? actions.pauseIntent : actions.playIntent
        );
        remoteViews.setOnClickPendingIntent(R.id.radio_notification_next, actions.nextIntent);

        // Uses the same channel id that startForeground creates on Android O and later.
        BitmapBuffer builder = new BitmapBuffer(ctx, "shuttle_notif_channel");
        builder.contentTitle = BitmapBuffer.limitLength(channelName);
        builder.notification.icon = android.R.drawable.stat_notify_more;
        builder.priority = -1;
        builder.setSound(null);
        builder.contentIntent = contentIntent;

        MediaNotificationStyle2 mediaStyle = new MediaNotificationStyle();
        MediaSessionCompat.Token token = session.getSessionToken();
        // The session token links the notification's media style to this media session.
        mediaStyle.mediaSessionToken = token;
        builder.setStyle(mediaStyle);

        builder.contentView = remoteViews;
        builder.bigContentView = remoteViews;

        builder.addAction(actions.previousAction);
        builder.addAction(actions.playPauseAction);
        builder.addAction(actions.nextAction);
        builder.addAction(actions.favoriteAction);

        builder.showWhen = false;
        // The value 2 equals Notification.FLAG_ONGOING_EVENT, so only foreground-mode
        // notifications are marked ongoing; visibility 1 equals Notification.VISIBILITY_PUBLIC.
        builder.setFlag(2, mode == 1);
        builder.visibility = 1;

        if (!TextUtils.isEmpty(title)) {
            builder.contentText = BitmapBuffer.limitLength(title);
        }

        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }

        Notification notification = builder.build();

        // Mode 1 on Android O and later promotes the service with startForeground on the first
        // post and only reposts once foreground; if promotion throws, the flag is cleared and the
        // service stops itself.
        if (mode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    if (fgState.foreground) {
                        notifHelper.post(notification);
                    } else {
                        ctx.startForeground(48, notification);
                        fgState.foreground = true;
                    }
                    // Stamped only after a post that did not throw, for the 500 ms spacing in
                    // scheduleUpdate.
                    fgState.lastPostedAt = SystemClock.elapsedRealtime();
                } catch (Exception e) {
                    fgState.foreground = false;
                    AppLog.e("RADIO_CONTEXT", "Unable to promote radio playback to foreground: " + e);
                    ctx.stopSelf();
                }
            } else {
                notifHelper.post(notification);
                fgState.lastPostedAt = SystemClock.elapsedRealtime();
            }
        } else if (mode == 2) {
            notifHelper.post(notification);
            fgState.lastPostedAt = SystemClock.elapsedRealtime();
            ctx.stopForeground(false);
            fgState.foreground = false;
        } else {
            ctx.stopForeground(false);
            fgState.foreground = false;
            notifHelper.manager.cancel(48);
        }

        AppLog.d(
                "RADIO_HANDOFF",
                "NOTIFICATION_MODE_APPLIED -> mode="
                        + mode
                        + ", recentlyPlayed="
                        + recentlyPlayed
                        + ", lastPlayedDeltaMs="
                        + lastPlayedDelta
                        + ", state="
                        + playerState
                        + ", playWhenReady="
                        + playWhenReady
                        + ", isPlaying="
                        + isPlaying
                        + ", pausedByUser="
                        + pausedByUser
        );
    }

    public final void updateMediaMetadata() {
        RadioArtworkAction noAction = RadioArtworkAction.NONE;
        boolean isMainThread = PlaybackUtils.objectsEqual(Looper.myLooper(), Looper.getMainLooper());
        ActionCallback2 callback = dispatcher;
        // The same task is posted on a thread hop and handed to the artwork download callback.
        RadioHandoffTask2 handoffTask = new RadioHandoffTask2(this, 2);
        RadioPlaybackService2 context = service;
        ContentResolver contentResolver = (ContentResolver) contentResolverProvider.invoke();
        MediaSessionCompat resolvedSession = resolveSession();
        MetadataState metadataDispatcher = metadataState;
        CachedStrings trackInfo = this.trackInfo;
        PlaybackRuntimeState playbackState = this.playbackState;
        ArtworkInfo artworkInfo = this.artworkInfo;
        NotificationArtwork artwork = notificationArtworkHolder;
        String channelTitle = (String) titleProvider.invoke();
        long duration = ((Number) durationProvider.invoke()).longValue();
        // Both flags come from the same static PlaybackVisibility.visible; while it is true,
        // metadata is written on every call whatever the state key.
        boolean playbackVisible = PlaybackVisibility.visible;
        boolean downloadVisible = PlaybackVisibility.visible;

        // primaryArtist holds trackInfo.title and fills TITLE, with "Online radio" when empty;
        // secondaryArtist holds the artist and fills ARTIST, falling back to the channel title.
        String primaryArtist = trackInfo.title;
        String secondaryArtist = trackInfo.artist;

        // Off the main thread the values read above are discarded; handoffTask is posted to the
        // dispatcher's handler instead and this call returns.
        if (!isMainThread) {
            RadioPlaybackService2.runOnMainThread(callback.handler, handoffTask);
            return;
        }

        if (resolvedSession == null) {
            return;
        }

        MediaMetadataCompat.Builder metaBuilder = new MediaMetadataCompat.Builder()
                .putString(
                        MediaMetadataCompat.METADATA_KEY_TITLE,
                        TextUtils.isEmpty(primaryArtist)
                                ? "Online radio"
                                : primaryArtist
                )
                .putString(
                        MediaMetadataCompat.METADATA_KEY_ARTIST,
                        !TextUtils.isEmpty(secondaryArtist)
                                ? secondaryArtist
                                : channelTitle
                );

        // A zero or negative duration leaves DURATION unset instead of publishing it.
        if (duration > 0L) {
            metaBuilder.putLong(
                    MediaMetadataCompat.METADATA_KEY_DURATION,
                    duration
            );
        }

        String artworkUrl = trackInfo.album;
        // imageUrl is the artwork URL after ArtworkUrlFilter checks it with the content resolver;
        // artworkUrl, the track's album field, is the value compared against it below.
        String imageUrl = ArtworkUrlFilter.getValidUrlWithResolver(artworkInfo.url, contentResolver);

        boolean embeddedArtworkEnabled = ItemFactory2.isArtworkEnabled();
        boolean radioArtworkDownloadEnabled =
                SettingsManager.getInstance().isRadioArtworkDownloadEnabled();

        ArtworkLookup downloadCallback =
                new ArtworkLookup(contentResolver, artworkInfo, artworkUrl, 16);

        Bitmap resolvedArtwork = artworkInfo.bitmap;
        Bitmap notificationArtwork = artwork.bitmap;

        RadioArtworkDecision decision;
        // Precedence: artwork disabled gives NONE; otherwise an already resolved bitmap wins, then
        // the notification's bitmap, and only with neither is a download considered.
        if (!embeddedArtworkEnabled) {
            decision = new RadioArtworkDecision(noAction);
        } else if (resolvedArtwork != null) {
            decision = new RadioArtworkDecision(RadioArtworkAction.USE_RESOLVED_ARTWORK);
        } else if (notificationArtwork != null) {
            decision = new RadioArtworkDecision(RadioArtworkAction.USE_NOTIFICATION_ARTWORK);
        } else {
            // Download only when the resolved URL differs from the one already known for the track
            boolean shouldDownload =
                    radioArtworkDownloadEnabled
                            && downloadVisible
                            && !TextUtils.isEmpty(imageUrl)
                            && !TextUtils.equals(imageUrl, artworkUrl);
            // Besides the URL differing, a download also needs the radio artwork setting on and a
            // non-empty imageUrl; failing any of these, the action is NONE.
            decision = new RadioArtworkDecision(shouldDownload ? RadioArtworkAction.REQUEST_DOWNLOAD : noAction);
        }

        // Starts as the notification bitmap so USE_NOTIFICATION_ARTWORK needs no assignment; NONE
        // and REQUEST_DOWNLOAD clear it.
        Bitmap selectedArtwork = notificationArtwork;

        switch (decision.action) {
            case NONE:
                selectedArtwork = null;
                break;

            case USE_RESOLVED_ARTWORK:
                selectedArtwork = resolvedArtwork;
                break;

            case USE_NOTIFICATION_ARTWORK:
                break;

            case REQUEST_DOWNLOAD:
                // The load runs through DrawableToBitmapConverter with a callback holding the same
                // builder and session; the metadata written now carries no album art.
                DrawableToBitmapConverter.loadBitmap(
                        context,
                        imageUrl,
                        new MetadataArtCallback(
                                downloadCallback,
                                artworkInfo,
                                handoffTask,
                                metaBuilder,
                                resolvedSession
                        )
                );
                selectedArtwork = null;
                break;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        String trackName = trackInfo.name;
        String trackTitle = trackInfo.title;
        String trackArtist = trackInfo.artist;
        String trackArtistSafe = trackArtist == null ? "" : trackArtist;
        String durationText = String.valueOf(duration);
        String playWhenReadyText = String.valueOf(playbackState.playWhenReady);
        String playbackStateText = String.valueOf(playbackState.playbackState);
        String artworkUriKey = artworkInfo.url;
        String notificationUriKey = artwork.url;
        String bitmapReadyText = String.valueOf(selectedArtwork != null);

        // The state key joins these nine values with "|"; a change in any of them, including
        // whether a bitmap was chosen, lets the write below go through.
        String[] stateValues = new String[]{
                trackName,
                trackTitle,
                trackArtistSafe,
                durationText,
                playWhenReadyText,
                playbackStateText,
                artworkUriKey,
                notificationUriKey,
                bitmapReadyText
        };

        String stateKey = CollectionUtils.joinToString(
                (Iterable) RadioUtils.asListOrEmpty(stateValues),
                "|",
                null,
                null,
                null,
                62
        );

        String cachedKey = metadataDispatcher.lastKey;
        boolean forceMetadataRefresh = metadataDispatcher.forceRefresh;

        // forceRefresh is consumed here, and lastKey is stored before the write so an identical
        // next call is skipped unless visible is set.
        if (playbackVisible || !stateKey.equals(cachedKey) || forceMetadataRefresh) {
            metadataDispatcher.forceRefresh = false;
            metadataDispatcher.lastKey = stateKey;

            metaBuilder.putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                    selectedArtwork
            );

            MediaMetadataCompat metadata = metaBuilder.build();
            resolvedSession.setMetadata(metadata);
        }
    }

    public final void scheduleUpdate() {
        boolean isMainThread =
                PlaybackUtils.objectsEqual(Looper.myLooper(), Looper.getMainLooper());

        long now = SystemClock.elapsedRealtime();
        RadioHandoffTask2 mainHandoff = new RadioHandoffTask2(this, 0);
        RadioHandoffTask2 immediateTask = new RadioHandoffTask2(this, 1);

        // Off the main thread the kind-0 task is posted to the dispatcher's handler and nothing
        // else happens here.
        if (!isMainThread) {
            RadioPlaybackService2.runOnMainThread(dispatcher.handler, mainHandoff);
            return;
        }

        // Keep at least 500 ms between notification posts
        long sinceLastPromotion = now - foregroundState.lastPostedAt;
        // Example: a post 180 ms ago gives a 320 ms delay; 500 ms or more ago, including a
        // lastPostedAt of 0, gives 0 and the update runs now.
        long delay =
                sinceLastPromotion < 500L ? 500L - sinceLastPromotion : 0L;

        boolean alreadyPending = throttleState.pending;
        SessionHolder sessionHolder = delayedJobHolder;

        if (delay > 0L) {
            // When a delayed job is already pending this call adds nothing; only one delayed job
            // waits at a time.
            if (!alreadyPending) {
                throttleState.pending = true;

                DispatchRunnable8 delayedTask = new DispatchRunnable8(
                        throttleState,
                        mainHandoff,
                        2
                );

                // Any older job is cancelled before the new one is stored, so the holder keeps at
                // most one.
                if (sessionHolder.pendingRequest != null) {
                    sessionHolder.pendingRequest.cancel(null);
                }

                sessionHolder.pendingRequest = CoroutineLauncher.launch(
                        sessionHolder.source,
                        null,
                        null,
                        new PlaylistActionCoroutine(
                                delay,
                                sessionHolder,
                                delayedTask,
                                null,
                                3
                        ),
                        3
                );
            }
        } else {
            // No wait needed: a job still waiting is cancelled and the pending flag cleared, so
            // the update runs once, now, through the kind-1 task.
            if (alreadyPending) {
                if (sessionHolder.pendingRequest != null) {
                    sessionHolder.pendingRequest.cancel(null);
                }

                sessionHolder.pendingRequest = null;
                throttleState.pending = false;
            }

            immediateTask.run();
        }
    }

    // Returns 1 for a foreground notification, 2 for a background one and 0 for none.
    public final int computeNotificationMode() {
        PlaybackRuntimeState playbackState = this.playbackState;
        StationSwitchState autoPlayState = this.autoPlayState;
        StatusFlags pausedState = this.pausedState;
        CachedStrings trackInfo = this.trackInfo;
        ElapsedTimeTracker playbackTimer = this.playbackTimer;
        long now = System.currentTimeMillis();
        boolean playWhenReady = playbackState.playWhenReady;
        int state = playbackState.playbackState;
        boolean autoPlayActive = autoPlayState.switching;
        boolean pausedSelected = pausedState.isSelected;
        String name = trackInfo.name;
        String title = trackInfo.title;
        long lastPlayed = playbackTimer.startTime;

        // name and title must be non-null here; hasTrack is true when either has text.
        boolean hasTrack = !(name.length() == 0 && title.length() == 0);

        // Foreground while playWhenReady with player state 2 or 3, or while a station switch is
        // active and there is a track.
        if (playWhenReady && (state == 3 || state == 2)) {
            return 1;
        }
        if (autoPlayActive && hasTrack) {
            return 1;
        }
        // && binds tighter than ||, so play within the 300000 ms window passed to isRecent gives
        // background mode even with no track, while a selected pause needs a track.
        if (pausedSelected && hasTrack || RecencyUtils.isRecent(lastPlayed, now, 300000L)) {
            return 2;
        }
        // With no rule above met, 0 makes showNotification leave the foreground and cancel id 48.
        return 0;
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private MediaSessionCompat resolveSession() {
        // The result is null-checked by each caller before use.
        return RadioPlaybackService2.getMediaSession(mediaSessionProvider.service);
    }

    private NotificationHelper resolveHelper() {
        return RadioPlaybackService2.getNotificationHelper3(notificationHelperProvider.service);
    }

    /** Shows the current station and track, playing or paused, with the artwork loaded. */
    public final void showNotification() {
        // The track title fills the channel-name slot, with null as empty; the subtitle prefers a
        // non-empty path and otherwise the artist, which may be null and then shows the app name.
        String title = this.trackInfo.title == null ? "" : this.trackInfo.title;
        String text = this.trackInfo.path != null && this.trackInfo.path.length() > 0 ? this.trackInfo.path : this.trackInfo.artist;
        showNotification(title, text, this.playbackState.playWhenReady, this.notificationArtworkHolder.bitmap);
        // Metadata is refreshed after the notification is posted, under its own main-thread and
        // state-key rules.
        updateMediaMetadata();
    }

    /** Leaves the foreground and removes the notification. */
    public final void hideNotification() {
        // STOP_FOREGROUND_REMOVE takes the foreground notification away; the cancel of id 48 also
        // clears one posted while not in the foreground, as in background mode.
        this.service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE);
        this.foregroundState.foreground = false;
        NotificationManagerCompat.from(this.service).cancel(48);
    }

    /**
     * Enters the foreground at once, as a service started with startForegroundService must: with a
     * plain notification until the full one can be built.
     */
    public final void startForeground() {
        RadioPlaybackService2 service = this.service;
        // The channel is created with low importance only when it does not exist yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager manager = service.getSystemService(android.app.NotificationManager.class);
            if (manager != null && manager.getNotificationChannel("shuttle_notif_channel") == null) {
                manager.createNotificationChannel(new android.app.NotificationChannel("shuttle_notif_channel",
                        service.getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_LOW));
            }
        }
        // A null or empty title falls back to the app name.
        String title = this.trackInfo.title == null || this.trackInfo.title.isEmpty() ? service.getString(R.string.app_name) : this.trackInfo.title;
        Notification notification = new NotificationCompat.Builder(service, "shuttle_notif_channel")
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(title)
                .setSilent(true)
                .build();
        // Id 48 matches the full notification posted later, which replaces this one.
        service.startForeground(48, notification);
        this.foregroundState.foreground = true;
        // Stamping lastPostedAt here makes a scheduleUpdate within the next 500 ms wait out the
        // remainder.
        this.foregroundState.lastPostedAt = SystemClock.elapsedRealtime();
    }
}
