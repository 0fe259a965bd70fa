/*
 * Window-insets listener that forwards each insets pass, together with four stored padding values,
 * to one of two static handlers. The constructor that was used fixes both kind and the type of
 * target. onApplyWindowInsets then casts target back according to kind.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioRootInsetPresenter;

public final class InsetsPadding implements OnApplyWindowInsetsListener {
   
	public final int left;
	public final int top;
	public final int right;
	public final int bottom;
	
	public final int kind;
	/**
	 * Holds either a HomeRootFragment (kind 0) or a Runnable (kind 1), and the casts in
	 * onApplyWindowInsets rely on this pairing.
	 */
	public final Object target;

	public InsetsPadding(HomeRootFragment target, int left, int top, int right, int bottom) {
        kind = 0;
		this.target = target;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public InsetsPadding(int left, int top, int right, int bottom, Runnable target) {
        kind = 1;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
		this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		WindowInsetsCompat result = null;
		switch (kind) {
		case 0: {
			result = HomeRootFragment.onWindowInsetsApplied((HomeRootFragment)target, 
						left, top, right, bottom, view, insets);
			break;
		}
		// Reached only for kind 1, since the constructors set no other value; whatever insets the
		// handler returns are passed back to the view system.
		default: {
			result = RadioRootInsetPresenter.applyRootInsets(left, 
					top,
					right,
					bottom,
					(Runnable) target,
					view,
					insets);
			break;
		}
		}
		return result;
    }
}
