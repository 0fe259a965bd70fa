package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootBottomNavStyleUtils;

/**
 * Assertions' roles that nothing in the program builds (the program builds Assertions only as the preset dialog's
 * drop and clear listeners, kinds 19 and 20): apply, a media3-session copy that bundles a holder's state through the
 * library's internal state (kind 5 passes its value through); updateWindowInsets, a second copy of the bottom
 * navigation's zero-padding insets listener, which HomeRootBottomNavStyleUtils sets itself (zeroPaddingInsets); and
 * allowsAll, an event-order check of an interface (TrackFormat) that no file holds and nothing calls. They stay out of
 * the build, unchanged.
 */
public final class AssertionsLibraryCopies implements Transformation, InsetsListener, TrackFormat {
    public final int kind;

    public AssertionsLibraryCopies(int i) {
        this.kind = i;
    }

    /**
     * Always refuses, whatever the indices and event types.
     */
    @Override
    public boolean allowsAll(
            int rowIndex,
            int eventIndex,
            int rowType,
            int lastEventType,
            int newEventType) {
        return false;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 5 passes the value through unchanged. Any other kind expects a BundleHolder.
        switch (this.kind) {
            case 5:
                return obj;
            default:
                BundleHolder holder = (BundleHolder) obj;
                // Must run before holder.state is read on the next line.
                holder.ensureState();
                BundleList bundles = holder.state.bundles;
                CharSequenceKt charSequenceKt = new CharSequenceKt(8);

                return BundleListFactory.copyOf(FontLoader.wrapList(charSequenceKt, bundles));
        }
    }

    @Override
    public WindowInsetsData updateWindowInsets(View view, WindowInsetsData windowInsets) {
        return HomeRootBottomNavStyleUtils.applyZeroPaddingInsets(view, windowInsets);
    }
}
