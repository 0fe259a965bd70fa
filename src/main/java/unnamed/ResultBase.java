package unnamed;

/**
 * Base of result listeners: told when a loading source asks to continue loading.
 */
public interface ResultBase {
    void onContinueLoadingRequested(LoadableSource source);
}
