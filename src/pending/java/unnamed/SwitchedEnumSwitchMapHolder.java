/*
 * Holds an int table sized to SwitchedEnum's values, with slot 0 set to 1 and the rest left at 0;
 * a NoSuchFieldError during setup is ignored.
 */
package unnamed;

public abstract class SwitchedEnumSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$SwitchedEnum;

    static {
        int[] map = new int[SwitchedEnum.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SwitchedEnum = map;
    }
}
