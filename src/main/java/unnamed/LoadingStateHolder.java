package unnamed;

/** The presenter's loading state, read by Browse3RadioFragment.onViewCreated for its lifecycle observer. */
public final class LoadingStateHolder {
    public final LoadingState loadingState = new LoadingState();
}
