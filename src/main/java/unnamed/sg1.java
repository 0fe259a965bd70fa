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
public final class sg1 implements KeyListener {
    public final KeyListener i;

    public sg1(KeyListener keyListener) {
        this.i = keyListener;
    }

    @Override
    public int getInputType() {
        return i.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return EmojiCompat.handleOnKeyDown(text, keyCode, event) || i.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return i.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return i.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        i.clearMetaKeyState(view, content, states);
    }
}
