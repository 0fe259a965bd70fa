package unnamed;

/**
 * A genre screen adapter's callback: it hands its argument to one of the screen's ConfigHolder
 * callbacks, the one whose RadioFragmentAction2 id is kind. For example kind 10 (a genre row
 * clicked) goes to toolbarStyle, 12 (is this genre a favourite?) to cardStyle and 20 (a favourite
 * genre chip clicked) to spacingSpec. The result is the callback's. Kind 5 takes two arguments: a
 * library section's id and the section, for its "view all" (rippleStyle, RadioActionHandler2 5).
 */
public final class ClickHandler implements OneArgFunction {
    public final ConfigHolder callbacks;
    public final int kind;
    /** The library host a library row's menu selection goes to (MenuItemClickHandler). */
    public ActionHost owner;

    public ClickHandler(ConfigHolder callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        ConfigHolder holder = this.callbacks;
        switch (this.kind) {
            case 10:
                return holder.toolbarStyle.invoke(arg);
            case 11:
                return holder.dialogStyle.invoke(arg);
            case 12:
                return holder.cardStyle.invoke(arg);
            case 13:
                return holder.listStyle.invoke(arg);
            case 16:
                return holder.shapeStyle.invoke(arg);
            case 18:
                return holder.motionSpec.invoke(arg);
            case 19:
                return holder.transitionSpec.invoke(arg);
            case 20:
                return holder.spacingSpec.invoke(arg);
            case 21:
                return holder.sizeSpec.invoke(arg);
            default:
                throw new IllegalArgumentException("no genre screen callback " + this.kind);
        }
    }

    /** Kind 5: a library section's "view all" (section id, RadioLibraryStationSection). */
    public final Object invoke(Object first, Object second) {
        if (this.kind == 5) {
            return this.callbacks.rippleStyle.invoke(first, second);
        }
        throw new IllegalArgumentException("no two-argument genre screen callback " + this.kind);
    }
}
