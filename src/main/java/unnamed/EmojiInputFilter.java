/*
 * Runs typed or pasted text through EmojiCompat so emoji are processed as they enter the TextView.
 * When EmojiCompat has loaded, only the inserted slice is processed. While loading, or in the
 * default state, the text passes through unchanged and an EmojiInitCallback holding the view and
 * this filter is registered. A failed load leaves the text untouched for good.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public EmojiInitCallback processor;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        TextView textView = this.textView;
        // Layout-editor previews skip emoji handling completely.
        if (!textView.isInEditMode()) {
            int loadState = EmojiCompat.get().getLoadState();
            // Uses EmojiCompat load states: 0 loading, 1 succeeded, 2 failed, 3 default.
            if (loadState != 0) {
                if (loadState == 1) {
                    // Skips processing when the view's whole text is being set into an empty view,
                    // and when the source is null.
                    if (dend == 0 && dstart == 0 && spanned.length() == 0 && charSequence == textView.getText() || charSequence == null) {
                        return charSequence;
                    }
                    // Processes only the characters that are being inserted, not the whole source
                    // sequence.
                    if (start != 0 || end != charSequence.length()) {
                        charSequence = charSequence.subSequence(start, end);
                    }
                    return EmojiCompat.get().process(charSequence, 0, charSequence.length());
                }
                // State 2 (failed) returns here without registering a callback, so no retry is set
                // up.
                if (loadState != 3) {
                    return charSequence;
                }
            }
            // Not loaded yet: re-run the filter once loading completes.
            EmojiCompat instance = EmojiCompat.get();
            // The callback is created once and then reused on later calls.
            if (this.processor == null) {
                this.processor = new EmojiInitCallback(textView, this);
            }
            instance.registerInitCallback(this.processor);
            return charSequence;
        }
        return charSequence;
    }
}
