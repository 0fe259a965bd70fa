/*
 * Flow helper that turns its chain list or aligned grid into solver constraints and sizes
 * match-constraint children. addToSolver reads chainList, the aligned arrays and displayedWidgets
 * as they stand when it is called. It either lets each HelperItem create its own constraints or,
 * in grid mode, links each row's and column's leader widget into chains and pins the other widgets
 * to them. getWidgetWidth and getWidgetHeight resolve match-constraint sizes and call
 * measureWidget when a percent size changes. measureWidget fills the shared measure spec, runs the
 * measurer and copies the results back onto the widget.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import java.util.ArrayList;

/**
 * FlowCollector layout helper. wrapMode 0 emits only the first chain, 1 and 3 emit every chain, and 2
 * builds an aligned grid.
 */
public final class FlowConstraintHelper extends ConstraintHelperBase {
    public int measuredHeight;
    /**
     * One spec object reused by every measureWidget call; each call overwrites its inputs and
     * reads back its outputs.
     */
    public EmptyCallback measure;
    public LayoutContext measurer;
    public int horizontalStyle;
    public int verticalStyle;
    public int firstHorizontalStyle;
    public int firstVerticalStyle;
    public int lastHorizontalStyle;
    public int lastVerticalStyle;
    /**
     * Horizontal bias for the grid's column-0 widget; in RTL, 1 minus this value is used instead.
     */
    public float horizontalBias;
    public float verticalBias;
    public float firstHorizontalBias;
    public float firstVerticalBias;
    public float lastHorizontalBias;
    public float lastVerticalBias;
    public int horizontalGap;
    public int verticalGap;
    public int horizontalAlign;
    public int verticalAlign;
    public int wrapMode;
    public int maxElementsWrap;
    /**
     * 1 fills grid cells column by column; any other value fills them row by row.
     */
    public int orientation;
    public ArrayList chainList;
    /**
     * Row leaders: the other widgets in each row take this widget's top and bottom edges.
     */
    public ConstraintWidget[] alignedBiggestElementsInRows;
    /**
     * Column leaders: the other widgets in each column take this widget's left and right edges.
     */
    public ConstraintWidget[] alignedBiggestElementsInCols;
    /**
     * Grid size as [columns, rows]; the grid pass is skipped while this is null.
     */
    public int[] alignedDimensions;
    /**
     * Widgets in display order; a grid cell maps to an index according to orientation.
     */
    public ConstraintWidget[] displayedWidgets;
    public int displayedWidgetsCount;
    public int paddingTop;
    public int paddingBottom;
    public int paddingStart;
    public int paddingEnd;
    public int paddingLeft;
    public int paddingRight;
    /**
     * Cleared at the end of every addToSolver call, whatever the wrap mode.
     */
    public boolean needsCallFromSolver;
    public int measuredWidth;

    @Override
    public final void markChildrenInsideHelper() {
        // Null slots are skipped; every other child gets insideHelper set.
        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (widget != null) {
                widget.insideHelper = true;
            }
        }
    }

    /**
     * Returns 0 for a null widget. For a match-constraint height (behavior 3), the default mode
     * decides: 0 gives 0, 1 keeps the current height, 2 takes a share of max, and 3 derives the
     * height from width and dimensionRatio. Any other case returns the current height.
     */
    public final int getWidgetHeight(ConstraintWidget widget, int max) {
        if (widget != null) {
            int[] behaviors = widget.dimensionBehaviors;
            if (behaviors[1] == 3) {
                int matchDefault = widget.matchConstraintDefaultHeight;
                if (matchDefault == 0) {
                    return 0;
                }
                if (matchDefault == 2) {
                    // Example: a percent of 0.5 with max 300 gives 150, so a widget that is now
                    // 120 tall is remeasured at 150.
                    int value = (int) (widget.matchConstraintPercentHeight * max);
                    if (value != widget.getHeight()) {
                        widget.measureRequested = true;
                        // The remeasure uses vertical behavior 1 with the new height and keeps the
                        // horizontal behavior and current width.
                        measureWidget(behaviors[0], widget.getWidth(), 1, value, widget);
                    }
                    return value;
                }
                if (matchDefault == 1) {
                    return widget.getHeight();
                }
                if (matchDefault == 3) {
                    // Adding 0.5 before truncation rounds to nearest: width 101 with ratio 0.5
                    // gives 50.5 + 0.5 = 51.
                    return (int) (widget.getWidth() * widget.dimensionRatio + 0.5F);
                }
            }
            return widget.getHeight();
        }
        return 0;
    }

    /**
     * Horizontal mirror of getWidgetHeight: a match-constraint width (behavior 3) resolves by
     * matchConstraintDefaultWidth, and mode 3 uses height times dimensionRatio.
     */
    public final int getWidgetWidth(ConstraintWidget widget, int max) {
        if (widget != null) {
            int[] behaviors = widget.dimensionBehaviors;
            if (behaviors[0] == 3) {
                int matchDefault = widget.matchConstraintDefaultWidth;
                if (matchDefault == 0) {
                    return 0;
                }
                if (matchDefault == 2) {
                    // Truncates toward zero: a percent of 0.5 with max 101 gives 50.
                    int value = (int) (widget.matchConstraintPercentWidth * max);
                    if (value != widget.getWidth()) {
                        widget.measureRequested = true;
                        // Width is remeasured with behavior 1 at the new value, while height keeps
                        // its behavior and size.
                        measureWidget(1, value, behaviors[1], widget.getHeight(), widget);
                    }
                    return value;
                }
                if (matchDefault == 1) {
                    return widget.getWidth();
                }
                if (matchDefault == 3) {
                    return (int) (widget.getHeight() * widget.dimensionRatio + 0.5F);
                }
            }
            return widget.getWidth();
        }
        return 0;
    }

    public final void measureWidget(int horizontalBehavior, int horizontalDimension, int verticalBehavior, int verticalDimension, ConstraintWidget widget) {
        EmptyCallback measureSpec = measure;
        LayoutContext layoutContext;
        // Walk up the parents until a measurer is found.
        while (true) {
            layoutContext = measurer;
            if (layoutContext != null) {
                break;
            }
            ConstraintWidgetContainer container = parent;
            if (container == null) {
                break;
            }
            measurer = container.measurer;
        }
        // Inputs go into the shared spec; after measure(), the measured width, height and baseline
        // data are copied onto the widget.
        measureSpec.horizontalBehavior = horizontalBehavior;
        measureSpec.verticalBehavior = verticalBehavior;
        measureSpec.horizontalDimension = horizontalDimension;
        measureSpec.verticalDimension = verticalDimension;
        layoutContext.measure(widget, measureSpec);
        widget.setWidth(measureSpec.measuredWidth);
        widget.setHeight(measureSpec.measuredHeight);
        widget.hasBaseline = measureSpec.measuredHasBaseline;
        widget.setBaselineDistance(measureSpec.measuredBaseline);
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        ArrayList list = chainList;
        super.addToSolver(system, optimize);
        ConstraintWidgetContainer container = parent;
        boolean isRtl;
        // RTL comes from the parent container; without a parent, the helper lays out left to
        // right.
        if (container != null && container.rtl) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int mode = wrapMode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode == 3) {
                        // The last flag is true only for index size - 1.
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ((HelperItem) list.get(i)).createConstraints(i, isRtl, i == size - 1);
                        }
                    }
                } else if (alignedDimensions != null && alignedBiggestElementsInCols != null && alignedBiggestElementsInRows != null) {
                    for (int i = 0; i < displayedWidgetsCount; i++) {
                        // Every displayed widget's anchors are reset before the grid is relinked.
                        this.displayedWidgets[i].resetAnchors();
                    }
                    int[] dimensions = alignedDimensions;
                    int numCols = dimensions[0];
                    int numRows = dimensions[1];
                    float bias = horizontalBias;
                    ConstraintWidget previous = null;
                    // Column leaders form one horizontal chain. The first is attached to the
                    // helper's left with paddingLeft and carries the chain style and bias, the
                    // last is attached to the right with paddingRight, and each neighboring pair
                    // is linked both ways with horizontalGap.
                    for (int col = 0; col < numCols; col++) {
                        int index;
                        if (isRtl) {
                            // RTL walks columns from the last index and mirrors the bias, so 0.2
                            // becomes 0.8.
                            index = numCols - col - 1;
                            bias = 1.0F - horizontalBias;
                        } else {
                            index = col;
                        }
                        ConstraintWidget widget = alignedBiggestElementsInCols[index];
                        if (widget != null) {
                            ConstraintAnchor leftAnchor = widget.left;
                            // Widgets with visibility 8 and null slots are left out of the chain;
                            // previous keeps the last widget that was linked.
                            if (widget.visibility != 8) {
                                if (col == 0) {
                                    widget.connect(leftAnchor, left, paddingLeft);
                                    widget.horizontalChainStyle = horizontalStyle;
                                    widget.horizontalBiasPercent = bias;
                                }
                                if (col == numCols - 1) {
                                    widget.connect(widget.right, right, paddingRight);
                                }
                                if (col > 0 && previous != null) {
                                    ConstraintAnchor previousRight = previous.right;
                                    widget.connect(leftAnchor, previousRight, horizontalGap);
                                    previous.connect(previousRight, leftAnchor, 0);
                                }
                                previous = widget;
                            }
                        }
                    }
                    // Row leaders form the vertical chain the same way, using top and bottom
                    // padding and verticalGap; the vertical bias is not mirrored. At row 0 nothing
                    // links to previous, so the column pass's last widget does not join this
                    // chain.
                    for (int row = 0; row < numRows; row++) {
                        ConstraintWidget widget = alignedBiggestElementsInRows[row];
                        if (widget != null) {
                            ConstraintAnchor topAnchor = widget.top;
                            if (widget.visibility != 8) {
                                if (row == 0) {
                                    widget.connect(topAnchor, top, paddingTop);
                                    widget.verticalChainStyle = verticalStyle;
                                    widget.verticalBiasPercent = verticalBias;
                                }
                                if (row == numRows - 1) {
                                    widget.connect(widget.bottom, bottom, paddingBottom);
                                }
                                if (row > 0 && previous != null) {
                                    ConstraintAnchor previousBottom = previous.bottom;
                                    widget.connect(topAnchor, previousBottom, verticalGap);
                                    previous.connect(previousBottom, topAnchor, 0);
                                }
                                previous = widget;
                            }
                        }
                    }
                    for (int col = 0; col < numCols; col++) {
                        for (int row = 0; row < numRows; row++) {
                            // Example with 3 columns and 2 rows: cell (col 1, row 0) is index 1
                            // when filling row by row and index 2 when orientation is 1.
                            int index = row * numCols + col;
                            if (orientation == 1) {
                                index = col * numRows + row;
                            }
                            ConstraintWidget[] displayed = this.displayedWidgets;
                            // Cells past the end of displayedWidgets stay empty.
                            if (index < displayed.length) {
                                ConstraintWidget widget = displayed[index];
                                if (widget != null && widget.visibility != 8) {
                                    // Each other widget is pinned to its column leader's left and
                                    // right edges and to its row leader's top and bottom edges,
                                    // all with zero margins.
                                    ConstraintWidget biggestInCol = alignedBiggestElementsInCols[col];
                                    ConstraintWidget biggestInRow = alignedBiggestElementsInRows[row];
                                    if (widget != biggestInCol) {
                                        widget.connect(widget.left, biggestInCol.left, 0);
                                        widget.connect(widget.right, biggestInCol.right, 0);
                                    }
                                    if (widget != biggestInRow) {
                                        widget.connect(widget.top, biggestInRow.top, 0);
                                        widget.connect(widget.bottom, biggestInRow.bottom, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((HelperItem) list.get(i)).createConstraints(i, isRtl, i == size - 1);
                }
            }
        } else if (list.size() > 0) {
            ((HelperItem) list.get(0)).createConstraints(0, isRtl, true);
        }
        needsCallFromSolver = false;
    }
}
