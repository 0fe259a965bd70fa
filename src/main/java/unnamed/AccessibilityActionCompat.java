/*
 * Wraps accessibility actions with an id, an optional validator and an optional argument class,
 * and builds a fixed catalogue of them in the static initializer. Each instance wraps an action
 * object: either the one passed in, or a new platform AccessibilityAction created from the id and
 * label when none is given. Actions that need a newer SDK are fetched through VersionCompat only
 * when Build.VERSION.SDK_INT is high enough. Below that level the constructor builds them from
 * their android.R.id resource id. Equality, hashing and getId2 all go through the wrapped object,
 * while toString names the action from actionId.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat clickAction;
    public static final AccessibilityActionCompat scrollUpAction;
    public static final AccessibilityActionCompat scrollDownAction;
    public static final AccessibilityActionCompat dismissAction;
    public static final AccessibilityActionCompat scrollBackwardAction;
    public static final AccessibilityActionCompat scrollForwardAction;
    public static final AccessibilityActionCompat expandAction;
    public static final AccessibilityActionCompat scrollToPositionAction;
    public static final AccessibilityActionCompat scrollInDirectionAction;
    /**
     * Set from the constructor and used by toString to look up a name, while getId2 reads the id
     * from the wrapped object instead.
     */
    public final int actionId;
    /**
     * Every instance built in this file passes null here.
     */
    public final AccessibilityViewCommand validator;
    /**
     * Never null after construction, because a null argument is replaced by a new platform
     * AccessibilityAction.
     */
    public final Object action;
    /**
     * Argument type the action expects, such as MoveAtGranularityArguments for ids 256 and 512;
     * null for most entries here.
     */
    public final Class viewClass;

    static {
        // The integer-id entries run through 22 consecutive powers of two, from 1 up to 2097152,
        // so each id is a single bit.
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        clickAction = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        // 256 and 512 are the movement-granularity actions and take MoveAtGranularityArguments. 1024
        // and 2048 are the HTML-element actions and take MoveHtmlArguments.
        new AccessibilityActionCompat(256, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(512, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(1024, AccessibilityViewCommand.MoveHtmlArguments.class);
        new AccessibilityActionCompat(2048, AccessibilityViewCommand.MoveHtmlArguments.class);
        scrollForwardAction = new AccessibilityActionCompat(4096);
        scrollBackwardAction = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        // This entry records BaseModel.class as its argument type.
        new AccessibilityActionCompat(131072, BaseModel.class);
        expandAction = new AccessibilityActionCompat(262144);
        new AccessibilityActionCompat(524288);
        dismissAction = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, AccessibilityViewCommand.SetTextArguments.class);
        // From here on, entries pass a platform action object as the first argument, so the
        // constructor stores it and the label is not used; the int after it is the resource id
        // stored as actionId.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        scrollToPositionAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, AccessibilityViewCommand.ScrollToPositionArguments.class);
        scrollUpAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp,
                null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft,
                null, null, null);
        scrollDownAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // Stays null and serves as the fallback for the scroll-in-direction entry below SDK 34.
        AccessibilityNodeInfo.AccessibilityAction action = null;
        int sdkInt;
        // sdkInt is assigned inside this first condition and reused by every later check, so this
        // line must stay ahead of them. Below SDK 29 null is passed and the constructor builds the
        // action from accessibilityActionPageUp.
        new AccessibilityActionCompat((sdkInt = Build.VERSION.SDK_INT) >= 29 ? VersionCompat.getActionPageUp() : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? VersionCompat.getActionPageDown() : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? VersionCompat.getActionPageLeft() : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? VersionCompat.getActionPageRight() : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        // Set-progress (SDK 24) and move-window (SDK 26) carry SharedBase and BaseComponent as
        // argument classes.
        new AccessibilityActionCompat(sdkInt >= 24 ? VersionCompat.getActionSetProgress() : null, android.R.id.accessibilityActionSetProgress, null, null, SharedBase.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? VersionCompat.getActionMoveWindow() : null, android.R.id.accessibilityActionMoveWindow, null, null, BaseComponent.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? VersionCompat.getActionShowTooltip() : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? VersionCompat.getActionHideTooltip() : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? VersionCompat.getActionPressAndHold() : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? VersionCompat.getActionImeEnter() : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? VersionCompat.getActionDragStart() : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? VersionCompat.getActionDragDrop() : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? VersionCompat.getActionDragCancel() : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? VersionCompat.getActionShowTextSuggestions() : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // On SDK 34 and up the platform constant is used; below it, the null local makes the
        // constructor build a new action from the resource id.
        scrollInDirectionAction = new AccessibilityActionCompat(sdkInt >= 34 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION : action, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * The label only matters when action is null; a supplied action object is stored as is.
     */
    public AccessibilityActionCompat(Object action, int actionId, String label, AccessibilityViewCommand validator, Class viewClass) {
        this.actionId = actionId;
        this.validator = validator;
        if (action == null) {
            // For example, new AccessibilityActionCompat(16) wraps a platform action with id 16
            // and a null label.
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.action = action;
        }
        this.viewClass = viewClass;
    }

    /**
     * Casts the wrapped object to AccessibilityNodeInfo.AccessibilityAction, so a wrapped object
     * of any other type throws ClassCastException here.
     */
    public final int getId2() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Two instances are equal when their wrapped action objects are equal; actionId, validator and
     * viewClass play no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) o).action;
        Object thisAction = this.action;
        if (thisAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!thisAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same wrapped object that equals compares, which keeps the two consistent.
     */
    @Override
    public final int hashCode() {
        Object platformAction = this.action;
        if (platformAction != null) {
            return platformAction.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AccessibilityActionCompat: ");
        // When nameOf reports ACTION_UNKNOWN, the wrapped action's label is used instead if it has
        // one, and otherwise ACTION_UNKNOWN is printed. For example, an id that nameOf does not
        // know, with the label "Queue", yields "AccessibilityActionCompat: Queue".
        String name = ActionNames.nameOf(this.actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            Object platformAction = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) platformAction).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) platformAction).getLabel().toString();
            }
        }
        return stringBuilder.append(name).toString();
    }

    /**
     * Builds an id-only action with an argument class, as used for the granularity and HTML
     * entries.
     */
    public AccessibilityActionCompat(final int actionId, final Class viewClass) {
        this(null, actionId, null, null, viewClass);
    }

    /**
     * Builds an id-only action with no label, validator or argument class.
     */
    public AccessibilityActionCompat(final int actionId) {
        this(null, actionId, null, null, null);
    }
}
