/*
 * Callback interface with one method, onViewRecycled, taking a RecyclerView.ViewHolder.
 */
package unnamed;

public interface RecycledViewListener
{
    void onViewRecycled(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder);
}
