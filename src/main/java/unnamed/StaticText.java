/*
 * Wraps a fixed string as row text that resolves to itself for any context, with equality and hash
 * taken from the string.
 */
package unnamed;

import android.content.Context;

/**
 * Row text given as a fixed string.
 */
public final class StaticText implements UiText {
    /** The text shown. */
    public final String text;

    public StaticText(String text) {
        // getClass on null throws NullPointerException, so construction rejects a null text.
        text.getClass();
        this.text = text;
    }

    @Override
    public String resolve(Context context) {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StaticText && ((StaticText) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "StaticText(text=" + text + ')';
    }
}
