/*
 * Adapts a platform View.AccessibilityDelegate, and the other methods forward to
 * mOriginalDelegate, so the compat class behaves like the delegate it wraps.
 * performAccessibilityAction adds two steps around that forward: actions stored in the view's
 * action tag are tried first. A clickable-span action is tried last, when nothing else handled the
 * request. mBridge holds an AccessibilityDelegateWrapper built around this instance at
 * construction.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * Shared default used by the no-argument constructor; a plain View.AccessibilityDelegate gives
     * the platform's default behaviour.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate mOriginalDelegate;
    public final AccessibilityDelegateWrapper mBridge;

    public void sendAccessibilityEvent(View view, int i) {
        this.mOriginalDelegate.sendAccessibilityEvent(view, i);
    }

    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.mOriginalDelegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.mOriginalDelegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Custom actions come from a List stored on the view under tag_accessibility_actions; a
        // missing tag counts as an empty list, so control falls straight through to the original
        // delegate.
        List list = (List) view.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        boolean z = false;
        int i2 = 0;
        ClickableSpan[] spans;
        boolean z2;
        // Only the first action with a matching id is considered
        while (true) {
            int size = list.size();
            spans = null;
            if (i2 < size) {
                AccessibilityActionCompat q = (AccessibilityActionCompat) list.get(i2);
                if (q.getId2() != i) {
                    i2++;
                    continue;
                }
                Class cls = q.viewClass;
                AccessibilityViewCommand actionValidator = q.validator;
                // A matching action without a validator ends the search unhandled instead of
                // checking later entries.
                if (actionValidator != null) {
                    AccessibilityViewCommand.CommandArguments args = null;
                    if (cls != null) {
                        // Command arguments are created by reflection from viewClass's no-arg
                        // constructor and given the bundle; any failure is swallowed, and the
                        // validator then receives null arguments.
                        try {
                            args = (AccessibilityViewCommand.CommandArguments) cls.getDeclaredConstructor().newInstance();
                            args.setBundle(bundle);
                        } catch (Exception e) {
                        }
                    }
                    z2 = actionValidator.perform(view, args);
                    break;
                }
            }
            z2 = false;
            break;
        }
        // The original delegate is asked only when no custom action handled the id.
        if (!z2) {
            z2 = this.mOriginalDelegate.performAccessibilityAction(view, i, bundle);
        }
        // Last resort for the clickable-span action: the bundle's span id, -1 when absent, selects
        // a WeakReference in the view's clickable-span SparseArray.
        if (!z2 && i == R.id.accessibility_action_clickable_span && bundle != null) {
            int i3 = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
            if (sparseArray != null) {
                Reference weakReference = (WeakReference) sparseArray.get(i3);
                if (weakReference != null) {
                    ClickableSpan clickableSpan = (ClickableSpan) weakReference.get();
                    if (clickableSpan != null) {
                        // The span is clicked only if it is still live and still present in the
                        // text the view reports now. Example: id 3 maps to a live span that
                        // getSpans still returns, so onClick runs and true is returned.
                        CharSequence text = view.createAccessibilityNodeInfo().getText();
                        if (text instanceof Spanned) {
                            spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
                        }
                        for (int i4 = 0; spans != null && i4 < spans.length; i4++) {
                            if (clickableSpan.equals(spans[i4])) {
                                clickableSpan.onClick(view);
                                z = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Any missed step along the way leaves the result false.
            z2 = z;
        }
        return z2;
    }

    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.mOriginalDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.mOriginalDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    public ValueHolder getAccessibilityNodeProvider(View view) {
        // A null provider from the delegate yields null; otherwise the provider is wrapped in a
        // ValueHolder.
        AccessibilityNodeProvider accessibilityNodeProvider = this.mOriginalDelegate.getAccessibilityNodeProvider(view);
        if (accessibilityNodeProvider != null) {
            return new ValueHolder(accessibilityNodeProvider);
        }
        return null;
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.mOriginalDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The compat node is unwrapped to the platform AccessibilityNodeInfo that the delegate
        // expects.
        this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.unwrap());
    }

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate accessibilityDelegate) {
        this.mOriginalDelegate = accessibilityDelegate;
        this.mBridge = new AccessibilityDelegateWrapper(this);
    }
}
