package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The intro at the top of the local music home: root, label and subtitle in the binding. */
public final class HomeIntroViewHolder extends RecyclerView.ViewHolder {
    public final MultiRoleHolder binding;

    public HomeIntroViewHolder(MultiRoleHolder binding) {
        super((View) binding.first);
        this.binding = binding;
    }
}
