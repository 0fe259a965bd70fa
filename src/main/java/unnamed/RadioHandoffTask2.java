/*
 * Runs one step of the radio notification refresh for a RadioNotificationController, chosen by
 * kind: 0 schedules an update, 1 refreshes the notification, and every other kind updates the
 * media metadata. Kind 1 reads track, artwork and playback state, builds a key from what the
 * notification shows, and compares it with throttleState.lastKey. A repeated key only refreshes
 * metadata. A new key posts the notification with no artwork, with a cached bitmap, or with no
 * bitmap while the artwork loads. Each posting path ends with a kind 3 task, which falls to the
 * default and updates metadata.
 */
package unnamed;

import android.content.ContentResolver;
import android.support.v4.media.session.MediaSessionCompat;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;

public final class RadioHandoffTask2 implements Runnable
{
	public final int kind;
	public final RadioNotificationController controller;

	public RadioHandoffTask2(RadioNotificationController controller, int i) {
		this.kind = i;
		this.controller = controller;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: controller.scheduleUpdate(); break;
			case 1: {
				ContentResolver contentResolver = (ContentResolver) controller.contentResolverProvider.invoke();

				MediaSessionCompat mediaSessionCompat = RadioPlaybackService2.getMediaSession(controller.mediaSessionProvider.service);
				NotificationHelper notificationHelper = RadioPlaybackService2.getNotificationHelper(controller.notificationHelperProvider.service);

				ThrottleState throttleState = controller.throttleState;
				CachedStrings trackInfo = controller.trackInfo;
				ArtworkInfo artworkInfo = controller.artworkInfo;
				ElapsedTimeTracker playbackTimer = controller.playbackTimer;
				PlaybackRuntimeState playbackState = controller.playbackState;
				StatusFlags pausedState = controller.pausedState;
				int notifMode = controller.computeNotificationMode();
				long now = System.currentTimeMillis();
				boolean rawUiVisible = PlaybackVisibility.visible;

				String stationId = trackInfo.name;
				String title = trackInfo.title;
				String subtitle = trackInfo.artist;
				String rawPrimaryArtwork = artworkInfo.url;
				String rawMetadataArtwork = trackInfo.album;

				// With notification artwork on, the primary URL is used unless filtering empties
				// it, and then the metadata URL is tried; with it off, only the metadata URL is
				// used.
				boolean showArtworkInNotification = ItemFactory2.showArtworkInNotification();

				String artworkUrl;
				if (showArtworkInNotification) {
					String primary = ArtworkUrlFilter.getValidUrlWithResolver(rawPrimaryArtwork, contentResolver);
					artworkUrl = (primary.length() > 0) ? primary : ArtworkUrlFilter.getValidUrlWithResolver(rawMetadataArtwork, contentResolver);
				} else {
					artworkUrl = ArtworkUrlFilter.getValidUrlWithResolver(rawMetadataArtwork, contentResolver);
				}

				boolean playWhenReadyKey = playbackState.playWhenReady;
				int stateKey = playbackState.playbackState;
				boolean isPlayingKey = playbackState.playing;
				String stationId2 = trackInfo.name;
				String title2 = trackInfo.title;
				String subtitle2 = trackInfo.artist;
				boolean near5mAgo = LazyUtils.isWithin(playbackTimer.startTime, now, 300_000L);
				long deltaMs = playbackTimer.elapsedSince(now);
				int playbackState2 = playbackState.playbackState;
				boolean playWhenReady = playbackState.playWhenReady;
				boolean isPlaying = playbackState.playing;
				boolean fromInside = pausedState.isEnabled;

				subtitle.getClass();

				// Returns before the key is stored, so the next run after the session is ready
				// still sees a change.
				if (mediaSessionCompat == null || notificationHelper == null) {
					AppLog.w("RADIO_HANDOFF", AppUtils2.newBuilderFlags("REFRESH_NOTIFICATION_SKIP_SESSION_NOT_READY -> mediaSessionCompat=", mediaSessionCompat != null, ", notificationHelper=", notificationHelper != null, ", stationId=").append(stationId).toString());
					return;
				}

				String title3 = LazyUtils.normalize(title);
				if (title3.length() == 0) {
					title3 = "Online radio";
				}
				String safeSubtitle = LazyUtils.normalize(subtitle);
				String safeArtwork = LazyUtils.normalize(artworkUrl);
				// fullArtwork keeps the query string and is the URL that gets loaded and stored;
				// the key below uses the stripped form, so a.jpg?t=1 and a.jpg?t=2 give the same
				// key.
				String fullArtwork = safeArtwork;
				if (safeArtwork.length() == 0) {
					safeArtwork = "";
				} else {
					// Drop the query part of the artwork URL
					int qIndex = safeArtwork.indexOf('?');
					if (qIndex >= 0) {
						safeArtwork = safeArtwork.substring(0, qIndex);
					}
				}
				String notificationKey = String.join("|", new String[] {stationId, title3, safeSubtitle, safeArtwork, String.valueOf(playWhenReadyKey), String.valueOf(stateKey), String.valueOf(isPlayingKey), String.valueOf(notifMode)});
				String previousKey = throttleState.lastKey;
				// keyChanged is true when the key equals the previous one; only a different key is
				// stored.
				boolean keyChanged = notificationKey.equals(previousKey);
				if (!keyChanged) {
					throttleState.lastKey = notificationKey;
				}
				boolean unchanged = notificationKey.equals(previousKey);
				if (!unchanged) {
					MessageFormatter.logPair("REFRESH_NOTIFICATION_KEY_CHANGED -> new=", notificationKey.hashCode(), " old=", previousKey.hashCode(), "RADIO_HANDOFF");
				}

				// A matching key only refreshes metadata; the notification is reposted only when
				// the key differs.
				if (keyChanged) {
					controller.updateMediaMetadata();
				} else {
					StringBuilder builder = LogMessageBuilder.buildFiveStrings("REFRESH_NOTIFICATION -> stationId=", stationId2, ", title=", title2, ", subtitle=");
					CommonUtils2.appendFields(builder, subtitle2, ", recentlyPlayed=", near5mAgo, ", lastPlayedDeltaMs=");
					AppLog.d("RADIO_HANDOFF", builder.append(deltaMs).append(", state=").append(playbackState2).append(", playWhenReady=").append(playWhenReady).append(", isPlaying=").append(isPlaying).append(", pausedByUser=").append(fromInside).append(", uiVisible=").append(rawUiVisible).toString());

					RadioPlaybackService2 radioService = controller.service;
					NotificationArtwork holder = controller.notificationArtworkHolder;

					ArtworkCallback onLoaded = new ArtworkCallback(controller, 0);
					ArtworkCallback onCached = new ArtworkCallback(controller, 1);
					ArtworkCallback defaultLarge = new ArtworkCallback(controller, 3);
					ArtworkCallback artworkCallback = new ArtworkCallback(controller, 2);
					RadioHandoffTask2 showWithResults = new RadioHandoffTask2(controller, 3);

					// Compared against the full URL, query included.
					boolean sameUrl = holder.url.equals(fullArtwork);

					ArtworkLoadMode decisionMode;
					if (safeArtwork.length() == 0) {
						decisionMode = ArtworkLoadMode.POST_WITHOUT_ARTWORK;
					} else {
						decisionMode = sameUrl
							? ArtworkLoadMode.POST_WITH_CACHED_ARTWORK
							: ArtworkLoadMode.LOAD_ARTWORK;
					}

					// The branches follow the order POST_WITHOUT_ARTWORK,
					// POST_WITH_CACHED_ARTWORK, LOAD_ARTWORK; reordering those constants would
					// swap what each branch does.
					int decisionIndex = decisionMode.ordinal();
					if (decisionIndex == 0) {
						// Clearing the holder means a later URL is not mistaken for a cached one.
						holder.url = "";
						holder.bitmap = null;
						controller.showNotification(title3, safeSubtitle, defaultLarge.get(), null);
						showWithResults.run();
					} else if (decisionIndex == 1) {
						controller.showNotification(title3, safeSubtitle, defaultLarge.get(), holder.bitmap);
						showWithResults.run();
					} else if (decisionIndex == 2) {
						// The URL is recorded before loading, so a refresh with the same URL takes
						// the cached branch instead of starting another load; in the meantime the
						// notification is posted with no bitmap.
						holder.url = fullArtwork;
						holder.bitmap = null;
						controller.showNotification(title3, safeSubtitle, defaultLarge.get(), null);
						SingleTokenCallback singleTokenCallback = new SingleTokenCallback(holder, onLoaded, onCached, artworkCallback, defaultLarge, showWithResults, 17);
						DrawableToBitmapConverter.loadBitmap(radioService, fullArtwork, singleTokenCallback);
					} else {
						BranchErrors.noBranchMatched();
					}
				}
				break;
			}
			case 2: controller.updateMediaMetadata(); break;
			default: controller.updateMediaMetadata(); break;
		}
	}
}
