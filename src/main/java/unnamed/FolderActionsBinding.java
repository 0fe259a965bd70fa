/*
 * Holds the views of the folder actions row: a root, the play and shuffle containers, and an icon
 * and title for each.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the folder actions row (play all, shuffle all). */
public final class FolderActionsBinding {
    /**
     * The root is the item view that FolderActionsViewHolder passes to RecyclerView.ViewHolder.
     */
    public final FrameLayout root;
    public final LinearLayout playAction;
    public final LinearLayout shuffleAction;
    public final ImageView playIcon;
    public final TextView playTitle;
    public final ImageView shuffleIcon;
    public final TextView shuffleTitle;

    /**
     * The constructor only stores the views and checks none of them for null.
     */
    public FolderActionsBinding(FrameLayout root, LinearLayout playAction, LinearLayout shuffleAction, ImageView playIcon, TextView playTitle, ImageView shuffleIcon, TextView shuffleTitle) {
        this.root = root;
        this.playAction = playAction;
        this.shuffleAction = shuffleAction;
        this.playIcon = playIcon;
        this.playTitle = playTitle;
        this.shuffleIcon = shuffleIcon;
        this.shuffleTitle = shuffleTitle;
    }
}
