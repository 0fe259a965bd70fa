/*
 * Checked exception that only forwards its message and cause to Exception; AudioClipExporter
 * throws it with a null cause.
 */
package com.caldanix.media.audiocutter;

public final class AudioClipExportException extends Exception {
    public AudioClipExportException(String err, Throwable thr) {
        super(err, thr);
    }
}
