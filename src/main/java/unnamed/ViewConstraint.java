/*
 * Holds four groups of settings for one view and sets them to defaults on construction. applyTo
 * writes the layout group into a ConstraintLayout.LayoutParams. clone starts from a freshly
 * defaulted instance and overwrites only the fields it copies, so any field it skips keeps the
 * constructor default in the copy rather than the source's value. Width, height, constraintTag,
 * referenceIds and referenceIdString get no explicit default, so they start at Java's zero or
 * null.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.HashMap;

// Per-view constraint record: property, motion, layout and transform settings.
public final class ViewConstraint {
    /**
     * View id; clone carries it to the copy, and applyTo does not use it.
     */
    public int id;
    public final StyleAttributes propertySet;
    public final MotionSpec motion;
    public final LayoutSpec layout;
    public final TransformSpec transform;
    /**
     * Starts empty and is not copied by clone, so a copy always has its own empty map.
     */
    public HashMap customConstraints;

    public ViewConstraint() {
        StyleAttributes styleAttributes = new StyleAttributes();
        // Property defaults: curve and steps 0 and speed 1; amplitude starts as NaN, the float
        // no-value marker used throughout these defaults.
        styleAttributes.curve = 0;
        styleAttributes.steps = 0;
        styleAttributes.speed = 1.0f;
        styleAttributes.amplitude = Float.NaN;
        this.propertySet = styleAttributes;
        MotionSpec motionSpec = new MotionSpec();
        // Motion defaults use -1 for the int settings and NaN for progress, alpha and scale;
        // customString starts null.
        motionSpec.easingMode = -1;
        motionSpec.target = 0;
        motionSpec.pathMotionArc = -1;
        motionSpec.progress = Float.NaN;
        motionSpec.alphaValue = Float.NaN;
        motionSpec.scaleValue = Float.NaN;
        motionSpec.visibility = -1;
        motionSpec.customString = null;
        motionSpec.resourceId = -1;
        this.motion = motionSpec;
        LayoutSpec layoutSpec = new LayoutSpec();
        layoutSpec.isGuideline = false;
        // Guide offsets of -1 and guidePercent -1.0 leave all three guideline positions unset,
        // matching ConstraintLayout's UNSET value of -1.
        layoutSpec.guideBegin = -1;
        layoutSpec.guideEnd = -1;
        layoutSpec.guidePercent = -1.0f;
        layoutSpec.guidelineUseRtl = true;
        // Every anchor starts at -1, ConstraintLayout's UNSET, so a fresh record constrains no
        // edge until an id is assigned.
        layoutSpec.leftToLeft = -1;
        layoutSpec.leftToRight = -1;
        layoutSpec.rightToLeft = -1;
        layoutSpec.rightToRight = -1;
        layoutSpec.topToTop = -1;
        layoutSpec.topToBottom = -1;
        layoutSpec.bottomToTop = -1;
        layoutSpec.bottomToBottom = -1;
        layoutSpec.baselineToBaseline = -1;
        layoutSpec.baselineToTop = -1;
        layoutSpec.baselineToBottom = -1;
        layoutSpec.startToEnd = -1;
        layoutSpec.startToStart = -1;
        layoutSpec.endToStart = -1;
        layoutSpec.endToEnd = -1;
        // Biases of 0.5 center the view between opposite anchors when both sides are set.
        layoutSpec.horizontalBias = 0.5f;
        layoutSpec.verticalBias = 0.5f;
        layoutSpec.dimensionRatio = null;
        layoutSpec.circleConstraint = -1;
        // Circular positioning starts with no target, radius 0 and angle 0.
        layoutSpec.circleRadius = 0;
        layoutSpec.circleAngle = 0.0f;
        layoutSpec.editorAbsoluteX = -1;
        layoutSpec.editorAbsoluteY = -1;
        layoutSpec.orientation = -1;
        layoutSpec.leftMargin = 0;
        layoutSpec.rightMargin = 0;
        layoutSpec.topMargin = 0;
        layoutSpec.bottomMargin = 0;
        layoutSpec.endMargin = 0;
        layoutSpec.startMargin = 0;
        layoutSpec.baselineMargin = 0;
        // Gone margins use Integer.MIN_VALUE, which ConstraintLayout treats as not set, so a gone
        // margin applies only when one is given explicitly.
        layoutSpec.goneLeftMargin = Integer.MIN_VALUE;
        layoutSpec.goneTopMargin = Integer.MIN_VALUE;
        layoutSpec.goneRightMargin = Integer.MIN_VALUE;
        layoutSpec.goneBottomMargin = Integer.MIN_VALUE;
        layoutSpec.goneEndMargin = Integer.MIN_VALUE;
        layoutSpec.goneStartMargin = Integer.MIN_VALUE;
        layoutSpec.goneBaselineMargin = Integer.MIN_VALUE;
        // Chain weights of -1 mean no weight is given, and chain styles start at 0.
        layoutSpec.verticalWeight = -1.0f;
        layoutSpec.horizontalWeight = -1.0f;
        layoutSpec.horizontalChainStyle = 0;
        layoutSpec.verticalChainStyle = 0;
        // Match-constraint sizing starts with mode 0 and with max and min at 0; percent sizing
        // starts at 1.0, the full parent size, for when percent mode is chosen.
        layoutSpec.widthDefault = 0;
        layoutSpec.heightDefault = 0;
        layoutSpec.widthMax = 0;
        layoutSpec.heightMax = 0;
        layoutSpec.widthMin = 0;
        layoutSpec.heightMin = 0;
        layoutSpec.widthPercent = 1.0f;
        layoutSpec.heightPercent = 1.0f;
        // Barrier direction and helper type start at -1 and the barrier margin at 0;
        // barrierAllowsGoneWidgets starts true.
        layoutSpec.barrierDirection = -1;
        layoutSpec.barrierMargin = 0;
        layoutSpec.helperType = -1;
        layoutSpec.constrainedWidth = false;
        layoutSpec.constrainedHeight = false;
        layoutSpec.barrierAllowsGoneWidgets = true;
        layoutSpec.wrapBehavior = 0;
        this.layout = layoutSpec;
        TransformSpec transformSpec = new TransformSpec();
        // Transform defaults are the identity: no rotation or translation, scale 1 and no
        // elevation.
        transformSpec.rotation = 0.0f;
        transformSpec.rotationX = 0.0f;
        transformSpec.rotationY = 0.0f;
        transformSpec.scaleX = 1.0f;
        transformSpec.scaleY = 1.0f;
        // NaN pivots and a pivot target of -1 mean no pivot is set.
        transformSpec.transformPivotX = Float.NaN;
        transformSpec.transformPivotY = Float.NaN;
        transformSpec.transformPivotTarget = -1;
        transformSpec.translationX = 0.0f;
        transformSpec.translationY = 0.0f;
        transformSpec.translationZ = 0.0f;
        transformSpec.applyElevation = false;
        transformSpec.elevation = 0.0f;
        this.transform = transformSpec;
        this.customConstraints = new HashMap();
    }

    /**
     * Copies the layout group field by field into the given params and then calls validate.
     * Motion, property and transform settings, the id and the custom map are not written. The
     * left, right and baseline gone margins, baselineMargin, the barrier and helper fields and the
     * guideline flags are not written either, so the params keep whatever values they already held
     * for those.
     */
    public final void applyTo(ConstraintLayout.LayoutParams constraintLayoutParams) {
        LayoutSpec layoutSpec = this.layout;
        constraintLayoutParams.leftToLeft = layoutSpec.leftToLeft;
        constraintLayoutParams.leftToRight = layoutSpec.leftToRight;
        constraintLayoutParams.rightToLeft = layoutSpec.rightToLeft;
        constraintLayoutParams.rightToRight = layoutSpec.rightToRight;
        constraintLayoutParams.topToTop = layoutSpec.topToTop;
        constraintLayoutParams.topToBottom = layoutSpec.topToBottom;
        constraintLayoutParams.bottomToTop = layoutSpec.bottomToTop;
        constraintLayoutParams.bottomToBottom = layoutSpec.bottomToBottom;
        constraintLayoutParams.baselineToBaseline = layoutSpec.baselineToBaseline;
        constraintLayoutParams.baselineToTop = layoutSpec.baselineToTop;
        constraintLayoutParams.baselineToBottom = layoutSpec.baselineToBottom;
        constraintLayoutParams.startToEnd = layoutSpec.startToEnd;
        constraintLayoutParams.startToStart = layoutSpec.startToStart;
        constraintLayoutParams.endToStart = layoutSpec.endToStart;
        constraintLayoutParams.endToEnd = layoutSpec.endToEnd;
        constraintLayoutParams.leftMargin = layoutSpec.leftMargin;
        constraintLayoutParams.rightMargin = layoutSpec.rightMargin;
        constraintLayoutParams.topMargin = layoutSpec.topMargin;
        constraintLayoutParams.bottomMargin = layoutSpec.bottomMargin;
        constraintLayoutParams.goneStartMargin = layoutSpec.goneStartMargin;
        constraintLayoutParams.goneEndMargin = layoutSpec.goneEndMargin;
        constraintLayoutParams.goneTopMargin = layoutSpec.goneTopMargin;
        constraintLayoutParams.goneBottomMargin = layoutSpec.goneBottomMargin;
        constraintLayoutParams.horizontalBias = layoutSpec.horizontalBias;
        constraintLayoutParams.verticalBias = layoutSpec.verticalBias;
        constraintLayoutParams.circleConstraint = layoutSpec.circleConstraint;
        constraintLayoutParams.circleRadius = layoutSpec.circleRadius;
        constraintLayoutParams.circleAngle = layoutSpec.circleAngle;
        constraintLayoutParams.dimensionRatio = layoutSpec.dimensionRatio;
        constraintLayoutParams.editorAbsoluteX = layoutSpec.editorAbsoluteX;
        constraintLayoutParams.editorAbsoluteY = layoutSpec.editorAbsoluteY;
        constraintLayoutParams.verticalWeight = layoutSpec.verticalWeight;
        constraintLayoutParams.horizontalWeight = layoutSpec.horizontalWeight;
        constraintLayoutParams.verticalChainStyle = layoutSpec.verticalChainStyle;
        constraintLayoutParams.horizontalChainStyle = layoutSpec.horizontalChainStyle;
        constraintLayoutParams.constrainedWidth = layoutSpec.constrainedWidth;
        constraintLayoutParams.constrainedHeight = layoutSpec.constrainedHeight;
        constraintLayoutParams.matchConstraintDefaultWidth = layoutSpec.widthDefault;
        constraintLayoutParams.matchConstraintDefaultHeight = layoutSpec.heightDefault;
        constraintLayoutParams.matchConstraintMaxWidth = layoutSpec.widthMax;
        constraintLayoutParams.matchConstraintMaxHeight = layoutSpec.heightMax;
        constraintLayoutParams.matchConstraintMinWidth = layoutSpec.widthMin;
        constraintLayoutParams.matchConstraintMinHeight = layoutSpec.heightMin;
        constraintLayoutParams.matchConstraintPercentWidth = layoutSpec.widthPercent;
        constraintLayoutParams.matchConstraintPercentHeight = layoutSpec.heightPercent;
        constraintLayoutParams.orientation = layoutSpec.orientation;
        constraintLayoutParams.guidePercent = layoutSpec.guidePercent;
        constraintLayoutParams.guideBegin = layoutSpec.guideBegin;
        constraintLayoutParams.guideEnd = layoutSpec.guideEnd;
        // Width and height have no constructor default, so a record never given a size writes 0 to
        // both.
        constraintLayoutParams.width = layoutSpec.width;
        constraintLayoutParams.height = layoutSpec.height;
        String tag = layoutSpec.constraintTag;
        // A null tag keeps the tag already on the params instead of clearing it.
        if (tag != null) {
            constraintLayoutParams.constraintTag = tag;
        }
        constraintLayoutParams.wrapBehaviorInParent = layoutSpec.wrapBehavior;
        // Start and end margins go through the MarginLayoutParams setters, which record them apart
        // from leftMargin and rightMargin.
        constraintLayoutParams.setMarginStart(layoutSpec.startMargin);
        constraintLayoutParams.setMarginEnd(layoutSpec.endMargin);
        // Runs last so that it sees every field written above, because the params derive their
        // internal state from those fields here.
        constraintLayoutParams.validate();
    }

    @Override
    public final Object clone() {
        // The copy starts with every constructor default and its own empty customConstraints, then
        // receives the fields below.
        ViewConstraint copy = new ViewConstraint();
        LayoutSpec layoutCopy = copy.layout;
        // These getClass calls only throw on null, and the four groups are final fields set in the
        // constructor, so the calls always pass.
        layoutCopy.getClass();
        LayoutSpec layoutSource = this.layout;
        layoutCopy.isGuideline = layoutSource.isGuideline;
        layoutCopy.width = layoutSource.width;
        layoutCopy.height = layoutSource.height;
        layoutCopy.guideBegin = layoutSource.guideBegin;
        layoutCopy.guideEnd = layoutSource.guideEnd;
        layoutCopy.guidePercent = layoutSource.guidePercent;
        layoutCopy.guidelineUseRtl = layoutSource.guidelineUseRtl;
        layoutCopy.leftToLeft = layoutSource.leftToLeft;
        layoutCopy.leftToRight = layoutSource.leftToRight;
        layoutCopy.rightToLeft = layoutSource.rightToLeft;
        layoutCopy.rightToRight = layoutSource.rightToRight;
        layoutCopy.topToTop = layoutSource.topToTop;
        layoutCopy.topToBottom = layoutSource.topToBottom;
        layoutCopy.bottomToTop = layoutSource.bottomToTop;
        layoutCopy.bottomToBottom = layoutSource.bottomToBottom;
        layoutCopy.baselineToBaseline = layoutSource.baselineToBaseline;
        layoutCopy.baselineToTop = layoutSource.baselineToTop;
        layoutCopy.baselineToBottom = layoutSource.baselineToBottom;
        layoutCopy.startToEnd = layoutSource.startToEnd;
        layoutCopy.startToStart = layoutSource.startToStart;
        layoutCopy.endToStart = layoutSource.endToStart;
        layoutCopy.endToEnd = layoutSource.endToEnd;
        layoutCopy.horizontalBias = layoutSource.horizontalBias;
        layoutCopy.verticalBias = layoutSource.verticalBias;
        layoutCopy.dimensionRatio = layoutSource.dimensionRatio;
        layoutCopy.circleConstraint = layoutSource.circleConstraint;
        layoutCopy.circleRadius = layoutSource.circleRadius;
        layoutCopy.circleAngle = layoutSource.circleAngle;
        layoutCopy.editorAbsoluteX = layoutSource.editorAbsoluteX;
        layoutCopy.editorAbsoluteY = layoutSource.editorAbsoluteY;
        layoutCopy.orientation = layoutSource.orientation;
        layoutCopy.leftMargin = layoutSource.leftMargin;
        layoutCopy.rightMargin = layoutSource.rightMargin;
        layoutCopy.topMargin = layoutSource.topMargin;
        layoutCopy.bottomMargin = layoutSource.bottomMargin;
        layoutCopy.endMargin = layoutSource.endMargin;
        layoutCopy.startMargin = layoutSource.startMargin;
        layoutCopy.baselineMargin = layoutSource.baselineMargin;
        layoutCopy.goneLeftMargin = layoutSource.goneLeftMargin;
        layoutCopy.goneTopMargin = layoutSource.goneTopMargin;
        layoutCopy.goneRightMargin = layoutSource.goneRightMargin;
        layoutCopy.goneBottomMargin = layoutSource.goneBottomMargin;
        layoutCopy.goneEndMargin = layoutSource.goneEndMargin;
        layoutCopy.goneStartMargin = layoutSource.goneStartMargin;
        layoutCopy.goneBaselineMargin = layoutSource.goneBaselineMargin;
        layoutCopy.verticalWeight = layoutSource.verticalWeight;
        layoutCopy.horizontalWeight = layoutSource.horizontalWeight;
        layoutCopy.horizontalChainStyle = layoutSource.horizontalChainStyle;
        layoutCopy.verticalChainStyle = layoutSource.verticalChainStyle;
        layoutCopy.widthDefault = layoutSource.widthDefault;
        layoutCopy.heightDefault = layoutSource.heightDefault;
        layoutCopy.widthMax = layoutSource.widthMax;
        layoutCopy.heightMax = layoutSource.heightMax;
        layoutCopy.widthMin = layoutSource.widthMin;
        layoutCopy.heightMin = layoutSource.heightMin;
        layoutCopy.widthPercent = layoutSource.widthPercent;
        layoutCopy.heightPercent = layoutSource.heightPercent;
        layoutCopy.barrierDirection = layoutSource.barrierDirection;
        layoutCopy.barrierMargin = layoutSource.barrierMargin;
        layoutCopy.helperType = layoutSource.helperType;
        // String fields such as dimensionRatio and constraintTag are shared by reference rather
        // than copied.
        layoutCopy.constraintTag = layoutSource.constraintTag;
        int[] referenceIds = layoutSource.referenceIds;
        // Ids get a new array only when no referenceIdString is set. Example: ids {3, 7} with a
        // null string give the copy its own {3, 7}, so later edits to either array stay separate.
        // With a string present, the copy gets null ids and the same string.
        if (referenceIds != null && layoutSource.referenceIdString == null) {
            layoutCopy.referenceIds = Arrays.copyOf(referenceIds, referenceIds.length);
        } else {
            layoutCopy.referenceIds = null;
        }
        layoutCopy.referenceIdString = layoutSource.referenceIdString;
        layoutCopy.constrainedWidth = layoutSource.constrainedWidth;
        layoutCopy.constrainedHeight = layoutSource.constrainedHeight;
        layoutCopy.barrierAllowsGoneWidgets = layoutSource.barrierAllowsGoneWidgets;
        layoutCopy.wrapBehavior = layoutSource.wrapBehavior;
        MotionSpec motionCopy = copy.motion;
        motionCopy.getClass();
        MotionSpec motionSource = this.motion;
        motionSource.getClass();
        // Only four motion fields are copied; target, scaleValue, visibility, customString and
        // resourceId keep the constructor defaults in the copy.
        motionCopy.easingMode = motionSource.easingMode;
        motionCopy.pathMotionArc = motionSource.pathMotionArc;
        motionCopy.alphaValue = motionSource.alphaValue;
        motionCopy.progress = motionSource.progress;
        // All four property fields are copied.
        StyleAttributes propertySource = this.propertySet;
        int curve = propertySource.curve;
        StyleAttributes propertyCopy = copy.propertySet;
        propertyCopy.curve = curve;
        propertyCopy.speed = propertySource.speed;
        propertyCopy.amplitude = propertySource.amplitude;
        propertyCopy.steps = propertySource.steps;
        TransformSpec transformCopy = copy.transform;
        transformCopy.getClass();
        TransformSpec transformSource = this.transform;
        transformSource.getClass();
        // Every transform field is copied.
        transformCopy.rotation = transformSource.rotation;
        transformCopy.rotationX = transformSource.rotationX;
        transformCopy.rotationY = transformSource.rotationY;
        transformCopy.scaleX = transformSource.scaleX;
        transformCopy.scaleY = transformSource.scaleY;
        transformCopy.transformPivotX = transformSource.transformPivotX;
        transformCopy.transformPivotY = transformSource.transformPivotY;
        transformCopy.transformPivotTarget = transformSource.transformPivotTarget;
        transformCopy.translationX = transformSource.translationX;
        transformCopy.translationY = transformSource.translationY;
        transformCopy.translationZ = transformSource.translationZ;
        transformCopy.applyElevation = transformSource.applyElevation;
        transformCopy.elevation = transformSource.elevation;
        copy.id = this.id;
        return copy;
    }
}
