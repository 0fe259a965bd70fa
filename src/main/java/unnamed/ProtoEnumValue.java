/*
 * Enum with one real constant numbered 0 and an UNRECOGNIZED marker whose number cannot be read.
 */
package unnamed;

public enum ProtoEnumValue implements EnumLite {
    NULL_VALUE(0),
    UNRECOGNIZED(-1);

    public final int number;

    private ProtoEnumValue(int i2) {
        this.number = i2;
    }

    @Override // unnamed.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED stores -1, but asking it for its number goes to CoroutineErrors.fail
        // instead.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        CoroutineErrors.fail("Can't get the number of an unknown enum value.");
        return 0;
    }
}
