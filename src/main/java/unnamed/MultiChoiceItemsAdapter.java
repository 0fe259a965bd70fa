package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The adapter of a dialog's multi-choice list: a row shown for a checked item is checked in the
 * list.
 */
public final class MultiChoiceItemsAdapter extends ArrayAdapter<CharSequence> {
    public final AlertParams params;
    public final ListView listView;

    public MultiChoiceItemsAdapter(AlertParams params, Context context, int resource, CharSequence[] items, ListView listView) {
        super(context, resource, android.R.id.text1, items);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checked = params.checkedItems;
        if (checked != null && checked[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
