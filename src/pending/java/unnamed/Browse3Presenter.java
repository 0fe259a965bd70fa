package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The view model behind Browse3RadioFragment: the fragment's presenter, whose steps its lambda
 * classes call by name. FragmentCaseSupplier case 3 obtains it from the fragment's view model store
 * through the application view model factory, which builds it on the Application.
 *
 * It holds the browse state and builds its helpers lazily through Browse3FactoryFunction, each on
 * first use: the job scope (3), remote search (4), category browse (5), browse results (6), the
 * browse repository (7), the station repository (8), the personal actions (9) and the debug
 * registry (10). Each helper reads the state through a StateSource bound to browseState.
 */
public final class Browse3Presenter extends AppViewModel {
    public final Context context;
    public final SearchStateHolder browseState = new SearchStateHolder();
    public final Lazy coroutineScopeLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 3));
    public final Lazy remoteSearchLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 4));
    public final Lazy categoryBrowseLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 5));
    public final Lazy browseResultLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 6));
    public final Lazy browseRepositoryLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 7));
    public final Lazy stationRepositoryLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 8));
    public final Lazy personalActionsLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 9));
    public final Lazy debugRegistry = LazyKt.lazy(new Browse3FactoryFunction(this, 10));

    public Browse3Presenter(Application application) {
        super(application);
        this.context = application;
    }

    /** The presenter's keyed job scope. */
    public final oy coroutineScope() {
        return (oy) coroutineScopeLazy.getValue();
    }

    public final RemoteSearchHandler remoteSearchHandler() {
        return (RemoteSearchHandler) remoteSearchLazy.getValue();
    }

    /** The same as remoteSearchHandler. */
    public final RemoteSearchHandler remoteSearch() {
        return remoteSearchHandler();
    }

    public final CategoryBrowseHandler categoryBrowseHandler() {
        return (CategoryBrowseHandler) categoryBrowseLazy.getValue();
    }

    public final BrowseResultHandler browseResultHandler() {
        return (BrowseResultHandler) browseResultLazy.getValue();
    }

    public final BrowseRepository browseRepository() {
        return (BrowseRepository) browseRepositoryLazy.getValue();
    }

    public final PersonalActions personalActions() {
        return (PersonalActions) personalActionsLazy.getValue();
    }
}
