/*
 * Reads, writes and compares one accessibility property of a View, chosen by the type code. Code 0
 * is screen-reader focusable, 1 is pane title, 2 is state description, and any other code is
 * accessibility heading. Boolean values are compared with null treated as false, and text values
 * are compared with TextUtils.equals.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyComparator extends ViewProperty {
    /**
     * Selects the property in all three methods, with any code above 2 falling to the heading
     * branch.
     */
    public final int type;

    public ViewPropertyComparator(int i, Class cls, int i2, int i3, int i4) {
        super();

        this.type = i4;
        this.key = i;
        this.valueType = cls;
        this.minApi = i2;
        this.changeType = i3;
    }

    @Override
    public final boolean areItemsDifferent(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                // Null and false count as equal, so changing null to false is not reported as a
                // difference.
                return (bool != null && bool.booleanValue()) != (bool2 != null && bool2.booleanValue());
            case 1:
                // TextUtils.equals treats two nulls as equal and compares the characters of
                // non-null text.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default:
                Boolean bool3 = (Boolean) obj;
                Boolean bool4 = (Boolean) obj2;
                return (bool3 != null && bool3.booleanValue()) != (bool4 != null && bool4.booleanValue());
        }
    }

    @Override
    public final Object getViewValue(View view) {
        switch (this.type) {
            case 0:
                return view.isScreenReaderFocusable();
            case 1:
                return view.getAccessibilityPaneTitle();
            case 2:
                return view.getStateDescription();
            default:
                return view.isAccessibilityHeading();
        }
    }

    /**
     * The boolean setters unbox the value, so passing null for code 0 or for the heading code
     * throws NullPointerException.
     */
    @Override
    public final void setViewValue(View view, Object obj) {
        switch (this.type) {
            case 0:
                view.setScreenReaderFocusable((Boolean) obj);
                break;
            case 1:
                view.setAccessibilityPaneTitle((CharSequence) obj);
                break;
            case 2:
                view.setStateDescription((CharSequence) obj);
                break;
            default:
                view.setAccessibilityHeading((Boolean) obj);
                break;
        }
    }
}
