/*
 * Wraps one BrowseLanguagePickerRenderState as a CategoryAction, with equality, hashing and text
 * all taken from that single field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SetLanguagePickerRenderState implements CategoryAction {

    public final BrowseLanguagePickerRenderState renderState;

    public SetLanguagePickerRenderState(BrowseLanguagePickerRenderState renderState) {
        this.renderState = renderState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SetLanguagePickerRenderState &&
                Intrinsics.areEqual(this.renderState, ((SetLanguagePickerRenderState) obj).renderState);
    }

    @Override
    public int hashCode() {
        // Dereferences renderState, so hashing needs a non-null value even though equals accepts
        // null through Intrinsics.areEqual.
        return this.renderState.hashCode();
    }

    @Override
    public String toString() {
        return "SetLanguagePickerRenderState(renderState=" + this.renderState + ")";
    }
}
