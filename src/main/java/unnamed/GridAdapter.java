/*
 * Supplies count-only placeholder rows for a RecyclerView, each an icon shimmer beside or above a
 * column of two text shimmers. onCreateViewHolder builds the views once with list-style sizes,
 * then every onBindViewHolder re-derives orientation, padding, margins, icon height and text bar
 * sizes from layoutMode and repaints them from the current theme palette. The two setters are the
 * only inputs, and each triggers a full rebind only when its value actually changes.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Adapter for shimmer placeholder tiles.
 *
 * <p>Row layout adapts to [layoutMode]: LIST → horizontal, grid modes → vertical. All layout
 * properties are set programmatically in [onBindViewHolder] so the same row shell is reused for
 * every mode.
 */
public final class GridAdapter
    extends RecyclerView.Adapter {

  /**
   * Number of placeholder rows; rows carry no data, so position is ignored when binding.
   */
  public int itemCount = 0;
  public DisplayMode layoutMode = DisplayMode.GRID3;
  /** The grid's column count that BrowseFragmentValues 2 reports. */
  public int columnCount;

  /** Sets the number of placeholder rows and rebinds them all. */
  public final void setItemCount(int newItemCount) {
    // Equal counts return without notifying, avoiding a redundant full rebind.
    if (itemCount != newItemCount) {
      itemCount = newItemCount;
      notifyDataSetChanged();
    }
  }

  /** Applies a new layout mode and rebinds every row. */
  public final void setLayoutMode(DisplayMode newLayoutMode) {
    if (newLayoutMode == null) throw new NullPointerException("newLayoutMode");
    if (layoutMode != newLayoutMode) {
      layoutMode = newLayoutMode;
      // DisplayMode changes affect every row's orientation; force an immediate full rebind.
      notifyDataSetChanged();
    }
  }

  @Override
  public final int getItemCount() {
    return itemCount;
  }

  /** Creates the tile shell and child views for a new grid placeholder row. */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    // Fails fast with NullPointerException if parent is null.
    parent.getClass();
    Context ctx = parent.getContext();
    LinearLayout row = new LinearLayout(ctx);
    // Initial sizes match the list layout (58 dp square icon, weighted text column);
    // onBindViewHolder replaces them for grid modes.
    ShimmerView iconShimmer = new ShimmerView(Objects.requireNonNull(ctx), 10);
    iconShimmer.setLayoutParams(
        new LinearLayout.LayoutParams(
            DisplayUtils.dpToPx(ctx, 58),
            DisplayUtils.dpToPx(ctx, 58)));
    LinearLayout textContainer = new LinearLayout(ctx);
    textContainer.setOrientation(LinearLayout.VERTICAL);
    // Width 0 with weight 1 lets the text column take the row width left after the icon and its 12
    // dp start margin.
    ViewGroup.MarginLayoutParams containerParams =
        new LinearLayout.LayoutParams(0, -2, 1.0F);
    containerParams.setMarginStart(DisplayUtils.dpToPx(ctx, 12));
    textContainer.setLayoutParams(containerParams);
    // Title bar is added first and subtitle bar second; onBindViewHolder reads them back by child
    // index 0 and 1, so this order must be kept.
    View titleShimmer = new ShimmerView(ctx, 5);
    titleShimmer.setLayoutParams(
        new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(ctx, 14)));
    textContainer.addView(titleShimmer);
    View lineShimmer = new ShimmerView(ctx, 5);
    LinearLayout.LayoutParams lineParams =
        new LinearLayout.LayoutParams(DisplayUtils.dpToPx(ctx, 150), DisplayUtils.dpToPx(ctx, 12));
    lineParams.topMargin = DisplayUtils.dpToPx(ctx, 10);
    lineShimmer.setLayoutParams(lineParams);
    textContainer.addView(lineShimmer);
    row.addView(iconShimmer);
    row.addView(textContainer);
    return new GridViewHolder(row, iconShimmer, textContainer);
  }

  /** Applies the current layout mode to the recycled row shell. */
  @Override
  public final void onBindViewHolder(
      RecyclerView.ViewHolder viewHolder,
      int position) {
    GridViewHolder vh = (GridViewHolder) viewHolder;
    vh.getClass();
    // Snapshot theme tokens for this bind.
    Context itemContext = vh.itemView.getContext();
    itemContext.getClass();
    // Both colors are read on every bind, so rows pick up a theme change whenever they are
    // rebound.
    int tileIconColor = PlaybackUiHelper.buildThemePalette(itemContext).surfaceColor;
    int shimmerColor = PlaybackUiHelper.getSecondaryOnSurface(itemContext);
    DisplayMode baseline = layoutMode;
    // Rebind every dimension the mode can influence; recycled rows must not inherit prior layout.
    ShimmerView iconShimmer = vh.icon;
    baseline.getClass();
    LinearLayout textContainer = vh.textContainer;
    LinearLayout row = vh.row;
    Context context = row.getContext();
    // LIST is the only horizontal mode; every other mode stacks the text column under the icon.
    boolean isList = baseline == DisplayMode.LIST;
    context.getClass();
    // GRID4 gets a 4 dp outer margin, every other mode 6 dp.
    int containerMargin = DisplayUtils.dpToPx(context, baseline == DisplayMode.GRID4 ? 4 : 6);
    int containerPadding;
    // Padding by ordinal: 10 dp for ordinals 0 and 1, 8 dp for 2, 6 dp for 3.
    switch (baseline.ordinal()) {
      case 0:
      case 1:
        containerPadding = DisplayUtils.dpToPx(context, 10);
        break;
      case 2:
        containerPadding = DisplayUtils.dpToPx(context, 8);
        break;
      case 3:
        containerPadding = DisplayUtils.dpToPx(context, 6);
        break;
      default:
        BranchErrors.noBranchMatched();
        return;
    }
    row.setOrientation(isList ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    row.setGravity(isList ? Gravity.CENTER_VERTICAL : Gravity.TOP);
    row.setPadding(
        containerPadding,
        containerPadding,
        containerPadding,
        containerPadding);
    // A fresh RecyclerView.LayoutParams replaces the row's params so the margins space tiles
    // apart; -2 lets the row height wrap its content.
    ViewGroup.MarginLayoutParams containerMarginParams =
        new RecyclerView.LayoutParams(-1, -2);
    containerMarginParams.setMargins(
        containerMargin,
        containerMargin,
        containerMargin,
        containerMargin);
    row.setLayoutParams(containerMarginParams);
    LinearLayout.LayoutParams iconParams;
    // List rows keep the fixed 58 dp square icon; grid icons fill the width (-1) with a height
    // chosen by ordinal, for example ordinal 1 gives 116 dp.
    if (isList) {
      iconParams =
          new LinearLayout.LayoutParams(
              DisplayUtils.dpToPx(context, 58),
              DisplayUtils.dpToPx(context, 58));
    } else {
      // Icon height per grid density tier.
      int iconHeightDp;
      switch (baseline.ordinal()) {
        case 0:
          iconHeightDp = 58;
          break;
        case 1:
          iconHeightDp = 116;
          break;
        case 2:
          iconHeightDp = 88;
          break;
        case 3:
          iconHeightDp = 70;
          break;
        default:
          BranchErrors.noBranchMatched();
          return;
      }
      iconParams = new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(context, iconHeightDp));
    }
    iconShimmer.setLayoutParams(iconParams);
    // The type check guards against params of another class; if it fails, the text column keeps
    // its current sizing.
    ViewGroup.LayoutParams textLayoutParams = textContainer.getLayoutParams();
    LinearLayout.LayoutParams textLp =
        textLayoutParams instanceof LinearLayout.LayoutParams
            ? (LinearLayout.LayoutParams) textLayoutParams
            : null;
    if (textLp != null) {
      // Shift horizontal/vertical axis margins
      textLp.width = isList ? 0 : -1;
      textLp.height = -2;
      textLp.weight = isList ? 1.0F : 0.0F;
      textLp.setMarginStart(isList ? DisplayUtils.dpToPx(context, 12) : 0);
      textLp.topMargin = isList ? 0 : DisplayUtils.dpToPx(context, baseline == DisplayMode.GRID4 ? 6 : 8);
    }

    View titleLine = textContainer.getChildAt(0);
    View subtitleLine = textContainer.getChildAt(1);
    titleLine.setLayoutParams(
        new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(context, baseline == DisplayMode.GRID4 ? 12 : 14)));
    subtitleLine.getClass();
    // GRID4 hides the subtitle bar with GONE so it takes no space, and the title bar above shrinks
    // from 14 dp to 12 dp.
    subtitleLine.setVisibility(baseline != DisplayMode.GRID4 ? View.VISIBLE : View.GONE);
    // Subtitle bar is 150 dp wide in list mode and full width otherwise; its top gap is 10 dp in
    // list mode and 8 dp in grid modes.
    LinearLayout.LayoutParams shimmerLinesParams =
        new LinearLayout.LayoutParams(
            isList ? DisplayUtils.dpToPx(context, 150) : -1,
            DisplayUtils.dpToPx(context, 12));
    shimmerLinesParams.topMargin =
        DisplayUtils.dpToPx(context, isList ? 10 : 8);
    subtitleLine.setLayoutParams(shimmerLinesParams);

    // Minimum text column height by ordinal: 40, 42, 40 and 16 dp for ordinals 0 to 3.
    int minHeight;
    switch (baseline.ordinal()) {
      case 0:
        minHeight = DisplayUtils.dpToPx(context, 40);
        break;
      case 1:
        minHeight = DisplayUtils.dpToPx(context, 42);
        break;
      case 2:
        minHeight = DisplayUtils.dpToPx(context, 40);
        break;
      case 3:
        minHeight = DisplayUtils.dpToPx(context, 16);
        break;
      default:
        BranchErrors.noBranchMatched();
        return;
    }
    textContainer.setMinimumHeight(minHeight);

    Context backgroundContext = row.getContext();
    backgroundContext.getClass();
    row.setBackground(
        DisplayUtils.getThemedIcon(tileIconColor, backgroundContext));
    // The icon and each ShimmerView child share the secondary on-surface color; non-shimmer
    // children fail the cast and are skipped.
    iconShimmer.setSourceColor(shimmerColor);
    int childCount = textContainer.getChildCount();
    for (int index = 0; index < childCount; index++) {
      View child = textContainer.getChildAt(index);
      ShimmerView childShimmer = child instanceof ShimmerView ? (ShimmerView) child : null;
      if (childShimmer != null) {
        // Push the current theme color into every shimmer child.
        childShimmer.setSourceColor(shimmerColor);
      }
    }
  }
}
