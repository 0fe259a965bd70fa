package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;

/**
 * The node info that AccessibilityDelegateWrapper fills: an AccessibilityNodeInfoCompat over the
 * platform node, with the integer lists of its clickable-span extras and the next span id.
 */
public final class NodeInfoWrapper extends AccessibilityNodeInfoCompat {
    public static int nextSpanId;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        super(info);
    }

    /** The integer list kept in the node's extras under key; an empty one is stored on first use. */
    public ArrayList<Integer> getExtrasList(String key) {
        Bundle extras = unwrap().getExtras();
        ArrayList<Integer> list = extras.getIntegerArrayList(key);
        if (list == null) {
            list = new ArrayList<>();
            extras.putIntegerArrayList(key, list);
        }
        return list;
    }

    /** Adds the platform action that the compat action wraps. */
    public void addAction(unnamed.AccessibilityActionCompat action) {
        unwrap().addAction((AccessibilityNodeInfo.AccessibilityAction) action.action);
    }
}
