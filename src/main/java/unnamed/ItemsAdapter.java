package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The adapter of a dialog's item list: one row per item, each row's id its position.
 */
public final class ItemsAdapter extends ArrayAdapter<CharSequence> {
    public ItemsAdapter(Context context, int resource, int textViewResourceId, CharSequence[] items) {
        super(context, resource, textViewResourceId, items);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
