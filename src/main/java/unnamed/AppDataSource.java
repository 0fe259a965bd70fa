package unnamed;

import android.content.Context;

/**
 * The data source RadioBrowseSearchViewModel builds over the application context and drops (a Kotlin
 * constructor call with its other arguments left at their defaults, mask 6). No code of the program
 * reads it, so it only holds what it is given.
 */
public final class AppDataSource {
    public final Context context;
    public final Object source;

    public AppDataSource(Context context, Object source, int defaults) {
        this.context = context;
        this.source = source;
    }
}
