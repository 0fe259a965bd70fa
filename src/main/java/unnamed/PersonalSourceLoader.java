package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The podcast browse screen's row loader (BrowseViewModel2.getEpisodeLoader): the work a tapped
 * row starts runs in scope, blocking reads on dispatcher, and its result goes to the screen as a
 * view effect through emit (a suspending emit of the view model's events). loadJob is the one
 * personal episode load (or row menu load) kept, so a new tap can cancel it.
 */
public final class PersonalSourceLoader {
    public final Context context;
    public final CoroutineScope scope;
    public final CoroutineContext dispatcher;
    /** The selected catalog source's key. */
    public final Function0 sourceKey;
    public final Function2 emit;
    public Job loadJob;

    public PersonalSourceLoader(Context context, CoroutineScope scope, CoroutineContext dispatcher, Function0 sourceKey, Function2 emit) {
        this.context = context;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.sourceKey = sourceKey;
        this.emit = emit;
    }
}
