/*
 * A SecurityException whose message says removing an audio file needs user consent, carrying the
 * IntentSender for requesting it.
 */
package com.music.browse3;

import android.content.IntentSender;

public final class LocalMusicDeleteConsentException extends SecurityException {

    public final IntentSender intentSender;

    public LocalMusicDeleteConsentException(IntentSender intentSender) {
        super("User consent is required to remove this audio file.");
        this.intentSender = intentSender;
    }
}
