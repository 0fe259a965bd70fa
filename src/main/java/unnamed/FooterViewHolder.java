package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * The footer row of a list; clicking it runs callback.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final Function0 callback;

    public FooterViewHolder(View itemView, Function0 callback) {
        super(itemView);
        this.callback = callback;
    }
}
