/*
 * Runnable that holds a context, a string and a list, and uses kind to choose between two actions:
 * showing the added-to-playlist toast with the list's size, or passing all three to
 * Bytes.saveStations.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class BackgroundTask4 implements Runnable {
    public final int kind;
    public final Context context;
    public final String text;
    public final ArrayList items;

    public BackgroundTask4(Context context, String text, ArrayList items, int kind) {
        this.kind = kind;
        this.context = context;
        this.text = text;
        this.items = items;
    }

    @Override
	public final void run() {
        int kind = this.kind;
        ArrayList items = this.items;
        String text = this.text;
        Context context = this.context;
        // Only kind 0 shows the toast, and any other kind saves. In the save branch a null context
        // throws NullPointerException before anything is saved.
        switch (kind) {
            case 0:
                AppUtils.showAddedToPlaylistToast(context, items.size(), text);
                return;
            default:
                context.getClass();
                Bytes.saveStations(context, text, items);
                return;
        }
    }
}
