/*
 * Wires the artwork chooser dialog's buttons when the dialog is shown. The confirm button gets a
 * DialogActionListener that carries the artwork request, the adapter and the onConfirm callback.
 * The neutral button gets a DialogCancelListener that also receives the RecyclerView. Setting the
 * click listeners here, after the dialog is shown, replaces whatever listener those button views
 * held before.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;

public final class ArtworkChooserDialogListener implements DialogInterface.OnShowListener {
    public final ArtworkRequest artworkSelector;
    public final ArtworkChooserAdapter adapter;
    public final AppAlertDialog dialog;
    public final Context context;
    public final Runnable onConfirm;
    public final RecyclerView recyclerView;

    public ArtworkChooserDialogListener(AppAlertDialog appAlertDialog, Context context, ArtworkRequest artworkRequest, ArtworkChooserAdapter artworkChooserAdapter, Runnable runnable, RecyclerView recyclerView) {
        this.dialog = appAlertDialog;
        this.context = context;
        this.artworkSelector = artworkRequest;
        this.adapter = artworkChooserAdapter;
        this.onConfirm = runnable;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 and -3 match Android's DialogInterface.BUTTON_POSITIVE and BUTTON_NEUTRAL.
        this.dialog.getButtonByWhich(-1).setOnClickListener(new DialogActionListener(this.context, this.artworkSelector, this.adapter, this.onConfirm, this.dialog, 0));
        this.dialog.getButtonByWhich(-3).setOnClickListener(new DialogCancelListener(this.context, this.artworkSelector, this.adapter, this.recyclerView));
    }
}
