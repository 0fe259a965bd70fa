/*
 * Holds two lists, inline and menu, with value semantics: equals compares both lists through
 * List.equals, so element order matters, and toString prints both.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocalMusicRowActionSet {

    public final List inline;
    public final List menu;

    public LocalMusicRowActionSet(List inline, List menu) {
        this.inline = inline;
        this.menu = menu;
    }

    /**
     * inline is always the empty list here; bit 2 of flags also replaces menu with it and ignores list.
     */
    public LocalMusicRowActionSet(List list, int flags) {
        this(EmptyList.INSTANCE, (flags & 2) != 0 ? EmptyList.INSTANCE : list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalMusicRowActionSet)) {
            return false;
        }
        LocalMusicRowActionSet other = (LocalMusicRowActionSet) obj;
        return Intrinsics.areEqual(this.inline, other.inline) && Intrinsics.areEqual(this.menu, other.menu);
    }

    @Override
    public int hashCode() {
        // Both lists must be non-null here, while equals accepts nulls because Intrinsics.areEqual
        // checks for null before calling equals.
        return this.inline.hashCode() * 31 + this.menu.hashCode();
    }

    @Override
    public String toString() {
        return "LocalMusicRowActionSet(inline=" + this.inline + ", menu=" + this.menu + ')';
    }
}
