package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ProcessDataSerializer implements FieldSerializer {
    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
    private static final StructureDescriptor descriptor;

    static {
        // Two required elements whose indexes deserialize, serialize and getChildren all rely on:
        // 0 is pid, 1 is uuid.
        GeneratedStructureDescriptor builder = new GeneratedStructureDescriptor("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
        builder.addElement("pid", false);
        builder.addElement("uuid", false);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(StructureReader reader) {
        StructureDescriptor descriptor = ProcessDataSerializer.descriptor;
        StructureReader structure = reader.beginStructure(descriptor);
        String uuid = null;
        boolean reading = true;
        // Bitmask of elements read: bit 1 for pid, bit 2 for uuid, e.g. both present gives 3.
        // Passed on so the record can tell which fields arrived.
        int presentFields = 0;
        int pid = 0;
        while(reading) {
            int index = structure.decodeElementIndex(descriptor);
            switch(index) {
                // -1 means no more elements in the structure.
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    pid = structure.decodeIntElement(descriptor, 0);
                    presentFields |= 1;
                    break;
                }
                case 1: {
                    uuid = structure.decodeStringElement(descriptor, 1);
                    presentFields |= 2;
                    break;
                }
                // An unknown index throws instead of being skipped.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        structure.endStructure(descriptor);
        return new ProcessDataRecord(presentFields, pid, uuid);
    }

    @Override
    public final void serialize(StructureWriter writer, Object object0) {
        // Always writes both elements, in index order.
        ProcessDataRecord data = (ProcessDataRecord) object0;
        StructureDescriptor descriptor = ProcessDataSerializer.descriptor;
        StructureWriter structure = writer.beginStructure(descriptor);
        int pid = data.pid;
        structure.encodeElement(descriptor, 0);
        structure.encodeInt(pid);
        String uuid = data.uuid;
        structure.encodeElement(descriptor, 1);
        structure.encodeString(uuid);
        structure.endStructure(descriptor);
    }

    @Override
    public final ValueSerializer[] getChildren() {
        // Order matches the element indexes: int for pid, string for uuid.
        return new ValueSerializer[]{IntValueSerializer.INSTANCE, StringValueSerializer.INSTANCE};
    }

    @Override
    public final StructureDescriptor getDescriptor() {
        return descriptor;
    }
}
