/*
 * Keeps the list shown by an adapter in step with lists handed to submitList. An identical
 * reference only runs the commit callback. A null or first submission is applied at once: the list
 * fields are updated, the update callback gets a remove or insert range, then each listener
 * receives the previous and current lists and the commit callback runs. Any other submission is
 * passed, with both lists and a generation number, to a DiffTask on the config's background
 * executor.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class AsyncListDiffer {

    /**
     * Shared by every instance; the constructor always assigns this one object to
     * mainThreadExecutor.
     */
    public static final DalvikSupport DEFAULT_MAIN_THREAD_EXECUTOR = new DalvikSupport(1);
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final GlContextHolder config;
    public final CrashReporter updateCallback;
    public final DalvikSupport mainThreadExecutor;
    /**
     * Read-only view handed to listeners; starts as an empty list so the first submission has a
     * previous list to report.
     */
    public List readOnlyList = Collections.emptyList();
    public List submittedList;
    public int maxScheduledGeneration;

    public AsyncListDiffer(CrashReporter updateCallback, GlContextHolder config) {
        this.updateCallback = updateCallback;
        this.config = config;
        mainThreadExecutor = DEFAULT_MAIN_THREAD_EXECUTOR;
    }

    public final void notifyListeners(List previousList, Runnable commitCallback) {
        for (ListChangeListener listener : (CopyOnWriteArrayList<ListChangeListener>) listeners) {
            List currentList = this.readOnlyList;
            ((AdapterListChangeListener) listener).adapter.onCurrentListChanged(previousList, currentList);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    public final void submitList(List newList, Runnable commitCallback) {
        // each submission gets a new generation number
        final int runGeneration = ++maxScheduledGeneration;

        if (newList == submittedList) {
            // nothing to do
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }

        final List previousList = readOnlyList;

        // fast simple remove all
        if (newList == null) {
            // Non-null here: a null newList with a null submittedList was already caught by the
            // identity check above.
            int countRemoved = submittedList.size();
            submittedList = null;
            readOnlyList = Collections.emptyList();
            // notify last, after list is updated
            updateCallback.onRemoved(0, countRemoved);
            notifyListeners(previousList, commitCallback);
            return;
        }

        // fast simple first insert
        if (submittedList == null) {
            submittedList = newList;
            readOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            updateCallback.onInserted(0, newList.size());
            notifyListeners(previousList, commitCallback);
            return;
        }
        // complex case, diff the two lists on the background executor
        ((Executor) config.backgroundExecutor).execute(
                new DiffTask(this, submittedList, newList, runGeneration, commitCallback));
    }
}
