package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block Browse1's default case launches in the view lifecycle's scope once the
 * paging adapter is set up: the screen's observers (PersonalBindings) start in it, so they end
 * with the view.
 */
public final class PersonalBindingsStarter implements Function2 {
    public final int kind;
    public final LifecycleOwner owner;
    public final PersonalBindings refresher;
    public final RadioPagingAdapter adapter;
    /** The presenter's Browse3Repository, which loads the rows of the list's pages. */
    public final Browse3Repository repository;
    /** The fragment's radio search view model, whose results the list shows while a search runs. */
    public final RadioBrowseSearchViewModel search;

    public PersonalBindingsStarter(LifecycleOwner owner, PersonalBindings refresher, RadioPagingAdapter adapter, Browse3Repository repository,
            RadioBrowseSearchViewModel search, Object continuation, int kind) {
        this.repository = repository;
        this.search = search;
        this.kind = kind;
        this.owner = owner;
        this.refresher = refresher;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        refresher.bind((CoroutineScope) scope, adapter, repository, search);
        return Unit.INSTANCE;
    }
}
