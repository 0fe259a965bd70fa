package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A process as the sessions library stores it: its pid and the uuid it was given.
 */
public final class ProcessDataRecord {
    public final int pid;
    public final String uuid;

    /** presentFields has bit 1 for pid and bit 2 for uuid; both must be set. */
    public ProcessDataRecord(int presentFields, int pid, String uuid) {
        if ((presentFields & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(presentFields, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
        }
        this.pid = pid;
        this.uuid = uuid;
    }

    public ProcessDataRecord(int pid, String uuid) {
        this(3, pid, uuid);
    }
}
