package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView scroll listener that only needs the new scroll state.
 */
public abstract class BaseScrollListener extends RecyclerView.OnScrollListener {
    public abstract void onScrollStateChanged(int newState);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(newState);
    }
}
