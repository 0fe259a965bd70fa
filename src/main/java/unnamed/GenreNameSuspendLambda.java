/*
 * Runs as a Kotlin coroutine body. It looks up a genre name by id among the repository's
 * categories for a sub-key derived from index, and renames the view model's path for that id when
 * a non-blank name is found. create copies the captured view model, index and id onto a new
 * continuation. invoke builds that copy, runs its body once and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.Set;

public final class GenreNameSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RadioGenreViewModel viewModel;
    public final int index;
    public final int id;

    public GenreNameSuspendLambda(RadioGenreViewModel viewModel, int index, int id, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.index = index;
        this.id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int index = this.index;
        int id = this.id;
        return new GenreNameSuspendLambda(this.viewModel, index, id, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GenreNameSuspendLambda lambda = (GenreNameSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int id = this.id;
        RadioGenreViewModel viewModel = this.viewModel;
        MediaUtils3.rethrowFailure(obj);
        try {
            RadioRepository repo = viewModel.getPlayerRef();
            Set genreTags = RadioRepository.genreTags;
            String name = RadioGenreViewModel.findNameById(id, repo.getCategories(FontLoader.genreSubKey(this.index)));
            // A null or blank name leaves the path unchanged.
            if (name != null && !StringUtils.isBlank(name)) {
                viewModel.renamePath(id, name);
            }
        } catch (Throwable e) {
        }
        return Unit.INSTANCE;
    }
}
