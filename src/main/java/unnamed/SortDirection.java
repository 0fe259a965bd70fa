/*
 * Enum of sort directions, each with a fixed int number; getNumber refuses UNRECOGNIZED, so its -1
 * is never returned.
 */
package unnamed;

public enum SortDirection implements EnumLite {
    DIRECTION_UNSPECIFIED(0),
    ASCENDING(1),
    DESCENDING(2),
    UNRECOGNIZED(-1);

    public final int value;

    SortDirection(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        CoroutineErrors.fail("Can't get the number of an unknown enum value.");
        return 0;
    }
}
