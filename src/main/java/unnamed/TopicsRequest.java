/*
 * Request value with one boolean, compared and hashed by that flag alone.
 */
package unnamed;

public final class TopicsRequest {
    public final boolean shouldRecordObservation;

    public TopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TopicsRequest) && this.shouldRecordObservation == ((TopicsRequest) obj).shouldRecordObservation;
        }
        return true;
    }

    public final int hashCode() {
        // The two possible flag values give the two possible hashes, since 1231 and 1237 are the
        // values Boolean.hashCode uses.
        return 1169068184 + (this.shouldRecordObservation ? 1231 : 1237);
    }

    public final String toString() {
        // The SDK name in the text is a fixed literal, not a field.
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
