/*
 * Measures and moves RecyclerView children along a single axis, with axis 0 meaning horizontal and
 * any other value meaning vertical. Each method reads the layout manager's sizes, padding,
 * decorations and child margins for that axis. The InOther methods read the cross axis instead.
 * Every child measurement casts the view's layout params to RecyclerView.LayoutParams.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutOrientationHelper extends OrientationHelper {
  // 0 measures horizontally, anything else vertically.
  public final int axis;

  public LayoutOrientationHelper(
      RecyclerView.LayoutManager layoutManager,
      int axis)
  {
    // The layoutManager and tempRect fields used below are inherited from the superclass.
    super(layoutManager);
    this.axis = axis;
  }

  @Override
  public final int getDecoratedEnd(View view) {
    // The view's layout params must be RecyclerView.LayoutParams or the cast fails. End includes the
    // trailing margin: decorated right 300 with right margin 8 gives 308.
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    switch (axis) {
      case 0: {
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedRight(view)
            + layoutParams.rightMargin;
      }
      default: {
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedBottom(view)
            + layoutParams.bottomMargin;
      }
    }
  }

  @Override
  public final int getDecoratedMeasurement(View view) {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    // The size includes both margins along the axis: a decorated width of 100 with margins of 4
    // and 6 gives 110.
    switch (axis) {
      case 0: {
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(view)
            + layoutParams.leftMargin
            + layoutParams.rightMargin;
      }
      default: {
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(view)
            + layoutParams.topMargin
            + layoutParams.bottomMargin;
      }
    }
  }

  @Override
  public final int getDecoratedMeasurementInOther(View view) {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    // The axes are swapped here, so axis 0 returns the decorated height plus the top and bottom
    // margins.
    switch (axis) {
      case 0: {
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(view)
            + layoutParams.topMargin
            + layoutParams.bottomMargin;
      }
      default: {
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(view)
            + layoutParams.leftMargin
            + layoutParams.rightMargin;
      }
    }
  }

  @Override
  public final int getDecoratedStart(View view) {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    // The start is moved back by the leading margin: a decorated left of 20 with a left margin of
    // 8 gives 12.
    switch (axis) {
      case 0: {
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedLeft(view)
            - layoutParams.leftMargin;
      }
      default: {
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedTop(view)
            - layoutParams.topMargin;
      }
    }
  }

  @Override
  public final int getEnd() {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    // This is the full width or height, with padding included.
    switch (axis) {
      case 0: {
        return layoutManager.getWidth();
      }
      default: {
        return layoutManager.getHeight();
      }
    }
  }

  @Override
  public final int getEndAfterPadding() {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    // The end is moved in by the trailing padding: a width of 400 with a right padding of 16 gives
    // 384.
    switch (axis) {
      case 0: {
        return layoutManager.getWidth()
            - layoutManager.getPaddingRight();
      }
      default: {
        return layoutManager.getHeight()
            - layoutManager.getPaddingBottom();
      }
    }
  }

  @Override
  public final int getEndPadding() {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    switch (axis) {
      case 0: {
        return layoutManager.getPaddingRight();
      }
      default: {
        return layoutManager.getPaddingBottom();
      }
    }
  }

  @Override
  public final int getMode() {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    // This returns the measure-spec mode of the layout manager's width or height.
    switch (axis) {
      case 0: {
        return layoutManager.getWidthMode();
      }
      default: {
        return layoutManager.getHeightMode();
      }
    }
  }

  @Override
  public final int getModeInOther() {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    // This is the mode of the cross axis, so axis 0 returns the height mode.
    switch (axis) {
      case 0: {
        return layoutManager.getHeightMode();
      }
      default: {
        return layoutManager.getWidthMode();
      }
    }
  }

  @Override
  public final int getStartAfterPadding() {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    switch (axis) {
      case 0: {
        return layoutManager.getPaddingLeft();
      }
      default: {
        return layoutManager.getPaddingTop();
      }
    }
  }

  @Override
  public final int getTotalSpace() {
    RecyclerView.LayoutManager layoutManager =
        this.layoutManager;
    // The space between the paddings: a width of 400 with 16 padding on each side gives 368.
    switch (axis) {
      case 0: {
        return layoutManager.getWidth()
            - layoutManager.getPaddingLeft()
            - layoutManager.getPaddingRight();
      }
      default: {
        return layoutManager.getHeight()
            - layoutManager.getPaddingTop()
            - layoutManager.getPaddingBottom();
      }
    }
  }

  @Override
  public final int getTransformedEndWithDecoration(View view) {
    // getTransformedBoundingBox writes the decorated, transformed bounds into the shared tempRect,
    // and the required edge is read from it right afterwards.
    switch (axis) {
      case 0: {
        RecyclerView.LayoutManager layoutManager =
            this.layoutManager;
        layoutManager.getTransformedBoundingBox(
            view,
            true,
            tempRect);
        return tempRect.right;
      }
      default: {
        RecyclerView.LayoutManager layoutManager =
            this.layoutManager;
        layoutManager.getTransformedBoundingBox(
            view,
            true,
            tempRect);
        return tempRect.bottom;
      }
    }
  }

  @Override
  public final int getTransformedStartWithDecoration(View view) {
    // Reads the leading edge from the same tempRect that the end computation uses.
    switch (axis) {
      case 0: {
        RecyclerView.LayoutManager layoutManager =
            this.layoutManager;
        layoutManager.getTransformedBoundingBox(
            view,
            true,
            tempRect);
        return tempRect.left;
      }
      default: {
        RecyclerView.LayoutManager layoutManager =
            this.layoutManager;
        layoutManager.getTransformedBoundingBox(
            view,
            true,
            tempRect);
        return tempRect.top;
      }
    }
  }

  @Override
  public final void offsetChildren(int amount) {
    // Moves every child by amount along the axis, where a negative amount shifts toward the start.
    switch (axis) {
      case 0: {
        layoutManager.offsetChildrenHorizontal(amount);
        return;
      }
      default: {
        layoutManager.offsetChildrenVertical(amount);
        return;
      }
    }
  }
}
