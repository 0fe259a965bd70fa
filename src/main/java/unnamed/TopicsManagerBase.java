package unnamed;

/**
 * The base that TopicsRequestAdapter extends: only the members they use.
 */
public abstract class TopicsManagerBase {
}
