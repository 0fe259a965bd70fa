package unnamed;

/**
 * The radio session's stream title probe state (RadioSession.urlState): the generation a probe's
 * result must still match; TaskRunnable3 13 reads it under this object's lock.
 */
public final class UrlBuilder {
    public int generation;
}
