/*
 * A plain mutable holder of layout settings for one view constraint, covering edges, margins,
 * guidelines, chains and sizes. It has no constructor or behaviour, so every field starts at the
 * Java default (0, 0.0, false or null) until it is assigned.
 */
package unnamed;

/**
 * The layout part of a view constraint: guideline, reference ids to other views, margins, biases, chain
 * and match-constraint settings, as ViewConstraint sets and copies them.
 */
public final class LayoutSpec {
    public boolean barrierAllowsGoneWidgets;
    public int barrierDirection;
    public int barrierMargin;
    public int baselineMargin;
    public int baselineToBaseline;
    public int baselineToBottom;
    public int baselineToTop;
    public int bottomMargin;
    public int bottomToBottom;
    public int bottomToTop;
    public float circleAngle;
    public int circleConstraint;
    public int circleRadius;
    public boolean constrainedHeight;
    public boolean constrainedWidth;
    public String constraintTag;
    public String dimensionRatio;
    public int editorAbsoluteX;
    public int editorAbsoluteY;
    public int endMargin;
    public int endToEnd;
    public int endToStart;
    /**
     * The gone margins are kept apart from the plain margins, one for each edge plus the baseline,
     * so each edge has two margin values to set and copy.
     */
    public int goneBaselineMargin;
    public int goneBottomMargin;
    public int goneEndMargin;
    public int goneLeftMargin;
    public int goneRightMargin;
    public int goneStartMargin;
    public int goneTopMargin;
    /**
     * guideBegin, guideEnd and guidePercent are separate fields, and nothing here makes them
     * exclusive, so a copy must carry all three.
     */
    public int guideBegin;
    public int guideEnd;
    public float guidePercent;
    public boolean guidelineUseRtl;
    public int height;
    public int heightDefault;
    public int heightMax;
    public int heightMin;
    public float heightPercent;
    public int helperType;
    public float horizontalBias;
    public int horizontalChainStyle;
    public float horizontalWeight;
    public boolean isGuideline;
    public int leftMargin;
    public int leftToLeft;
    public int leftToRight;
    public int orientation;
    /**
     * referenceIds stays null until it is assigned, and referenceIdString is a separate field, so
     * code that reads either must handle null.
     */
    public String referenceIdString;
    public int[] referenceIds;
    public int rightMargin;
    public int rightToLeft;
    public int rightToRight;
    public int startMargin;
    public int startToEnd;
    public int startToStart;
    public int topMargin;
    public int topToBottom;
    public int topToTop;
    public float verticalBias;
    public int verticalChainStyle;
    public float verticalWeight;
    /**
     * On each axis, the size and its Default, Min, Max and Percent values are separate fields that
     * are set and copied together.
     */
    public int width;
    public int widthDefault;
    public int widthMax;
    public int widthMin;
    public float widthPercent;
    public int wrapBehavior;
}
