package com.privelor.jukebox.model;

import android.net.Uri;

import java.util.ArrayList;

/**
 * The stored snapshot of the station that plays or played last; it is saved as a Room record
 * and read back to resume playback and to fill the mini player.
 */
public final class CurrentStation {

    public String brbitrate;
    public String cst;
    public String ctqueryString;
    public String genre;
    public String genre2;
    public String genre3;
    /** The record's origin tag. */
    public String key;
    public String lc;
    public String logo;
    public String ml;
    public String mt;
    public String name;
    public String stationId;
    public ArrayList<Uri> uriArrayList;
    public String uriString;

    public CurrentStation() {
        this.uriArrayList = new ArrayList<>();
    }

    /**
     * A snapshot of station's fields; the URI list is shared, not copied.
     */
    public CurrentStation(Station station) {
        this.stationId = station.getStationIdProperty();
        this.name = station.name;
        this.brbitrate = station.brbitrate;
        this.ctqueryString = station.ctqueryString;
        this.genre = station.genre;
        this.genre2 = station.genre2;
        this.genre3 = station.genre3;
        this.lc = station.lc;
        this.mt = station.mt;
        this.logo = station.logo;
        this.ml = station.ml;
        this.cst = station.cst;
        this.uriString = station.uriString;
        this.uriArrayList = station.uriArrayList;
    }

    public final String getStationId() {
        return this.stationId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getBrbitrate() {
        return this.brbitrate;
    }

    public final String getCtqueryString() {
        return this.ctqueryString;
    }

    public final String getGenre() {
        return this.genre;
    }

    public final String getGenre2() {
        return this.genre2;
    }

    public final String getGenre3() {
        return this.genre3;
    }

    public final String getLc() {
        return this.lc;
    }

    public final String getMt() {
        return this.mt;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getMl() {
        return this.ml;
    }

    public final String getCst() {
        return this.cst;
    }

    public final String getUriString() {
        return this.uriString;
    }

    public final ArrayList<Uri> getUriArrayList() {
        return this.uriArrayList;
    }
}
