package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

/**
 * Shared pieces of the Firestore copy: the random source of document ids, and the continuation that
 * drops a task's result (null on success) and passes its failure on.
 */
public final class FirestoreHelpers {
    public static final SecureRandom random = new SecureRandom();

    public static final Continuation voidContinuation = new Continuation() {
        @Override
        public Object then(Task task) throws Exception {
            if (task.isSuccessful()) {
                return null;
            }
            throw task.getException();
        }
    };

    private FirestoreHelpers() {
    }
}
