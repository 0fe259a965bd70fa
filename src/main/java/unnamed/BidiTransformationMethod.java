/*
 * Wraps another TransformationMethod so a view's text is first transformed by it and then passed
 * through EmojiCompat, with focus changes forwarded to the wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Applies the optional delegate first. The EmojiCompat result is then used only while its load state
 * is 1 (loaded).
 */
public final class BidiTransformationMethod implements TransformationMethod {
  public final TransformationMethod delegate;

  public BidiTransformationMethod(TransformationMethod delegate) {
    this.delegate = delegate;
  }

  @Override
  public final CharSequence getTransformation(CharSequence source, View view) {
    // Layout previews in edit mode get the raw text, skipping both the delegate and EmojiCompat.
    if (view.isInEditMode()) {
      return source;
    } else {
      if (delegate != null) {
        source = delegate.getTransformation(source, view);
      }

      // A null result from the delegate is returned as is, since process needs the text length.
      if (source != null && EmojiCompat.get().getLoadState() == 1) {
        EmojiCompat transformer = EmojiCompat.get();
        return transformer.process(source, 0, source.length());
      } else {
        return source;
      }
    }
  }

  @Override
  public final void onFocusChanged(
      View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    if (delegate != null) {
      delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
    }
  }
}
