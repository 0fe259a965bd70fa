/*
 * Builds the Player.Listener that turns player metadata into now-playing strings for a radio
 * screen. Two sources feed the same onNowPlaying callback. One is MediaMetadata changes, giving
 * "title - artist" or the title alone. The other is timed Metadata entries whose class name
 * contains "icy", read through a public title field or parsed from the entry's string form. Each
 * event is first checked against callbackEnabledProvider, and each forwarded string is logged with
 * the station label read at that moment.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import androidx.media3.common.PlaybackException;

import java.util.List;
import java.util.Locale;

import unnamed.AppUtils2;
import unnamed.IntParser;
import androidx.media3.common.Player;
import unnamed.StringUtils;

public final class RadioMetadataListenerFactory {
    public static final RadioMetadataListenerFactory INSTANCE = new RadioMetadataListenerFactory();

    private RadioMetadataListenerFactory() {
    }

    /**
     * The providers are queried on every event rather than captured as values. One listener can
     * therefore be created once and still follow later changes to the enabled state and the
     * station label.
     */
    public static final Player.Listener create(
            final RadioMetadataCallbackEnabledProvider callbackEnabledProvider,
            final RadioMetadataStationLabelProvider stationLabelProvider,
            final RadioMetadataLogCallback log,
            final RadioMetadataNowPlayingCallback onNowPlaying
    ) {
        // Every callback except onMediaMetadataChanged and onMetadata has an empty body, so those
        // events are ignored.
        return new Player.Listener() {
            @Override
            public void onAudioAttributesChanged(androidx.media3.common.AudioAttributes audioAttributes) {
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            }

            @Override
            public void onCues(androidx.media3.common.text.CueGroup cues) {
            }

            @Override
            public void onDeviceInfoChanged(androidx.media3.common.DeviceInfo deviceInfo) {
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
            }

            @Override
            public void onEvents(Player player, Player.Events flagSet) {
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            @Deprecated
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
            }

            @Override
            public void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
            }

            @Override
            public void onMediaMetadataChanged(androidx.media3.common.MediaMetadata mediaMetadata) {
                // When callbacks are disabled the event is dropped, not queued for later.
                if (!callbackEnabledProvider.isEnabled()) {
                    return;
                }
                CharSequence title = mediaMetadata.title;
                CharSequence artist = mediaMetadata.artist;
                // An artist without a title forwards nothing. With both present, for example title
                // "Song" and artist "Band", the forwarded text is "Song - Band".
                if (artist != null && title != null) {
                    String mediaMeta = title + " - " + artist;
                    log.log(
                            "event=media_metadata source=media3 station="
                                    + stationLabelProvider.currentLabel()
                                    + " raw="
                                    + mediaMeta
                    );
                    onNowPlaying.onNowPlaying(mediaMeta);
                } else if (title != null) {
                    String mediaMeta = title.toString();
                    log.log(
                            "event=media_metadata source=media3 station="
                                    + stationLabelProvider.currentLabel()
                                    + " raw="
                                    + mediaMeta
                    );
                    onNowPlaying.onNowPlaying(mediaMeta);
                }
            }

            @Override
            public void onMetadata(androidx.media3.common.Metadata metadata) {
                // The entries are copied into an array first; the enabled check comes after the
                // copy.
                androidx.media3.common.Metadata.Entry[] entries = new androidx.media3.common.Metadata.Entry[metadata.length()];
                for (int index = 0; index < entries.length; index++) {
                    entries[index] = metadata.get(index);
                }
                if (!callbackEnabledProvider.isEnabled()) {
                    return;
                }
                // Entries are scanned in order, and the first ICY entry that yields a non-blank
                // title wins. The method returns after forwarding it, so at most one string is
                // sent per event; non-ICY entries are skipped.
                for (androidx.media3.common.Metadata.Entry entry : entries) {
                    String simpleName = entry.getClass().getSimpleName();
                    Locale locale = Locale.US;
                    String lowerName = simpleName.toLowerCase(locale);
                    String icyMeta = null;
                    // Matching uses the lower-cased simple class name, so any entry class with
                    // "icy" anywhere in its name is treated as ICY.
                    if (StringUtils.contains(lowerName, "icy", false)) {
                        // ICY entries expose the stream title as a public "title" field.
                        try {
                            // Reflection failures, non-String values and blank strings are all
                            // ignored, and the code falls through to parsing the string form.
                            Object value = entry.getClass().getField("title").get(entry);
                            if ((value instanceof String) && StringUtils.trim((String) value).toString().length() > 0) {
                                icyMeta = (String) value;
                            }
                        } catch (Exception e) {
                        }
                        if (icyMeta == null) {
                            // Fall back to parsing "title=..." out of the entry's string form.
                            String entryStr = entry.toString();
                            Locale locale2 = Locale.US;
                            // The search is case-insensitive because it runs on a lower-cased
                            // copy, but the position found is then used to cut the original
                            // string.
                            int idx = StringUtils.indexOf(AppUtils2.toLowerCaseLocale(locale2, entryStr, locale2), "title=", 0, false, 6);
                            if (idx >= 0) {
                                // Everything after "title=" up to the end is kept, so any fields
                                // that follow the title stay in the text. Only a single trailing
                                // "}" is removed. For a string ending in "title=Song - Band}" the
                                // result is "Song - Band".
                                String title = StringUtils.trim(entryStr.substring(idx + "title=".length())).toString();
                                if (IntParser.endsWith(title, "}", false)) {
                                    title = StringUtils.trim(title.substring(0, title.length() - 1)).toString();
                                }
                                // An empty result leaves icyMeta null, so scanning moves on to the
                                // next entry.
                                if (title.length() != 0) {
                                    icyMeta = title;
                                }
                            }
                        }
                    }
                    if (icyMeta != null) {
                        log.log(
                                "event=icy_metadata source=entry station="
                                        + stationLabelProvider.currentLabel()
                                        + " raw="
                                        + icyMeta
                        );
                        onNowPlaying.onNowPlaying(icyMeta);
                        return;
                    }
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(androidx.media3.common.PlaybackParameters playbackParameters) {
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }

            @Override
            public void onPlaylistMetadataChanged(androidx.media3.common.MediaMetadata playlistMetadata) {
            }

            @Override
            @Deprecated
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
            }

            @Override
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
            }

            @Override
            public void onTimelineChanged(androidx.media3.common.Timeline timeline, int reason) {
            }

            @Override
            public void onTrackSelectionParametersChanged(androidx.media3.common.TrackSelectionParameters parameters) {
            }

            @Override
            public void onTracksChanged(androidx.media3.common.Tracks tracks) {
            }

            @Override
            public void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
            }

            @Override
            public void onVolumeChanged(float volume) {
            }

            @Override
            @Deprecated
            public void onCues(List cues) {
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }
        };
    }
}
