/*
 * Holds the station details the mini player shows while a station is pending: id, title, subtitle,
 * logo and an optional Station object. Instances are built by the three Companion factories, and
 * the static methods forward to them; neither constructor does any normalisation itself. fromRaw
 * and fromStation replace null strings with empty ones before trimming. Only fromStation fills
 * stationSnapshot, so a null snapshot means the state was built from raw strings or is the empty
 * state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedNowPlayingStationSnapshot;
import com.privelor.jukebox.model.Station;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DefaultArgsMarker;
import unnamed.StationTitleCleaner;
import unnamed.StringUtils;

public final class RadioMiniPlayerPendingState {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Every Companion factory sets this to a non-null string, and an empty string means there is
     * no station.
     */
    @NotNull
    public final String stationId;
    @NotNull
    public final String title;
    @NotNull
    public final String subtitle;
    @NotNull
    public final String logo;
    /**
     * Null for the empty() and fromRaw states; only fromStation sets it.
     */
    @Nullable
    public final Station stationSnapshot;

    private RadioMiniPlayerPendingState(String stationId, String title, String subtitle, String logo,
            Station stationSnapshot) {
        this.stationId = stationId;
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
        this.stationSnapshot = stationSnapshot;
    }

    /**
     * The marker argument is ignored and the call goes straight to the private constructor, so
     * callers outside the class get no trimming or cleaning of the strings they pass.
     */
    public RadioMiniPlayerPendingState(String stationId, String title, String subtitle, String logo,
            Station stationSnapshot, DefaultArgsMarker marker) {
        this(stationId, title, subtitle, logo, stationSnapshot);
    }

    @NotNull
    public static final RadioMiniPlayerPendingState empty() {
        return Companion.empty();
    }

    @NotNull
    public static final RadioMiniPlayerPendingState fromRaw(@Nullable String stationId, @Nullable String title,
            @Nullable String subtitle, @Nullable String logo) {
        return Companion.fromRaw(stationId, title, subtitle, logo);
    }

    @NotNull
    public static final RadioMiniPlayerPendingState fromStation(@NotNull Station station, @Nullable String logo) {
        return Companion.fromStation(station, logo);
    }

    public static final class Companion {
        public Companion(DefaultArgsMarker marker) {
            this();
        }

        private Companion() {
        }

        @NotNull
        public final RadioMiniPlayerPendingState empty() {
            return new RadioMiniPlayerPendingState("", "", "", "", null, null);
        }

        @NotNull
        public final RadioMiniPlayerPendingState fromRaw(@Nullable String stationId, @Nullable String title,
                @Nullable String subtitle, @Nullable String logo) {
            // The subtitle is not trimmed here; it goes to StationTitleCleaner.cleanTitle as is,
            // even when it is null.
            return new RadioMiniPlayerPendingState(StringUtils.trim(stationId == null ? "" : stationId).toString(),
                    StringUtils.trim(title == null ? "" : title).toString(),
                    StationTitleCleaner.cleanTitle(subtitle),
                    StringUtils.trim(logo == null ? "" : logo).toString(), null, null);
        }

        @NotNull
        public final RadioMiniPlayerPendingState fromStation(@NotNull Station station,
                @Nullable String logo) {
            String stationId = station.getStationId();
            String name = station.getName();
            // Only the id and the name come from the station's getters. The subtitle comes from
            // the station's ctqueryString field and the logo from the separate argument, and the
            // snapshot field stores whatever RadioSharedNowPlayingStationSnapshot.copy returns for
            // the station.
            return new RadioMiniPlayerPendingState(StringUtils.trim(stationId == null ? "" : stationId).toString(),
                    StringUtils.trim(name == null ? "" : name).toString(), StationTitleCleaner
                            .cleanTitle(station.ctqueryString),
                    StringUtils.trim(logo == null ? "" : logo).toString(),
                    RadioSharedNowPlayingStationSnapshot.copy(station), null);
        }
    }
}
