package unnamed;

/**
 * The ContentTabView contract that StationRanker calls: only those members.
 */
public interface ContentTabView {
    int getBottom();

    int getContentHeight();

    int getContentWidth();

    Object getContext();

    int getLeft();

    int getRight();

    int getTop();
}
