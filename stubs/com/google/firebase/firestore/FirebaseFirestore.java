// Stand-in for Cloud Firestore, which no registry serves in a matching version: the public API, with only the members this app calls.
// The database server can't be had: each instance writes to LocalFirestoreClient, a local document store.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import unnamed.ClientProvider;
import unnamed.UserDataReader;

public class FirebaseFirestore {
    /** The reader that turns written maps into field values. */
    public final UserDataReader g = new UserDataReader();

    /** Starts the instance's client on first use. */
    public final ClientProvider i;

    public final String databaseId;
    public final FirebaseApp app;

    FirebaseFirestore(FirebaseApp app, String databaseId) {
        this.app = app;
        this.databaseId = databaseId;
        this.i = new ClientProvider(() -> new LocalFirestoreClient(databaseId));
    }

    /** A new instance for the named database of app (the providers are unused: no server is reached). */
    public static FirebaseFirestore a(Context context, FirebaseApp app, Object authProvider, Object appCheckProvider,
            Object metadataProvider, String databaseId) {
        return new FirebaseFirestore(app, databaseId);
    }
}
