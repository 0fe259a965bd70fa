package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * The Firestore client that CollectionReference calls: only those members.
 */
public interface ClientCore {
    /** Writes the mutations; the task completes when they are stored. */
    Task write(List mutations);
}
