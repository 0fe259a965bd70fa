package unnamed;

/**
 * The Sized contract that EnumSwitchMap and LongRingBuffer call: only those members.
 */
public interface Sized {
    int getTagNumber2();

    int getOffset2();

    int readNibble2();
}
