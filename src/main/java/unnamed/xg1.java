package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Init callback of one EditText: once EmojiCompat has loaded, the text already typed is processed.
 */
public final class xg1 {
    public final WeakReference i;

    public xg1(EditText editText) {
        this.i = new WeakReference(editText);
    }

    public void a() {
        EditText editText = (EditText) i.get();
        if (editText != null && editText.getHandler() != null) {
            editText.post(() -> yg1.a((EditText) i.get(), EmojiCompat.LOAD_STATE_SUCCEEDED));
        }
    }
}
