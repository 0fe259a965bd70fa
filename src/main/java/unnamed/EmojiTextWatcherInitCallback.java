package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Init callback of one EditText: once EmojiCompat has loaded, the text already typed is processed.
 */
public final class EmojiTextWatcherInitCallback {
    public final WeakReference editTextRef;

    public EmojiTextWatcherInitCallback(EditText editText) {
        this.editTextRef = new WeakReference(editText);
    }

    public void onInitialized() {
        EditText editText = (EditText) editTextRef.get();
        if (editText != null && editText.getHandler() != null) {
            editText.post(() -> EmojiTextWatcher.processTextOnEnablingEvent((EditText) editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED));
        }
    }
}
