/*
 * Click listener with two behaviours, chosen by which constructor is used. Mode 0 dismisses a
 * playlist-picker dialog and queues a named task that adds tracks to the chosen playlist. Mode 1
 * checks a typed playlist name and, if it is not empty, disables the dialog controls and queues a
 * task that creates the playlist. The target and data fields hold different types per mode and are
 * cast in onClick, so each constructor must match its branch.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public final class PlaylistDialogClickListener2 implements View.OnClickListener {
    /**
     * 0 means add to an existing playlist and 1 means create a new one; the value is fixed by the
     * constructor.
     */
    public final int clickAction;
    /**
     * Holds a DataHolder2 in mode 0 and the name EditText in mode 1.
     */
    public final Object target;
    /**
     * Holds the chosen PlaylistItem in mode 0 and the AppAlertDialog in mode 1.
     */
    public final Object data;
    public final RadioPlaylistRepo navigator;
    public final ArrayList tracks;
    public final ArrayList items;
    public final FragmentActivity context;

    public PlaylistDialogClickListener2(DataHolder2 data, RadioPlaylistRepo navigator, ArrayList tracks, ArrayList items, PlaylistItem playlistItem, FragmentActivity activity) {
        this.clickAction = 0;
        this.target = data;
        this.navigator = navigator;
        this.tracks = tracks;
        this.items = items;
        this.data = playlistItem;
        this.context = activity;
    }

    public PlaylistDialogClickListener2(EditText editText, FragmentActivity activity, AppAlertDialog dialog, RadioPlaylistRepo navigator, ArrayList tracks, ArrayList items) {
        this.clickAction = 1;
        this.target = editText;
        this.context = activity;
        this.data = dialog;
        this.navigator = navigator;
        this.tracks = tracks;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        int clickAction = this.clickAction;
        Object target = this.target;
        Object data = this.data;
        switch (clickAction) {
            case 0: {
                DataHolder2 holder = (DataHolder2) target;
                PlaylistItem item = (PlaylistItem) data;
                // The holder's value is read at click time, so the dialog can be stored after this
                // listener is built. A null value goes to throwUninitialized.
                Object dialog = holder.value;
                if (dialog == null) {
                    PlaybackUtils.throwUninitialized("dialog");
                    throw null;
                } else {
                    ((AppAlertDialog) dialog).dismiss();
                    long itemId = item.id;
                    String itemName = item.name;
                    // A null playlist name becomes an empty string before it reaches the task.
                    if (itemName == null) itemName = "";
                    AddToPlaylistTask task = new AddToPlaylistTask(navigator, this.items, itemId, tracks, this.context, itemName);
                    BaseAdapterItem.runNamedTask("radio-playlist-add", task);
                }
                return;
            }
            default: {
                EditText editText = (EditText) target;
                AppAlertDialog dialog = (AppAlertDialog) data;
                Editable editable = editText.getText();
                // The name defaults to empty, so a missing Editable ends in the validation toast.
                String name = "";
                if (editable != null) {
                    String rawName = editable.toString();
                    if (rawName != null) {
                        name = StringUtils.trim(rawName).toString();
                    }
                }
                // Input made only of whitespace trims to empty and is rejected. For example, "  "
                // shows the toast and refocuses the field.
                if (TextUtils.isEmpty(name)) {
                    editText.requestFocus();
                    RadioStreamUtils.makeStyledToast(this.context, "Playlist name required", 0).show();
                } else {
                    // -1 and -2 are the DialogInterface ids of the positive and negative buttons.
                    // Disabling both, plus the field, blocks a second submission while the create
                    // task runs.
                    View button = dialog.getButtonByWhich(-1);
                    if (button != null) {
                        button.setEnabled(false);
                    }
                    View negativeButton = dialog.getButtonByWhich(-2);
                    if (negativeButton != null) {
                        negativeButton.setEnabled(false);
                    }
                    editText.setEnabled(false);
                    String finalName = name;
                    PlaylistTask task = new PlaylistTask(navigator, finalName, tracks, items, this.context, dialog, editText);
                    BaseAdapterItem.runNamedTask("radio-playlist-create", task);
                }
            }
        }
    }
}
