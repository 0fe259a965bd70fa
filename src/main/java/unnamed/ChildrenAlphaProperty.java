/*
 * Makes the alpha of a ViewGroup's children animatable as a Property: set stores the value in a
 * view tag and applies it to each current child, and get reads that tag back.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override // android.util.Property
    public final Float get(ViewGroup viewGroup) {
        Float childrenAlpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group that was never set reads as fully opaque, 1.
        return childrenAlpha != null ? childrenAlpha : Float.valueOf(1.0f);
    }

    @Override // android.util.Property
    public final void set(ViewGroup viewGroup, Float f) {
        ViewGroup viewGroup2 = viewGroup;
        float m = f.floatValue();
        // The tag is what get returns, so it is stored even when the group has no children;
        // children added later keep their own alpha.
        viewGroup2.setTag(R.id.mtrl_internal_children_alpha_tag, f);
        int childCount = viewGroup2.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup2.getChildAt(i).setAlpha(m);
        }
    }

    public ChildrenAlphaProperty(Class<Float> type, String name) {
        super(type, name);
    }
}
