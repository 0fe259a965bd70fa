/*
 * Checked exception that only forwards its message and cause to Exception.
 */
package com.caldanix.media.audiocutter;

public final class RingtoneInstallException extends Exception {
    public RingtoneInstallException(String err, Throwable thr) {
        super(err, thr);
    }
}
