/*
 * Wraps an EditText's key listener so that EmojiCompat sees each key down first. Key up, other
 * keys, input type and meta state go straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.text.method.KeyListener;

import androidx.emoji2.text.EmojiCompat;

/**
 * Key listener of an emoji EditText: a delete key next to an emoji removes the whole emoji, other
 * keys go to the wrapped listener.
 */
public final class EmojiKeyListener implements KeyListener {
    public final KeyListener keyListener;

    public EmojiKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public int getInputType() {
        return keyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // EmojiCompat answers true when the key deleted a whole emoji. The wrapped listener then
        // never sees that key down, so this order must stay.
        return EmojiCompat.handleOnKeyDown(text, keyCode, event) || keyListener.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return keyListener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return keyListener.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        keyListener.clearMetaKeyState(view, content, states);
    }
}
