/*
 * Value object pairing a request id with the IntentSender to launch; equals, hashCode and toString
 * all use both fields.
 */
package unnamed;

import android.content.IntentSender;

public final class LaunchDeleteConsent implements RadioSourceMarker {
    public final IntentSender intentSender;
    public final long requestId;

    public LaunchDeleteConsent(long j, IntentSender intentSender) {
        this.requestId = j;
        this.intentSender = intentSender;
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be this type with
        // an equal id and an equal sender.
        if (this != obj) {
            if (!(obj instanceof LaunchDeleteConsent)) {
                return false;
            }
            LaunchDeleteConsent launchDeleteConsent = (LaunchDeleteConsent) obj;
            if (this.requestId != launchDeleteConsent.requestId || !PlaybackUtils.objectsEqual(this.intentSender, launchDeleteConsent.intentSender)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds the 64-bit id into an int as Long.hashCode does; for example, id 1 folds to 1, so
        // the hash is the sender's hash plus 31.
        int i = (int) (this.requestId ^ (this.requestId >>> 32));
        return this.intentSender.hashCode() + (i * 31);
    }

    public String toString() {
        return "LaunchDeleteConsent(requestId=" + this.requestId + ", intentSender=" + this.intentSender + ")";
    }
}
