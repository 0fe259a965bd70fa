package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * The genre list's adapter: it shows the rows in items.
 */
public abstract class GenreRowsAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }
}
