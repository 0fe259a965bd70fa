/*
 * Adapts an AccessibilityDelegateCompat so it can be installed as a platform
 * View.AccessibilityDelegate. Most callbacks pass straight to the wrapped delegate, and
 * getAccessibilityNodeProvider unwraps the ValueHolder that the delegate returns.
 * onInitializeAccessibilityNodeInfo does more work. Before the delegate runs, it copies
 * screen-reader focusability, heading, importance and state description into the node, reading
 * view tags on older API levels. Afterwards, on pre-O devices it encodes the text's clickable
 * spans into the node extras, and on every level it adds the actions stored in a view tag.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * Compat delegate that receives every forwarded callback; it is set once in the constructor.
     */
    public final AccessibilityDelegateCompat delegate;

    public AccessibilityDelegateWrapper(AccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        ValueHolder provider = delegate.getAccessibilityNodeProvider(host);
        // The holder's delegate field carries the platform provider; a null holder becomes null,
        // meaning no custom provider.
        return provider != null ? (AccessibilityNodeProvider) provider.delegate : null;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Compat view of info that the delegate receives further down; the attributes below are
        // set on it first, so the delegate runs last and can change them.
        NodeInfoWrapper nodeWrapper = new NodeInfoWrapper(info);
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        Object screenReaderFocusable;
        // From API 28 (P) the View reports this flag itself; below that the value lives in a view
        // tag, and a tag that isn't a Boolean is treated as absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            screenReaderFocusable = host.isScreenReaderFocusable();
        } else {
            screenReaderFocusable = host.getTag(R.id.tag_screen_reader_focusable);
            if (!Boolean.class.isInstance(screenReaderFocusable)) {
                screenReaderFocusable = null;
            }
        }
        Boolean isScreenReaderFocusable = (Boolean) screenReaderFocusable;
        // A missing or non-Boolean tag counts as false.
        nodeWrapper.setScreenReaderFocusable(isScreenReaderFocusable != null && isScreenReaderFocusable);
        Object heading;
        // Same pattern as above, for the heading flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            heading = host.isAccessibilityHeading();
        } else {
            heading = host.getTag(R.id.tag_accessibility_heading);
            if (!Boolean.class.isInstance(heading)) {
                heading = null;
            }
        }
        Boolean isHeading = (Boolean) heading;
        nodeWrapper.setHeading(isHeading != null && isHeading);
        nodeWrapper.setImportantForAccessibility(host.isImportantForAccessibility());
        Object stateTag;
        // State description is native from API 30 (R); on older levels it comes from a
        // CharSequence tag and is stored in the node extras under the compat key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            stateTag = host.getStateDescription();
        } else {
            stateTag = host.getTag(R.id.tag_state_description);
            if (!CharSequence.class.isInstance(stateTag)) {
                stateTag = null;
            }
        }
        CharSequence stateDescription = (CharSequence) stateTag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PlaylistSyncUtils.setStateDescriptionText(info, stateDescription);
        } else {
            info.getExtras().putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.STATE_DESCRIPTION_KEY", stateDescription);
        }
        // The delegate runs after these values are applied, so anything it sets replaces the
        // tag-derived values.
        delegate.onInitializeAccessibilityNodeInfo(host, nodeWrapper);
        CharSequence text = info.getText();
        // Clickable spans are encoded by hand only below API 26 (O), as four parallel integer
        // lists in the extras: start, end, flags and id per span.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Old lists are dropped first, so a repeat initialization of the node doesn't append
            // to entries from an earlier pass.
            info.getExtras().remove("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_START_KEY");
            info.getExtras().remove("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_END_KEY");
            info.getExtras().remove("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_FLAGS_KEY");
            info.getExtras().remove("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_ID_KEY");
            // The tag maps span ids to weak references. Entries whose span has been collected are
            // pruned in two passes: keys are gathered first, so the SparseArray isn't changed
            // while it is being indexed.
            SparseArray tags = (SparseArray) host.getTag(R.id.tag_accessibility_clickable_spans);
            if (tags != null) {
                ArrayList oldKeys = new ArrayList();
                for (int index = 0; index < tags.size(); index++) {
                    if (((WeakReference) tags.valueAt(index)).get() == null)
                        oldKeys.add(Integer.valueOf(tags.keyAt(index)));
                }
                for (int index = 0; index < oldKeys.size(); index++) {
                    tags.remove((Integer) oldKeys.get(index));
                }
            }
            ClickableSpan[] clickableSpans = null;
            if (text instanceof Spanned)
                clickableSpans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
            // Nothing is encoded when the text isn't Spanned or has no ClickableSpan.
            if (clickableSpans != null && clickableSpans.length > 0) {
                // Records the action id under which clicks on these spans are expected.
                info.getExtras().putInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_ACTION_ID_KEY", R.id.accessibility_action_clickable_span);
                SparseArray holders = (SparseArray) host.getTag(R.id.tag_accessibility_clickable_spans);
                // The id map is created on demand and kept as a host tag, so ids persist across
                // calls.
                if (holders == null) {
                    holders = new SparseArray();
                    host.setTag(R.id.tag_accessibility_clickable_spans, holders);
                }
                for (int i = 0; i < clickableSpans.length; i++) {
                    ClickableSpan span = clickableSpans[i];
                    int id = 0;
                    boolean found = false;
                    int key;
                    // A span already in the map keeps its id; otherwise it takes
                    // NodeInfoWrapper.nextSpanId and the counter advances. Example: map {3→A},
                    // spans [A, B], counter 7: A keeps 3, B gets 7, and the counter becomes 8.
                    for (key = 0; key < holders.size(); ++key)
                        if (span.equals((ClickableSpan) ((WeakReference) holders.valueAt(key)).get())) {
                            id = holders.keyAt(key);
                            found = true;
                            break;
                        }
                    if (!found)
                        id = NodeInfoWrapper.nextSpanId++;
                    // For a known span this only refreshes the weak reference under the same id.
                    holders.put(id, new WeakReference(clickableSpans[i]));
                    ClickableSpan span2 = clickableSpans[i];
                    Spanned spanned = (Spanned) text;
                    // Each span appends exactly one element to each of the four lists, so index i
                    // refers to the same span in all of them.
                    nodeWrapper.getExtrasList("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_START_KEY").add(Integer.valueOf(spanned.getSpanStart(span2)));
                    nodeWrapper.getExtrasList("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_END_KEY").add(Integer.valueOf(spanned.getSpanEnd(span2)));
                    nodeWrapper.getExtrasList("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_FLAGS_KEY").add(Integer.valueOf(spanned.getSpanFlags(span2)));
                    nodeWrapper.getExtrasList("androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_ID_KEY").add(Integer.valueOf(id));
                }
            }
        }
        // Tag actions are added on every API level; a missing tag adds none.
        List actions = (List) host.getTag(R.id.tag_accessibility_actions);
        if (actions == null)
            actions = Collections.emptyList();
        for (int index2 = 0; index2 < actions.size(); index2++) {
            nodeWrapper.addAction((AccessibilityActionCompat) actions.get(index2));
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return delegate.performAccessibilityAction(host, action, args);
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        delegate.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        delegate.sendAccessibilityEventUnchecked(host, event);
    }
}
