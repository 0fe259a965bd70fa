package com.privelor.jukebox.model;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A station the user added by its stream URL; it plays that URL as given.
 */
public final class StationAddedManually extends Station {

    private String urlstation;

    public StationAddedManually() {
        this.urlstation = "";
        this.type = TYPE_MANUALLY_ADDED;
    }

    public final String getUrlstationProperty() {
        return this.urlstation;
    }

    public final void setUrlstationProperty(String str) {
        this.urlstation = str == null ? "" : str;
    }

    /**
     * Names the station and gives it an id made from its URL when it has none, so that adding
     * one URL twice gives one id. Returns a positive number, or -1 when there is neither an id
     * nor a URL. Storing is left to the caller.
     */
    public final long save(String name) {
        if (name != null && !name.trim().isEmpty()) {
            setName(name);
        }
        if (getStationIdProperty().trim().isEmpty()) {
            if (this.urlstation.trim().isEmpty()) {
                return -1;
            }
            setStationIdProperty(UUID.nameUUIDFromBytes(this.urlstation.trim().getBytes(StandardCharsets.UTF_8)).toString());
        }
        long hash = Math.abs((long) getStationIdProperty().hashCode());
        return hash == 0 ? 1 : hash;
    }
}
