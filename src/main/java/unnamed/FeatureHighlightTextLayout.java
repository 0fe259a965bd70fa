package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.internal.featurehighlight.zzh;

/**
 * Manages the layout and positioning of the FeatureHighlight text, including logic to prevent the
 * text from overflowing the given horizontal bounds.
 */
public final class FeatureHighlightTextLayout
{
  /**
   * The FeatureHighlight host.
   */
  public final zzh host;
  /**
   * The inner radius of the highlighted feature, in pixels.
   */
  public final int innerRadius;
  /**
   * The inner margin, in pixels.
   */
  public final int innerMargin;
  /**
   * The maximum width of the text, in pixels.
   */
  public final int textMaxWidth;
  /**
   * The horizontal offset of the text, in pixels.
   */
  public final int textHorizontalOffset;
  public final Rect bounds;

  /**
   * Creates a new FeatureHighlightTextLayout, reading its dimensions from the host's resources.
   */
  public FeatureHighlightTextLayout(zzh host) {
    this.bounds = new Rect();
    this.host = host;
    Resources res = host.getResources();
    // getDimensionPixelOffset truncates to whole pixels, while getDimensionPixelSize rounds and
    // keeps any non-zero size at least one pixel. A zero or tiny margin therefore may come out as
    // 0 here.
    this.innerRadius = res.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_inner_radius);
    this.innerMargin = res.getDimensionPixelOffset(R.dimen.cast_libraries_material_featurehighlight_inner_margin);
    this.textMaxWidth = res.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_max_width);
    this.textHorizontalOffset = res
        .getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_horizontal_offset);
  }

  /**
   * Determines the left position for the text, shifted towards the wider side of the center and
   * kept within the given left and right bounds including the view's margins.
   */
  public final int computeTextLeft(View view, int left, int right, int textWidth, int centerX) {
    // The view's layout params must be MarginLayoutParams, or this cast throws ClassCastException.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    int centeredLeft = centerX - textWidth / 2;
    int offset = this.textHorizontalOffset;
    int textLeft;
    // A center nearer the left bound, or exactly midway, shifts the text right by the offset;
    // otherwise it shifts left. Either way it moves towards the wider side. Example: left 0, right
    // 1000, centerX 200, textWidth 300 and offset 50 give 200 - 150 + 50 = 100.
    if (centerX - left <= right - centerX) {
      textLeft = centeredLeft + offset;
    } else {
      textLeft = centeredLeft - offset;
    }

    int leftMargin = layoutParams.leftMargin;
    // The left clamp is tested first. Text wider than the bounds minus both margins is pinned to
    // the left and can still pass the right bound.
    if (textLeft - leftMargin < left) {
      return left + leftMargin;
    }
    int rightMargin = layoutParams.rightMargin;
    if (textLeft + textWidth + rightMargin > right) {
      return right - textWidth - rightMargin;
    }

    return textLeft;
  }

  /**
   * Measures the text to be fit into the view dimensions given in pixels.
   */
  public final void measureText(View view, int width, int height) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

    // Width is the smaller of the room left after the margins and textMaxWidth, forced with
    // EXACTLY. Example: width 400, margins 16 and 16, max 320 gives 320. Height may only shrink,
    // through AT_MOST.
    view.measure(View.MeasureSpec
        .makeMeasureSpec(Math.min(width - layoutParams.leftMargin - layoutParams.rightMargin, this.textMaxWidth),
            View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
  }
}
