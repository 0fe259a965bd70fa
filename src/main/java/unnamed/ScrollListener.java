package unnamed;

/**
 * Told of a pager's scrolling: its scroll state and the page position with its offset.
 */
public interface ScrollListener {
    void onScrollStateChanged(int newState);

    void onPageScrolled(int position, float positionOffset);
}
