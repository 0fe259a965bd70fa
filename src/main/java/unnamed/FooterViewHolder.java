package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * The footer row of a list; clicking it runs callback. A paging footer also keeps its root, its
 * progress spinner and its status text.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final Function0 callback;
    public final View root;
    public final View progress;
    public final TextView text;

    public FooterViewHolder(View itemView, Function0 callback) {
        this(itemView, null, null, callback);
    }

    public FooterViewHolder(View root, View progress, TextView text, Function0 callback) {
        super(root);
        this.root = root;
        this.progress = progress;
        this.text = text;
        this.callback = callback;
    }
}
