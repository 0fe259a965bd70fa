/*
 * Wraps an EditText's InputConnection so that deletions go first to EmojiCompat, which can remove
 * a whole emoji span, and fall back to the wrapped connection only when EmojiCompat did not handle
 * them. When a TextTransformer instance exists and reports state 1, the constructor also writes
 * the emoji metadata version and a replaceAll flag of false into the editor's extras.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

/** EmojiInputConnection - InputConnectionWrapper with EmojiCompat support. */
public final class EmojiInputConnection extends InputConnectionWrapper {
  public final EditText editText;
  public final ConfigHelper editHelper;

  public EmojiInputConnection(EditText editText, InputConnection ic, EditorInfo outAttrs) {
    // false makes the wrapper non-mutable, so setTarget cannot later replace the wrapped
    // connection.
    super((InputConnection) ic, false);
    this.editText = editText;
    this.editHelper = new ConfigHelper(13);

    // The extras are written only when an instance exists and reports state 1; a null outAttrs
    // also skips them.
    if (TextTransformer.instance != null) {
      TextTransformer transformer = TextTransformer.getInstance();
      if (transformer.getState() == 1) {
        if (outAttrs == null) return;
        if (outAttrs.extras == null) {
          // Extras are created on demand so that both keys can be stored.
          outAttrs.extras = new Bundle();
        }
        MetadataHolder holder = transformer.metadataHolder;
        BaseBundle extras = outAttrs.extras;
        MetadataBase metadata = (Mp4Metadata) ((ConnectionManager) holder.manager).metadata;
        // The absolute buffer read below adds the table's base offset to this field offset.
        int offset = metadata.offsetOf(4);
        // Metadata version read from the emoji metadata table, 0 if absent
        extras.putInt(
            "android.support.text.emoji.emojiCompat_metadataVersion",
            offset != 0 ? ((ByteBuffer) metadata.buffer).getInt(offset + metadata.baseOffset) : 0);
        outAttrs.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
      }
    }
  }

  @Override
  public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
    Editable editable = this.editText.getEditableText();
    // When EmojiCompat handles the deletion the wrapped connection is not called; false as the
    // last argument counts the lengths in UTF-16 chars.
    return EmojiCompat.handleDeleteSurroundingText(
            (InputConnection) this, editable, beforeLength, afterLength, false)
        || super.deleteSurroundingText(beforeLength, afterLength);
  }

  @Override
  public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
    Editable editable = this.editText.getEditableText();
    // Same path as deleteSurroundingText, but true makes EmojiCompat count the lengths in code
    // points.
    return EmojiCompat.handleDeleteSurroundingText(
            (InputConnection) this, editable, beforeLength, afterLength, true)
        || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
  }
}
