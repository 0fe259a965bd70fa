package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The folder actions row; its play and shuffle intents go to the screen's controller. */
public final class FolderActionsViewHolder extends RecyclerView.ViewHolder {
    public final FolderActionsBinding binding;
    public final OneArgFunction onPlay;
    public final OneArgFunction onShuffle;

    public FolderActionsViewHolder(FolderActionsBinding binding, ValueConsumer onPlay, ValueConsumer onShuffle) {
        super(binding.root);
        this.binding = binding;
        this.onPlay = onPlay;
        this.onShuffle = onShuffle;
    }
}
