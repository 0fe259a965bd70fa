/*
 * Turns an integer accessibility action id into the printable name of its constant. A single
 * switch returns a string literal for each known id and ACTION_UNKNOWN for anything else.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The symbolic names of accessibility action ids, as AccessibilityActionCompat prints them.
 */
public final class ActionNames {
    /**
     * Private, so the class has no instances; its one method is static.
     */
    private ActionNames() {
    }

    /**
     * Two kinds of id share one switch: the older actions are single-bit masks, and the newer ones
     * are framework resource ids. Java rejects duplicate case labels, so an id can never match two
     * names. Example: nameOf(16) matches ACTION_CLICK, whose value is 0x10, and returns
     * "ACTION_CLICK".
     */
    public static String nameOf(int action) {
        switch (action) {
            // Each bit-flag case matches one bit only. A combined mask such as 3, which is
            // ACTION_FOCUS plus ACTION_CLEAR_FOCUS, matches no case and yields ACTION_UNKNOWN.
            case AccessibilityNodeInfoCompat.ACTION_FOCUS:
                return "ACTION_FOCUS";
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_FOCUS:
                return "ACTION_CLEAR_FOCUS";
            case AccessibilityNodeInfoCompat.ACTION_SELECT:
                return "ACTION_SELECT";
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_SELECTION:
                return "ACTION_CLEAR_SELECTION";
            case AccessibilityNodeInfoCompat.ACTION_CLICK:
                return "ACTION_CLICK";
            case AccessibilityNodeInfoCompat.ACTION_LONG_CLICK:
                return "ACTION_LONG_CLICK";
            case AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS:
                return "ACTION_ACCESSIBILITY_FOCUS";
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                return "ACTION_CLEAR_ACCESSIBILITY_FOCUS";
            case AccessibilityNodeInfoCompat.ACTION_NEXT_AT_MOVEMENT_GRANULARITY:
                return "ACTION_NEXT_AT_MOVEMENT_GRANULARITY";
            case AccessibilityNodeInfoCompat.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY:
                return "ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY";
            case AccessibilityNodeInfoCompat.ACTION_NEXT_HTML_ELEMENT:
                return "ACTION_NEXT_HTML_ELEMENT";
            case AccessibilityNodeInfoCompat.ACTION_PREVIOUS_HTML_ELEMENT:
                return "ACTION_PREVIOUS_HTML_ELEMENT";
            // Scroll forward and backward are the flag forms. The directional scroll actions
            // further down are resource ids with their own names.
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                return "ACTION_SCROLL_FORWARD";
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                return "ACTION_SCROLL_BACKWARD";
            case AccessibilityNodeInfoCompat.ACTION_COPY:
                return "ACTION_COPY";
            case AccessibilityNodeInfoCompat.ACTION_PASTE:
                return "ACTION_PASTE";
            case AccessibilityNodeInfoCompat.ACTION_CUT:
                return "ACTION_CUT";
            case AccessibilityNodeInfoCompat.ACTION_SET_SELECTION:
                return "ACTION_SET_SELECTION";
            case AccessibilityNodeInfoCompat.ACTION_EXPAND:
                return "ACTION_EXPAND";
            case AccessibilityNodeInfoCompat.ACTION_COLLAPSE:
                return "ACTION_COLLAPSE";
            case AccessibilityNodeInfoCompat.ACTION_DISMISS:
                return "ACTION_DISMISS";
            case AccessibilityNodeInfoCompat.ACTION_SET_TEXT:
                return "ACTION_SET_TEXT";
            // From here each label is an android.R.id value. The printed name drops the
            // accessibilityAction prefix and turns camel case into upper snake case, so
            // accessibilityActionShowOnScreen prints as ACTION_SHOW_ON_SCREEN.
            case android.R.id.accessibilityActionShowOnScreen:
                return "ACTION_SHOW_ON_SCREEN";
            case android.R.id.accessibilityActionScrollToPosition:
                return "ACTION_SCROLL_TO_POSITION";
            case android.R.id.accessibilityActionScrollUp:
                return "ACTION_SCROLL_UP";
            case android.R.id.accessibilityActionScrollLeft:
                return "ACTION_SCROLL_LEFT";
            case android.R.id.accessibilityActionScrollDown:
                return "ACTION_SCROLL_DOWN";
            case android.R.id.accessibilityActionScrollRight:
                return "ACTION_SCROLL_RIGHT";
            case android.R.id.accessibilityActionContextClick:
                return "ACTION_CONTEXT_CLICK";
            case android.R.id.accessibilityActionSetProgress:
                return "ACTION_SET_PROGRESS";
            case android.R.id.accessibilityActionMoveWindow:
                return "ACTION_MOVE_WINDOW";
            case android.R.id.accessibilityActionShowTooltip:
                return "ACTION_SHOW_TOOLTIP";
            case android.R.id.accessibilityActionHideTooltip:
                return "ACTION_HIDE_TOOLTIP";
            case android.R.id.accessibilityActionPageUp:
                return "ACTION_PAGE_UP";
            case android.R.id.accessibilityActionPageDown:
                return "ACTION_PAGE_DOWN";
            case android.R.id.accessibilityActionPageLeft:
                return "ACTION_PAGE_LEFT";
            case android.R.id.accessibilityActionPageRight:
                return "ACTION_PAGE_RIGHT";
            case android.R.id.accessibilityActionPressAndHold:
                return "ACTION_PRESS_AND_HOLD";
            // Like every label here, this id is a compile-time constant inlined into the switch,
            // so matching it needs nothing from the running platform.
            case android.R.id.accessibilityActionImeEnter:
                return "ACTION_IME_ENTER";
            // Reached for 0, negative values, combined masks and any id without a case. The method
            // never returns null.
            default:
                return "ACTION_UNKNOWN";
        }
    }
}
