/*
 * Pairs a mutable absentFlag with a ConnectionPool built from a serial descriptor and a
 * two-argument reference to a boolean readIfAbsent method bound to this holder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialFlagHolder {
    public final ConnectionPool reader;
    public boolean absentFlag;

    public SerialFlagHolder(SerialDescriptor descriptor) {
        this.reader = new ConnectionPool(
                descriptor,
                new BinaryFunctionReference(
                        2,
                        this,
                        SerialFlagHolder.class,
                        "readIfAbsent",
                        "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z",
                        0,
                        6));
    }
}
