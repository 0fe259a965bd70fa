package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list row of the local music browser with its click, action, menu and drag callbacks. */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final LocalMusicRowBinding binding;
    /** Takes the row on a tap. */
    public final OneArgFunction onClick;
    /** Takes the row on a long press. */
    public final OneArgFunction onLongClick;
    /** Takes (row, action) for the inline play and shuffle buttons. */
    public final LocalMusicListener onAction;
    /** Takes (anchor view, row) for the overflow button. */
    public final LocalMusicListener onMenu;
    /** Takes this holder when its drag handle is pressed. */
    public final AdapterCallback onStartDrag;

    public RowViewHolder(LocalMusicRowBinding binding, PodcastBrowseFunction onClick, PodcastBrowseFunction onLongClick, LocalMusicListener onAction, LocalMusicListener onMenu, AdapterCallback onStartDrag) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.onMenu = onMenu;
        this.onStartDrag = onStartDrag;
    }
}
