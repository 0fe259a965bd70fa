/*
 * Runs the processing again once EmojiCompat has loaded: onInitialized posts this object to the
 * view, and run reprocesses the text only if the view and filter are still reachable, the view is
 * attached and the filter is still one of its filters. Afterwards, the selection of the processed
 * text is put back on the text the view shows.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Runs an EmojiInputFilter once more when EmojiCompat has loaded: the view's text is processed
 * again, if the filter is still on the view and the view is attached, keeping its selection.
 */
public final class EmojiInitCallback extends EmojiCompat.InitCallback implements Runnable {
    /**
     * Weak references keep this callback from holding the view or the filter alive after they are
     * dropped.
     */
    private final WeakReference<TextView> viewRef;
    private final WeakReference<EmojiInputFilter> filterRef;

    public EmojiInitCallback(TextView textView, EmojiInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        TextView textView = viewRef.get();
        if (textView != null) {
            // Posting moves the work onto the view's message queue instead of doing it in the
            // callback.
            textView.post(this);
        }
    }

    @Override
    public void run() {
        TextView textView = viewRef.get();
        EmojiInputFilter filter = filterRef.get();
        if (textView == null || filter == null || !textView.isAttachedToWindow()) {
            return;
        }
        boolean registered = false;
        // The filter is looked up by identity; if it has been removed from the view, nothing is
        // redone.
        for (InputFilter each : textView.getFilters()) {
            registered |= each == filter;
        }
        if (!registered) {
            return;
        }
        CharSequence text = textView.getText();
        CharSequence processed = EmojiCompat.get().process(text);
        // The same object back means there is nothing new to set.
        if (processed == text) {
            return;
        }
        // The selection is read before setText, which replaces the shown text.
        int start = Selection.getSelectionStart(processed);
        int end = Selection.getSelectionEnd(processed);
        textView.setText(processed);
        CharSequence shown = textView.getText();
        // The selection is restored only when it fits the shown text; for example, start 3 and end
        // 5 on a shown length of 4 are skipped.
        if (shown instanceof Spannable && start >= 0 && end >= start && end <= shown.length()) {
            Selection.setSelection((Spannable) shown, start, end);
        }
    }
}
