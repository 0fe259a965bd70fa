package com.privelor.jukebox.model;

import android.net.Uri;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StationRepository;

/**
 * A radio station, podcast show or episode as the player, the queue and the lists hold it. The
 * stored favourites are read back through the Companion.
 */
public class Station {

    public static final Companion Companion = new Companion();
    /** The type of a station the user added by its stream URL. */
    public static final int TYPE_MANUALLY_ADDED = 1;
    public String brbitrate;
    public Integer clickCount;
    public Integer clickTrend;
    public String cst;
    public String ctqueryString;
    public Integer episodeCount;
    public String genre;
    public String genre2;
    public String genre3;
    public String languageHint;
    public String lc;
    public String logo;
    public String ml;
    public String mt;
    public String name;
    public String podcastFeedUrl;
    private String stationId;
    /** A key that tells apart entries sharing one station id; it is never stored. */
    public String transientIdentityKey;
    /** 0, or TYPE_MANUALLY_ADDED. */
    public int type;
    public ArrayList<Uri> uriArrayList;
    public String uriString;
    public Integer voteCount;

    public static final <T> List<T> listAll(Class<T> cls) {
        return Companion.listAll(cls);
    }

    public Station() {
        // Text fields start empty rather than null, as in SearchStation.
        String str = "";
        this.name = str;
        this.ctqueryString = str;
        this.stationId = str;
        this.logo = str;
        this.cst = str;
        this.uriArrayList = new ArrayList<>();
    }

    public final String getStationId() {
        return this.stationId;
    }

    /**
     * A null id is stored as "".
     */
    public final void setStationId(String str) {
        this.stationId = str == null ? "" : str;
    }

    public final String getStationIdProperty() {
        return this.stationId;
    }

    public final void setStationIdProperty(String str) {
        setStationId(str);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str == null ? "" : str;
    }

    public final String getBrbitrate() {
        return this.brbitrate;
    }

    public final void setBrbitrate(String str) {
        this.brbitrate = str;
    }

    public final String getCtqueryString() {
        return this.ctqueryString;
    }

    public final void setCtqueryString(String str) {
        this.ctqueryString = str == null ? "" : str;
    }

    public final String getGenre() {
        return this.genre;
    }

    public final void setGenre(String str) {
        this.genre = str;
    }

    public final String getGenre2() {
        return this.genre2;
    }

    public final void setGenre2(String str) {
        this.genre2 = str;
    }

    public final String getGenre3() {
        return this.genre3;
    }

    public final void setGenre3(String str) {
        this.genre3 = str;
    }

    public final String getLc() {
        return this.lc;
    }

    public final void setLc(String str) {
        this.lc = str;
    }

    public final String getMt() {
        return this.mt;
    }

    public final void setMt(String str) {
        this.mt = str;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final void setLogo(String str) {
        this.logo = str == null ? "" : str;
    }

    public final String getMl() {
        return this.ml;
    }

    public final void setMl(String str) {
        this.ml = str;
    }

    public final String getCst() {
        return this.cst;
    }

    public final void setCst(String str) {
        this.cst = str == null ? "" : str;
    }

    public final String getUriString() {
        return this.uriString;
    }

    public final void setUriString(String str) {
        this.uriString = str;
    }

    public final ArrayList<Uri> getUriArrayList() {
        return this.uriArrayList;
    }

    /**
     * A null list is stored as an empty one.
     */
    public final void setUriArrayList(ArrayList<Uri> arrayList) {
        this.uriArrayList = arrayList == null ? new ArrayList<>() : arrayList;
    }

    public final Integer getVoteCount() {
        return this.voteCount;
    }

    public final Integer getClickCount() {
        return this.clickCount;
    }

    public final Integer getClickTrend() {
        return this.clickTrend;
    }

    public final void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public final void setClickCount(Integer clickCount) {
        this.clickCount = clickCount;
    }

    public final void setClickTrend(Integer clickTrend) {
        this.clickTrend = clickTrend;
    }

    /**
     * True when the URI list's first entry is a non-blank URI; uriString is not looked at.
     */
    public final boolean hasValidUri() {
        ArrayList<Uri> list = this.uriArrayList;
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return false;
        }
        return !list.get(0).toString().trim().isEmpty();
    }

    /**
     * One station: the same id, identity key and stream. A null key or stream equals "", as
     * stored entries read back.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Station)) {
            return false;
        }
        Station station = (Station) other;
        return stationId.equals(station.stationId)
                && orEmpty(transientIdentityKey).equals(orEmpty(station.transientIdentityKey))
                && orEmpty(uriString).equals(orEmpty(station.uriString));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int hashCode() {
        return stationId.hashCode();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Null until the application instance exists; callers then get empty results.
         */
        private StationRepository repository() {
            MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
            if (instance == null) {
                return null;
            }
            return new StationRepository(instance.getApplicationContext());
        }

        /**
         * The stored favourite with this id, or null.
         */
        public final Station getStation(String stationId) {
            StationRepository repository = repository();
            return repository != null ? repository.findFavoriteStation(stationId) : null;
        }

        public final boolean isFavourite(String stationId) {
            return getStation(stationId) != null;
        }

        /**
         * Stored favourites for Station, manual stations for StationAddedManually, search
         * results for SearchStation; empty for any other class.
         */
        public final <T> List<T> listAll(Class<T> cls) {
            StationRepository repository = repository();
            if (repository == null) {
                return Collections.emptyList();
            }
            if (cls.equals(Station.class)) {
                return (List<T>) repository.getFavoriteStations();
            }
            if (cls.equals(StationAddedManually.class)) {
                return (List<T>) repository.getManualStations();
            }
            if (cls.equals(SearchStation.class)) {
                return (List<T>) repository.getSearchStations();
            }
            return Collections.emptyList();
        }
    }
}
