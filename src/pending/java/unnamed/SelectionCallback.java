package unnamed;

import android.content.DialogInterface;

/**
 * The choice listener of the podcast category dialog (kind 10): the chosen option's category is
 * browsed and the dialog closes.
 */
public final class SelectionCallback implements DialogInterface.OnClickListener {
    public final java.util.List options;
    public final PodcastScreenComposer composer;
    public final int kind;

    public SelectionCallback(java.util.List options, PodcastScreenComposer composer, int kind) {
        this.options = options;
        this.composer = composer;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which >= 0 && which < this.options.size()) {
            this.composer.selectCategory(((PodcastFilterOption) this.options.get(which)).id);
        }
    }
}
