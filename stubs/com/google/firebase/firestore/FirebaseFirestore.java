// Stand-in for Cloud Firestore, which no registry serves in a matching version: the public API, with only the members this app calls.
package com.google.firebase.firestore;

import unnamed.ClientProvider;
import unnamed.DataReader;

public class FirebaseFirestore {
    public DataReader g;

    public ClientProvider i;
}
