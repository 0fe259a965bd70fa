package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The radio browse "more" search session (OneArgAction 11): its loads run on context.dispatcher. */
public final class BrowseMoreSearchModel extends ViewModel {
    public static final List DEFAULT_ENTRIES = Collections.EMPTY_LIST;

    public final LoadContext context = new LoadContext(Dispatchers.getIO());

    /** The dispatcher the session's loads run on. */
    public static final class LoadContext {
        public final CoroutineDispatcher dispatcher;

        public LoadContext(CoroutineDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
