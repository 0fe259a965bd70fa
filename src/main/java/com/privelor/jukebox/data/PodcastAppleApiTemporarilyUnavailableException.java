/*
 * A final IOException subtype that holds only a message, so callers can catch it apart from other
 * I/O failures.
 */
package com.privelor.jukebox.data;

import java.io.IOException;

public final class PodcastAppleApiTemporarilyUnavailableException extends IOException {

    public PodcastAppleApiTemporarilyUnavailableException(String message) {
        super(message);
    }
}
