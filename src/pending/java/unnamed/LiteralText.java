package unnamed;

import android.content.Context;

/**
 * A text given as it is, such as an artist's or a folder's name.
 */
public final class LiteralText implements UiText {
    public final String text;

    public LiteralText(String text) {
        this.text = text;
    }

    @Override
    public String resolve(Context context) {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof LiteralText && java.util.Objects.equals(text, ((LiteralText) o).text));
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }

    @Override
    public String toString() {
        return "LiteralText(text=" + text + ")";
    }
}
