/*
 * Holds the station id, artwork key and artwork URL that the lookup last recorded, plus the key of
 * a lookup in progress. Every setter trims its input and turns null into an empty string, so no
 * field is ever null and empty means unset.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public final class RadioArtworkLookupState {
    private String stationId = "";
    private String artworkKey = "";
    private String artworkUrl = "";
    private String inFlightKey = "";

    /**
     * Sets only the station and key; the URL and in-flight key keep their old values.
     */
    public final void claimArtworkState(String str, String str2) {
        this.stationId = RadioArtworkLookupStateKt.trimToEmpty(str);
        this.artworkKey = RadioArtworkLookupStateKt.trimToEmpty(str2);
    }

    public final void clearAll() {
        this.stationId = "";
        this.artworkKey = "";
        this.artworkUrl = "";
        this.inFlightKey = "";
    }

    public final void clearInFlight() {
        this.inFlightKey = "";
    }

    public final String getArtworkKey() {
        return this.artworkKey;
    }

    public final String getArtworkUrl() {
        return this.artworkUrl;
    }

    public final String getInFlightKey() {
        return this.inFlightKey;
    }

    public final String getStationId() {
        return this.stationId;
    }

    public final void markInFlight(String str) {
        this.inFlightKey = RadioArtworkLookupStateKt.trimToEmpty(str);
    }

    public final void setArtworkUrl(String str) {
        this.artworkUrl = RadioArtworkLookupStateKt.trimToEmpty(str);
    }

    /**
     * Replaces the station, key and URL together but leaves the in-flight key as it was.
     */
    public final void setCachedArtwork(String str, String str2, String str3) {
        this.stationId = RadioArtworkLookupStateKt.trimToEmpty(str);
        this.artworkKey = RadioArtworkLookupStateKt.trimToEmpty(str2);
        this.artworkUrl = RadioArtworkLookupStateKt.trimToEmpty(str3);
    }
}
