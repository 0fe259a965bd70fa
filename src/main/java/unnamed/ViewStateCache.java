package unnamed;

import android.os.Build;
import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.KeyEventDispatcher;

/**
 * The view helpers of the project's ViewCompat copy that work on its own types; the others are
 * androidx ViewCompat's.
 */
public final class ViewStateCache {
    private ViewStateCache() {
    }

    /**
     * Hands content (a drop or a paste) to the view. From API 31 the platform view receives it;
     * before, a TextView inserts it through ReceiveContentHelper. Returns what was not consumed,
     * or null when all of it was.
     */
    public static ReceivedContent apply(View view, ReceivedContent payload) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContentInfo remaining = view.performReceiveContent(payload.content.getContentInfo());
            return remaining == null ? null : new ReceivedContent(new ContentInfoHolder(remaining));
        }
        return view instanceof TextView ? ReceiveContentHelper.onReceiveContent(view, payload) : payload;
    }

    /**
     * Offers a key event that the window did not handle to the unhandled-key listeners of the view
     * tree (those registered through ViewCompat, used below API 28); true when one consumed it.
     */
    public static boolean dispatchUnhandledKeyEvent(View root, KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy(root, event);
    }
}
