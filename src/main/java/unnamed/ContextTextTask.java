package unnamed;

import android.content.Context;

/** DispatchRunnable8 task 1's work on a context and a text. No code of the program builds that task. */
public final class ContextTextTask {
    private ContextTextTask() {
    }

    // No code of the program builds DispatchRunnable8 task 1.
    public static void execute(Context context, String text) {
        throw new UnsupportedOperationException("ContextTextTask.execute: not in the first commit");
    }
}
