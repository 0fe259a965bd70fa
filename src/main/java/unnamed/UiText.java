package unnamed;

import android.content.Context;

/**
 * A text shown on screen, resolved against a context when shown: a string resource (TextRef) or
 * a given string (LiteralText).
 */
public interface UiText {
    String resolve(Context context);
}
