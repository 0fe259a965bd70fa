package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * The Firestore component of a FirebaseApp (FirebaseApp.get(FirestoreRegistry.class), registered by
 * FirestoreRegistrar): what a Firestore instance is made from, and the instances made so far by
 * database name. Callers lock it while they look up or add an instance.
 */
public final class FirestoreRegistry {
    public final Map instances = new HashMap();
    public final Context context;
    public final FirebaseApp firebaseApp;
    /** The app ships no Firebase Auth, App Check or gRPC metadata library, so these stay null. */
    public final Object authProvider = null;
    public final Object appCheckProvider = null;
    public final Object metadataProvider = null;

    public FirestoreRegistry(Context context, FirebaseApp firebaseApp) {
        this.context = context;
        this.firebaseApp = firebaseApp;
    }
}
