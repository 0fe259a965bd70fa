package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * RadioDirectoryRepository.fetchFromSources' per-source step: runs the source fetcher, as the OneArgFunction that
 * fetchParallel's pool tasks (MultiTaskCallable) call.
 */
public final class FunctionAdapter implements OneArgFunction {
    public final Function1 fetcher;
    public final int kind;

    public FunctionAdapter(Function1 fetcher, int kind) {
        this.fetcher = fetcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object source) {
        return this.fetcher.invoke(source);
    }
}
