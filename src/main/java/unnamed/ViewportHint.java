package unnamed;

/**
 * What a paging presenter tells its fetcher about the items on screen, so that it loads around
 * them.
 */
public abstract class ViewportHint {
}
