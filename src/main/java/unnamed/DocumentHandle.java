package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * A document's key in one Firestore instance (a document reference).
 */
public final class DocumentHandle {
    public final DocumentId key;
    public final FirebaseFirestore firestore;

    public DocumentHandle(DocumentId key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
