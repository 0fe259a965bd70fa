// Stand-in for Cloud Firestore's FieldValue (not served): the server timestamp sentinel this app writes.
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
        @Override
        public String toString() {
            return "FieldValue.serverTimestamp()";
        }
    };

    FieldValue() {
    }

    /** A field set to this gets the time the store applies the write. */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
