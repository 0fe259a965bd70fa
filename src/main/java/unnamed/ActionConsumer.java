/*
 * Dispatches one callback value to a handler chosen by the action index fixed at construction,
 * passing the stored target with it. Target and value are cast to the types the chosen handler
 * takes, so a mismatched pair fails with ClassCastException inside accept.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.DeleteDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.QueueFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SkinFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionConsumer implements Consumer2 {
    public final int action;
    public final Object target;

    public ActionConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
    	int action = this.action;
    	Object target = this.target;
    	// Indexes 0 to 5 have their own cases; every other index applies skin colours.
    	switch (action) {
			case 0:
				ArtworkOnlineSearchDialog.onSelectionError((AtomicBoolean) target, (Throwable) value);
				return;
			case 1:
				MusicPlayerApplication.logStartupError((String) target, (Throwable) value);
				return;
			case 2:
				PlaylistSyncUtils.showPlaylistSyncSummary((Activity) target, (PlaylistSyncResult) value);
				return;
			case 3:
				Consumer2 consumer2 = (Consumer2) target;
				kotlin.Pair pair = (kotlin.Pair) value;
				Object obj2 = pair.getSecond();
				Object obj = pair.getFirst();
				// The second element gates the whole case and the first means added or removed:
				// Pair(true, true) logs a favourite add and forwards true, while a false second
				// element does nothing.
				if ((Boolean) obj2) {
				    Boolean isAdded = (Boolean) obj;
				    if (isAdded) {
				        BehaviorAnalytics.logFavoriteAdd();
				    } else {
				        BehaviorAnalytics.recordEvent("favorite_remove");
				    }
				    consumer2.accept(isAdded);
				}
				return;
			case 4:
				EditText editText = (EditText) target;
                String text = (String) value;
			    editText.setText(text);
			    // The cursor moves to the end only for non-empty text; "abc" puts it at 3.
			    if (!TextUtils.isEmpty(text)) {
                	editText.setSelection(text.length());
            	}
        	    return;
			case 5:
				QueueFragment.handleDeleteDialog((QueueFragment) target, (DeleteDialog) value);
				return;
			default:
				SkinFragment.applySkinColors((SkinFragment) target, (PaletteColors) value);
				return;
    	}
    }
}
