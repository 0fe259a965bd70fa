/*
 * Holds a fixed set of callbacks and providers that are passed all at once to the constructor.
 * They are exposed as public final fields that are never reassigned after construction. The class
 * has no behaviour of its own, and readers take whichever field they need. Two fields are
 * BooleanProvider, eight are RadioCallback, two are RadioActionHandler2 and the rest are
 * RadioFragmentAction2.
 */
package unnamed;

public final class ConfigHolder {
    /**
     * colorScheme and fallbackScheme are the only BooleanProvider fields, and nothing in this
     * class chooses between them.
     */
    public final BooleanProvider colorScheme;
    /**
     * The eight RadioCallback fields, primaryText through overlayColor, take constructor
     * parameters two through nine in that order.
     */
    public final RadioCallback primaryText;
    public final RadioCallback secondaryText;
    public final RadioCallback dividerColor;
    public final RadioCallback surfaceColor;
    public final RadioCallback errorColor;
    public final RadioCallback accentColor;
    public final RadioCallback disabledColor;
    public final RadioCallback overlayColor;
    /**
     * The seventeen RadioFragmentAction2 fields from titleStyle through shapeStyle map one-to-one
     * onto parameters ten through twenty-six.
     */
    public final RadioFragmentAction2 titleStyle;
    public final RadioFragmentAction2 bodyStyle;
    public final RadioFragmentAction2 captionStyle;
    public final RadioFragmentAction2 buttonStyle;
    public final RadioFragmentAction2 labelStyle;
    public final RadioFragmentAction2 hintStyle;
    public final RadioFragmentAction2 linkStyle;
    public final RadioFragmentAction2 chipStyle;
    public final RadioFragmentAction2 tabStyle;
    public final RadioFragmentAction2 menuStyle;
    public final RadioFragmentAction2 toolbarStyle;
    public final RadioFragmentAction2 dialogStyle;
    public final RadioFragmentAction2 cardStyle;
    public final RadioFragmentAction2 listStyle;
    public final RadioFragmentAction2 gridStyle;
    public final RadioFragmentAction2 iconStyle;
    public final RadioFragmentAction2 shapeStyle;
    /**
     * rippleStyle takes the RadioActionHandler2 parameter that comes after unusedAction, not the
     * one before it. Both have the same type, so a caller that swaps them still compiles and
     * stores the wrong handler here.
     */
    public final RadioActionHandler2 rippleStyle;
    public final RadioFragmentAction2 motionSpec;
    public final RadioFragmentAction2 transitionSpec;
    /**
     * elevationSpec is the second RadioActionHandler2 field and sits between transitionSpec and
     * spacingSpec in the parameter list.
     */
    public final RadioActionHandler2 elevationSpec;
    public final RadioFragmentAction2 spacingSpec;
    public final RadioFragmentAction2 sizeSpec;
    public final RadioFragmentAction2 insetSpec;
    public final BooleanProvider fallbackScheme;

    // unusedAction is accepted but not stored.
    public ConfigHolder(BooleanProvider colorScheme, RadioCallback primaryText, RadioCallback secondaryText, RadioCallback dividerColor, RadioCallback surfaceColor, RadioCallback errorColor, RadioCallback accentColor, RadioCallback disabledColor, RadioCallback overlayColor,
            RadioFragmentAction2 titleStyle, RadioFragmentAction2 bodyStyle, RadioFragmentAction2 captionStyle, RadioFragmentAction2 buttonStyle, RadioFragmentAction2 labelStyle, RadioFragmentAction2 hintStyle,
            RadioFragmentAction2 linkStyle, RadioFragmentAction2 chipStyle, RadioFragmentAction2 tabStyle, RadioFragmentAction2 menuStyle, RadioFragmentAction2 toolbarStyle,
            RadioFragmentAction2 dialogStyle, RadioFragmentAction2 cardStyle, RadioFragmentAction2 listStyle, RadioFragmentAction2 gridStyle, RadioFragmentAction2 iconStyle,
            RadioFragmentAction2 shapeStyle, RadioActionHandler2 unusedAction, RadioActionHandler2 rippleStyle, RadioFragmentAction2 motionSpec, RadioFragmentAction2 transitionSpec, RadioActionHandler2 elevationSpec,
            RadioFragmentAction2 spacingSpec, RadioFragmentAction2 sizeSpec, RadioFragmentAction2 insetSpec, BooleanProvider fallbackScheme) {
        // Assignments follow parameter order. Because long runs of parameters share a type, the
        // compiler cannot catch arguments passed in the wrong position. No null checks are made,
        // so any field may hold null if the caller passes one.
        this.colorScheme = colorScheme;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.dividerColor = dividerColor;
        this.surfaceColor = surfaceColor;
        this.errorColor = errorColor;
        this.accentColor = accentColor;
        this.disabledColor = disabledColor;
        this.overlayColor = overlayColor;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.captionStyle = captionStyle;
        this.buttonStyle = buttonStyle;
        this.labelStyle = labelStyle;
        this.hintStyle = hintStyle;
        this.linkStyle = linkStyle;
        this.chipStyle = chipStyle;
        this.tabStyle = tabStyle;
        this.menuStyle = menuStyle;
        this.toolbarStyle = toolbarStyle;
        this.dialogStyle = dialogStyle;
        this.cardStyle = cardStyle;
        this.listStyle = listStyle;
        this.gridStyle = gridStyle;
        this.iconStyle = iconStyle;
        this.shapeStyle = shapeStyle;
        this.rippleStyle = rippleStyle;
        this.motionSpec = motionSpec;
        this.transitionSpec = transitionSpec;
        this.elevationSpec = elevationSpec;
        this.spacingSpec = spacingSpec;
        this.sizeSpec = sizeSpec;
        this.insetSpec = insetSpec;
        this.fallbackScheme = fallbackScheme;
    }
}
