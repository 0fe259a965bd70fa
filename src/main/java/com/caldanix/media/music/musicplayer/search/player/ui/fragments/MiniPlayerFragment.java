/*
 * Mini player fragment that adds static entry points for creating it and for asking mini players
 * to refresh, open the local player, show radio metadata or show a pending podcast. Each static
 * method calls the matching method on the nested Companion, which passes its arguments unchanged
 * to an internal static method on MiniPlayerAndroidHostFragment. The requests therefore go through
 * the base class's static methods and are not tied to any one fragment instance.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Bundle;

import com.privelor.jukebox.model.Station;

public class MiniPlayerFragment extends MiniPlayerAndroidHostFragment {
    public static final Companion Companion = new Companion();

    public static MiniPlayerFragment newInstance() {
        return Companion.newInstance();
    }

    public static void requestExternalRadioPreviewRefresh(String title,
                                                          String artworkUrl,
                                                          String subtitle,
                                                          String stationId) {
        Companion.requestExternalRadioPreviewRefresh(title, artworkUrl, subtitle, stationId);
    }

    public static void requestOpenLocalPlayerFromNotification() {
        Companion.requestOpenLocalPlayerFromNotification();
    }

    public static void requestRadioNowPlayingMetadataRefresh(String title, String subtitle) {
        Companion.requestRadioNowPlayingMetadataRefresh(title, subtitle);
    }

    public static void requestRefreshAll() {
        Companion.requestRefreshAll();
    }

    public static void showPendingPodcastMini(Station podcast) {
        Companion.showPendingPodcastMini(podcast);
    }

    public static final class Companion {
        private Companion() {
        }

        public final MiniPlayerFragment newInstance() {
            MiniPlayerFragment fragment = new MiniPlayerFragment();
            // The fragment always gets an empty arguments Bundle, so getArguments returns
            // non-null.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        public final void requestRefreshAll() {
            MiniPlayerAndroidHostFragment.requestRefreshAllInternal();
        }

        public final void requestOpenLocalPlayerFromNotification() {
            MiniPlayerAndroidHostFragment.requestOpenLocalPlayerFromNotificationInternal();
        }

        public final void requestExternalRadioPreviewRefresh(String title,
                                                             String artworkUrl,
                                                             String subtitle,
                                                             String stationId) {
            // Title, artwork URL, subtitle and station id are passed through in the same order and
            // are not checked here.
            MiniPlayerAndroidHostFragment.requestExternalRadioPreviewRefreshInternal(title,
                    artworkUrl,
                    subtitle, stationId);
        }

        public final void requestRadioNowPlayingMetadataRefresh(String title,
                                                                String subtitle) {
            MiniPlayerAndroidHostFragment.requestRadioNowPlayingMetadataRefreshInternal(title,
                    subtitle);
        }

        public final void showPendingPodcastMini(Station podcast) {
            MiniPlayerAndroidHostFragment.showPendingPodcastMiniInternal(podcast);
        }

    }
}
