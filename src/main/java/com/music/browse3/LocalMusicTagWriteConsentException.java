/*
 * A SecurityException whose message says updating an audio file needs user consent, carrying the
 * IntentSender for requesting that consent.
 */
package com.music.browse3;

import android.content.IntentSender;

public final class LocalMusicTagWriteConsentException extends SecurityException {

    public final IntentSender intentSender;

    public LocalMusicTagWriteConsentException(IntentSender intentSender) {
        super("User consent is required to update this audio file.");
        this.intentSender = intentSender;
    }
}
