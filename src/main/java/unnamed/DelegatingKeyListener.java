/*
 * Wraps a KeyListener so that key-down events go through EmojiCompat before they reach it.
 * Meta-state clearing, input type, other keys and key-up events go straight to the wrapped
 * listener. When EmojiCompat consumes a key-down, the wrapped listener never sees it.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    /**
     * Receives every call except the key-downs that EmojiCompat consumes.
     */
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        // The delete (67) and forward delete (112) keys go to EmojiCompat first.
        if (EmojiCompat.handleOnKeyDown(editable, keyCode, keyEvent)) {
            // A consumed key still counts as a keypress, so one-shot meta states such as a
            // released shift are reset.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        // Keys not handled above, including delete keys that EmojiCompat declined, go to the
        // delegate.
        if (this.delegate.onKeyDown(view, editable, keyCode, keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
